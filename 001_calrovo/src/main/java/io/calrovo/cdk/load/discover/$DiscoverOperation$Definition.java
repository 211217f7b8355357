package io.calrovo.cdk.load.discover;

import io.calrovo.cdk.output.OutputConsumer;
import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.context.conditions.MatchesEnvironmentCondition;
import io.micronaut.context.conditions.MatchesPropertyCondition;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * $DiscoverOperation$Definition: Definition metadata for {@link DiscoverOperation}
 */
@Generated(
  service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $DiscoverOperation$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
          Map.of("io.micronaut.context.annotation.Requirements", Map.of(
          "value", 
          new io.micronaut.core.annotation.AnnotationValue[] {
          new io.micronaut.core.annotation.AnnotationValue(
            "io.micronaut.context.annotation.Requires",
            Map.of(
            "property", 
            "calrovo.connector.operation",
            "value", 
            "discover"),            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
          new io.micronaut.core.annotation.AnnotationValue(
            "io.micronaut.context.annotation.Requires",
            Map.of(
            "env", 
            new String[]{"destination"}),            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
          }),
          "jakarta.inject.Singleton", Map.of()

        ),
          Map.of("jakarta.inject.Scope", Map.of()),
          Map.of("jakarta.inject.Scope", Map.of()),
          Map.of("io.micronaut.context.annotation.Requirements", Map.of(
          "value", 
          new io.micronaut.core.annotation.AnnotationValue[] {
          new io.micronaut.core.annotation.AnnotationValue(
            "io.micronaut.context.annotation.Requires",
            Map.of(
            "property", 
            "calrovo.connector.operation",
            "value", 
            "discover"),            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
          new io.micronaut.core.annotation.AnnotationValue(
            "io.micronaut.context.annotation.Requires",
            Map.of(
            "env", 
            new String[]{"destination"}),            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
          }),
          "jakarta.inject.Singleton", Map.of()

        ),
          Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton"))
        , false, false);

  private static final Throwable $FAILURE;

  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

  static {
    AbstractInitializableBeanDefinition.MethodOrFieldReference methodOrFieldRef = null;
    Throwable failure = null;
    try {
      // constructor
      methodOrFieldRef = new AbstractInitializableBeanDefinition.MethodReference(DiscoverOperation.class,"<init>",new Argument[]{
          Argument.of(DestinationDiscoverer.class,"destinationDiscoverer",new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false, false
          ),null),
          Argument.of(OutputConsumer.class,"outputConsumer",new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false, false
          ),null)},new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull", Map.of()),
        Map.of(),
        Map.of(),
        Map.of("jakarta.annotation.Nonnull", Map.of()),
        Map.of(),
        false, false
      ));
    } catch(Throwable e) {
      failure = e;
      methodOrFieldRef = null;
    }
    $CONSTRUCTOR = methodOrFieldRef;
    $FAILURE = failure;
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

  private static final Condition[] $PRE_CONDITIONS = new Condition[] {
      new MatchesPropertyCondition("calrovo.connector.operation","discover",null,MatchesPropertyCondition.Condition.EQUALS), new MatchesEnvironmentCondition(new String[]{"destination"})
  };

  private static final Condition[] $POST_CONDITIONS = new Condition[] {
  };

  @Override
  public BeanDefinition<DiscoverOperation> load() {
    return new $DiscoverOperation$Definition();
  }

  public $DiscoverOperation$Definition() {
    this(DiscoverOperation.class, $CONSTRUCTOR);
  }

  @Override
  public Object instantiate(BeanResolutionContext beanResolutionContext,
      BeanContext beanContext) {
    return new DiscoverOperation((DestinationDiscoverer) super.getBeanForConstructorArgument(beanResolutionContext, beanContext, 0, null),(OutputConsumer) super.getBeanForConstructorArgument(beanResolutionContext, beanContext, 1, null));
  }

  protected $DiscoverOperation$Definition(Class<DiscoverOperation> type,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(type, constructor, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, $PRE_CONDITIONS, $POST_CONDITIONS, $FAILURE);
  }
}
