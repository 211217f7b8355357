package io.calrovo.cdk.load.factory.object_storage;

import io.calrovo.cdk.load.message.DestinationRecordRaw;
import io.calrovo.cdk.load.message.PartitionedQueue;
import io.calrovo.cdk.load.message.PipelineEvent;
import io.calrovo.cdk.load.message.StreamKey;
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
import io.micronaut.inject.qualifiers.Qualifiers;

import jakarta.inject.Singleton;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * $MicronautBeanDefinition
 *
 * Class: ObjectLoaderQueueBeanFactory
 * Qualifiers: @Named("recordQueue")
 *   Scope: @Singleton
 * Qualifier: @Named("recordQueue")
 */
@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $ObjectLoaderQueueBeanFactory$RecordQueue3$Definition extends AbstractInitializableBeanDefinitionAndReference
  {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(
    new AnnotationMetadata[]{new DefaultAnnotationMetadata(
      Map.ofEntries(
        new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("io.micronaut.context.annotation.Factory", Collections.emptyMap()),
        new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Singleton", Collections.emptyMap())
      ),
      Map.ofEntries(
        new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("io.micronaut.context.annotation.DefaultScope", Map.ofEntries(
          new AbstractMap.SimpleEntry<CharSequence, Object>("value", $micronautLoadClassValue0())
        ))
      ),
      Map.ofEntries(
        new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("io.micronaut.context.annotation.DefaultScope", Map.ofEntries(
          new AbstractMap.SimpleEntry<CharSequence, Object>("value", $micronautLoadClassValue0())
        ))
      ),
      Map.ofEntries(
        new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("io.micronaut.context.annotation.Factory", Collections.emptyMap()),
        new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Singleton", Collections.emptyMap())
      ),
      Map.ofEntries(
        new AbstractMap.SimpleEntry<String, List<String>>("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory"))
      ),
      false,
      false
    ),
    new DefaultAnnotationMetadata(
      Map.ofEntries(
        new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.annotation.Nonnull", Collections.emptyMap()),
        new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Named", Map.ofEntries(
          new AbstractMap.SimpleEntry<CharSequence, Object>("value", "recordQueue")
        )),
        new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Singleton", Collections.emptyMap())
      ),
      Map.ofEntries(
        new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Qualifier", Collections.emptyMap()),
        new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Scope", Collections.emptyMap())
      ),
      Map.ofEntries(
        new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Qualifier", Collections.emptyMap()),
        new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Scope", Collections.emptyMap())
      ),
      Map.ofEntries(
        new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.annotation.Nonnull", Collections.emptyMap()),
        new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Named", Map.ofEntries(
          new AbstractMap.SimpleEntry<CharSequence, Object>("value", "recordQueue")
        )),
        new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Singleton", Collections.emptyMap())
      ),
      Map.ofEntries(
        new AbstractMap.SimpleEntry<String, List<String>>("jakarta.inject.Qualifier", List.of("jakarta.inject.Named")),
        new AbstractMap.SimpleEntry<String, List<String>>("jakarta.inject.Scope", List.of("jakarta.inject.Singleton"))
      ),
      false,
      false
    )
  });

  private static final PrecalculatedInfo $INFO = new PrecalculatedInfo(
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

  private static final Throwable $FAILURE;

  private static MethodOrFieldReference $CONSTRUCTOR;

  private static Map $TYPE_ARGUMENTS;

  static  {
    Throwable failure = null;
    try {
      $CONSTRUCTOR = new MethodReference(ObjectLoaderQueueBeanFactory.class, "recordQueue", new Argument[]{Argument.of(
        Integer.TYPE,
        "numInputPartitions",
        new DefaultAnnotationMetadata(
          Map.ofEntries(
            new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.annotation.Nonnull", Collections.emptyMap()),
            new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Named", Map.ofEntries(
              new AbstractMap.SimpleEntry<CharSequence, Object>("value", "numInputPartitions")
            ))
          ),
          Map.ofEntries(
            new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Qualifier", Collections.emptyMap())
          ),
          Map.ofEntries(
            new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Qualifier", Collections.emptyMap())
          ),
          Map.ofEntries(
            new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.annotation.Nonnull", Collections.emptyMap()),
            new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Named", Map.ofEntries(
              new AbstractMap.SimpleEntry<CharSequence, Object>("value", "numInputPartitions")
            ))
          ),
          Map.ofEntries(
            new AbstractMap.SimpleEntry<String, List<String>>("jakarta.inject.Qualifier", List.of("jakarta.inject.Named"))
          ),
          false,
          false
        ),
        null
      )}, new DefaultAnnotationMetadata(
        Map.ofEntries(
          new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("io.micronaut.context.annotation.Factory", Collections.emptyMap()),
          new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.annotation.Nonnull", Collections.emptyMap()),
          new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Named", Map.ofEntries(
            new AbstractMap.SimpleEntry<CharSequence, Object>("value", "recordQueue")
          )),
          new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Singleton", Collections.emptyMap())
        ),
        Map.ofEntries(
          new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("io.micronaut.context.annotation.DefaultScope", Map.ofEntries(
            new AbstractMap.SimpleEntry<CharSequence, Object>("value", $micronautLoadClassValue0())
          )),
          new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Qualifier", Collections.emptyMap()),
          new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Scope", Collections.emptyMap())
        ),
        Map.ofEntries(
          new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("io.micronaut.context.annotation.DefaultScope", Map.ofEntries(
            new AbstractMap.SimpleEntry<CharSequence, Object>("value", $micronautLoadClassValue0())
          )),
          new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Qualifier", Collections.emptyMap()),
          new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Scope", Collections.emptyMap())
        ),
        Map.ofEntries(
          new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("io.micronaut.context.annotation.Factory", Collections.emptyMap()),
          new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.annotation.Nonnull", Collections.emptyMap()),
          new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Named", Map.ofEntries(
            new AbstractMap.SimpleEntry<CharSequence, Object>("value", "recordQueue")
          )),
          new AbstractMap.SimpleEntry<String, Map<CharSequence, Object>>("jakarta.inject.Singleton", Collections.emptyMap())
        ),
        Map.ofEntries(
          new AbstractMap.SimpleEntry<String, List<String>>("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")),
          new AbstractMap.SimpleEntry<String, List<String>>("jakarta.inject.Qualifier", List.of("jakarta.inject.Named")),
          new AbstractMap.SimpleEntry<String, List<String>>("jakarta.inject.Scope", List.of("jakarta.inject.Singleton"))
        ),
        false,
        false
      ));
      $TYPE_ARGUMENTS = Map.of("io.calrovo.cdk.load.message.PartitionedQueue", new Argument[]{Argument.of(
        PipelineEvent.class,
        "T",
        null,
        new Argument[]{Argument.of(StreamKey.class, "K"), Argument.of(DestinationRecordRaw.class, "T")}
      )}, "io.calrovo.cdk.load.util.CloseableCoroutine", new Argument[0]);
    } catch (Throwable e) {
      failure = e;
      $TYPE_ARGUMENTS = null;
    }

    $FAILURE = failure;
  }

  public $ObjectLoaderQueueBeanFactory$RecordQueue3$Definition() {
    this(
      PartitionedQueue.class,
      $CONSTRUCTOR
    );
  }

  @Override
  public BeanDefinition load() {
    return new $ObjectLoaderQueueBeanFactory$RecordQueue3$Definition();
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
    ObjectLoaderQueueBeanFactory factoryBean = ((DefaultBeanContext) context).getBean(resolutionContext, ObjectLoaderQueueBeanFactory.class, null);
    resolutionContext.markDependentAsFactory();
    return factoryBean.recordQueue((
      (Number)super.getBeanForConstructorArgument(
        resolutionContext,
        context,
        0,
        Qualifiers.byName("numInputPartitions")
      )
    ).intValue());
  }

  protected $ObjectLoaderQueueBeanFactory$RecordQueue3$Definition(Class beanType, MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, new Condition[0], new Condition[0], $FAILURE);
  }

  private static final AnnotationClassValue $micronautLoadClassValue0() {
    AnnotationClassValue value;
    try {
      value = new AnnotationClassValue(Singleton.class);
    } catch (Throwable e) {
      value = new AnnotationClassValue("jakarta.inject.Singleton");
    }

    return value;
  }
}
