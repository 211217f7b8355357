package io.calrovo.cdk.load.pipeline.db;

import io.calrovo.cdk.load.file.object_storage.RemoteObject;
import io.calrovo.cdk.load.message.WithStream;
import io.calrovo.cdk.load.pipline.object_storage.ObjectLoaderUploadCompleter;
import io.calrovo.cdk.load.write.db.BulkLoader;
import io.calrovo.cdk.load.write.db.BulkLoaderFactory;
import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.context.conditions.MatchesPresenceOfBeansCondition;
import io.micronaut.context.conditions.MatchesPresenceOfClassesCondition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(
  service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $BulkLoaderTableLoader$Definition extends AbstractInitializableBeanDefinitionAndReference {
  /**
   * @return The bean definition
   */
  @Override
  public BeanDefinition load() {
    return  new $BulkLoaderTableLoader$Definition();
  }

  /**
   * @param resolutionContext The resolution context
   * @param context The context
   * @return The instance
   */
  @Override
  public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    return new BulkLoaderTableLoader<>(
      (BulkLoaderFactory) super.getBeanForConstructorArgument(resolutionContext, context, 0, null)
    );
  }

  protected $BulkLoaderTableLoader$Definition(Class beanType,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructorRef) {
    super(beanType, constructorRef, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, $PRE_CONDITIONS, $POST_CONDITIONS, $FAILURE);
  }

  public $BulkLoaderTableLoader$Definition() {
    this(BulkLoaderTableLoader.class, $CONSTRUCTOR);
  }

  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
    Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("bean", bulkLoaderFactoryClassValue()), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.inject.Singleton", Map.of()),
    Map.of("jakarta.inject.Scope", Map.of()),
    Map.of("jakarta.inject.Scope", Map.of()),
    Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("bean", bulkLoaderFactoryClassValue()), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.inject.Singleton", Map.of()),
    Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
    false,
    false
  );

  private static Throwable $FAILURE;

  private static AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

  private static Map $TYPE_ARGUMENTS;

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(
    Optional.of("jakarta.inject.Singleton"),
    false,
    false,
    true,
    false,
    false,
    false,
    false,
    false
  );

  static {
    try {
      $CONSTRUCTOR = new AbstractInitializableBeanDefinition.MethodReference(BulkLoaderTableLoader.class, "<init>", new Argument[]{
        Argument.of(BulkLoaderFactory.class, "bulkLoader", new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      false,
      false
    ), Argument.ofTypeVariable(WithStream.class, "K"),Argument.ofTypeVariable(RemoteObject.class, "T", null, Argument.ofTypeVariable(Object.class, "C")))
      }, new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      false,
      false
    ));
      $TYPE_ARGUMENTS = Map.of("io.calrovo.cdk.load.pipeline.BatchAccumulator", new Argument[] {Argument.of(BulkLoader.class, "S", (AnnotationMetadata) null, Argument.ofTypeVariable(RemoteObject.class, "T", null, Argument.ofTypeVariable(Object.class, "C"))),Argument.ofTypeVariable(WithStream.class, "K"),Argument.of(ObjectLoaderUploadCompleter.UploadResult.class, "T", (AnnotationMetadata) null, Argument.of(RemoteObject.class, "T")),Argument.of(BulkLoaderTableLoader.LoadResult.class, "U")},
      "io.calrovo.cdk.load.pipeline.db.BulkLoaderTableLoader", new Argument[] { Argument.ofTypeVariable(WithStream.class, "K"),Argument.ofTypeVariable(RemoteObject.class, "T", null, Argument.ofTypeVariable(Object.class, "C")) });
    } catch(Throwable e) {
      $FAILURE = e;
      $TYPE_ARGUMENTS = null;
    }
  }
  private static final Condition[] $PRE_CONDITIONS = new Condition[] { new MatchesPresenceOfClassesCondition(new AnnotationClassValue[] { bulkLoaderFactoryClassValue() })
    
  };

  private static final Condition[] $POST_CONDITIONS = new Condition[] { new MatchesPresenceOfBeansCondition(new AnnotationClassValue[] { bulkLoaderFactoryClassValue() })
    
  };
  private static final AnnotationClassValue bulkLoaderFactoryClassValue(){ try { return new AnnotationClassValue<>(BulkLoaderFactory.class); } catch (Throwable e) { return new AnnotationClassValue<>("io.calrovo.cdk.load.write.db.BulkLoaderFactory"); }}}
