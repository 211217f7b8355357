package io.calrovo.integrations.destination.bigquery;

import com.google.cloud.bigquery.BigQuery;
import com.google.cloud.bigquery.BigQueryOptions;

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

import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Bean definition for the BigQuery client produced by {@link BigqueryBeansFactory#getBigqueryClient}.
 */
@Generated(
    service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $BigqueryBeansFactory$GetBigqueryClient6$Definition extends AbstractInitializableBeanDefinitionAndReference {
    public static final AnnotationMetadata $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(new AnnotationMetadata[]{new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClass())), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClass())), Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")), false, false), new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Primary", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.Primary", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Qualifier", List.of("io.micronaut.context.annotation.Primary"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false)});
    private static final Throwable $FAILURE;
    private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;
    private static Map $TYPE_ARGUMENTS;
    private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"), false, false, true, true, false, false, false, false);

    @Override
    public BeanDefinition load() {
        return new $BigqueryBeansFactory$GetBigqueryClient6$Definition();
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
        BigqueryBeansFactory factoryBean = ((DefaultBeanContext) context).getBean(resolutionContext, BigqueryBeansFactory.class, null);
        resolutionContext.markDependentAsFactory();
        return factoryBean.getBigqueryClient((BigqueryConfiguration) super.getBeanForConstructorArgument(resolutionContext, context, 0, null));
    }

    protected $BigqueryBeansFactory$GetBigqueryClient6$Definition(Class beanType, AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
        super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, new Condition[0], new Condition[0], $FAILURE);
    }

    public $BigqueryBeansFactory$GetBigqueryClient6$Definition() {
        this(BigQuery.class, $CONSTRUCTOR);
    }

    private static final AnnotationClassValue loadSingletonClass() {
        try {
            return new AnnotationClassValue(Singleton.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("jakarta.inject.Singleton");
        }
    }

    static {
        Throwable failure;
        AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
        try {
            constructor = new AbstractInitializableBeanDefinition.MethodReference(BigqueryBeansFactory.class, "getBigqueryClient", new Argument[]{Argument.of(BigqueryConfiguration.class, "config", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null)}, new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory", Map.of(), "io.micronaut.context.annotation.Primary", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClass()), "jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClass()), "jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.Factory", Map.of(), "io.micronaut.context.annotation.Primary", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory"), "jakarta.inject.Qualifier", List.of("io.micronaut.context.annotation.Primary"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false));
            $TYPE_ARGUMENTS = Map.of("com.google.cloud.Service", new Argument[]{Argument.of(BigQueryOptions.class, "OptionsT")}, "com.google.cloud.bigquery.BigQuery", new Argument[0], "java.lang.AutoCloseable", new Argument[0]);
            failure = null;
        } catch (Throwable e) {
            failure = e;
            $TYPE_ARGUMENTS = null;
        }

        $CONSTRUCTOR = constructor;
        $FAILURE = failure;
    }
}
