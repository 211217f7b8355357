package io.calrovo.cdk.load.task.internal;

import io.calrovo.cdk.load.message.QueueReader;
import io.calrovo.cdk.load.pipeline.BatchUpdate;
import io.calrovo.cdk.load.state.CheckpointManager;
import io.calrovo.cdk.load.state.SyncManager;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.inject.qualifiers.Qualifiers;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Injectable bean definition for
 * {@link io.calrovo.cdk.load.task.internal.UpdateBatchStateTaskFactory}.
 */
@Generated(
    service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $UpdateBatchStateTaskFactory$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
      // Declared annotations
      Map.of("jakarta.inject.Singleton", Map.of()),
      // Declared stereotypes
      Map.of("jakarta.inject.Scope", Map.of()),
      // All stereotypes
      Map.of("jakarta.inject.Scope", Map.of()),
      // All annotations
      Map.of("jakarta.inject.Singleton", Map.of()),
      // Annotations by stereotype
      Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
      false,
      false);

  private static final Throwable $FAILURE;

  private static final MethodOrFieldReference $CONSTRUCTOR;

  private static final PrecalculatedInfo $INFO = new PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"), false, false, true, false, false, false, false, false);

  static {
    Throwable failure;
    MethodOrFieldReference constructor;
    try {
      constructor = new MethodReference(UpdateBatchStateTaskFactory.class, "<init>", new Argument[]{Argument.of(QueueReader.class, "inputQueue", new DefaultAnnotationMetadata(
      // Argument annotation metadata
      Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "batchStateUpdateQueue")),
      Map.of("jakarta.inject.Qualifier", Map.of()),
      Map.of("jakarta.inject.Qualifier", Map.of()),
      Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "batchStateUpdateQueue")), Map.of("jakarta.inject.Qualifier", List.of("jakarta.inject.Named")), false, false), Argument.of(
          BatchUpdate.class, "T")), Argument.of(SyncManager.class, "syncManager", new DefaultAnnotationMetadata(
      // Argument annotation metadata
      Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(CheckpointManager.class, "checkpointManager", new DefaultAnnotationMetadata(
      // Argument annotation metadata
      Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null)}, new DefaultAnnotationMetadata(
          // Constructor annotation metadata
          Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false
          ));
      failure = null;
    } catch (Throwable t) {
      constructor = null;
      failure = t;
    }
    $FAILURE = failure;
    $CONSTRUCTOR = constructor;
  }

  @Override
  public BeanDefinition load() {
    return new $UpdateBatchStateTaskFactory$Definition();
  }

  @Override
  public boolean isEnabled(BeanContext context) {
    {
      return true;
    }
  }

  @Override
  public boolean isEnabled(BeanContext context, BeanResolutionContext resolutionContext) {
    {
      return true;
    }
  }

  /**
   * Constructor injection.
   */
  @Override
  public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    return new UpdateBatchStateTaskFactory(
        (QueueReader) super.getBeanForConstructorArgument(resolutionContext, context, 0, Qualifiers.byName("batchStateUpdateQueue")),
        (SyncManager) super.getBeanForConstructorArgument(resolutionContext, context, 1, null),
        (CheckpointManager) super.getBeanForConstructorArgument(resolutionContext, context, 2, null)
    );
  }

  /**
   * Injectable bean definition for
   * {@link io.calrovo.cdk.load.task.internal.UpdateBatchStateTaskFactory}.
   */
  protected $UpdateBatchStateTaskFactory$Definition(Class beanType,
      MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, new Condition[0], new Condition[0], $FAILURE);
  }

  public $UpdateBatchStateTaskFactory$Definition() {
    this(UpdateBatchStateTaskFactory.class, $CONSTRUCTOR);
  }
}
