package io.calrovo.cdk.load.factory.object_storage;

import io.calrovo.cdk.load.message.PipelineEvent;
import io.calrovo.cdk.load.message.ResourceReservingPartitionedQueue;
import io.calrovo.cdk.load.pipline.object_storage.ObjectKey;
import io.calrovo.cdk.load.pipline.object_storage.ObjectLoaderPartFormatter;
import io.calrovo.cdk.load.state.ReservationManager;
import io.calrovo.cdk.load.write.object_storage.ObjectLoader;
import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.DefaultBeanContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.context.conditions.MatchesPresenceOfBeansCondition;
import io.micronaut.context.conditions.MatchesPresenceOfClassesCondition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.inject.qualifiers.Qualifiers;

import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Bean definition for the queue produced by {@code ObjectLoaderQueueBeanFactory.recordObjectLoaderPartQueue}.
 */
@Generated(
    service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $ObjectLoaderQueueBeanFactory$RecordObjectLoaderPartQueue1$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(new AnnotationMetadata[]{new DefaultAnnotationMetadata(Map.of( "io.micronaut.context.annotation.Factory", Map.of(),"jakarta.inject.Singleton", Map.of() ),Map.of( "io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonAnnotationValue()) ),Map.of( "io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonAnnotationValue()) ),Map.of( "io.micronaut.context.annotation.Factory", Map.of(),"jakarta.inject.Singleton", Map.of() ),Map.of( "io.micronaut.context.annotation.DefaultScope", List.of( "io.micronaut.context.annotation.Factory") ),false,false),new DefaultAnnotationMetadata(Map.of( "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires",Map.of("bean", objectLoaderAnnotationValue()),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),"jakarta.annotation.Nonnull", Map.of(),"jakarta.inject.Named", Map.of("value", "objectLoaderPartQueue"),"jakarta.inject.Singleton", Map.of() ),Map.of( "jakarta.inject.Qualifier", Map.of(),"jakarta.inject.Scope", Map.of() ),Map.of( "jakarta.inject.Qualifier", Map.of(),"jakarta.inject.Scope", Map.of() ),Map.of( "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires",Map.of("bean", objectLoaderAnnotationValue()),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),"jakarta.annotation.Nonnull", Map.of(),"jakarta.inject.Named", Map.of("value", "objectLoaderPartQueue"),"jakarta.inject.Singleton", Map.of() ),Map.of( "jakarta.inject.Qualifier", List.of( "jakarta.inject.Named"),"jakarta.inject.Scope", List.of( "jakarta.inject.Singleton") ),false,false)});

  private static final Throwable $FAILURE;

  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

  private static Map $TYPE_ARGUMENTS;

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo
    $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"), false, false, true, false, false, false, false, false);

  private static final Condition[] $PRE_CONDITIONS, $POST_CONDITIONS;

  static {
    Throwable e = null;
    AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
    try {
      constructor = new AbstractInitializableBeanDefinition.MethodReference(ObjectLoaderQueueBeanFactory.class, "recordObjectLoaderPartQueue",new Argument[] {Argument.of(ReservationManager.class,"globalMemoryManager",new DefaultAnnotationMetadata(Map.of( "jakarta.annotation.Nonnull", Map.of(),"jakarta.inject.Named", Map.of("value", "globalMemoryManager") ),Map.of( "jakarta.inject.Qualifier", Map.of() ),Map.of( "jakarta.inject.Qualifier", Map.of() ),Map.of( "jakarta.annotation.Nonnull", Map.of(),"jakarta.inject.Named", Map.of("value", "globalMemoryManager") ),Map.of( "jakarta.inject.Qualifier", List.of( "jakarta.inject.Named") ),false,false),null)},new DefaultAnnotationMetadata(Map.of( "io.micronaut.context.annotation.Factory", Map.of(),"io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires",Map.of("bean", objectLoaderAnnotationValue()),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),"jakarta.annotation.Nonnull", Map.of(),"jakarta.inject.Named", Map.of("value", "objectLoaderPartQueue"),"jakarta.inject.Singleton", Map.of() ),Map.of( "io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonAnnotationValue()),"jakarta.inject.Qualifier", Map.of(),"jakarta.inject.Scope", Map.of() ),Map.of( "io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonAnnotationValue()),"jakarta.inject.Qualifier", Map.of(),"jakarta.inject.Scope", Map.of() ),Map.of( "io.micronaut.context.annotation.Factory", Map.of(),"io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires",Map.of("bean", objectLoaderAnnotationValue()),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),"jakarta.annotation.Nonnull", Map.of(),"jakarta.inject.Named", Map.of("value", "objectLoaderPartQueue"),"jakarta.inject.Singleton", Map.of() ),Map.of( "io.micronaut.context.annotation.DefaultScope", List.of( "io.micronaut.context.annotation.Factory"),"jakarta.inject.Qualifier", List.of( "jakarta.inject.Named"),"jakarta.inject.Scope", List.of( "jakarta.inject.Singleton") ),false,false));
      $TYPE_ARGUMENTS = Map.of("io.calrovo.cdk.load.message.PartitionedQueue",new Argument[] {Argument.of(PipelineEvent.class,"T",null,new Argument[] {Argument.of(ObjectKey.class,"K"),Argument.of(ObjectLoaderPartFormatter.FormattedPart.class,"T")})},"io.calrovo.cdk.load.message.ResourceReservingPartitionedQueue",new Argument[] {Argument.of(PipelineEvent.class,"T",null,new Argument[] {Argument.of(ObjectKey.class,"K"),Argument.of(ObjectLoaderPartFormatter.FormattedPart.class,"T")})},"io.calrovo.cdk.load.util.CloseableCoroutine",new Argument[] {});
    } catch (final Throwable e1) {
      e = e1;
      $TYPE_ARGUMENTS = null;
    }
    $FAILURE = e;
    $CONSTRUCTOR = constructor;
    $PRE_CONDITIONS = new Condition[] {new MatchesPresenceOfClassesCondition(new AnnotationClassValue[] {objectLoaderAnnotationValue()})};
    $POST_CONDITIONS = new Condition[] {new MatchesPresenceOfBeansCondition(new AnnotationClassValue[] {objectLoaderAnnotationValue()})};
  }

  @Override()
  public BeanDefinition load() {
    return new $ObjectLoaderQueueBeanFactory$RecordObjectLoaderPartQueue1$Definition();
  }

  @Override()
  public Object instantiate(final BeanResolutionContext resolutionContext, final BeanContext context) {
    ObjectLoaderQueueBeanFactory factoryBean = ((DefaultBeanContext)context).getBean(resolutionContext, ObjectLoaderQueueBeanFactory.class, null);
    resolutionContext.markDependentAsFactory();
    return factoryBean.recordObjectLoaderPartQueue((ReservationManager)super.getBeanForConstructorArgument(resolutionContext, context, 0, Qualifiers.byName("globalMemoryManager")));
  }

  /**
   * Constructor to allow specialization.
   */
  protected $ObjectLoaderQueueBeanFactory$RecordObjectLoaderPartQueue1$Definition(final Class beanType,
      final AbstractInitializableBeanDefinition.MethodOrFieldReference cr) {
    super(beanType, cr, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, $PRE_CONDITIONS, $POST_CONDITIONS, $FAILURE);
  }

  /**
   * Default constructor.
   */
  public $ObjectLoaderQueueBeanFactory$RecordObjectLoaderPartQueue1$Definition() {
    this(ResourceReservingPartitionedQueue.class, $CONSTRUCTOR);
  }

  private static final AnnotationClassValue singletonAnnotationValue() {
    try {
      return new AnnotationClassValue<>(Singleton.class);
    } catch (Throwable ex) {
      return new AnnotationClassValue<>("jakarta.inject.Singleton");
    }
  }

  private static final AnnotationClassValue objectLoaderAnnotationValue() {
    try {
      return new AnnotationClassValue<>(ObjectLoader.class);
    } catch (Throwable ex) {
      return new AnnotationClassValue<>("io.calrovo.cdk.load.write.object_storage.ObjectLoader");
    }
  }
}
