package io.calrovo.cdk.load.config;

import io.calrovo.cdk.load.state.ReservationManager;
import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.DefaultBeanContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $SyncBeanFactory$GlobalMemoryManager0$Definition extends AbstractInitializableBeanDefinitionAndReference {

	public static final AnnotationMetadata $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(
		new AnnotationMetadata[] {
			new DefaultAnnotationMetadata(
				Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()),
				Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClassValue())),
				Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClassValue())),
				Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()),
				Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")),
				false,
				false

			),
			new DefaultAnnotationMetadata(
				Map.of("io.micronaut.context.annotation.Secondary", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "globalMemoryManager"), "jakarta.inject.Singleton", Map.of()),
				Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()),
				Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()),
				Map.of("io.micronaut.context.annotation.Secondary", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "globalMemoryManager"), "jakarta.inject.Singleton", Map.of()),
				Map.of("jakarta.inject.Qualifier", List.of("io.micronaut.context.annotation.Secondary", "jakarta.inject.Named"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
				false,
				false

			)
		}
	);

	private static Throwable failure;
	private static AbstractInitializableBeanDefinition.MethodOrFieldReference constructor;

	static {
		try {
			constructor = new AbstractInitializableBeanDefinition.MethodReference(
				/*declaringType: */  io.calrovo.cdk.load.config.SyncBeanFactory.class,
				/*methodName: */ "globalMemoryManager",
				/*arguments: */ null,
				/*annotationMetadata: */ new DefaultAnnotationMetadata(
					Map.of("io.micronaut.context.annotation.Factory", Map.of(), "io.micronaut.context.annotation.Secondary", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "globalMemoryManager"), "jakarta.inject.Singleton", Map.of()),
					Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClassValue()), "jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()),
					Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClassValue()), "jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()),
					Map.of("io.micronaut.context.annotation.Factory", Map.of(), "io.micronaut.context.annotation.Secondary", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "globalMemoryManager"), "jakarta.inject.Singleton", Map.of()),
					Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory"), "jakarta.inject.Qualifier", List.of("io.micronaut.context.annotation.Secondary", "jakarta.inject.Named"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
					false,
					false
				)
			);
		} catch (Throwable e) {
			failure = e;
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
		return new $SyncBeanFactory$GlobalMemoryManager0$Definition();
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
		final SyncBeanFactory beanFactory = ((DefaultBeanContext) context).getBean(resolutionContext, SyncBeanFactory.class, null);
		resolutionContext.markDependentAsFactory();
		return beanFactory.globalMemoryManager();
	}

	/**
	* Constructor for the definition.
	*/
	protected $SyncBeanFactory$GlobalMemoryManager0$Definition(Class beanType, AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
		super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, null, info, new Condition[0], new Condition[0], failure);
	}

	/**
	 * Default constructor.
	 */
	public $SyncBeanFactory$GlobalMemoryManager0$Definition() {
		this(ReservationManager.class, constructor);
	}
	
	// Falls back to the class name when the annotation class can't be loaded.
	private static final AnnotationClassValue loadSingletonClassValue() {
		try {
			return new AnnotationClassValue<>(Singleton.class);
		} catch (Throwable e) {
			return new AnnotationClassValue<>("jakarta.inject.Singleton");
		}
	}
}
