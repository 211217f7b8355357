package io.calrovo.cdk.load.config;

import io.calrovo.cdk.load.command.DestinationConfiguration;
import io.calrovo.cdk.load.message.PartitionedQueue;
import io.calrovo.cdk.load.message.PipelineEvent;
import io.calrovo.cdk.load.state.CheckpointManager;
import io.calrovo.cdk.load.task.internal.HeartbeatTask;
import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.DefaultBeanContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.context.conditions.MatchesPropertyCondition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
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
public class $DataChannelBeanFactory$StdioHeartbeatTask13$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(
          new AnnotationMetadata[]{new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $DataChannelBeanFactory$StdioHeartbeatTask13$Definition.singletonClassValue())), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $DataChannelBeanFactory$StdioHeartbeatTask13$Definition.singletonClassValue())), Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")), false, false), new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("property", "calrovo.destination.core.data-channel.medium", "value", "STDIO"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Scope", Map.of()), Map.of("jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("property", "calrovo.destination.core.data-channel.medium", "value", "STDIO"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false)
  });

  private static final Throwable $FAILURE_CAUSE;

  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"), false, false, true, false, false, false, false, false);

  private static final Condition[] $PRE_CONDITIONS;

  private static final Condition[] $POST_CONDITIONS;

  static {
    AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
    Throwable failureCause = null;
    try {
      constructor = new AbstractInitializableBeanDefinition.MethodReference(
              DataChannelBeanFactory.class,
              "stdioHeartbeatTask",
              new Argument[]{Argument.of(PartitionedQueue.class,"pipelineInputQueue",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nullable", Map.of(), "jakarta.inject.Named", Map.of("value", "_pipelineInputQueue")), Map.of("jakarta.inject.Qualifier", Map.of()), Map.of("jakarta.inject.Qualifier", Map.of()), Map.of("jakarta.annotation.Nullable", Map.of(), "jakarta.inject.Named", Map.of("value", "_pipelineInputQueue")), Map.of("jakarta.inject.Qualifier", List.of("jakarta.inject.Named")), false, false),new Argument[]{Argument.of(PipelineEvent.class,"T")}),Argument.of(DestinationConfiguration.class,"config",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false),null),Argument.of(CheckpointManager.class,"checkpointManager",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false),null)},
              new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory", Map.of(), "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("property", "calrovo.destination.core.data-channel.medium", "value", "STDIO"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $DataChannelBeanFactory$StdioHeartbeatTask13$Definition.singletonClassValue()), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $DataChannelBeanFactory$StdioHeartbeatTask13$Definition.singletonClassValue()), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.Factory", Map.of(), "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("property", "calrovo.destination.core.data-channel.medium", "value", "STDIO"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false)
      );
    } catch (Throwable e) {
      // the failure is handed to the bean definition instead of being thrown here
      failureCause = e;
    }
    $CONSTRUCTOR = constructor;
    $FAILURE_CAUSE = failureCause;
    $PRE_CONDITIONS = new Condition[]{
            new MatchesPropertyCondition("calrovo.destination.core.data-channel.medium", "STDIO", null, MatchesPropertyCondition.Condition.EQUALS)
    };
    $POST_CONDITIONS = new Condition[0];
  }

  @Override
  public BeanDefinition load() {
    return new $DataChannelBeanFactory$StdioHeartbeatTask13$Definition();
  }

  @Override
  public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    DataChannelBeanFactory factoryBean = ((DefaultBeanContext) context).getBean(resolutionContext, DataChannelBeanFactory.class, null);
    resolutionContext.markDependentAsFactory();
    return factoryBean.stdioHeartbeatTask((PartitionedQueue) super.getBeanForConstructorArgument(resolutionContext, context, 0, Qualifiers.byName("_pipelineInputQueue")),(DestinationConfiguration) super.getBeanForConstructorArgument(resolutionContext, context, 1, null),(CheckpointManager) super.getBeanForConstructorArgument(resolutionContext, context, 2, null));
  }

  protected $DataChannelBeanFactory$StdioHeartbeatTask13$Definition(Class beanType,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructorReference) {
    super(beanType, constructorReference, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, $PRE_CONDITIONS, $POST_CONDITIONS, $FAILURE_CAUSE);
  }

  public $DataChannelBeanFactory$StdioHeartbeatTask13$Definition() {
    this(HeartbeatTask.class, $CONSTRUCTOR);
  }

  private static final AnnotationClassValue singletonClassValue() {
    try {
      return new AnnotationClassValue(Singleton.class);
    } catch(Throwable e) {
      return new AnnotationClassValue("jakarta.inject.Singleton");
    }
  }
}
