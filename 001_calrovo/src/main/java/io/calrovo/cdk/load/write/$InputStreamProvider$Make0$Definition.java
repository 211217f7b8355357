package io.calrovo.cdk.load.write;

import io.micronaut.context.AbstractInitializableBeanDefinition;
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

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $InputStreamProvider$Make0$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(
    new AnnotationMetadata[] 
    {
      new DefaultAnnotationMetadata(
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
      ), 
      new DefaultAnnotationMetadata(
        Map.of(
          "jakarta.annotation.Nonnull", Map.of(),
          "jakarta.inject.Named", Map.of("value", "inputStream"),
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
          "jakarta.annotation.Nonnull", Map.of(),
          "jakarta.inject.Named", Map.of("value", "inputStream"),
          "jakarta.inject.Singleton", Map.of()
        ), 
        Map.of(
          "jakarta.inject.Qualifier", List.of("jakarta.inject.Named"),
          "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")
        ), 
        false, 
        false
      )
    }
  );
  private static final Throwable $FAILURE;
  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;
  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;
  static {
    Throwable failure = null;
    AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
    try {
      constructor = new AbstractInitializableBeanDefinition.MethodReference(InputStreamProvider.class, "make", new Argument[] {Argument.of(String.class, "operation", new DefaultAnnotationMetadata(
        Map.of(
          "io.micronaut.context.annotation.Value", Map.of("value", "${calrovo.connector.operation}"),
          "jakarta.annotation.Nonnull", Map.of()
        ), 
        Map.of(
          "jakarta.inject.Qualifier", Map.of()
        ), 
        Map.of(
          "jakarta.inject.Qualifier", Map.of()
        ), 
        Map.of(
          "io.micronaut.context.annotation.Value", Map.of("value", "${calrovo.connector.operation}"),
          "jakarta.annotation.Nonnull", Map.of()
        ), 
        Map.of(
          "jakarta.inject.Qualifier", List.of("io.micronaut.context.annotation.Value")
        ), 
        true, 
        false
      ), null)}, new DefaultAnnotationMetadata(
        Map.of(
          "io.micronaut.context.annotation.Factory", Map.of(),
          "jakarta.annotation.Nonnull", Map.of(),
          "jakarta.inject.Named", Map.of("value", "inputStream"),
          "jakarta.inject.Singleton", Map.of()
        ), 
        Map.of(
          "io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue()),
          "jakarta.inject.Qualifier", Map.of(),
          "jakarta.inject.Scope", Map.of()
        ), 
        Map.of(
          "io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue()),
          "jakarta.inject.Qualifier", Map.of(),
          "jakarta.inject.Scope", Map.of()
        ), 
        Map.of(
          "io.micronaut.context.annotation.Factory", Map.of(),
          "jakarta.annotation.Nonnull", Map.of(),
          "jakarta.inject.Named", Map.of("value", "inputStream"),
          "jakarta.inject.Singleton", Map.of()
        ), 
        Map.of(
          "io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory"),
          "jakarta.inject.Qualifier", List.of("jakarta.inject.Named"),
          "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")
        ), 
        false, 
        false
      ));
    } catch (Throwable e) {
      failure = e;
    }
    $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"), false, false, true, false, false, false, false, false);
    $CONSTRUCTOR = constructor;
    $FAILURE = failure;
  }

  @Override
  public BeanDefinition load() {
    return new $InputStreamProvider$Make0$Definition();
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
    InputStreamProvider factoryBean = ((DefaultBeanContext) context).getBean(resolutionContext, InputStreamProvider.class, null);
    resolutionContext.markDependentAsFactory();
    return factoryBean.make((String) super.getPropertyPlaceholderValueForConstructorArgument(resolutionContext, context, 0, "${calrovo.connector.operation}"));
  }

  protected $InputStreamProvider$Make0$Definition(Class type, AbstractInitializableBeanDefinition.MethodOrFieldReference reference) {
    super(type, reference, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, new Condition[0], new Condition[0], $FAILURE);
  }

  public $InputStreamProvider$Make0$Definition() {
    this(InputStream.class, $CONSTRUCTOR);
  }

  private static final AnnotationClassValue singletonClassValue() {
    try {
      return new AnnotationClassValue(Singleton.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("jakarta.inject.Singleton");
    }
  }
}
