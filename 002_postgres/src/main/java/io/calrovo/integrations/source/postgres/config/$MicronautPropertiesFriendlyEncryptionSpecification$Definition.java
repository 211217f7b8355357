package io.calrovo.integrations.source.postgres.config;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Optional;

@Generated(
        service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $MicronautPropertiesFriendlyEncryptionSpecification$Definition extends AbstractInitializableBeanDefinitionAndReference {
    public static final AnnotationMetadata $ANNOTATION_METADATA = 
            new DefaultAnnotationMetadata(
                new LinkedHashMap(3, 1.0f) {
                        {
                            this.put("io.micronaut.context.annotation.ConfigurationProperties", Collections.singletonMap("value", "calrovo.connector.config.ssl_mode"));
                            this.put("io.micronaut.context.annotation.ConfigurationReader", new LinkedHashMap(2, 1.0f) {
                                {
                                    this.put("prefix", "calrovo.connector.config.ssl_mode");
                                    this.put("prefixCalculated", true);
                                }
                            });
                        }
                    }, 
                new LinkedHashMap(3, 1.0f) {
                        {
                            this.put("io.micronaut.context.annotation.ConfigurationReader", Collections.singletonMap("prefix", "calrovo.connector.config.ssl_mode"));
                            this.put("jakarta.inject.Scope", Collections.emptyMap());
                            this.put("jakarta.inject.Singleton", Collections.emptyMap());
                        }
                    }, 
                new LinkedHashMap(3, 1.0f) {
                        {
                            this.put("io.micronaut.context.annotation.ConfigurationReader", Collections.singletonMap("prefix", "calrovo.connector.config.ssl_mode"));
                            this.put("jakarta.inject.Scope", Collections.emptyMap());
                            this.put("jakarta.inject.Singleton", Collections.emptyMap());
                        }
                    }, 
                new LinkedHashMap(3, 1.0f) {
                        {
                            this.put("io.micronaut.context.annotation.ConfigurationProperties", Collections.singletonMap("value", "calrovo.connector.config.ssl_mode"));
                            this.put("io.micronaut.context.annotation.ConfigurationReader", new LinkedHashMap(2, 1.0f) {
                                {
                                    this.put("prefix", "calrovo.connector.config.ssl_mode");
                                    this.put("prefixCalculated", true);
                                }
                            });
                        }
                    }, 
                new LinkedHashMap(3, 1.0f) {
                        {
                            this.put("io.micronaut.context.annotation.ConfigurationReader", Collections.singletonList("io.micronaut.context.annotation.ConfigurationProperties"));
                            this.put("jakarta.inject.Scope", Collections.singletonList("jakarta.inject.Singleton"));
                            this.put("jakarta.inject.Singleton", Collections.singletonList("io.micronaut.context.annotation.ConfigurationProperties"));
                        }
                    }, 
                false, 
                false
              );
    
    private static final Throwable FAILURE;
    
    private static final AbstractInitializableBeanDefinition.PrecalculatedInfo INFO =
            new AbstractInitializableBeanDefinition.PrecalculatedInfo(
                Optional.of("jakarta.inject.Singleton"), 
                false, 
                false, 
                true, 
                false, 
                true, 
                false, 
                false, 
                false
              );
    
    private static final AbstractInitializableBeanDefinition.MethodOrFieldReference CONSTRUCTOR;
    
    private static AbstractInitializableBeanDefinition.MethodReference[] INJECTION_METHODS;
    
    static {
        // Final statics are assigned once after the try so a failure leaves them in a defined state
        AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
        Throwable t;
        try {
            constructor = new AbstractInitializableBeanDefinition.MethodReference(
                MicronautPropertiesFriendlyEncryptionSpecification.class, "<init>",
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
            INJECTION_METHODS = new AbstractInitializableBeanDefinition.MethodReference[2];
            INJECTION_METHODS[0] = new AbstractInitializableBeanDefinition.MethodReference(
                MicronautPropertiesFriendlyEncryptionSpecification.class, "setMode",
                new Argument[] {
                    Argument.of(String.class, "value",
                        new DefaultAnnotationMetadata(
                            new LinkedHashMap(1, 1.0f) {
                                {
                                    this.put("io.micronaut.context.annotation.PropertySource", 
                                        Collections.singletonMap(
                                            "value", 
                                            new AnnotationValue[] {
                                                new AnnotationValue(
                                                    "io.micronaut.context.annotation.Property", 
                                                    Collections.singletonMap(
                                                        "name", 
                                                        "calrovo.connector.config.ssl-mode.mode"
                                                      ), 
                                                    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                                            })
                                    );
                                    this.put("jakarta.annotation.Nonnull", Collections.emptyMap());
                                }
                            },  
                            new LinkedHashMap(0, 1.0f) {
                                
                            },  
                            new LinkedHashMap(0, 1.0f) {
                                
                            },
                            new LinkedHashMap(1, 1.0f) {
                                {
                                    this.put("io.micronaut.context.annotation.PropertySource", 
                                        Collections.singletonMap(
                                            "value", 
                                            new AnnotationValue[] {
                                                new AnnotationValue(
                                                    "io.micronaut.context.annotation.Property", 
                                                    Collections.singletonMap(
                                                        "name", 
                                                        "calrovo.connector.config.ssl-mode.mode"
                                                      ), 
                                                    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                                            })
                                    );
                                    this.put("jakarta.annotation.Nonnull", Collections.emptyMap());
                                }
                            },  
                            new LinkedHashMap(0, 1.0f) {
                                
                            },
                            false,
                            false),
                        null
                    )
                },
                    new DefaultAnnotationMetadata(
                        new LinkedHashMap(1, 1.0f) {
                            {
                                this.put("io.micronaut.context.annotation.PropertySource", 
                                    Collections.singletonMap(
                                        "value", 
                                        new AnnotationValue[] {
                                            new AnnotationValue(
                                                "io.micronaut.context.annotation.Property", 
                                                Collections.singletonMap(
                                                    "name", 
                                                    "calrovo.connector.config.ssl-mode.mode"
                                                  ), 
                                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                                        })
                                );
                                this.put("jakarta.annotation.Nonnull", Collections.emptyMap());
                            }
                        },  
                        new LinkedHashMap(0, 1.0f) {
                            
                        },  
                        new LinkedHashMap(0, 1.0f) {
                            
                        },
                        new LinkedHashMap(1, 1.0f) {
                            {
                                this.put("io.micronaut.context.annotation.PropertySource", 
                                    Collections.singletonMap(
                                        "value", 
                                        new AnnotationValue[] {
                                            new AnnotationValue(
                                                "io.micronaut.context.annotation.Property", 
                                                Collections.singletonMap(
                                                    "name", 
                                                    "calrovo.connector.config.ssl-mode.mode"
                                                  ), 
                                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                                        })
                                );
                                this.put("jakarta.annotation.Nonnull", Collections.emptyMap());
                            }
                        },  
                        new LinkedHashMap(0, 1.0f) {
                            
                        },
                        false,
                        false)
            );
            INJECTION_METHODS[1] = new AbstractInitializableBeanDefinition.MethodReference(
                MicronautPropertiesFriendlyEncryptionSpecification.class, "setSslCertificate",
                new Argument[] {
                    Argument.of(String.class, "value",
                        new DefaultAnnotationMetadata(
                            new LinkedHashMap(1, 1.0f) {
                                {
                                    this.put("io.micronaut.context.annotation.PropertySource", 
                                        Collections.singletonMap(
                                            "value", 
                                            new AnnotationValue[] {
                                                new AnnotationValue(
                                                    "io.micronaut.context.annotation.Property", 
                                                    Collections.singletonMap(
                                                        "name", 
                                                        "calrovo.connector.config.ssl-mode.ssl-certificate"
                                                      ), 
                                                    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                                            })
                                    );
                                    this.put("jakarta.annotation.Nullable", Collections.emptyMap());
                                }
                            },  
                            new LinkedHashMap(0, 1.0f) {
                                
                            },  
                            new LinkedHashMap(0, 1.0f) {
                                
                            },
                            new LinkedHashMap(1, 1.0f) {
                                {
                                    this.put("io.micronaut.context.annotation.PropertySource", 
                                        Collections.singletonMap(
                                            "value", 
                                            new AnnotationValue[] {
                                                new AnnotationValue(
                                                    "io.micronaut.context.annotation.Property", 
                                                    Collections.singletonMap(
                                                        "name", 
                                                        "calrovo.connector.config.ssl-mode.ssl-certificate"
                                                      ), 
                                                    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                                            })
                                    );
                                    this.put("jakarta.annotation.Nullable", Collections.emptyMap());
                                }
                            },  
                            new LinkedHashMap(0, 1.0f) {
                                
                            },
                            false,
                            false),
                        null
                    )
                },
                    new DefaultAnnotationMetadata(
                        new LinkedHashMap(1, 1.0f) {
                            {
                                this.put("io.micronaut.context.annotation.PropertySource", 
                                    Collections.singletonMap(
                                        "value", 
                                        new AnnotationValue[] {
                                            new AnnotationValue(
                                                "io.micronaut.context.annotation.Property", 
                                                Collections.singletonMap(
                                                    "name", 
                                                    "calrovo.connector.config.ssl-mode.ssl-certificate"
                                                  ), 
                                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                                        })
                                );
                                this.put("jakarta.annotation.Nullable", Collections.emptyMap());
                            }
                        },  
                        new LinkedHashMap(0, 1.0f) {
                            
                        },  
                        new LinkedHashMap(0, 1.0f) {
                            
                        },
                        new LinkedHashMap(1, 1.0f) {
                            {
                                this.put("io.micronaut.context.annotation.PropertySource", 
                                    Collections.singletonMap(
                                        "value", 
                                        new AnnotationValue[] {
                                            new AnnotationValue(
                                                "io.micronaut.context.annotation.Property", 
                                                Collections.singletonMap(
                                                    "name", 
                                                    "calrovo.connector.config.ssl-mode.ssl-certificate"
                                                  ), 
                                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                                        })
                                );
                                this.put("jakarta.annotation.Nullable", Collections.emptyMap());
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
            INJECTION_METHODS = null;
        }
        CONSTRUCTOR = constructor;
        FAILURE = t;
    }
    
    @Override
    public BeanDefinition load() {
        return new $MicronautPropertiesFriendlyEncryptionSpecification$Definition();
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
        MicronautPropertiesFriendlyEncryptionSpecification instance = new MicronautPropertiesFriendlyEncryptionSpecification();
        inject(resolutionContext, context, instance);
        return instance;
    }
    
    @Override
    public Object inject(BeanResolutionContext resolutionContext, BeanContext context, Object bean) {
        MicronautPropertiesFriendlyEncryptionSpecification beanInstance = (MicronautPropertiesFriendlyEncryptionSpecification) bean;
        if (containsProperties(resolutionContext, context)) {
            if (containsPropertyValue(resolutionContext, context, "calrovo.connector.config.ssl-mode.mode")) {
                beanInstance.setMode( (java.lang.String) 
                    getPropertyValueForSetter(resolutionContext, 
                        context, 
                        "setMode",
                        INJECTION_METHODS[0].arguments[0], 
                        "calrovo.connector.config.ssl-mode.mode",
                        null)
                );
            }
            if (containsPropertyValue(resolutionContext, context, "calrovo.connector.config.ssl-mode.ssl-certificate")) {
                beanInstance.setSslCertificate( (java.lang.String) 
                    getPropertyValueForSetter(resolutionContext, 
                        context, 
                        "setSslCertificate",
                        INJECTION_METHODS[1].arguments[0], 
                        "calrovo.connector.config.ssl-mode.ssl-certificate",
                        null)
                );
            }
        }
        return beanInstance;
    }
    
    /**
     * @param beanType The bean type
     * @param constructor The constructor
     */
    protected $MicronautPropertiesFriendlyEncryptionSpecification$Definition(Class beanType,
            AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
        super(beanType, constructor, $ANNOTATION_METADATA, INJECTION_METHODS, null, null, 
            null, 
            null,
            INFO,
            new Condition[] {  },
            new Condition[] {  },
            FAILURE
        );
    }
    
    public $MicronautPropertiesFriendlyEncryptionSpecification$Definition() {
        this(MicronautPropertiesFriendlyEncryptionSpecification.class, CONSTRUCTOR);
    }
}
