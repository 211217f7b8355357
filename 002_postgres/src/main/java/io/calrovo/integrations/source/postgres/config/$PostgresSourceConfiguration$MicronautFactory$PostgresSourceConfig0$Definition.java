package io.calrovo.integrations.source.postgres.config;

import io.calrovo.cdk.command.ConfigurationSpecificationSupplier;
import io.calrovo.cdk.command.SourceConfigurationFactory;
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

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Optional;

@Generated(
        service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $PostgresSourceConfiguration$MicronautFactory$PostgresSourceConfig0$Definition extends AbstractInitializableBeanDefinitionAndReference {
    public static final AnnotationMetadata $ANNOTATION_METADATA = 
            new AnnotationMetadataHierarchy(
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
                  ),
                new DefaultAnnotationMetadata(
                    new LinkedHashMap(3, 1.0f) {
                            {
                                this.put("jakarta.annotation.Nonnull", Collections.emptyMap());
                                this.put("jakarta.inject.Singleton", Collections.emptyMap());
                            }
                        }, 
                    new LinkedHashMap(2, 1.0f) {
                            {
                                this.put("jakarta.inject.Scope", Collections.emptyMap());
                            }
                        }, 
                    new LinkedHashMap(2, 1.0f) {
                            {
                                this.put("jakarta.inject.Scope", Collections.emptyMap());
                            }
                        }, 
                    new LinkedHashMap(3, 1.0f) {
                            {
                                this.put("jakarta.annotation.Nonnull", Collections.emptyMap());
                                this.put("jakarta.inject.Singleton", Collections.emptyMap());
                            }
                        }, 
                    new LinkedHashMap(2, 1.0f) {
                            {
                                this.put("jakarta.inject.Scope", Collections.singletonList("jakarta.inject.Singleton"));
                            }
                        }, 
                    false, 
                    false
                  )
              );
    
    private static final Throwable FAILURE;
    
    private static final AbstractInitializableBeanDefinition.PrecalculatedInfo INFO =
            new AbstractInitializableBeanDefinition.PrecalculatedInfo(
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
    
    private static final AbstractInitializableBeanDefinition.MethodOrFieldReference CONSTRUCTOR;
    
    static {
        // Final statics are assigned once after the try so a failure leaves them in a defined state
        AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
        Throwable t;
        try {
            constructor = new AbstractInitializableBeanDefinition.MethodReference(
                PostgresSourceConfiguration.MicronautFactory.class, "postgresSourceConfig",
                new Argument[] {
                    Argument.of(SourceConfigurationFactory.class, "factory",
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
                            false),
                        Argument.of(PostgresSourceConfigurationSpecification.class, "I"),
                        Argument.of(PostgresSourceConfiguration.class, "O")
                    ),
                    Argument.of(ConfigurationSpecificationSupplier.class, "supplier",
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
                            false),
                        Argument.of(PostgresSourceConfigurationSpecification.class, "T")
                    )
                },
                    new DefaultAnnotationMetadata(
                        new LinkedHashMap(3, 1.0f) {
                            {
                                this.put("io.micronaut.context.annotation.Factory", Collections.emptyMap());
                                this.put("jakarta.annotation.Nonnull", Collections.emptyMap());
                                this.put("jakarta.inject.Singleton", Collections.emptyMap());
                            }
                        },  
                        new LinkedHashMap(2, 1.0f) {
                            {
                                this.put("io.micronaut.context.annotation.DefaultScope", Collections.singletonMap("value", loadClassValue0()));
                                this.put("jakarta.inject.Scope", Collections.emptyMap());
                            }
                        },  
                        new LinkedHashMap(2, 1.0f) {
                            {
                                this.put("io.micronaut.context.annotation.DefaultScope", Collections.singletonMap("value", loadClassValue0()));
                                this.put("jakarta.inject.Scope", Collections.emptyMap());
                            }
                        },
                        new LinkedHashMap(3, 1.0f) {
                            {
                                this.put("io.micronaut.context.annotation.Factory", Collections.emptyMap());
                                this.put("jakarta.annotation.Nonnull", Collections.emptyMap());
                                this.put("jakarta.inject.Singleton", Collections.emptyMap());
                            }
                        },  
                        new LinkedHashMap(2, 1.0f) {
                            {
                                this.put("io.micronaut.context.annotation.DefaultScope", Collections.singletonList("io.micronaut.context.annotation.Factory"));
                                this.put("jakarta.inject.Scope", Collections.singletonList("jakarta.inject.Singleton"));
                            }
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
        return new $PostgresSourceConfiguration$MicronautFactory$PostgresSourceConfig0$Definition();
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
        PostgresSourceConfiguration.MicronautFactory factoryBean = ((DefaultBeanContext) context).getBean(resolutionContext, PostgresSourceConfiguration.MicronautFactory.class, null);
        resolutionContext.markDependentAsFactory();
        return factoryBean.postgresSourceConfig( (io.calrovo.cdk.command.SourceConfigurationFactory) 
                super.getBeanForConstructorArgument(resolutionContext, context, 0, null), (io.calrovo.cdk.command.ConfigurationSpecificationSupplier) 
                super.getBeanForConstructorArgument(resolutionContext, context, 1, null));
    }
    
    /**
     * @param beanType The bean type
     * @param constructor The constructor
     */
    protected $PostgresSourceConfiguration$MicronautFactory$PostgresSourceConfig0$Definition(Class beanType,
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
    
    public $PostgresSourceConfiguration$MicronautFactory$PostgresSourceConfig0$Definition() {
        this(PostgresSourceConfiguration.class, CONSTRUCTOR);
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
