package io.calrovo.cdk.load.task.implementor;

import io.calrovo.cdk.load.state.CheckpointManager;
import io.calrovo.cdk.load.state.SyncManager;
import io.calrovo.cdk.load.write.DestinationWriter;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * $TeardownTaskFactory$Definition is a compile-time generated bean definition class for
 * TeardownTaskFactory.
 */
@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $TeardownTaskFactory$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
      Map.of("jakarta.inject.Singleton", Map.of()),
      Map.of("jakarta.inject.Scope", Map.of()),
      Map.of("jakarta.inject.Scope", Map.of()),
      Map.of("jakarta.inject.Singleton", Map.of()),
      Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
      false,
      false
  )
  
  ;

  

  private static final Throwable $FAILURE;

  private static final MethodOrFieldReference $CONSTRUCTOR;

  static {
    Throwable failure = null;
    MethodOrFieldReference constructor = null;
    
  try {
  constructor = 
  new MethodReference(TeardownTaskFactory.class, "<init>", new Argument[] {Argument.of(CheckpointManager.class, "checkpointManager", new DefaultAnnotationMetadata(
      Map.of(
  "jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      Map.of(),
      Map.of(
  "jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      false,
      false
  ), null), Argument.of(SyncManager.class, "syncManager", new DefaultAnnotationMetadata(
      Map.of(
  "jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      Map.of(),
      Map.of(
  "jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      false,
      false
  ), null), Argument.of(DestinationWriter.class, "destination", new DefaultAnnotationMetadata(
      Map.of(
  "jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      Map.of(),
      Map.of(
  "jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      false,
      false
  ), null)}, new DefaultAnnotationMetadata(
      Map.of(
  "jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      Map.of(),
      Map.of(
  "jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      false,
      false
  ));
      
  } catch(Throwable e) {
    failure = e;
  }
    $FAILURE = failure;
    $CONSTRUCTOR = constructor;
  }
  

  
  private static final PrecalculatedInfo $INFO = new PrecalculatedInfo(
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

  
  
  @Override
  public BeanDefinition load() {
    return new $TeardownTaskFactory$Definition();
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
  public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    return new TeardownTaskFactory(
      (CheckpointManager) super.getBeanForConstructorArgument(resolutionContext, context, 0, null),
      (SyncManager) super.getBeanForConstructorArgument(resolutionContext, context, 1, null),
      (DestinationWriter) super.getBeanForConstructorArgument(resolutionContext, context, 2, null));
  }

  protected $TeardownTaskFactory$Definition(Class beanType, MethodOrFieldReference constructor) {
    super(
      beanType,
      constructor,
      $ANNOTATION_METADATA,
      null,
      null,
      null,
      null,
      null,
      $INFO,
      new Condition[0],
      new Condition[0],
      $FAILURE
    );
  }

  
  public $TeardownTaskFactory$Definition() {
    this(TeardownTaskFactory.class, $CONSTRUCTOR);
  }
}
