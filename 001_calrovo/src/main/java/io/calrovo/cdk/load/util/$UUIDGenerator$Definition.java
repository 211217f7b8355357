package io.calrovo.cdk.load.util;

import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Injectable bean definition for {@link io.calrovo.cdk.load.util.UUIDGenerator}.
 */
@Generated(
    service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $UUIDGenerator$Definition extends AbstractInitializableBeanDefinitionAndReference {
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
      constructor = new MethodReference(UUIDGenerator.class, "<init>", null, new DefaultAnnotationMetadata(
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
    return new $UUIDGenerator$Definition();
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
    return new UUIDGenerator();
  }

  /**
   * Injectable bean definition for {@link io.calrovo.cdk.load.util.UUIDGenerator}.
   */
  protected $UUIDGenerator$Definition(Class beanType, MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, new Condition[0], new Condition[0], $FAILURE);
  }

  public $UUIDGenerator$Definition() {
    this(UUIDGenerator.class, $CONSTRUCTOR);
  }
}
