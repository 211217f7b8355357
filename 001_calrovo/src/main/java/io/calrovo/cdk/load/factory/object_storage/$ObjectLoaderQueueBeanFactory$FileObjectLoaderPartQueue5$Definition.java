package io.calrovo.cdk.load.factory.object_storage;

import io.calrovo.cdk.load.message.PipelineEvent;
import io.calrovo.cdk.load.message.ResourceReservingPartitionedQueue;
import io.calrovo.cdk.load.pipline.object_storage.ObjectKey;
import io.calrovo.cdk.load.pipline.object_storage.ObjectLoaderPartFormatter;
import io.calrovo.cdk.load.state.ReservationManager;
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

@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $ObjectLoaderQueueBeanFactory$FileObjectLoaderPartQueue5$Definition
        extends AbstractInitializableBeanDefinitionAndReference {
    public static final AnnotationMetadata $ANNOTATION_METADATA;

    private static final AbstractInitializableBeanDefinition.PrecalculatedInfo INFO;

    private static final Condition POST_CONDITIONS_0;

    private static final Condition[] PRE_CONDITIONS;

    private static final Condition[] POST_CONDITIONS;

    private static final Throwable FAILURE;

    private static final AbstractInitializableBeanDefinition.MethodOrFieldReference CONSTRUCTOR;

    private static final Map TYPE_ARGUMENTS;

    private static final AnnotationClassValue singletonClassValue() {
        try {
            return new AnnotationClassValue(Singleton.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("jakarta.inject.Singleton");
        }
    }

    private static final AnnotationClassValue isFileTransferConditionClassValue() {
        try {
            return new AnnotationClassValue(IsFileTransferCondition.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("io.calrovo.cdk.load.factory.object_storage.IsFileTransferCondition");
        }
    }

    @Override
    public BeanDefinition load() {
        return new $ObjectLoaderQueueBeanFactory$FileObjectLoaderPartQueue5$Definition();
    }

    @Override
    public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
        ObjectLoaderQueueBeanFactory factoryBean = ((DefaultBeanContext)context).getBean(resolutionContext, ObjectLoaderQueueBeanFactory.class, null);
        resolutionContext.markDependentAsFactory();
        return factoryBean.fileObjectLoaderPartQueue( (ReservationManager)super.getBeanForConstructorArgument(resolutionContext, context, 0, Qualifiers.byName("globalMemoryManager")));
    }

    protected $ObjectLoaderQueueBeanFactory$FileObjectLoaderPartQueue5$Definition(Class beanType,
                                                                              AbstractInitializableBeanDefinition.MethodOrFieldReference constructorRef) {
        super(beanType, constructorRef, $ANNOTATION_METADATA, null, null, null, null, TYPE_ARGUMENTS, INFO, PRE_CONDITIONS, POST_CONDITIONS, FAILURE);
    }

    public $ObjectLoaderQueueBeanFactory$FileObjectLoaderPartQueue5$Definition() {
        this(ResourceReservingPartitionedQueue.class, CONSTRUCTOR);
    }

    static {
        AnnotationMetadata ANNOTATION_METADATA_0 = new DefaultAnnotationMetadata(Map.of(
                        "io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()),
                Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue())),
                Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue())),
                Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()),
                Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")),
                false, false);
        AnnotationMetadata ANNOTATION_METADATA_1 = new DefaultAnnotationMetadata(Map.of(
                        "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("condition", new AnnotationClassValue(new IsFileTransferCondition())), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "filePartQueue"), "jakarta.inject.Singleton", Map.of()),
                Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()),
                Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()),
                Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("condition", new AnnotationClassValue(new IsFileTransferCondition())), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "filePartQueue"), "jakarta.inject.Singleton", Map.of()),
                Map.of("jakarta.inject.Qualifier", List.of("jakarta.inject.Named"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
                false, false);
        $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(ANNOTATION_METADATA_0, ANNOTATION_METADATA_1);
        INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"), false, false, true, false, false, false, false, false);
        AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
        Map typeArguments = null;
        Throwable failure = null;
        try {
            constructor = new AbstractInitializableBeanDefinition.MethodReference(ObjectLoaderQueueBeanFactory.class, "fileObjectLoaderPartQueue", new Argument[]{Argument.of(ReservationManager.class, "globalMemoryManager", new DefaultAnnotationMetadata(Map.of(
                    "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "globalMemoryManager")), Map.of("jakarta.inject.Qualifier", Map.of()),
                    Map.of("jakarta.inject.Qualifier", Map.of()),
                    Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "globalMemoryManager")),
                    Map.of("jakarta.inject.Qualifier", List.of("jakarta.inject.Named")),
                    false, false), null)}, new DefaultAnnotationMetadata(Map.of(
                    "io.micronaut.context.annotation.Factory", Map.of(), "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("condition", new AnnotationClassValue(new IsFileTransferCondition())), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "filePartQueue"), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue()), "jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue()), "jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.Factory", Map.of(), "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("condition", new AnnotationClassValue(new IsFileTransferCondition())), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "filePartQueue"), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory"), "jakarta.inject.Qualifier", List.of("jakarta.inject.Named"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false));
            typeArguments = Map.of("io.calrovo.cdk.load.message.PartitionedQueue", new Argument[]{Argument.of(PipelineEvent.class, "T", null, new Argument[]{Argument.of(ObjectKey.class, "K"), Argument.of(ObjectLoaderPartFormatter.FormattedPart.class, "T")})}, "io.calrovo.cdk.load.message.ResourceReservingPartitionedQueue", new Argument[]{Argument.of(PipelineEvent.class, "T", null, new Argument[]{Argument.of(ObjectKey.class, "K"), Argument.of(ObjectLoaderPartFormatter.FormattedPart.class, "T")})}, "io.calrovo.cdk.load.util.CloseableCoroutine", new Argument[0]);
        } catch (Throwable e) {
            // kept and handed to the base definition, which reports it when the bean is used
            failure = e;
            typeArguments = null;
        }
        CONSTRUCTOR = constructor;
        TYPE_ARGUMENTS = typeArguments;
        POST_CONDITIONS_0 = new MatchesCustomCondition(isFileTransferConditionClassValue());
        PRE_CONDITIONS = new Condition[0];
        POST_CONDITIONS = new Condition[]{POST_CONDITIONS_0};
        FAILURE = failure;
    }
}
