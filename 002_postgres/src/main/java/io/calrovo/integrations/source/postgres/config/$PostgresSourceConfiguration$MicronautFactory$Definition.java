package io.calrovo.integrations.source.postgres.config;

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

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Optional;

@Generated(
        service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $PostgresSourceConfiguration$MicronautFactory$Definition extends AbstractInitializableBeanDefinitionAndReference {
    public static final AnnotationMetadata $ANNOTATION_METADATA = 
            new DefaultAnnotationMetadata(
                new LinkedHashMap(3, 1.0f) {
                        {
                            this.put("io.micronaut.context.annotation.Factory", Collections.emptyMap());
                            this.put("jakarta.inject.Singleton", Collections.emptyMap());
                        }
                    }, 
                new LinkedHashMap(3, 1.0f) {
                        {
                            this.put("io.micronaut.context.annotation.DefaultScope", Collections.singletonMap("value", loadClassValue0()));
                        }
                    }, 
                new LinkedHashMap(3, 1.0f) {
                        {
                            this.put("io.micronaut.context.annotation.DefaultScope", Collections.singletonMap("value", loadClassValue0()));
                        }
                    }, 
                new LinkedHashMap(3, 1.0f) {
                        {
                            this.put("io.micronaut.context.annotation.Factory", Collections.emptyMap());
                            this.put("jakarta.inject.Singleton", Collections.emptyMap());
                        }
                    }, 
                new LinkedHashMap(3, 1.0f) {
                        {
                            this.put("io.micronaut.context.annotation.DefaultScope", Collections.singletonList("io.micronaut.context.annotation.Factory"));
                        }
                    }, 
                false, 
                false
              );
    
    private static final Throwable FAILURE;
    
    private static final AbstractInitializableBeanDefinition.PrecalculatedInfo INFO =
            new AbstractInitializableBeanDefinition.PrecalculatedInfo(
                Optional.empty(), 
                false, 
                false, 
                true, 
                false, 
                false, 
                false, 
                false, 
                false
              );
    
    private static final AbstractInitializableBeanDefinition.MethodOrFieldReference CONSTRUCTOR;
    
    static {
        // Final statics are assigned once after the try so a failure leaves them in a defined state
        AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
        Throwable t;
        try {
            constructor = new AbstractInitializableBeanDefinition.MethodReference(
                PostgresSourceConfiguration.MicronautFactory.class, "<init>",
                null,
                    new DefaultAnnotationMetadata(
                        new LinkedHashMap(1, 1.0f) {
                            {
                                this.put("jakarta.annotation.Nonnull", Collections.emptyMap());
                            }
                        },  
                        new LinkedHashMap(0, 1.0f) {
                            
                        },  
                        new LinkedHashMap(0, 1.0f) {
                            
                        },
                        new LinkedHashMap(1, 1.0f) {
                            {
                                this.put("jakarta.annotation.Nonnull", Collections.emptyMap());
                            }
                        },  
                        new LinkedHashMap(0, 1.0f) {
                            
                        },
                        false,
                        false)
            );
            t = null;
        }
        catch (Throwable e) {
            t = e;
        }
        CONSTRUCTOR = constructor;
        FAILURE = t;
    }
    
    @Override
    public BeanDefinition load() {
        return new $PostgresSourceConfiguration$MicronautFactory$Definition();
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
        return new PostgresSourceConfiguration.MicronautFactory();
    }
    
    /**
     * @param beanType The bean type
     * @param constructor The constructor
     */
    protected $PostgresSourceConfiguration$MicronautFactory$Definition(Class beanType,
            AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
        super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, 
            null, 
            null,
            INFO,
            new Condition[] {  },
            new Condition[] {  },
            FAILURE
        );
    }
    
    public $PostgresSourceConfiguration$MicronautFactory$Definition() {
        this(PostgresSourceConfiguration.MicronautFactory.class, CONSTRUCTOR);
    }
    
    private static final AnnotationClassValue loadClassValue0() {
        AnnotationClassValue result;
        try {
            result = new AnnotationClassValue(Singleton.class);
        }
        catch (Throwable e) {
            result = new AnnotationClassValue("jakarta.inject.Singleton");
        }
        return result;
    }
}
