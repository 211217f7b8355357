package io.calrovo.integrations.destination.bigquery;

import io.calrovo.integrations.destination.bigquery.spec.BigqueryConfiguration;
import io.calrovo.integrations.destination.bigquery.write.bulk_loader.BigqueryBulkLoadConfiguration;
import io.calrovo.integrations.destination.bigquery.write.bulk_loader.BigqueryConfiguredForBulkLoad;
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

import jakarta.inject.Singleton;

import java.io.BufferedOutputStream;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Bean definition for the bulk load configuration produced by {@link BigqueryBeansFactory#getBulkLoadConfig},
 * only enabled when {@link BigqueryConfiguredForBulkLoad} matches.
 */
@Generated(
    service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $BigqueryBeansFactory$GetBulkLoadConfig1$Definition extends AbstractInitializableBeanDefinitionAndReference {
    public static final AnnotationMetadata $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(new AnnotationMetadata[]{new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClass())), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClass())), Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")), false, false), new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("condition", new AnnotationClassValue(new BigqueryConfiguredForBulkLoad())), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Scope", Map.of()), Map.of("jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("condition", new AnnotationClassValue(new BigqueryConfiguredForBulkLoad())), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false)});
    private static final Throwable $FAILURE;
    private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;
    private static Map $TYPE_ARGUMENTS;
    private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"), false, false, true, false, false, false, false, false);
    private static final Condition[] $PRE_CONDITIONS;
    private static final Condition[] $POST_CONDITIONS;

    @Override
    public BeanDefinition load() {
        return new $BigqueryBeansFactory$GetBulkLoadConfig1$Definition();
    }

    @Override
    public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
        BigqueryBeansFactory factoryBean = ((DefaultBeanContext) context).getBean(resolutionContext, BigqueryBeansFactory.class, null);
        resolutionContext.markDependentAsFactory();
        return factoryBean.getBulkLoadConfig((BigqueryConfiguration) super.getBeanForConstructorArgument(resolutionContext, context, 0, null));
    }

    protected $BigqueryBeansFactory$GetBulkLoadConfig1$Definition(Class beanType, AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
        super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, $PRE_CONDITIONS, $POST_CONDITIONS, $FAILURE);
    }

    public $BigqueryBeansFactory$GetBulkLoadConfig1$Definition() {
        this(BigqueryBulkLoadConfiguration.class, $CONSTRUCTOR);
    }

    private static final AnnotationClassValue loadSingletonClass() {
        try {
            return new AnnotationClassValue(Singleton.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("jakarta.inject.Singleton");
        }
    }

    private static final AnnotationClassValue loadBigqueryConfiguredForBulkLoadClass() {
        try {
            return new AnnotationClassValue(BigqueryConfiguredForBulkLoad.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("io.calrovo.integrations.destination.bigquery.write.bulk_loader.BigqueryConfiguredForBulkLoad");
        }
    }

    static {
        Throwable failure;
        AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
        try {
            constructor = new AbstractInitializableBeanDefinition.MethodReference(BigqueryBeansFactory.class, "getBulkLoadConfig", new Argument[]{Argument.of(BigqueryConfiguration.class, "config", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null)}, new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory", Map.of(), "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("condition", new AnnotationClassValue(new BigqueryConfiguredForBulkLoad())), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClass()), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClass()), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.Factory", Map.of(), "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("condition", new AnnotationClassValue(new BigqueryConfiguredForBulkLoad())), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false));
            $TYPE_ARGUMENTS = Map.of("io.calrovo.cdk.load.command.aws.AWSAccessKeyConfigurationProvider", new Argument[0], "io.calrovo.cdk.load.command.aws.AWSArnRoleConfigurationProvider", new Argument[0], "io.calrovo.cdk.load.command.gcs.GcsClientConfigurationProvider", new Argument[0], "io.calrovo.cdk.load.command.object_storage.ObjectStorageCompressionConfigurationProvider", new Argument[]{Argument.of(BufferedOutputStream.class, "T")}, "io.calrovo.cdk.load.command.object_storage.ObjectStorageFormatConfigurationProvider", new Argument[0], "io.calrovo.cdk.load.command.object_storage.ObjectStoragePathConfigurationProvider", new Argument[0], "io.calrovo.cdk.load.command.object_storage.ObjectStorageUploadConfigurationProvider", new Argument[0], "io.calrovo.cdk.load.command.s3.S3BucketConfigurationProvider", new Argument[0], "io.calrovo.integrations.destination.bigquery.write.bulk_loader.BigqueryBulkLoadConfiguration", new Argument[0]);
            failure = null;
        } catch (Throwable e) {
            failure = e;
            $TYPE_ARGUMENTS = null;
        }

        $CONSTRUCTOR = constructor;
        $FAILURE = failure;
        $PRE_CONDITIONS = new Condition[0];
        $POST_CONDITIONS = new Condition[]{new MatchesCustomCondition(loadBigqueryConfiguredForBulkLoadClass())};
    }
}
