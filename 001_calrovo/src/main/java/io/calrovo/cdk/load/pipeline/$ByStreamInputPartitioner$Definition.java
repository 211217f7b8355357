package io.calrovo.cdk.load.pipeline;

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

@Generated(
  service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $ByStreamInputPartitioner$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
          Map.of(
                  "io.micronaut.context.annotation.Secondary", Map.of(),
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
          Map.of(
                  "io.micronaut.context.annotation.Secondary", Map.of(),
                  "jakarta.inject.Singleton", Map.of()
          ),
          Map.of(
                  "jakarta.inject.Qualifier", List.of("io.micronaut.context.annotation.Secondary"),
                  "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")
          ),
          false,
          false
  );

  private static final Throwable $FAILURE;

  private static final MethodOrFieldReference $CONSTRUCTOR;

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

  static {
    Throwable $throwable = null;
    MethodOrFieldReference $constructor = null;
    try {
      $constructor = new MethodReference(
              ByStreamInputPartitioner.class,
              "<init>",
              null,
              new DefaultAnnotationMetadata(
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
              )
      );
    } catch(Throwable e) {
      $throwable = e;
    }
    $FAILURE = $throwable;
    $CONSTRUCTOR = $constructor;
  }

  @Override
  public BeanDefinition load() {
    return new $ByStreamInputPartitioner$Definition();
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
    return new ByStreamInputPartitioner();
  }

  protected $ByStreamInputPartitioner$Definition(Class beanType,
      MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, new Condition[0], new Condition[0], $FAILURE);
  }

  public $ByStreamInputPartitioner$Definition() {
    this(ByStreamInputPartitioner.class, $CONSTRUCTOR);
  }
}
