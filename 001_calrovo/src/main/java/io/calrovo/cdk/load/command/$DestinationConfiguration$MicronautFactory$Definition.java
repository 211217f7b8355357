package io.calrovo.cdk.load.command;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $DestinationConfiguration$MicronautFactory$Definition extends AbstractInitializableBeanDefinitionAndReference {
    public static final AnnotationMetadata $ANNOTATION_METADATA;

    private static final Throwable $FAILURE;

    private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

    private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;

    static {
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
            // Literal Annotation Metadata
            Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()),
            Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue())),
            // Stereotype Annotation Metadata
            Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue())),
            // All Annotation Metadata
            Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()),
            Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")),
            false,
            false
        );
    }

    static {
        $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(
            Optional.empty(), false,
            false, true, false,
            false, false, false, false
        );
    }

    static {
        // A failure while building the constructor reference is handed to the bean definition
        Throwable failure = null;
        AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
        try {
            constructor = new AbstractInitializableBeanDefinition.MethodReference(
                DestinationConfiguration.MicronautFactory.class, "<init>",  null,
                // Annotation metadata for method or field
                new DefaultAnnotationMetadata(
                    // Literal Annotation Metadata
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    // Stereotype Annotation Metadata
                    Map.of(),
                    // All Annotation Metadata
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false
                )
            );
        } catch(Throwable e) {
            failure = e;
        }
        $CONSTRUCTOR = constructor;
        $FAILURE = failure;
    }

    @Override
    public BeanDefinition load() {
        return new $DestinationConfiguration$MicronautFactory$Definition();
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
        return new DestinationConfiguration.MicronautFactory();
    }

    /**
     * Primary constructor used by the bean factory.
     * @param beanClass The bean class
     * @param constructor The constructor
     */
    protected $DestinationConfiguration$MicronautFactory$Definition(Class beanClass,
                                                                    AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
        super(beanClass, constructor, $ANNOTATION_METADATA, null,
            null, null, null, null, $INFO, new Condition[0], new Condition[0],
            $FAILURE);
    }

    /**
     * Default constructor.
     */
    public $DestinationConfiguration$MicronautFactory$Definition() {
        this(DestinationConfiguration.MicronautFactory.class, $CONSTRUCTOR);
    }

    private static final AnnotationClassValue singletonClassValue() {
        try {
            return new AnnotationClassValue<Singleton>(Singleton.class);
        } catch(Throwable e) {
            // Falls back to the class name when the class can't be loaded
            return new AnnotationClassValue<Singleton>("jakarta.inject.Singleton");
        }
    }
}
