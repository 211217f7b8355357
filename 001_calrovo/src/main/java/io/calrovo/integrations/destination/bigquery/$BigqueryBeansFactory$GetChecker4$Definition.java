package io.calrovo.integrations.destination.bigquery;

import io.calrovo.cdk.load.check.DestinationCheckerSync;
import io.calrovo.cdk.load.command.DestinationCatalog;
import io.calrovo.cdk.load.state.SyncManager;
import io.calrovo.cdk.load.task.DestinationTaskLauncher;
import io.calrovo.integrations.destination.bigquery.spec.BigqueryConfiguration;
import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.DefaultBeanContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.inject.qualifiers.Qualifiers;

import jakarta.inject.Singleton;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(
  service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $BigqueryBeansFactory$GetChecker4$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(
      new AnnotationMetadata[]{
        new DefaultAnnotationMetadata(
          Map.of("io.micronaut.context.annotation.Factory",Map.of(),"jakarta.inject.Singleton",Map.of()),
          Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $micronaut_load_class_value_0())),
          Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $micronaut_load_class_value_0())),
          Map.of("io.micronaut.context.annotation.Factory",Map.of(),"jakarta.inject.Singleton",Map.of()),
          Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")),
          false, false
        ),
        new DefaultAnnotationMetadata(
          Map.of("jakarta.annotation.Nonnull",Map.of(),"jakarta.inject.Singleton",Map.of()),
          Map.of("jakarta.inject.Scope",Map.of()),
          Map.of("jakarta.inject.Scope",Map.of()),
          Map.of("jakarta.annotation.Nonnull",Map.of(),"jakarta.inject.Singleton",Map.of()),
          Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
          false, false
        )
      }
    );

  private static final Throwable $FAILURE;

  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

  private static Map $TYPE_ARGUMENTS;

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"),false,false,true,false,false,false,false,false);

  static {
    Throwable cause;
    AbstractInitializableBeanDefinition.MethodOrFieldReference constructorRef;
    try {
      constructorRef = new AbstractInitializableBeanDefinition.MethodReference(BigqueryBeansFactory.class,"getChecker",new Argument[]{Argument.of(DestinationCatalog.class,"catalog",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),Argument.of(InputStream.class,"stdinPipe",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of(),"jakarta.inject.Named",Map.of("value","inputStream")),Map.of("jakarta.inject.Qualifier",Map.of()),Map.of("jakarta.inject.Qualifier",Map.of()),Map.of("jakarta.annotation.Nonnull",Map.of(),"jakarta.inject.Named",Map.of("value","inputStream")),Map.of("jakarta.inject.Qualifier",List.of("jakarta.inject.Named")),false,false),null),Argument.of(DestinationTaskLauncher.class,"taskLauncher",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),Argument.of(SyncManager.class,"syncManager",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null)},
      new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory",Map.of(),"jakarta.annotation.Nonnull",Map.of(),"jakarta.inject.Singleton",Map.of()),
        Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $micronaut_load_class_value_0()),"jakarta.inject.Scope",Map.of()),
        Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $micronaut_load_class_value_0()),"jakarta.inject.Scope",Map.of()),
        Map.of("io.micronaut.context.annotation.Factory",Map.of(),"jakarta.annotation.Nonnull",Map.of(),"jakarta.inject.Singleton",Map.of()),
        Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory"),"jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
        false, false
      )
    );
    $TYPE_ARGUMENTS = Map.of("io.calrovo.cdk.load.check.DestinationChecker",new Argument[]{Argument.of(BigqueryConfiguration.class,"C")},"io.calrovo.cdk.load.check.DestinationCheckerSync",new Argument[]{Argument.of(BigqueryConfiguration.class,"C")});
    cause = null;
  }

  catch(Throwable th) {
    cause = th;
    constructorRef = null;
    $TYPE_ARGUMENTS = null;
  }

  $CONSTRUCTOR = constructorRef;
  $FAILURE = cause;
  }

  @Override
  public BeanDefinition load() {
    return new $BigqueryBeansFactory$GetChecker4$Definition();
  }

  @Override
  public boolean isEnabled(BeanContext context) {
    return true;
  }

  @Override
  public boolean isEnabled(BeanContext context, BeanResolutionContext resolutionContext) {
    return true;
  }

  @Override
  public Object instantiate(BeanResolutionContext resolutionContext,
      BeanContext context) {
    BigqueryBeansFactory $factoryBean = ((DefaultBeanContext)context).getBean(resolutionContext, BigqueryBeansFactory.class, null);
    resolutionContext.markDependentAsFactory();
    return $factoryBean.getChecker((DestinationCatalog) super.getBeanForConstructorArgument(resolutionContext, context, 0, null),(InputStream) super.getBeanForConstructorArgument(resolutionContext, context, 1, Qualifiers.byName("inputStream")),(DestinationTaskLauncher) super.getBeanForConstructorArgument(resolutionContext, context, 2, null),(SyncManager) super.getBeanForConstructorArgument(resolutionContext, context, 3, null));
  }

  protected $BigqueryBeansFactory$GetChecker4$Definition(Class beanType,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, new Condition[0], new Condition[0], $FAILURE);
  }

  public $BigqueryBeansFactory$GetChecker4$Definition() {
    this(DestinationCheckerSync.class, $CONSTRUCTOR);
  }

  private static final AnnotationClassValue $micronaut_load_class_value_0() {
    try {
      return new AnnotationClassValue(Singleton.class);
    }
    catch (Throwable e) {
      return new AnnotationClassValue("jakarta.inject.Singleton");
    }
  }
}
