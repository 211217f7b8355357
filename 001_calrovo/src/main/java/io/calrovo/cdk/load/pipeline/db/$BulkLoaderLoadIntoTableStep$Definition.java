package io.calrovo.cdk.load.pipeline.db;

import io.calrovo.cdk.load.file.object_storage.RemoteObject;
import io.calrovo.cdk.load.message.PartitionedQueue;
import io.calrovo.cdk.load.message.PipelineEvent;
import io.calrovo.cdk.load.message.WithStream;
import io.calrovo.cdk.load.pipline.object_storage.ObjectLoaderUploadCompleter;
import io.calrovo.cdk.load.task.internal.LoadPipelineStepTaskFactory;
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
import io.micronaut.inject.qualifiers.Qualifiers;

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(
  service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $BulkLoaderLoadIntoTableStep$Definition extends AbstractInitializableBeanDefinitionAndReference {
  /**
   * @return The bean definition
   */
  @Override
  public BeanDefinition load() {
    return  new $BulkLoaderLoadIntoTableStep$Definition();
  }

  /**
   * @param resolutionContext The resolution context
   * @param context The context
   * @return The instance
   */
  @Override
  public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    return new BulkLoaderLoadIntoTableStep<>(
      (BulkLoaderFactory) super.getBeanForConstructorArgument(resolutionContext, context, 0, null),
      (BulkLoaderTableLoader) super.getBeanForConstructorArgument(resolutionContext, context, 1, null),
      (PartitionedQueue) super.getBeanForConstructorArgument(resolutionContext, context, 2, Qualifiers.byName("objectLoaderCompletedUploadQueue")),
      (LoadPipelineStepTaskFactory) super.getBeanForConstructorArgument(resolutionContext, context, 3, null)
    );
  }

  protected $BulkLoaderLoadIntoTableStep$Definition(Class beanType,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructorRef) {
    super(beanType, constructorRef, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, $PRE_CONDITIONS, $POST_CONDITIONS, $FAILURE);
  }

  public $BulkLoaderLoadIntoTableStep$Definition() {
    this(BulkLoaderLoadIntoTableStep.class, $CONSTRUCTOR);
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
      $CONSTRUCTOR = new AbstractInitializableBeanDefinition.MethodReference(BulkLoaderLoadIntoTableStep.class, "<init>", new Argument[]{
        Argument.of(BulkLoaderFactory.class, "bulkLoader", new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      false,
      false
    ), Argument.ofTypeVariable(WithStream.class, "K"),Argument.ofTypeVariable(RemoteObject.class, "T", null, Argument.ofTypeVariable(Object.class, "C"))),
        Argument.of(BulkLoaderTableLoader.class, "tableLoader", new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      false,
      false
    ), Argument.ofTypeVariable(WithStream.class, "K"),Argument.ofTypeVariable(RemoteObject.class, "T", null, Argument.ofTypeVariable(Object.class, "C"))),
        Argument.of(PartitionedQueue.class, "inputQueue", new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "objectLoaderCompletedUploadQueue")),
      Map.of("jakarta.inject.Qualifier", Map.of()),
      Map.of("jakarta.inject.Qualifier", Map.of()),
      Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "objectLoaderCompletedUploadQueue")),
      Map.of("jakarta.inject.Qualifier", List.of("jakarta.inject.Named")),
      false,
      false
    ), Argument.of(PipelineEvent.class, "T", (AnnotationMetadata) null, Argument.ofTypeVariable(WithStream.class, "K"),Argument.of(ObjectLoaderUploadCompleter.UploadResult.class, "T", (AnnotationMetadata) null, Argument.ofTypeVariable(RemoteObject.class, "T", null, Argument.ofTypeVariable(Object.class, "C"))))),
        Argument.of(LoadPipelineStepTaskFactory.class, "taskFactory", new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      false,
      false
    ), null)
      }, new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      false,
      false
    ));
      $TYPE_ARGUMENTS = Map.of("io.calrovo.cdk.load.pipeline.LoadPipelineStep", new Argument[] { },
      "io.calrovo.cdk.load.pipeline.db.BulkLoaderLoadIntoTableStep", new Argument[] { Argument.ofTypeVariable(WithStream.class, "K"),Argument.ofTypeVariable(RemoteObject.class, "T", null, Argument.ofTypeVariable(Object.class, "C")) });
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
