package io.calrovo.cdk.load.pipeline.db;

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

@Generated(
  service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $InsertLoaderInputPartitionerFactory$Definition extends AbstractInitializableBeanDefinitionAndReference {
  /**
   * @return The bean definition
   */
  @Override
  public BeanDefinition load() {
    return  new $InsertLoaderInputPartitionerFactory$Definition();
  }

  /**
   * @param context The bean context
   * @return Whether the bean is enabled
   */
  @Override
  public boolean isEnabled(BeanContext context) {
    return true;
  }

  /**
   * @param context The bean context
   * @param resolutionContext The resolution context
   * @return Whether the bean is enabled
   */
  @Override
  public boolean isEnabled(BeanContext context, BeanResolutionContext resolutionContext) {
    return true;
  }

  /**
   * @param resolutionContext The resolution context
   * @param context The context
   * @return The instance
   */
  @Override
  public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    return new InsertLoaderInputPartitionerFactory();
  }

  protected $InsertLoaderInputPartitionerFactory$Definition(Class beanType,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructorRef) {
    super(beanType, constructorRef, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, new Condition[0], new Condition[0], $FAILURE);
  }

  public $InsertLoaderInputPartitionerFactory$Definition() {
    this(InsertLoaderInputPartitionerFactory.class, $CONSTRUCTOR);
  }

  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
    Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()),
    Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue())),
    Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue())),
    Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()),
    Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")),
    false,
    false
  );

  private static Throwable $FAILURE;

  private static AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(
    Optional.empty() /* No scope */,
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
    try {
      $CONSTRUCTOR = new AbstractInitializableBeanDefinition.MethodReference(InsertLoaderInputPartitionerFactory.class, "<init>", null, new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull", Map.of()),
      Map.of(),
      false,
      false
    ));
    } catch(Throwable e) {
      $FAILURE = e;
    }
  }
  private static final AnnotationClassValue singletonClassValue(){ try { return new AnnotationClassValue<>(Singleton.class); } catch (Throwable e) { return new AnnotationClassValue<>("jakarta.inject.Singleton"); }}}
