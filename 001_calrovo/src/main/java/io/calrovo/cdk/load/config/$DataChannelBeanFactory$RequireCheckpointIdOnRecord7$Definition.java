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
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.inject.qualifiers.Qualifiers;

import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Bean definition for {@link io.calrovo.cdk.load.config.DataChannelBeanFactory} with
 * {@link jakarta.inject.Singleton} .
 *
 * <p>You should never use this class directly.</p>
 *
 * @see io.calrovo.cdk.load.config.DataChannelBeanFactory
 */
@Generated(
        service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $DataChannelBeanFactory$RequireCheckpointIdOnRecord7$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(
          new AnnotationMetadata[]{new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $DataChannelBeanFactory$RequireCheckpointIdOnRecord7$Definition.singletonClassValue())), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $DataChannelBeanFactory$RequireCheckpointIdOnRecord7$Definition.singletonClassValue())), Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")), false, false), new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "requireCheckpointIdOnRecordAndKeyOnState"), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "requireCheckpointIdOnRecordAndKeyOnState"), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Qualifier", List.of(
          "jakarta.inject.Named"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false)
  });

  private static final Throwable $FAILURE_CAUSE;

  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"), false, false, true, false, false, false, false, false);

  static {
    AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
    Throwable failureCause = null;
    try {
      constructor = new AbstractInitializableBeanDefinition.MethodReference(
              DataChannelBeanFactory.class,
              "requireCheckpointIdOnRecord",
              new Argument[]{Argument.of(DataChannelMedium.class,"dataChannelMedium",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "dataChannelMedium")), Map.of("jakarta.inject.Qualifier", Map.of()), Map.of("jakarta.inject.Qualifier", Map.of()), Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "dataChannelMedium")), Map.of("jakarta.inject.Qualifier", List.of("jakarta.inject.Named")), false, false),null)},
              new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "requireCheckpointIdOnRecordAndKeyOnState"), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $DataChannelBeanFactory$RequireCheckpointIdOnRecord7$Definition.singletonClassValue()), "jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $DataChannelBeanFactory$RequireCheckpointIdOnRecord7$Definition.singletonClassValue()), "jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "requireCheckpointIdOnRecordAndKeyOnState"), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory"), "jakarta.inject.Qualifier", List.of("jakarta.inject.Named"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false)
      );
    } catch (Throwable e) {
      // the failure is handed to the bean definition instead of being thrown here
      failureCause = e;
    }
    $CONSTRUCTOR = constructor;
    $FAILURE_CAUSE = failureCause;
  }

  @Override
  public BeanDefinition load() {
    return new $DataChannelBeanFactory$RequireCheckpointIdOnRecord7$Definition();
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
    DataChannelBeanFactory factoryBean = ((DefaultBeanContext) context).getBean(resolutionContext, DataChannelBeanFactory.class, null);
    resolutionContext.markDependentAsFactory();
    return factoryBean.requireCheckpointIdOnRecord((DataChannelMedium) super.getBeanForConstructorArgument(resolutionContext, context, 0, Qualifiers.byName("dataChannelMedium")));
  }

  protected $DataChannelBeanFactory$RequireCheckpointIdOnRecord7$Definition(Class beanType,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructorReference) {
    super(beanType, constructorReference, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, new Condition[0], new Condition[0], $FAILURE_CAUSE);
  }

  public $DataChannelBeanFactory$RequireCheckpointIdOnRecord7$Definition() {
    this(boolean.class, $CONSTRUCTOR);
  }

  private static final AnnotationClassValue singletonClassValue() {
    try {
      return new AnnotationClassValue(Singleton.class);
    } catch(Throwable e) {
      return new AnnotationClassValue("jakarta.inject.Singleton");
    }
  }
}
