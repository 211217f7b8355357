package io.calrovo.cdk.load.config;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.DefaultBeanContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $SyncBeanFactory$DefaultDestinationTaskLauncherHasThrown5$Definition
    extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA =
      new AnnotationMetadataHierarchy(
          new AnnotationMetadata[] {
            new DefaultAnnotationMetadata(
                Map.of(
                    "io.micronaut.context.annotation.Factory", Map.of(),
                    "jakarta.inject.Singleton", Map.of()),
                Map.of(
                    "io.micronaut.context.annotation.DefaultScope",
                    Map.of("value", $micronaut_load_class_value_0())),
                Map.of(
                    "io.micronaut.context.annotation.DefaultScope",
                    Map.of("value", $micronaut_load_class_value_0())),
                Map.of(
                    "io.micronaut.context.annotation.Factory", Map.of(),
                    "jakarta.inject.Singleton", Map.of()),
                Map.of(
                    "io.micronaut.context.annotation.DefaultScope", List.of(
                        "io.micronaut.context.annotation.Factory")),
                false, false),
            new DefaultAnnotationMetadata(
                Map.of(
                    "jakarta.annotation.Nonnull", Map.of(),
                    "jakarta.inject.Named", Map.of(
                        "value", "defaultDestinationTaskLauncherHasThrown"),
                    "jakarta.inject.Singleton", Map.of()),
                Map.of(
                    "jakarta.inject.Qualifier", Map.of(),
                    "jakarta.inject.Scope", Map.of()),
                Map.of(
                    "jakarta.inject.Qualifier", Map.of(),
                    "jakarta.inject.Scope", Map.of()),
                Map.of(
                    "jakarta.annotation.Nonnull", Map.of(),
                    "jakarta.inject.Named", Map.of(
                        "value", "defaultDestinationTaskLauncherHasThrown"),
                    "jakarta.inject.Singleton", Map.of()),
                Map.of(
                    "jakarta.inject.Qualifier", List.of("jakarta.inject.Named"),
                    "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
                false, false)
          });

  private static final Throwable $FAILURE;

  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO =
      new AbstractInitializableBeanDefinition.PrecalculatedInfo(
          Optional.of("jakarta.inject.Singleton"),
          false,
          false,
          true,
          false,
          false,
          false,
          false,
          false);

  static {
    AbstractInitializableBeanDefinition.MethodOrFieldReference constructor;
    Throwable failure;
    try {
      constructor =
          new AbstractInitializableBeanDefinition.MethodReference(
              SyncBeanFactory.class,
              "defaultDestinationTaskLauncherHasThrown",
              null,
              new DefaultAnnotationMetadata(
                  Map.of(
                      "io.micronaut.context.annotation.Factory", Map.of(),
                      "jakarta.annotation.Nonnull", Map.of(),
                      "jakarta.inject.Named", Map.of(
                          "value", "defaultDestinationTaskLauncherHasThrown"),
                      "jakarta.inject.Singleton", Map.of()),
                  Map.of(
                      "io.micronaut.context.annotation.DefaultScope",
                      Map.of("value", $micronaut_load_class_value_0()),
                      "jakarta.inject.Qualifier", Map.of(),
                      "jakarta.inject.Scope", Map.of()),
                  Map.of(
                      "io.micronaut.context.annotation.DefaultScope",
                      Map.of("value", $micronaut_load_class_value_0()),
                      "jakarta.inject.Qualifier", Map.of(),
                      "jakarta.inject.Scope", Map.of()),
                  Map.of(
                      "io.micronaut.context.annotation.Factory", Map.of(),
                      "jakarta.annotation.Nonnull", Map.of(),
                      "jakarta.inject.Named", Map.of(
                          "value", "defaultDestinationTaskLauncherHasThrown"),
                      "jakarta.inject.Singleton", Map.of()),
                  Map.of(
                      "io.micronaut.context.annotation.DefaultScope", List.of(
                          "io.micronaut.context.annotation.Factory"),
                      "jakarta.inject.Qualifier", List.of("jakarta.inject.Named"),
                      "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
                  false, false));
      failure = null;
    }
    catch (Throwable $e) {
      failure = $e;
      constructor = null;
    }
    $CONSTRUCTOR = constructor;
    $FAILURE = failure;
  }

  @Override
  public BeanDefinition load() {
    return new $SyncBeanFactory$DefaultDestinationTaskLauncherHasThrown5$Definition();
  }

  @Override
  public boolean isEnabled(final BeanContext context) {
    return true;
  }

  @Override
  public boolean isEnabled(final BeanContext context,
      final BeanResolutionContext resolutionContext) {
    return true;
  }

  @Override
  public Object instantiate(final BeanResolutionContext resolutionContext,
      final BeanContext context) {
    final SyncBeanFactory $bean = ((DefaultBeanContext)context).getBean(resolutionContext, io.calrovo.cdk.load.config.SyncBeanFactory.class, null);
    resolutionContext.markDependentAsFactory();
    return $bean.defaultDestinationTaskLauncherHasThrown();
  }

  protected $SyncBeanFactory$DefaultDestinationTaskLauncherHasThrown5$Definition(
      final Class beanType,
      final AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA,  null, null, null, null, null, $INFO, new Condition[0], new Condition[0], $FAILURE);
  }

  public $SyncBeanFactory$DefaultDestinationTaskLauncherHasThrown5$Definition() {
    this(AtomicBoolean.class, $CONSTRUCTOR);
  }

  // Falls back to the class name when the annotation class cannot be loaded.
  private static final AnnotationClassValue $micronaut_load_class_value_0() {
    try {
      return new AnnotationClassValue<>(Singleton.class);
    } catch (Throwable $e) {
      return new AnnotationClassValue<>("jakarta.inject.Singleton");
    }
  }
}
