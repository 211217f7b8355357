package io.calrovo.cdk.load.task.internal;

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

/**
 * $FrequencyFactory$Definition is a compile-time generated bean definition class for
 * FrequencyFactory.
 */
@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $FrequencyFactory$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
      Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()),
      Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClassValue())),
      Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClassValue())),
      Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()),
      Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")),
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
  new MethodReference(FrequencyFactory.class, "<init>", null, new DefaultAnnotationMetadata(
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
    Optional.empty(),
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
    return new $FrequencyFactory$Definition();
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
    return new FrequencyFactory();
  }

  protected $FrequencyFactory$Definition(Class beanType, MethodOrFieldReference constructor) {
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

  
  public $FrequencyFactory$Definition() {
    this(FrequencyFactory.class, $CONSTRUCTOR);
  }

  private static final AnnotationClassValue loadSingletonClassValue(){
    try {
      return new AnnotationClassValue<>(Singleton.class);
    } catch(Throwable e) {
      return new AnnotationClassValue<>("jakarta.inject.Singleton");
    }
  }

}
