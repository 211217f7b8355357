package io.calrovo.integrations.destination.bigquery.copy;

import io.calrovo.cdk.load.message.CheckpointMessage;
import io.calrovo.cdk.load.state.FreeingAnnotatingCheckpointConsumer;
import io.calrovo.cdk.load.state.Reserved;
import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.context.conditions.MatchesPropertyCondition;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import kotlin.Unit;

@Generated(
    service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $BigqueryCopyCheckpointConsumer$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA;
  private static final Throwable $FAILURE;
  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;
  private static Map $TYPE_ARGUMENTS;
  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;
  private static final Condition[] $PRE_CONDITIONS;
  private static final Condition[] $POST_CONDITIONS;

  @Override
  public BeanDefinition load() {
    return new $BigqueryCopyCheckpointConsumer$Definition();
  }

  @Override
  public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    return new BigqueryCopyCheckpointConsumer((BigqueryS3Copy)super.getBeanForConstructorArgument(resolutionContext, context, 0, null), (FreeingAnnotatingCheckpointConsumer)super.getBeanForConstructorArgument(resolutionContext, context, 1, null));
  }

  protected $BigqueryCopyCheckpointConsumer$Definition(Class beanType, MethodOrFieldReference constructorReference) {
    super(beanType, constructorReference, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, $PRE_CONDITIONS, $POST_CONDITIONS, $FAILURE);
  }

  public $BigqueryCopyCheckpointConsumer$Definition() {
    this(BigqueryCopyCheckpointConsumer.class, $CONSTRUCTOR);
  }

  static {
    AnnotationValue requiresWrite = new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("property", "calrovo.connector.operation", "value", "write"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER);
    DefaultAnnotationMetadata beanMetadata = new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Primary", Collections.emptyMap(), "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{requiresWrite}), "jakarta.inject.Singleton", Collections.emptyMap()), Map.of("jakarta.inject.Qualifier", Collections.emptyMap(), "jakarta.inject.Scope", Collections.emptyMap()), Map.of("jakarta.inject.Qualifier", Collections.emptyMap(), "jakarta.inject.Scope", Collections.emptyMap()), Map.of("io.micronaut.context.annotation.Primary", Collections.emptyMap(), "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{requiresWrite}), "jakarta.inject.Singleton", Collections.emptyMap()), Map.of("jakarta.inject.Qualifier", List.of("io.micronaut.context.annotation.Primary"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false);
    $ANNOTATION_METADATA = beanMetadata;
    MethodOrFieldReference constructorReference = null;
    Throwable failureCause = null;

    try {
      constructorReference = new MethodReference(BigqueryCopyCheckpointConsumer.class, "<init>", new Argument[]{Argument.of(BigqueryS3Copy.class, "archive", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Collections.emptyMap()), Collections.emptyMap(), Collections.emptyMap(), Map.of("jakarta.annotation.Nonnull", Collections.emptyMap()), Collections.emptyMap(), false, false), null), Argument.of(FreeingAnnotatingCheckpointConsumer.class, "delegate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Collections.emptyMap()), Collections.emptyMap(), Collections.emptyMap(), Map.of("jakarta.annotation.Nonnull", Collections.emptyMap()), Collections.emptyMap(), false, false), null)}, new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Collections.emptyMap()), Collections.emptyMap(), Collections.emptyMap(), Map.of("jakarta.annotation.Nonnull", Collections.emptyMap()), Collections.emptyMap(), false, false));
      $TYPE_ARGUMENTS = Map.of("io.calrovo.integrations.destination.bigquery.copy.BigqueryCopyCheckpointConsumer", new Argument[0], "kotlin.Function", new Argument[]{Argument.of(Unit.class, "R")}, "kotlin.jvm.functions.Function4", new Argument[]{Argument.of(Reserved.class, "P1", (AnnotationMetadata)null, new Argument[]{Argument.of(CheckpointMessage.class, "T")}), Argument.of(Long.class, "P2"), Argument.of(Long.class, "P3"), Argument.of(Long.class, "P4"), Argument.of(Unit.class, "R")});
    } catch (Throwable e) {
      failureCause = e;
      $TYPE_ARGUMENTS = null;
    }

    $CONSTRUCTOR = constructorReference;
    $FAILURE = failureCause;
    $INFO = new PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"), false, false, true, true, false, false, false, false);
    $PRE_CONDITIONS = new Condition[]{new MatchesPropertyCondition("calrovo.connector.operation", "write", (String)null, MatchesPropertyCondition.Condition.EQUALS)};
    $POST_CONDITIONS = new Condition[0];
  }
}
