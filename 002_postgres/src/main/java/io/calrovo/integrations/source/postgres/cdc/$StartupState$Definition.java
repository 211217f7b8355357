package io.calrovo.integrations.source.postgres.cdc;

import io.calrovo.integrations.source.postgres.PostgresSourceJdbcConnectionFactory;
import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.context.conditions.MatchesCustomCondition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $StartupState$Definition
    extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of(
      "io.micronaut.context.annotation.Requirements", Map.of("value", 
      new AnnotationValue[] {new AnnotationValue(
      "io.micronaut.context.annotation.Requires", Map.of("condition", 
      new AnnotationClassValue(new CdcCondition())), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.inject.Singleton", 
      Map.of()),
      Map.of("jakarta.inject.Scope", Map.of()),
      Map.of("jakarta.inject.Scope", Map.of()),
      Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", 
      new AnnotationValue[] {new AnnotationValue(
      "io.micronaut.context.annotation.Requires", Map.of("condition", 
      new AnnotationClassValue(new CdcCondition())), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.inject.Singleton", 
      Map.of()),
      Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
      false,
      false
  );
  private static Throwable $FAILURE;
  private static AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;
  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;
  private static final Condition[] $PRE_CONDITIONS;
  
  private static final Condition[] $POST_CONDITIONS;
  
  static {
    try {
      $CONSTRUCTOR = new AbstractInitializableBeanDefinition.MethodReference(
        StartupState.class,
        "<init>",
        new Argument[]{
          Argument.of(PostgresSourceJdbcConnectionFactory.class,
          "connectionFactory", new DefaultAnnotationMetadata(
          Map.of("jakarta.annotation.Nonnull", Map.of()),
          Map.of(),
          Map.of(),
          Map.of("jakarta.annotation.Nonnull", Map.of()),
          Map.of(),
          false,
          false
      ), null)},
        new DefaultAnnotationMetadata(
          Map.of("jakarta.annotation.Nonnull", Map.of()),
          Map.of(),
          Map.of(),
          Map.of("jakarta.annotation.Nonnull", Map.of()),
          Map.of(),
          false,
          false
      )
      );
    }
    catch (Throwable e) {
      $FAILURE = e;
    }
    $PRE_CONDITIONS = new Condition[] {};
    $POST_CONDITIONS = new Condition[] {new MatchesCustomCondition(micronautLoadClassValue0())};
    $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(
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
  }
  
  @Override
  public BeanDefinition load() {
    return new $StartupState$Definition();
  }
  
  @Override
  public Object instantiate(BeanResolutionContext resolutionContext,
      BeanContext context) {
    return new StartupState(
        (PostgresSourceJdbcConnectionFactory) super.getBeanForConstructorArgument(resolutionContext, context, 0, null)
    );
  }
  
  protected $StartupState$Definition(Class beanType,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(
        beanType,
        constructor,
        $ANNOTATION_METADATA,
        null,
        null,
        null,
        null,
        null,
        $INFO,
        $PRE_CONDITIONS,
        $POST_CONDITIONS,
        $FAILURE
    );
  }
  
  
  public $StartupState$Definition() {
    this(StartupState.class, $CONSTRUCTOR);
  }
  
  /**
   * Class value for CdcCondition, falling back to its fully-qualified name if the class cannot be loaded.
   */
  private static final AnnotationClassValue micronautLoadClassValue0(
      ) {
    try {
      return new AnnotationClassValue<CdcCondition>(CdcCondition.class);
    }
    catch (Throwable e) {
      return new AnnotationClassValue<CdcCondition>("io.calrovo.integrations.source.postgres.cdc.CdcCondition");
    }
  }
}
