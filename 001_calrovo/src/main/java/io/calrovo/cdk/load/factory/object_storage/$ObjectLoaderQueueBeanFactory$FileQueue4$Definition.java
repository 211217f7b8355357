package io.calrovo.cdk.load.factory.object_storage;

import io.calrovo.cdk.load.message.DestinationRecordRaw;
import io.calrovo.cdk.load.message.PartitionedQueue;
import io.calrovo.cdk.load.message.PipelineEvent;
import io.calrovo.cdk.load.message.StreamKey;
import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.DefaultBeanContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.context.conditions.MatchesCustomCondition;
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
 * Bean definition for the singleton {@code fileQueue} produced by {@link ObjectLoaderQueueBeanFactory}.
 * Qualifiers: {name=fileQueue,annotation=jakarta.inject.Named}
 */
@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $ObjectLoaderQueueBeanFactory$FileQueue4$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(
      new DefaultAnnotationMetadata(
          Map.of("io.micronaut.context.annotation.Factory", Map.of(),"jakarta.inject.Singleton", Map.of()),
          Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue())),
          Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue())),
          Map.of("io.micronaut.context.annotation.Factory", Map.of(),"jakarta.inject.Singleton", Map.of()),
          Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")),
          false,
          false
      ),
      new DefaultAnnotationMetadata(
          Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("condition", new AnnotationClassValue(new IsFileTransferCondition())), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),"jakarta.annotation.Nonnull", Map.of(),"jakarta.inject.Named", Map.of("value", "fileQueue"),"jakarta.inject.Singleton", Map.of()),
          Map.of("jakarta.inject.Qualifier", Map.of(),"jakarta.inject.Scope", Map.of()),
          Map.of("jakarta.inject.Qualifier", Map.of(),"jakarta.inject.Scope", Map.of()),
          Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("condition", new AnnotationClassValue(new IsFileTransferCondition())), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),"jakarta.annotation.Nonnull", Map.of(),"jakarta.inject.Named", Map.of("value", "fileQueue"),"jakarta.inject.Singleton", Map.of()),
          Map.of("jakarta.inject.Qualifier", List.of("jakarta.inject.Named"),"jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
          false,
          false
      )
  );

  private static final Throwable $FAILURE;

  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

  private static Map $TYPE_ARGUMENTS;

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(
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

  private static final Condition[] $PRE_CONDITIONS = new Condition[] {};

  private static final Condition[] $POST_CONDITIONS = new Condition[] {new MatchesCustomCondition(isFileTransferConditionClassValue())};

  static {
    Throwable failure = null;
    AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
    try {
      constructor = new MethodReference(
          ObjectLoaderQueueBeanFactory.class,
          "fileQueue",
          new Argument[] {Argument.of(int.class, "numInputPartitions", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of(),"jakarta.inject.Named", Map.of("value", "numInputPartitions")),Map.of("jakarta.inject.Qualifier", Map.of()),Map.of("jakarta.inject.Qualifier", Map.of()),Map.of("jakarta.annotation.Nonnull", Map.of(),"jakarta.inject.Named", Map.of("value", "numInputPartitions")),Map.of("jakarta.inject.Qualifier", List.of("jakarta.inject.Named")),false,false),(Argument[]) null)},
          new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory", Map.of(),"io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("condition", new AnnotationClassValue(new IsFileTransferCondition())), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),"jakarta.annotation.Nonnull", Map.of(),"jakarta.inject.Named", Map.of("value", "fileQueue"),"jakarta.inject.Singleton", Map.of()),
          Map.of("io.micronaut.context.annotation.DefaultScope",Map.of("value", singletonClassValue()),"jakarta.inject.Qualifier", Map.of(),"jakarta.inject.Scope", Map.of()),
          Map.of("io.micronaut.context.annotation.DefaultScope",Map.of("value", singletonClassValue()),"jakarta.inject.Qualifier", Map.of(),"jakarta.inject.Scope", Map.of()),
          Map.of("io.micronaut.context.annotation.Factory", Map.of(),"io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("condition", new AnnotationClassValue(new IsFileTransferCondition())), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),"jakarta.annotation.Nonnull", Map.of(),"jakarta.inject.Named", Map.of("value", "fileQueue"),"jakarta.inject.Singleton", Map.of()),
          Map.of("io.micronaut.context.annotation.DefaultScope",List.of("io.micronaut.context.annotation.Factory"),"jakarta.inject.Qualifier", List.of("jakarta.inject.Named"),"jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
          false,
          false
      ));
      $TYPE_ARGUMENTS = Map.of("io.calrovo.cdk.load.message.PartitionedQueue", new Argument[]{Argument.of(PipelineEvent.class, "T",(AnnotationMetadata) null,new Argument[]{Argument.of(StreamKey.class, "K"),Argument.of(DestinationRecordRaw.class, "T")})},"io.calrovo.cdk.load.util.CloseableCoroutine", new Argument[]{});
    } catch (Throwable e) {
      failure = e;
      $TYPE_ARGUMENTS = null;
    }
    $CONSTRUCTOR = constructor;
    $FAILURE = failure;
  }

  @Override
  public BeanDefinition load() {
    return new $ObjectLoaderQueueBeanFactory$FileQueue4$Definition();
  }

  @Override
  public Object instantiate(BeanResolutionContext resolutionContext,
      BeanContext context) {
    ObjectLoaderQueueBeanFactory factoryBean = ((DefaultBeanContext) context).getBean(resolutionContext, ObjectLoaderQueueBeanFactory.class, null);
    resolutionContext.markDependentAsFactory();
    return factoryBean.fileQueue(((Number) super.getBeanForConstructorArgument(resolutionContext, context, 0, Qualifiers.byName("numInputPartitions"))).intValue());
  }

  /**
   * Constructor.
   *
   * @param beanType The concrete bean type
   * @param constructor The constructor
   */
  protected $ObjectLoaderQueueBeanFactory$FileQueue4$Definition(Class beanType, AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, $PRE_CONDITIONS, $POST_CONDITIONS, $FAILURE);
  }

  /**
   * Default constructor.
   */
  public $ObjectLoaderQueueBeanFactory$FileQueue4$Definition() {
    this(PartitionedQueue.class, $CONSTRUCTOR);
  }

  private static final AnnotationClassValue singletonClassValue() {
    try {
      return new AnnotationClassValue<>(Singleton.class);
    } catch (Throwable e) {
      return new AnnotationClassValue<>("jakarta.inject.Singleton");
    }
  }

  private static final AnnotationClassValue isFileTransferConditionClassValue() {
    try {
      return new AnnotationClassValue<>(IsFileTransferCondition.class);
    } catch (Throwable e) {
      return new AnnotationClassValue<>("io.calrovo.cdk.load.factory.object_storage.IsFileTransferCondition");
    }
  }
}
