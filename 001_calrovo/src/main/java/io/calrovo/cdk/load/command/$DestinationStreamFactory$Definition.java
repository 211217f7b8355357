package io.calrovo.cdk.load.command;

import io.calrovo.cdk.load.data.json.JsonSchemaToCalrovoType;
import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $DestinationStreamFactory$Definition extends AbstractInitializableBeanDefinitionAndReference {
    public static final AnnotationMetadata $ANNOTATION_METADATA;

    private static final Throwable $FAILURE;

    private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

    private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;

    static {
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
            // Literal Annotation Metadata
            Map.of("jakarta.inject.Singleton", Map.of()),
            Map.of("jakarta.inject.Scope", Map.of()),
            // Stereotype Annotation Metadata
            Map.of("jakarta.inject.Scope", Map.of()),
            // All Annotation Metadata
            Map.of("jakarta.inject.Singleton", Map.of()),
            Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
            false,
            false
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
        // A failure while building the constructor reference is handed to the bean definition
        Throwable failure = null;
        AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
        try {
            constructor = new AbstractInitializableBeanDefinition.MethodReference(
                DestinationStreamFactory.class, "<init>",  new Argument[]{
                    // Constructor argument: JsonSchemaToCalrovoType jsonSchemaToCalrovoType
                    Argument.of(JsonSchemaToCalrovoType.class, "jsonSchemaToCalrovoType",  new DefaultAnnotationMetadata(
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
                    ),  null), 
                    // Constructor argument: NamespaceMapper namespaceMapper
                    Argument.of(NamespaceMapper.class, "namespaceMapper",  new DefaultAnnotationMetadata(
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
                    ),  null)
                },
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
        return new $DestinationStreamFactory$Definition();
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
        return new DestinationStreamFactory(
            // Constructor injection of: JsonSchemaToCalrovoType jsonSchemaToCalrovoType
            (JsonSchemaToCalrovoType)this.getBeanForConstructorArgument(resolutionContext, context, 0,  null), 
            // Constructor injection of: NamespaceMapper namespaceMapper
            (NamespaceMapper)this.getBeanForConstructorArgument(resolutionContext, context, 1,  null)
        );
    }

    /**
     * Primary constructor used by the bean factory.
     * @param beanClass The bean class
     * @param constructor The constructor
     */
    protected $DestinationStreamFactory$Definition(Class beanClass,
                                                   AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
        super(beanClass, constructor, $ANNOTATION_METADATA, null,
            null, null, null, null, $INFO, new Condition[0], new Condition[0],
            $FAILURE);
    }

    /**
     * Default constructor.
     */
    public $DestinationStreamFactory$Definition() {
        this(DestinationStreamFactory.class, $CONSTRUCTOR);
    }
}
