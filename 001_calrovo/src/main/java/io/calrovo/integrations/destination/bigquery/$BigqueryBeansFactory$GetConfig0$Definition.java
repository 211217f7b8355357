package io.calrovo.integrations.destination.bigquery;

import io.calrovo.cdk.load.command.DestinationConfiguration;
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

import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(
  service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $BigqueryBeansFactory$GetConfig0$Definition extends AbstractInitializableBeanDefinitionAndReference {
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

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"),false,false,true,false,false,false,false,false);

  static {
    Throwable cause;
    AbstractInitializableBeanDefinition.MethodOrFieldReference constructorRef;
    try {
      constructorRef = new AbstractInitializableBeanDefinition.MethodReference(BigqueryBeansFactory.class,"getConfig",new Argument[]{Argument.of(DestinationConfiguration.class,"config",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null)},
      new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory",Map.of(),"jakarta.annotation.Nonnull",Map.of(),"jakarta.inject.Singleton",Map.of()),
        Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $micronaut_load_class_value_0()),"jakarta.inject.Scope",Map.of()),
        Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $micronaut_load_class_value_0()),"jakarta.inject.Scope",Map.of()),
        Map.of("io.micronaut.context.annotation.Factory",Map.of(),"jakarta.annotation.Nonnull",Map.of(),"jakarta.inject.Singleton",Map.of()),
        Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory"),"jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
        false, false
      )
    );
    cause = null;
  }

  catch(Throwable th) {
    cause = th;
    constructorRef = null;
  }

  $CONSTRUCTOR = constructorRef;
  $FAILURE = cause;
  }

  @Override
  public BeanDefinition load() {
    return new $BigqueryBeansFactory$GetConfig0$Definition();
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
    return $factoryBean.getConfig((DestinationConfiguration) super.getBeanForConstructorArgument(resolutionContext, context, 0, null));
  }

  protected $BigqueryBeansFactory$GetConfig0$Definition(Class beanType,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, new Condition[0], new Condition[0], $FAILURE);
  }

  public $BigqueryBeansFactory$GetConfig0$Definition() {
    this(BigqueryConfiguration.class, $CONSTRUCTOR);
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
