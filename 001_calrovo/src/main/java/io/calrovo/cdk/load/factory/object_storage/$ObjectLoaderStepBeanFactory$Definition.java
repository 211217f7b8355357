package io.calrovo.cdk.load.factory.object_storage;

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

import java.util.AbstractMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * $MicronautBeanDefinition
 *
 * Class: ObjectLoaderStepBeanFactory
 * Scope: @Singleton
 */
@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $ObjectLoaderStepBeanFactory$Definition extends AbstractInitializableBeanDefinitionAndReference
  {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
    Map.ofEntries(
      new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("io.micronaut.context.annotation.Factory", Collections.emptyMap()),
      new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Singleton", Collections.emptyMap())
    ),
    Map.ofEntries(
      new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("io.micronaut.context.annotation.DefaultScope", Map.ofEntries(
        new AbstractMap.SimpleEntry<CharSequence, Object>("value", $micronautLoadClassValue0())
      ))
    ),
    Map.ofEntries(
      new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("io.micronaut.context.annotation.DefaultScope", Map.ofEntries(
        new AbstractMap.SimpleEntry<CharSequence, Object>("value", $micronautLoadClassValue0())
      ))
    ),
    Map.ofEntries(
      new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("io.micronaut.context.annotation.Factory", Collections.emptyMap()),
      new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Singleton", Collections.emptyMap())
    ),
    Map.ofEntries(
      new AbstractMap.SimpleEntry<String, List<String>>("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory"))
    ),
    false,
    false
  );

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

  private static final Throwable $FAILURE;

  private static MethodOrFieldReference $CONSTRUCTOR;

  static  {
    Throwable failure;
    try {
      failure = null;
      $CONSTRUCTOR = new MethodReference(ObjectLoaderStepBeanFactory.class, "<init>", null, new DefaultAnnotationMetadata(
        Map.ofEntries(
          new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.annotation.Nonnull", Collections.emptyMap())
        ),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.ofEntries(
          new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.annotation.Nonnull", Collections.emptyMap())
        ),
        Collections.emptyMap(),
        false,
        false
      ));
    } catch (Throwable e) {
      failure = e;
      $CONSTRUCTOR = null;
    }

    $FAILURE = failure;
  }

  public $ObjectLoaderStepBeanFactory$Definition() {
    this(
      ObjectLoaderStepBeanFactory.class,
      $CONSTRUCTOR
    );
  }

  @Override
  public BeanDefinition load() {
    return new $ObjectLoaderStepBeanFactory$Definition();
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
    return new ObjectLoaderStepBeanFactory();
  }

  protected $ObjectLoaderStepBeanFactory$Definition(Class beanType, MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, new Condition[0], new Condition[0], $FAILURE);
  }

  private static final AnnotationClassValue $micronautLoadClassValue0() {
    AnnotationClassValue value;
    try {
      value = new AnnotationClassValue(Singleton.class);
    } catch (Throwable e) {
      value = new AnnotationClassValue("jakarta.inject.Singleton");
    }

    return value;
  }
}
