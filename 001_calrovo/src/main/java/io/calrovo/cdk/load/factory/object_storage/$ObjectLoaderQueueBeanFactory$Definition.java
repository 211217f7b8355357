package io.calrovo.cdk.load.factory.object_storage;

import io.calrovo.cdk.load.write.object_storage.ObjectLoader;
import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * $ObjectLoaderQueueBeanFactory$Definition: Definition metadata for {@link ObjectLoaderQueueBeanFactory}
 */
@Generated(
  service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $ObjectLoaderQueueBeanFactory$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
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
        , false, false);

  private static final Throwable $FAILURE;

  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

  static {
    AbstractInitializableBeanDefinition.MethodOrFieldReference methodOrFieldRef = null;
    Throwable failure = null;
    try {
      // constructor
      methodOrFieldRef = new AbstractInitializableBeanDefinition.MethodReference(ObjectLoaderQueueBeanFactory.class,"<init>",new Argument[]{
          Argument.of(ObjectLoader.class,"loader",new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false, false
          ),null)},new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull", Map.of()),
        Map.of(),
        Map.of(),
        Map.of("jakarta.annotation.Nonnull", Map.of()),
        Map.of(),
        false, false
      ));
    } catch(Throwable e) {
      failure = e;
      methodOrFieldRef = null;
    }
    $CONSTRUCTOR = methodOrFieldRef;
    $FAILURE = failure;
  }

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(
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

  private static final Condition[] $PRE_CONDITIONS = new Condition[] {
  };

  private static final Condition[] $POST_CONDITIONS = new Condition[] {
  };

  @Override
  public BeanDefinition<ObjectLoaderQueueBeanFactory> load() {
    return new $ObjectLoaderQueueBeanFactory$Definition();
  }

  public $ObjectLoaderQueueBeanFactory$Definition() {
    this(ObjectLoaderQueueBeanFactory.class, $CONSTRUCTOR);
  }

  @Override
  public boolean isEnabled(BeanContext beanContext) {
    return true;
  }

  @Override
  public boolean isEnabled(BeanContext beanContext, BeanResolutionContext resolutionContext) {
    return true;
  }

  @Override
  public Object instantiate(BeanResolutionContext beanResolutionContext,
      BeanContext beanContext) {
    return new ObjectLoaderQueueBeanFactory((ObjectLoader) super.getBeanForConstructorArgument(beanResolutionContext, beanContext, 0, null));
  }

  protected $ObjectLoaderQueueBeanFactory$Definition(Class<ObjectLoaderQueueBeanFactory> type,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(type, constructor, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, $PRE_CONDITIONS, $POST_CONDITIONS, $FAILURE);
  }

  private static final AnnotationClassValue singletonClassValue() {
            try {
            return new AnnotationClassValue<>(Singleton.class);
            } catch(Throwable e) {
            return new AnnotationClassValue<>("jakarta.inject.Singleton");
            }}
}
