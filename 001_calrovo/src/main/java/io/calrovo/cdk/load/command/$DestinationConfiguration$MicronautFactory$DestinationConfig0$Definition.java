package io.calrovo.cdk.load.command;

import io.calrovo.cdk.command.ConfigurationSpecification;
import io.calrovo.cdk.command.ConfigurationSpecificationSupplier;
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

@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $DestinationConfiguration$MicronautFactory$DestinationConfig0$Definition extends AbstractInitializableBeanDefinitionAndReference {
    public static final AnnotationMetadata $ANNOTATION_METADATA;

    private static final Throwable $FAILURE;

    private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

    private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;

    static {
        $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(
            new DefaultAnnotationMetadata(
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
            ),
            new DefaultAnnotationMetadata(
                // Literal Annotation Metadata
                Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Singleton", Map.of()),
                Map.of("jakarta.inject.Scope", Map.of()),
                // Stereotype Annotation Metadata
                Map.of("jakarta.inject.Scope", Map.of()),
                // All Annotation Metadata
                Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Singleton", Map.of()),
                Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
                false,
                false
            )
        );
    }

    static {
        $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(
            Optional.of("jakarta.inject.Singleton"), false,
            false, true, false,
            false, false, false, false
        );
    }

    static {
        // A failure while building the factory method reference is handed to the bean definition
        Throwable failure = null;
        AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
        try {
            constructor = new AbstractInitializableBeanDefinition.MethodReference(
                DestinationConfiguration.MicronautFactory.class, "destinationConfig",  new Argument[]{
                    // Method argument: ConfigurationSpecificationSupplier specificationSupplier
                    Argument.of(ConfigurationSpecificationSupplier.class, "specificationSupplier",  new DefaultAnnotationMetadata(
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
                    ),  Argument.ofTypeVariable(ConfigurationSpecification.class, "T", "I")), 
                    // Method argument: DestinationConfigurationFactory factory
                    Argument.of(DestinationConfigurationFactory.class, "factory",  new DefaultAnnotationMetadata(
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
                    ),  Argument.ofTypeVariable(ConfigurationSpecification.class, "I"), Argument.ofTypeVariable(DestinationConfiguration.class, "O"))
                },
                // Annotation metadata for method or field
                new DefaultAnnotationMetadata(
                    // Literal Annotation Metadata
                    Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Singleton", Map.of()),
                    Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue()), "jakarta.inject.Scope", Map.of()),
                    // Stereotype Annotation Metadata
                    Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue()), "jakarta.inject.Scope", Map.of()),
                    // All Annotation Metadata
                    Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Singleton", Map.of()),
                    Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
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
        return new $DestinationConfiguration$MicronautFactory$DestinationConfig0$Definition();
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
        DestinationConfiguration.MicronautFactory factoryBean = ((DefaultBeanContext)context).getBean(resolutionContext, DestinationConfiguration.MicronautFactory.class, null);
        resolutionContext.markDependentAsFactory();
        return factoryBean.destinationConfig(
            // Injection of: ConfigurationSpecificationSupplier specificationSupplier
            (ConfigurationSpecificationSupplier)this.getBeanForConstructorArgument(resolutionContext, context, 0,  null), 
            // Injection of: DestinationConfigurationFactory factory
            (DestinationConfigurationFactory)this.getBeanForConstructorArgument(resolutionContext, context, 1,  null)
        );
    }

    /**
     * Primary constructor used by the bean factory.
     * @param beanClass The bean class
     * @param constructor The constructor
     */
    protected $DestinationConfiguration$MicronautFactory$DestinationConfig0$Definition(Class beanClass,
                                                                                       AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
        super(beanClass, constructor, $ANNOTATION_METADATA, null,
            null, null, null, null, $INFO, new Condition[0], new Condition[0],
            $FAILURE);
    }

    /**
     * Default constructor.
     */
    public $DestinationConfiguration$MicronautFactory$DestinationConfig0$Definition() {
        this(DestinationConfiguration.class, $CONSTRUCTOR);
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
