package io.calrovo.cdk.load.config;

import static java.util.Map.entry;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.DefaultBeanContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.annotation.NonNull;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.inject.Singleton;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;

@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $DataChannelBeanFactory$DataChannelFormat2$Definition extends AbstractInitializableBeanDefinitionAndReference {
	public static final AnnotationMetadata $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(
		new AnnotationMetadata[]{
			new DefaultAnnotationMetadata(
				Map.ofEntries(
					entry("io.micronaut.context.annotation.Factory", Collections.emptyMap()),
					entry("jakarta.inject.Singleton", Collections.emptyMap())
				),
				Collections.singletonMap("io.micronaut.context.annotation.DefaultScope", Map.ofEntries(
					entry( "value", $micronaut_load_class_value_0())
				)),
				Collections.singletonMap("io.micronaut.context.annotation.DefaultScope", Map.ofEntries(
					entry( "value", $micronaut_load_class_value_0())
				)),
				Map.ofEntries(
					entry("io.micronaut.context.annotation.Factory", Collections.emptyMap()),
					entry("jakarta.inject.Singleton", Collections.emptyMap())
				),
				Collections.singletonMap("io.micronaut.context.annotation.DefaultScope", 
					Collections.singletonList("io.micronaut.context.annotation.Factory")
				),
				false,
				false
			),
			new DefaultAnnotationMetadata(
				Map.ofEntries(
					entry("jakarta.annotation.Nonnull", Collections.emptyMap()),
					entry("jakarta.inject.Named", Map.ofEntries(
						entry( "value", "dataChannelFormat")
					)),
					entry("jakarta.inject.Singleton", Collections.emptyMap())
				),
				Map.ofEntries(
					entry("jakarta.inject.Qualifier", Collections.emptyMap()),
					entry("jakarta.inject.Scope", Collections.emptyMap())
				),
				Map.ofEntries(
					entry("jakarta.inject.Qualifier", Collections.emptyMap()),
					entry("jakarta.inject.Scope", Collections.emptyMap())
				),
				Map.ofEntries(
					entry("jakarta.annotation.Nonnull", Collections.emptyMap()),
					entry("jakarta.inject.Named", Map.ofEntries(
						entry( "value", "dataChannelFormat")
					)),
					entry("jakarta.inject.Singleton", Collections.emptyMap())
				),
				Map.ofEntries(
					entry("jakarta.inject.Qualifier", 
						Collections.singletonList("jakarta.inject.Named")
					),
					entry("jakarta.inject.Scope", 
						Collections.singletonList("jakarta.inject.Singleton")
					)
				),
				false,
				false
			)
		}
	);
	

	private static final Throwable $FAILURE;
	
  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

	private static Map $TYPE_ARGUMENTS;
	
	static {
		Throwable cause = null;
		AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
		try {
			
			constructor = new AbstractInitializableBeanDefinition.MethodReference(DataChannelBeanFactory.class, "dataChannelFormat",
			new Argument[]{
				Argument.of(DataChannelFormat.class,"dataChannelFormat",new DefaultAnnotationMetadata(
					Map.ofEntries(
						entry("io.micronaut.context.annotation.Value", Map.ofEntries(
							entry( "value", "${calrovo.destination.core.data-channel.format}")
						)),
						entry("jakarta.annotation.Nonnull", Collections.emptyMap())
					),
					Collections.singletonMap("jakarta.inject.Qualifier", Collections.emptyMap()),
					Collections.singletonMap("jakarta.inject.Qualifier", Collections.emptyMap()),
					Map.ofEntries(
						entry("io.micronaut.context.annotation.Value", Map.ofEntries(
							entry( "value", "${calrovo.destination.core.data-channel.format}")
						)),
						entry("jakarta.annotation.Nonnull", Collections.emptyMap())
					),
					Collections.singletonMap("jakarta.inject.Qualifier", 
						Collections.singletonList("io.micronaut.context.annotation.Value")
					),
					true,
					false
				),null)
			},
			new DefaultAnnotationMetadata(
				Map.ofEntries(
					entry("io.micronaut.context.annotation.Factory", Collections.emptyMap()),
					entry("jakarta.annotation.Nonnull", Collections.emptyMap()),
					entry("jakarta.inject.Named", Map.ofEntries(
						entry( "value", "dataChannelFormat")
					)),
					entry("jakarta.inject.Singleton", Collections.emptyMap())
				),
				Map.ofEntries(
					entry("io.micronaut.context.annotation.DefaultScope", Map.ofEntries(
						entry( "value", $micronaut_load_class_value_0())
					)),
					entry("jakarta.inject.Qualifier", Collections.emptyMap()),
					entry("jakarta.inject.Scope", Collections.emptyMap())
				),
				Map.ofEntries(
					entry("io.micronaut.context.annotation.DefaultScope", Map.ofEntries(
						entry( "value", $micronaut_load_class_value_0())
					)),
					entry("jakarta.inject.Qualifier", Collections.emptyMap()),
					entry("jakarta.inject.Scope", Collections.emptyMap())
				),
				Map.ofEntries(
					entry("io.micronaut.context.annotation.Factory", Collections.emptyMap()),
					entry("jakarta.annotation.Nonnull", Collections.emptyMap()),
					entry("jakarta.inject.Named", Map.ofEntries(
						entry( "value", "dataChannelFormat")
					)),
					entry("jakarta.inject.Singleton", Collections.emptyMap())
				),
				Map.ofEntries(
					entry("io.micronaut.context.annotation.DefaultScope", 
						Collections.singletonList("io.micronaut.context.annotation.Factory")
					),
					entry("jakarta.inject.Qualifier", 
						Collections.singletonList("jakarta.inject.Named")
					),
					entry("jakarta.inject.Scope", 
						Collections.singletonList("jakarta.inject.Singleton")
					)
				),
				false,
				false
			));
			$TYPE_ARGUMENTS = Map.ofEntries(
				entry("io.calrovo.cdk.load.config.DataChannelFormat", new Argument[]{
				
			}),
				entry("java.io.Serializable", new Argument[]{
				
			}),
				entry("java.lang.Comparable", new Argument[]{
					Argument.of(DataChannelFormat.class,"T")
				}),
				entry("java.lang.Enum", new Argument[]{
					Argument.of(DataChannelFormat.class,"E")
				})
			);
		} catch (Throwable e) {
			$TYPE_ARGUMENTS = null;
			cause = e;
		}
		$CONSTRUCTOR = constructor;
		$FAILURE = cause;
		
	}
	
	private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(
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
	

  @Override
  public BeanDefinition load() {
    return new $DataChannelBeanFactory$DataChannelFormat2$Definition();
  }

  @Override
	public boolean isEnabled(@NonNull BeanContext context) {
		return true;
	}

  @Override
	public boolean isEnabled(@NonNull BeanContext context, @NonNull BeanResolutionContext resolutionContext) {
		return true;
	}

  @Override
  public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
		final DataChannelBeanFactory  factoryBean = ((DefaultBeanContext)context).getBean(resolutionContext, DataChannelBeanFactory.class, null);
		resolutionContext.markDependentAsFactory();
		return factoryBean.dataChannelFormat(
	    	(DataChannelFormat) this.getPropertyPlaceholderValueForConstructorArgument(resolutionContext, context, 0, "${calrovo.destination.core.data-channel.format}")
		);
	}
	protected $DataChannelBeanFactory$DataChannelFormat2$Definition(Class beanType,
			AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
		super(beanType, constructor, $ANNOTATION_METADATA, null, null, null,
				null, $TYPE_ARGUMENTS, $INFO, new Condition[0], new Condition[0], $FAILURE);
	}

	private static final AnnotationClassValue $micronaut_load_class_value_0() {
			try {
				return new AnnotationClassValue<>(Singleton.class);
			} catch( Throwable e) {
				return new AnnotationClassValue<>("jakarta.inject.Singleton");
			}
	}
  
	public $DataChannelBeanFactory$DataChannelFormat2$Definition() {
		this(DataChannelFormat.class, $CONSTRUCTOR);
	}
}
