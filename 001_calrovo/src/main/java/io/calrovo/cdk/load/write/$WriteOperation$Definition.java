package io.calrovo.cdk.load.write;

import io.calrovo.cdk.load.state.SyncManager;
import io.calrovo.cdk.load.task.DestinationTaskLauncher;
import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.context.conditions.MatchesPropertyCondition;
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

@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $WriteOperation$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
    Map.of(
      "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] 
      {new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("property", "calrovo.connector.operation", "value", "write"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),
      "jakarta.inject.Singleton", Map.of()
    ), 
    Map.of(
      "jakarta.inject.Scope", Map.of()
    ), 
    Map.of(
      "jakarta.inject.Scope", Map.of()
    ), 
    Map.of(
      "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] 
      {new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("property", "calrovo.connector.operation", "value", "write"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),
      "jakarta.inject.Singleton", Map.of()
    ), 
    Map.of(
      "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")
    ), 
    false, 
    false
  );
  private static final Throwable $FAILURE;
  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;
  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;
  private static final Condition[] $PRE_CONDITIONS;
  private static final Condition[] $POST_CONDITIONS;
  static {
    Throwable failure = null;
    AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
    try {
      constructor = new AbstractInitializableBeanDefinition.MethodReference(WriteOperation.class, "<init>", new Argument<?>[] {Argument.of(DestinationTaskLauncher.class, "taskLauncher", new DefaultAnnotationMetadata(
        Map.of(
          "jakarta.annotation.Nonnull", Map.of()
        ), 
        Map.of(), 
        Map.of(), 
        Map.of(
          "jakarta.annotation.Nonnull", Map.of()
        ), 
        Map.of(), 
        false, 
        false
      ), null), Argument.of(SyncManager.class, "syncManager", new DefaultAnnotationMetadata(
        Map.of(
          "jakarta.annotation.Nonnull", Map.of()
        ), 
        Map.of(), 
        Map.of(), 
        Map.of(
          "jakarta.annotation.Nonnull", Map.of()
        ), 
        Map.of(), 
        false, 
        false
      ), null), Argument.of(WriteOpOverride.class, "writeOpOverride", new DefaultAnnotationMetadata(
        Map.of(
          "jakarta.annotation.Nullable", Map.of()
        ), 
        Map.of(), 
        Map.of(), 
        Map.of(
          "jakarta.annotation.Nullable", Map.of()
        ), 
        Map.of(), 
        false, 
        false
      ), null)}, new DefaultAnnotationMetadata(
        Map.of(
          "jakarta.annotation.Nonnull", Map.of()
        ), 
        Map.of(), 
        Map.of(), 
        Map.of(
          "jakarta.annotation.Nonnull", Map.of()
        ), 
        Map.of(), 
        false, 
        false
      ));
    } catch (Throwable e) {
      failure = e;
    }
    $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"), false, false, true, false, false, false, false, false);
    $CONSTRUCTOR = constructor;
    $FAILURE = failure;
    $PRE_CONDITIONS = new Condition[] {new MatchesPropertyCondition("calrovo.connector.operation", "write", null, MatchesPropertyCondition.Condition.EQUALS)};
    $POST_CONDITIONS = new Condition[0];
  }

  @Override
  public BeanDefinition load() {
    return new $WriteOperation$Definition();
  }

  @Override
  public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    return new WriteOperation(
      (DestinationTaskLauncher) (super.getBeanForConstructorArgument(resolutionContext, context, 0, null) != null ? super.getBeanForConstructorArgument(resolutionContext, context, 0, null) : null), 
      (SyncManager) (super.getBeanForConstructorArgument(resolutionContext, context, 1, null) != null ? super.getBeanForConstructorArgument(resolutionContext, context, 1, null) : null), 
      (WriteOpOverride) (super.getBeanForConstructorArgument(resolutionContext, context, 2, null) != null ? super.getBeanForConstructorArgument(resolutionContext, context, 2, null) : null)
    );
  }

  protected $WriteOperation$Definition(Class type, AbstractInitializableBeanDefinition.MethodOrFieldReference reference) {
    super(type, reference, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, $PRE_CONDITIONS, $POST_CONDITIONS, $FAILURE);
  }

  public $WriteOperation$Definition() {
    this(WriteOperation.class, $CONSTRUCTOR);
  }
}
