package io.calrovo.cdk.load.task.internal;

import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.DefaultBeanContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $FrequencyFactory$StatsEmissionFrequency0$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(
    new AnnotationMetadata[] {
  new DefaultAnnotationMetadata(
      Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()),
      Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClassValue())),
      Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClassValue())),
      Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()),
      Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")),
      false,
      false
  ),
  new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "statsEmissionFrequencyOverride"), "jakarta.inject.Singleton", Map.of()),
      Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()),
      Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()),
      Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "statsEmissionFrequencyOverride"), "jakarta.inject.Singleton", Map.of()),
      Map.of("jakarta.inject.Qualifier", List.of("jakarta.inject.Named"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
      false,
      false
  )}
  )
  
  ;

  

  private static final Throwable $FAILURE;

  private static final MethodOrFieldReference $CONSTRUCTOR;

  static {
    Throwable failure = null;
    MethodOrFieldReference constructor = null;
    
  try {
  constructor = 
  new MethodReference(FrequencyFactory.class, "statsEmissionFrequency", new Argument[] {Argument.of(long.class, "millis", new DefaultAnnotationMetadata(
      Map.of(
  "io.micronaut.context.annotation.Value", Map.of("value", "${calrovo.stats.emission-frequency-ms:60000}"), 
  "jakarta.annotation.Nonnull", Map.of()),
      Map.of("jakarta.inject.Qualifier", Map.of()),
      Map.of("jakarta.inject.Qualifier", Map.of()),
      Map.of(
  "io.micronaut.context.annotation.Value", Map.of("value", "${calrovo.stats.emission-frequency-ms:60000}"), 
  "jakarta.annotation.Nonnull", Map.of()),
      Map.of("jakarta.inject.Qualifier", List.of("io.micronaut.context.annotation.Value")),
      true,
      false
  ), null)}, new DefaultAnnotationMetadata(
      Map.of(
  "io.micronaut.context.annotation.Factory", Map.of(), 
  "jakarta.annotation.Nonnull", Map.of(), 
  "jakarta.inject.Named", Map.of("value", "statsEmissionFrequencyOverride"), 
  "jakarta.inject.Singleton", Map.of()),
      Map.of(
  "io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClassValue()), 
  "jakarta.inject.Qualifier", Map.of(), 
  "jakarta.inject.Scope", Map.of()),
      Map.of(
  "io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClassValue()), 
  "jakarta.inject.Qualifier", Map.of(), 
  "jakarta.inject.Scope", Map.of()),
      Map.of(
  "io.micronaut.context.annotation.Factory", Map.of(), 
  "jakarta.annotation.Nonnull", Map.of(), 
  "jakarta.inject.Named", Map.of("value", "statsEmissionFrequencyOverride"), 
  "jakarta.inject.Singleton", Map.of()),
      Map.of(
  "io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory"), 
  "jakarta.inject.Qualifier", List.of("jakarta.inject.Named"), 
  "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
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
    return new $FrequencyFactory$StatsEmissionFrequency0$Definition();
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
    FrequencyFactory $instance = ((DefaultBeanContext)context).getBean(resolutionContext, FrequencyFactory.class, null);
    resolutionContext.markDependentAsFactory();
    return $instance.statsEmissionFrequency(((Number)super.getPropertyPlaceholderValueForConstructorArgument(resolutionContext, context, 0, "${calrovo.stats.emission-frequency-ms:60000}")).longValue());
  }

  protected $FrequencyFactory$StatsEmissionFrequency0$Definition(Class beanType, MethodOrFieldReference constructor) {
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

  
  public $FrequencyFactory$StatsEmissionFrequency0$Definition() {
    this(long.class, $CONSTRUCTOR);
  }

  private static final AnnotationClassValue loadSingletonClassValue(){
    try {
      return new AnnotationClassValue<>(Singleton.class);
    } catch(Throwable e) {
      return new AnnotationClassValue<>("jakarta.inject.Singleton");
    }
  }

}
