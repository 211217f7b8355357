package io.calrovo.cdk.load.config;

import io.calrovo.cdk.load.command.DestinationStream;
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
public class $SyncBeanFactory$OpenStreamQueue$Definition extends AbstractInitializableBeanDefinitionAndReference {

	public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
		Map.of("jakarta.inject.Named", Map.of("value", "openStreamQueue"), "jakarta.inject.Singleton", Map.of()),
		Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()),
		Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()),
		Map.of("jakarta.inject.Named", Map.of("value", "openStreamQueue"), "jakarta.inject.Singleton", Map.of()),
		Map.of("jakarta.inject.Qualifier", List.of("jakarta.inject.Named"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
		false,
		false

	);

	private static Throwable failure;
	private static AbstractInitializableBeanDefinition.MethodOrFieldReference constructor;
	private static Map typeArguments;

	static {
		try {
			constructor = new AbstractInitializableBeanDefinition.MethodReference(
				/*declaringType: */  io.calrovo.cdk.load.config.SyncBeanFactory.OpenStreamQueue.class,
				/*methodName: */ "<init>",
				/*arguments: */ null,
				/*annotationMetadata: */ new DefaultAnnotationMetadata(
					Map.of("jakarta.annotation.Nonnull", Map.of()),
					Map.of(),
					Map.of(),
					Map.of("jakarta.annotation.Nonnull", Map.of()),
					Map.of(),
					false,
					false
				)
			);
			typeArguments = Map.of("io.calrovo.cdk.load.config.SyncBeanFactory$OpenStreamQueue", new Argument[] {
			},
			"io.calrovo.cdk.load.message.ChannelMessageQueue", new Argument[] {
				Argument.of(DestinationStream.class,"T")
			},
			"io.calrovo.cdk.load.message.MessageQueue", new Argument[] {
				Argument.of(DestinationStream.class,"T")
			},
			"io.calrovo.cdk.load.message.QueueReader", new Argument[] {
				Argument.ofTypeVariable(DestinationStream.class,"T")
			},
			"io.calrovo.cdk.load.message.QueueWriter", new Argument[] {
				Argument.ofTypeVariable(DestinationStream.class,"T")
			},
			"io.calrovo.cdk.load.util.CloseableCoroutine", new Argument[] {
			});
		} catch (Throwable e) {
			failure = e;
			typeArguments = null;
		}
	}

	private static final AbstractInitializableBeanDefinition.PrecalculatedInfo info = new AbstractInitializableBeanDefinition.PrecalculatedInfo(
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
		return new $SyncBeanFactory$OpenStreamQueue$Definition();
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
		return new io.calrovo.cdk.load.config.SyncBeanFactory.OpenStreamQueue();
	}

	/**
	* Constructor for the definition.
	*/
	protected $SyncBeanFactory$OpenStreamQueue$Definition(Class beanType, AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
		super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, typeArguments, info, new Condition[0], new Condition[0], failure);
	}

	/**
	 * Default constructor.
	 */
	public $SyncBeanFactory$OpenStreamQueue$Definition() {
		this(io.calrovo.cdk.load.config.SyncBeanFactory.OpenStreamQueue.class, constructor);
	}
}
