package io.calrovo.cdk.load.factory.object_storage;

import io.calrovo.cdk.load.message.PipelineEvent;
import io.calrovo.cdk.load.message.StreamKey;
import io.calrovo.cdk.load.message.StrictPartitionedQueue;
import io.calrovo.cdk.load.pipline.object_storage.ObjectLoaderUploadCompleter;
import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.DefaultBeanContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.context.conditions.MatchesCustomCondition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * $ObjectLoaderQueueBeanFactory$CompletedUploadQueue7$Definition: Definition metadata for {@link ObjectLoaderQueueBeanFactory#completedUploadQueue()}
 */
@Generated(
  service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $ObjectLoaderQueueBeanFactory$CompletedUploadQueue7$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(
          new AnnotationMetadata[] {
          new DefaultAnnotationMetadata(
            Map.of(
            "io.micronaut.context.annotation.Factory", Map.of(),
            "jakarta.inject.Singleton", Map.of()
          ),
            Map.of(
            "io.micronaut.context.annotation.DefaultScope", Map.of(
            "value", 
            singletonClassValue())
          ),
            Map.of(
            "io.micronaut.context.annotation.DefaultScope", Map.of(
            "value", 
            singletonClassValue())
          ),
            Map.of(
            "io.micronaut.context.annotation.Factory", Map.of(),
            "jakarta.inject.Singleton", Map.of()
          ),
            Map.of(
            "io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")
          )
          , false, false),
          new DefaultAnnotationMetadata(
            Map.of("io.micronaut.context.annotation.Requirements", Map.of(
          "value", 
          new io.micronaut.core.annotation.AnnotationValue[] {
          new io.micronaut.core.annotation.AnnotationValue(
            "io.micronaut.context.annotation.Requires",
            Map.of(
            "condition", 
            new io.micronaut.core.annotation.AnnotationClassValue(new IsFileTransferCondition())),            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
          }),
          "jakarta.annotation.Nonnull", Map.of(),
          "jakarta.inject.Named", Map.of(
          "value", 
          "fileCompletedQueue"),
          "jakarta.inject.Singleton", Map.of()

        ),
            Map.of(
            "jakarta.inject.Qualifier", Map.of(),
            "jakarta.inject.Scope", Map.of()
          ),
            Map.of(
            "jakarta.inject.Qualifier", Map.of(),
            "jakarta.inject.Scope", Map.of()
          ),
            Map.of("io.micronaut.context.annotation.Requirements", Map.of(
          "value", 
          new io.micronaut.core.annotation.AnnotationValue[] {
          new io.micronaut.core.annotation.AnnotationValue(
            "io.micronaut.context.annotation.Requires",
            Map.of(
            "condition", 
            new io.micronaut.core.annotation.AnnotationClassValue(new IsFileTransferCondition())),            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
          }),
          "jakarta.annotation.Nonnull", Map.of(),
          "jakarta.inject.Named", Map.of(
          "value", 
          "fileCompletedQueue"),
          "jakarta.inject.Singleton", Map.of()

        ),
            Map.of(
            "jakarta.inject.Qualifier", List.of("jakarta.inject.Named"),
            "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")
          )
        , false, false)
          });

  private static final Throwable $FAILURE;

  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

  private static Map $TYPE_ARGUMENTS;

  static {
    AbstractInitializableBeanDefinition.MethodOrFieldReference methodOrFieldRef = null;
    Throwable failure = null;
    try {
      // constructor
      methodOrFieldRef = new AbstractInitializableBeanDefinition.MethodReference(ObjectLoaderQueueBeanFactory.class,"completedUploadQueue",null,new DefaultAnnotationMetadata(
        Map.of(
            "io.micronaut.context.annotation.Factory", Map.of(),
            "io.micronaut.context.annotation.Requirements", Map.of(
          "value", 
          new io.micronaut.core.annotation.AnnotationValue[] {
          new io.micronaut.core.annotation.AnnotationValue(
            "io.micronaut.context.annotation.Requires",
            Map.of(
            "condition", 
            new io.micronaut.core.annotation.AnnotationClassValue(new IsFileTransferCondition())),            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
          }),
          "jakarta.annotation.Nonnull", Map.of(),
          "jakarta.inject.Named", Map.of(
          "value", 
          "fileCompletedQueue"),
          "jakarta.inject.Singleton", Map.of()

          ),
        Map.of(
            "io.micronaut.context.annotation.DefaultScope", Map.of(
            "value", 
            singletonClassValue()),
            "jakarta.inject.Qualifier", Map.of(),
            "jakarta.inject.Scope", Map.of()
          ),
        Map.of(
            "io.micronaut.context.annotation.DefaultScope", Map.of(
            "value", 
            singletonClassValue()),
            "jakarta.inject.Qualifier", Map.of(),
            "jakarta.inject.Scope", Map.of()
          ),
        Map.of(
            "io.micronaut.context.annotation.Factory", Map.of(),
            "io.micronaut.context.annotation.Requirements", Map.of(
          "value", 
          new io.micronaut.core.annotation.AnnotationValue[] {
          new io.micronaut.core.annotation.AnnotationValue(
            "io.micronaut.context.annotation.Requires",
            Map.of(
            "condition", 
            new io.micronaut.core.annotation.AnnotationClassValue(new IsFileTransferCondition())),            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
          }),
          "jakarta.annotation.Nonnull", Map.of(),
          "jakarta.inject.Named", Map.of(
          "value", 
          "fileCompletedQueue"),
          "jakarta.inject.Singleton", Map.of()

          ),
        Map.of(
            "io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory"),
            "jakarta.inject.Qualifier", List.of("jakarta.inject.Named"),
            "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")
          ),
        false, false
      ));
      // type arguments for method returns
      $TYPE_ARGUMENTS = Map.of("io.calrovo.cdk.load.message.PartitionedQueue", new Argument[] {
          Argument.of(PipelineEvent.class,"T",null,new Argument[] {
          Argument.of(StreamKey.class,"K"),
          Argument.of(ObjectLoaderUploadCompleter.UploadResult.class,"T",null,new Argument[] {Argument.ofTypeVariable(Object.class,"T")})})
      },"io.calrovo.cdk.load.message.StrictPartitionedQueue", new Argument[] {
          Argument.of(PipelineEvent.class,"T",null,new Argument[] {
          Argument.of(StreamKey.class,"K"),
          Argument.of(ObjectLoaderUploadCompleter.UploadResult.class,"T",null,new Argument[] {Argument.ofTypeVariable(Object.class,"T")})})
      },"io.calrovo.cdk.load.util.CloseableCoroutine", new Argument[] {
      });
    } catch(Throwable e) {
      failure = e;
      methodOrFieldRef = null;
      $TYPE_ARGUMENTS = null;
    }
    $CONSTRUCTOR = methodOrFieldRef;
    $FAILURE = failure;
  }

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

  private static final Condition[] $PRE_CONDITIONS = new Condition[] {
  };

  private static final Condition[] $POST_CONDITIONS = new Condition[] {
      new MatchesCustomCondition(isFileTransferConditionClassValue())
  };

  @Override
  public BeanDefinition<StrictPartitionedQueue> load() {
    return new $ObjectLoaderQueueBeanFactory$CompletedUploadQueue7$Definition();
  }

  @Override
  public Object instantiate(BeanResolutionContext beanResolutionContext,
      BeanContext beanContext) {
    final ObjectLoaderQueueBeanFactory factoryBean = ((DefaultBeanContext)beanContext).getBean(beanResolutionContext, ObjectLoaderQueueBeanFactory.class, null);
    beanResolutionContext.markDependentAsFactory();
    return factoryBean.completedUploadQueue();
  }

  protected $ObjectLoaderQueueBeanFactory$CompletedUploadQueue7$Definition(
      Class<StrictPartitionedQueue> type,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(type, constructor, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, $PRE_CONDITIONS, $POST_CONDITIONS, $FAILURE);
  }

  public $ObjectLoaderQueueBeanFactory$CompletedUploadQueue7$Definition(
      ) {
    this(StrictPartitionedQueue.class, $CONSTRUCTOR);
  }

  private static final AnnotationClassValue singletonClassValue() {
            try {
            return new AnnotationClassValue<>(Singleton.class);
            } catch(Throwable e) {
            return new AnnotationClassValue<>("jakarta.inject.Singleton");
            }}

  private static final AnnotationClassValue isFileTransferConditionClassValue() {
            try {
            return new AnnotationClassValue<>(IsFileTransferCondition.class);
            } catch(Throwable e) {
            return new AnnotationClassValue<>("io.calrovo.cdk.load.factory.object_storage.IsFileTransferCondition");
            }}
}
