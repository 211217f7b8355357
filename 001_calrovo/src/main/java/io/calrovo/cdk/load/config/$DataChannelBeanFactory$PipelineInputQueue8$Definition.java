package io.calrovo.cdk.load.config;

import io.calrovo.cdk.load.message.PartitionedQueue;
import io.calrovo.cdk.load.message.PipelineEvent;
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

@Generated(
   service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $DataChannelBeanFactory$PipelineInputQueue8$Definition extends AbstractInitializableBeanDefinitionAndReference {
   public static final AnnotationMetadata $ANNOTATION_METADATA;
   private static final Throwable $FAILURE;
   private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;
   private static Map $TYPE_ARGUMENTS;
   private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;
   private static final Condition[] $PRE_CONDITIONS;
   private static final Condition[] $POST_CONDITIONS;

   @Override
   public BeanDefinition load() {
      return new $DataChannelBeanFactory$PipelineInputQueue8$Definition();
   }

   @Override
   public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
      DataChannelBeanFactory factoryBean = ((DefaultBeanContext)context).getBean(resolutionContext, DataChannelBeanFactory.class, null);
      resolutionContext.markDependentAsFactory();
      return factoryBean.pipelineInputQueue(((Number)super.getBeanForConstructorArgument(resolutionContext, context, 0, Qualifiers.byName("numInputPartitions"))).intValue());
   }

   protected $DataChannelBeanFactory$PipelineInputQueue8$Definition(Class beanType, AbstractInitializableBeanDefinition.MethodOrFieldReference constructorReference) {
      super(beanType, constructorReference, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, $PRE_CONDITIONS, $POST_CONDITIONS, $FAILURE);
   }

   public $DataChannelBeanFactory$PipelineInputQueue8$Definition() {
      this(PartitionedQueue.class, $CONSTRUCTOR);
   }

   private static final AnnotationClassValue $micronaut_load_class_value_0() {
      try {
         return new AnnotationClassValue(Singleton.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.inject.Singleton");
      }
   }

   static {
      AnnotationMetadata factoryMetadata = new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $micronaut_load_class_value_0())), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $micronaut_load_class_value_0())), Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")), false, false);
      $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(new AnnotationMetadata[]{factoryMetadata, new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("property", "calrovo.destination.core.data-channel.medium", "value", "STDIO"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "_pipelineInputQueue"), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("property", "calrovo.destination.core.data-channel.medium", "value", "STDIO"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "_pipelineInputQueue"), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Qualifier", List.of("jakarta.inject.Named"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false)});
      Throwable failure = null;
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor;
      try {
         constructor = new AbstractInitializableBeanDefinition.MethodReference(DataChannelBeanFactory.class, "pipelineInputQueue", new Argument[]{Argument.of(Integer.TYPE, "numInputPartitions", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "numInputPartitions")), Map.of("jakarta.inject.Qualifier", Map.of()), Map.of("jakarta.inject.Qualifier", Map.of()), Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "numInputPartitions")), Map.of("jakarta.inject.Qualifier", List.of("jakarta.inject.Named")), false, false), null)}, new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory", Map.of(), "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("property", "calrovo.destination.core.data-channel.medium", "value", "STDIO"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "_pipelineInputQueue"), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $micronaut_load_class_value_0()), "jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $micronaut_load_class_value_0()), "jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.Factory", Map.of(), "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("property", "calrovo.destination.core.data-channel.medium", "value", "STDIO"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "_pipelineInputQueue"), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory"), "jakarta.inject.Qualifier", List.of("jakarta.inject.Named"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false));
         $TYPE_ARGUMENTS = Map.of("io.calrovo.cdk.load.message.PartitionedQueue", new Argument[]{Argument.of(PipelineEvent.class, "T")}, "io.calrovo.cdk.load.util.CloseableCoroutine", new Argument[0]);
      } catch (Throwable e) {
         constructor = null;
         failure = e;
         $TYPE_ARGUMENTS = null;
      }

      $CONSTRUCTOR = constructor;
      $FAILURE = failure;
      $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"), false, false, true, false, false, false, false, false);
      $PRE_CONDITIONS = new Condition[]{new MatchesPropertyCondition("calrovo.destination.core.data-channel.medium", "STDIO", null, MatchesPropertyCondition.Condition.EQUALS)};
      $POST_CONDITIONS = new Condition[0];
   }
}
