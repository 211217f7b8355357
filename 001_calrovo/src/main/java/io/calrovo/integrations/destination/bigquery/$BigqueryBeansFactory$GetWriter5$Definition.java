package io.calrovo.integrations.destination.bigquery;

import com.google.cloud.bigquery.BigQuery;

import io.calrovo.cdk.load.command.DestinationCatalog;
import io.calrovo.cdk.load.orchestration.db.legacy_typing_deduping.TableCatalog;
import io.calrovo.cdk.load.state.SyncManager;
import io.calrovo.cdk.load.write.DestinationWriter;
import io.calrovo.cdk.load.write.StreamStateStore;
import io.calrovo.integrations.destination.bigquery.copy.BigqueryS3Copy;
import io.calrovo.integrations.destination.bigquery.spec.BigqueryConfiguration;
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

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(
    service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $BigqueryBeansFactory$GetWriter5$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA;
  private static final Throwable $FAILURE;
  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;
  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;

  @Override
  public BeanDefinition load() {
    return new $BigqueryBeansFactory$GetWriter5$Definition();
  }

  @Override
  public boolean isEnabled(BeanContext beanContext) {
    return true;
  }

  @Override
  public boolean isEnabled(BeanContext beanContext, BeanResolutionContext beanResolutionContext) {
    return true;
  }

  @Override
  public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    BigqueryBeansFactory factoryBean = ((DefaultBeanContext)context).getBean(resolutionContext, BigqueryBeansFactory.class, null);
    resolutionContext.markDependentAsFactory();
    return factoryBean.getWriter((BigQuery)super.getBeanForConstructorArgument(resolutionContext, context, 0, null), (BigQuery)super.getBeanForConstructorArgument(resolutionContext, context, 1, Qualifiers.byName("jobProjectBigquery")), (BigqueryConfiguration)super.getBeanForConstructorArgument(resolutionContext, context, 2, null), (TableCatalog)super.getBeanForConstructorArgument(resolutionContext, context, 3, null), (StreamStateStore)super.getBeanForConstructorArgument(resolutionContext, context, 4, null), (DestinationCatalog)super.getBeanForConstructorArgument(resolutionContext, context, 5, null), (BigqueryS3Copy)super.getBeanForConstructorArgument(resolutionContext, context, 6, null), (SyncManager)super.getBeanForConstructorArgument(resolutionContext, context, 7, null));
  }

  protected $BigqueryBeansFactory$GetWriter5$Definition(Class beanType, MethodOrFieldReference constructorReference) {
    super(beanType, constructorReference, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, new Condition[0], new Condition[0], $FAILURE);
  }

  public $BigqueryBeansFactory$GetWriter5$Definition() {
    this(DestinationWriter.class, $CONSTRUCTOR);
  }

  private static final AnnotationClassValue singletonClassValue() {
      try {
          return new AnnotationClassValue(jakarta.inject.Singleton.class);
      } catch (Throwable e) {
          return new AnnotationClassValue("jakarta.inject.Singleton");
      }
  }

  static {
    AnnotationMetadata factoryMetadata = new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory", Collections.emptyMap(), "jakarta.inject.Singleton", Collections.emptyMap()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue())), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue())), Map.of("io.micronaut.context.annotation.Factory", Collections.emptyMap(), "jakarta.inject.Singleton", Collections.emptyMap()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")), false, false);
    DefaultAnnotationMetadata methodMetadata = new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Collections.emptyMap(), "jakarta.inject.Singleton", Collections.emptyMap()), Map.of("jakarta.inject.Scope", Collections.emptyMap()), Map.of("jakarta.inject.Scope", Collections.emptyMap()), Map.of("jakarta.annotation.Nonnull", Collections.emptyMap(), "jakarta.inject.Singleton", Collections.emptyMap()), Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false);
    $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(new AnnotationMetadata[]{factoryMetadata, methodMetadata});
    MethodOrFieldReference constructorReference = null;
    Throwable failureCause = null;

    try {
      constructorReference = new MethodReference(BigqueryBeansFactory.class, "getWriter", new Argument[]{Argument.of(BigQuery.class, "bigquery", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Collections.emptyMap()), Collections.emptyMap(), Collections.emptyMap(), Map.of("jakarta.annotation.Nonnull", Collections.emptyMap()), Collections.emptyMap(), false, false), null), Argument.of(BigQuery.class, "jobProjectBigquery", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Collections.emptyMap(), "jakarta.inject.Named", Map.of("value", "jobProjectBigquery")), Map.of("jakarta.inject.Qualifier", Collections.emptyMap()), Map.of("jakarta.inject.Qualifier", Collections.emptyMap()), Map.of("jakarta.annotation.Nonnull", Collections.emptyMap(), "jakarta.inject.Named", Map.of("value", "jobProjectBigquery")), Map.of("jakarta.inject.Qualifier", List.of("jakarta.inject.Named")), false, false), null), Argument.of(BigqueryConfiguration.class, "config", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Collections.emptyMap()), Collections.emptyMap(), Collections.emptyMap(), Map.of("jakarta.annotation.Nonnull", Collections.emptyMap()), Collections.emptyMap(), false, false), null), Argument.of(TableCatalog.class, "names", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Collections.emptyMap()), Collections.emptyMap(), Collections.emptyMap(), Map.of("jakarta.annotation.Nonnull", Collections.emptyMap()), Collections.emptyMap(), false, false), null), Argument.of(StreamStateStore.class, "streamStateStore", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Collections.emptyMap()), Collections.emptyMap(), Collections.emptyMap(), Map.of("jakarta.annotation.Nonnull", Collections.emptyMap()), Collections.emptyMap(), false, false), Argument.ofTypeVariable(Object.class, "S")), Argument.of(DestinationCatalog.class, "catalog", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Collections.emptyMap()), Collections.emptyMap(), Collections.emptyMap(), Map.of("jakarta.annotation.Nonnull", Collections.emptyMap()), Collections.emptyMap(), false, false), null), Argument.of(BigqueryS3Copy.class, "archive", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Collections.emptyMap()), Collections.emptyMap(), Collections.emptyMap(), Map.of("jakarta.annotation.Nonnull", Collections.emptyMap()), Collections.emptyMap(), false, false), null), Argument.of(SyncManager.class, "syncManager", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Collections.emptyMap()), Collections.emptyMap(), Collections.emptyMap(), Map.of("jakarta.annotation.Nonnull", Collections.emptyMap()), Collections.emptyMap(), false, false), null)}, new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory", Collections.emptyMap(), "jakarta.annotation.Nonnull", Collections.emptyMap(), "jakarta.inject.Singleton", Collections.emptyMap()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue()), "jakarta.inject.Scope", Collections.emptyMap()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue()), "jakarta.inject.Scope", Collections.emptyMap()), Map.of("io.micronaut.context.annotation.Factory", Collections.emptyMap(), "jakarta.annotation.Nonnull", Collections.emptyMap(), "jakarta.inject.Singleton", Collections.emptyMap()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false));
    } catch (Throwable e) {
      failureCause = e;
    }

    $CONSTRUCTOR = constructorReference;
    $INFO = new PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"), false, false, true, false, false, false, false, false);
    $FAILURE = failureCause;
  }
}
