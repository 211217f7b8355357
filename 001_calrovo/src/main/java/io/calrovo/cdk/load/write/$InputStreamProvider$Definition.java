package io.calrovo.cdk.load.write;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $InputStreamProvider$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
    Map.of(
      "io.micronaut.context.annotation.Factory", Map.of(),
      "jakarta.inject.Singleton", Map.of()
    ), 
    Map.of(
      "io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue())
    ), 
    Map.of(
      "io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue())
    ), 
    Map.of(
      "io.micronaut.context.annotation.Factory", Map.of(),
      "jakarta.inject.Singleton", Map.of()
    ), 
    Map.of(
      "io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")
    ), 
    false, 
    false
  );
  private static final Throwable $FAILURE;
  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;
  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;
  static {
    Throwable failure = null;
    AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
    try {
      constructor = new AbstractInitializableBeanDefinition.MethodReference(InputStreamProvider.class, "<init>", null, new DefaultAnnotationMetadata(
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
    $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.empty(), false, false, true, false, false, false, false, false);
    $CONSTRUCTOR = constructor;
    $FAILURE = failure;
  }

  @Override
  public BeanDefinition load() {
    return new $InputStreamProvider$Definition();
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
    return new InputStreamProvider();
  }

  protected $InputStreamProvider$Definition(Class type, AbstractInitializableBeanDefinition.MethodOrFieldReference reference) {
    super(type, reference, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, new Condition[0], new Condition[0], $FAILURE);
  }

  public $InputStreamProvider$Definition() {
    this(InputStreamProvider.class, $CONSTRUCTOR);
  }

  private static final AnnotationClassValue singletonClassValue() {
    try {
      return new AnnotationClassValue(Singleton.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("jakarta.inject.Singleton");
    }
  }
}
