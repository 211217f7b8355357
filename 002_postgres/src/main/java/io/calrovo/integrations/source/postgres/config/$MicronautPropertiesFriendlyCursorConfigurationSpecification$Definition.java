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

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $MicronautPropertiesFriendlyCursorConfigurationSpecification$Definition
    extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of(
      "io.micronaut.context.annotation.ConfigurationProperties", Map.of("value", "calrovo.connector.config.cursor"),
           "io.micronaut.context.annotation.ConfigurationReader", Map.of("prefix", "calrovo.connector.config.cursor", "prefixCalculated", true)), Map.of(
      "io.micronaut.context.annotation.ConfigurationReader", Map.of("prefix", "calrovo.connector.config.cursor"),
      "jakarta.inject.Scope", Map.of(),
      "jakarta.inject.Singleton", Map.of()),
      Map.of(
      "io.micronaut.context.annotation.ConfigurationReader", Map.of("prefix", "calrovo.connector.config.cursor"),
      "jakarta.inject.Scope", Map.of(),
      "jakarta.inject.Singleton", Map.of()),
     Map.of(
         "io.micronaut.context.annotation.ConfigurationProperties", Map.of("value", "calrovo.connector.config.cursor"),
              "io.micronaut.context.annotation.ConfigurationReader", Map.of("prefix", "calrovo.connector.config.cursor", "prefixCalculated", true)), Map.of(
         "io.micronaut.context.annotation.ConfigurationReader", List.of("io.micronaut.context.annotation.ConfigurationProperties"),
         "jakarta.inject.Scope", List.of("jakarta.inject.Singleton"),
         "jakarta.inject.Singleton", List.of("io.micronaut.context.annotation.ConfigurationProperties")
     ),
      false,
      false
  );
  private static Throwable $FAILURE;
  private static AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;
  private static AbstractInitializableBeanDefinition.MethodReference[] $INJECTION_METHODS;
  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;
  
  static {
    try {
      $CONSTRUCTOR = new AbstractInitializableBeanDefinition.MethodReference(
        MicronautPropertiesFriendlyCursorConfigurationSpecification.class,
        "<init>",
        null,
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
      $INJECTION_METHODS = new AbstractInitializableBeanDefinition.MethodReference[] {new AbstractInitializableBeanDefinition.MethodReference(
        MicronautPropertiesFriendlyCursorConfigurationSpecification.class,
        "setCursorMethod",
        new Argument[]{
          Argument.of(String.class,
          "value", new DefaultAnnotationMetadata(
          Map.of(
          "io.micronaut.context.annotation.PropertySource", Map.of("value", 
          new AnnotationValue[] {new AnnotationValue(
          "io.micronaut.context.annotation.Property", Map.of("name", "calrovo.connector.config.cursor.cursor-method"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nonnull", 
          Map.of()),
          Map.of(),
          Map.of(),
          Map.of(
          "io.micronaut.context.annotation.PropertySource", Map.of("value", 
          new AnnotationValue[] {new AnnotationValue(
          "io.micronaut.context.annotation.Property", Map.of("name", "calrovo.connector.config.cursor.cursor-method"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nonnull", 
          Map.of()),
          Map.of(),
          false,
          false
      ), null)},
        new DefaultAnnotationMetadata(
          Map.of(
          "io.micronaut.context.annotation.PropertySource", Map.of("value", 
          new AnnotationValue[] {new AnnotationValue(
          "io.micronaut.context.annotation.Property", Map.of("name", "calrovo.connector.config.cursor.cursor-method"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nonnull", 
          Map.of()),
          Map.of(),
          Map.of(),
          Map.of(
          "io.micronaut.context.annotation.PropertySource", Map.of("value", 
          new AnnotationValue[] {new AnnotationValue(
          "io.micronaut.context.annotation.Property", Map.of("name", "calrovo.connector.config.cursor.cursor-method"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nonnull", 
          Map.of()),
          Map.of(),
          false,
          false
      )
      ),
      new AbstractInitializableBeanDefinition.MethodReference(
        MicronautPropertiesFriendlyCursorConfigurationSpecification.class,
        "setInitialLoadTimeoutHours",
        new Argument[]{
          Argument.of(Integer.class,
          "value", new DefaultAnnotationMetadata(
          Map.of(
          "io.micronaut.context.annotation.PropertySource", Map.of("value", 
          new AnnotationValue[] {new AnnotationValue(
          "io.micronaut.context.annotation.Property", Map.of("name", "calrovo.connector.config.cursor.initial-load-timeout-hours"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nullable", 
          Map.of()),
          Map.of(),
          Map.of(),
          Map.of(
          "io.micronaut.context.annotation.PropertySource", Map.of("value", 
          new AnnotationValue[] {new AnnotationValue(
          "io.micronaut.context.annotation.Property", Map.of("name", "calrovo.connector.config.cursor.initial-load-timeout-hours"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nullable", 
          Map.of()),
          Map.of(),
          false,
          false
      ), null)},
        new DefaultAnnotationMetadata(
          Map.of(
          "io.micronaut.context.annotation.PropertySource", Map.of("value", 
          new AnnotationValue[] {new AnnotationValue(
          "io.micronaut.context.annotation.Property", Map.of("name", "calrovo.connector.config.cursor.initial-load-timeout-hours"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nullable", 
          Map.of()),
          Map.of(),
          Map.of(),
          Map.of(
          "io.micronaut.context.annotation.PropertySource", Map.of("value", 
          new AnnotationValue[] {new AnnotationValue(
          "io.micronaut.context.annotation.Property", Map.of("name", "calrovo.connector.config.cursor.initial-load-timeout-hours"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nullable", 
          Map.of()),
          Map.of(),
          false,
          false
      )
      ),
      new AbstractInitializableBeanDefinition.MethodReference(
        MicronautPropertiesFriendlyCursorConfigurationSpecification.class,
        "setDebeziumShutdownTimeoutSeconds",
        new Argument[]{
          Argument.of(Integer.class,
          "value", new DefaultAnnotationMetadata(
          Map.of(
          "io.micronaut.context.annotation.PropertySource", Map.of("value", 
          new AnnotationValue[] {new AnnotationValue(
          "io.micronaut.context.annotation.Property", Map.of("name", "calrovo.connector.config.cursor.debezium-shutdown-timeout-seconds"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nullable", 
          Map.of()),
          Map.of(),
          Map.of(),
          Map.of(
          "io.micronaut.context.annotation.PropertySource", Map.of("value", 
          new AnnotationValue[] {new AnnotationValue(
          "io.micronaut.context.annotation.Property", Map.of("name", "calrovo.connector.config.cursor.debezium-shutdown-timeout-seconds"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nullable", 
          Map.of()),
          Map.of(),
          false,
          false
      ), null)},
        new DefaultAnnotationMetadata(
          Map.of(
          "io.micronaut.context.annotation.PropertySource", Map.of("value", 
          new AnnotationValue[] {new AnnotationValue(
          "io.micronaut.context.annotation.Property", Map.of("name", "calrovo.connector.config.cursor.debezium-shutdown-timeout-seconds"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nullable", 
          Map.of()),
          Map.of(),
          Map.of(),
          Map.of(
          "io.micronaut.context.annotation.PropertySource", Map.of("value", 
          new AnnotationValue[] {new AnnotationValue(
          "io.micronaut.context.annotation.Property", Map.of("name", "calrovo.connector.config.cursor.debezium-shutdown-timeout-seconds"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.annotation.Nullable", 
          Map.of()),
          Map.of(),
          false,
          false
      )
      )};
    }
    catch (Throwable e) {
      $FAILURE = e;
      $INJECTION_METHODS = null;
    }
    $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(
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
  }
  
  @Override
  public BeanDefinition load() {
    return new $MicronautPropertiesFriendlyCursorConfigurationSpecification$Definition();
  }
  
  @Override
  public boolean isEnabled(BeanContext context) {
    return true;
  }
  
  @Override
  public boolean isEnabled(BeanContext context,
      BeanResolutionContext resolutionContext) {
    return true;
  }
  
  @Override
  public Object instantiate(BeanResolutionContext resolutionContext,
      BeanContext context) {
    final MicronautPropertiesFriendlyCursorConfigurationSpecification bean = new MicronautPropertiesFriendlyCursorConfigurationSpecification(
    );
    inject(resolutionContext, context, bean);
    return bean;
  }
  
  @Override
  public Object inject(BeanResolutionContext resolutionContext,
      BeanContext context, Object bean) {
    MicronautPropertiesFriendlyCursorConfigurationSpecification beanInstance = (MicronautPropertiesFriendlyCursorConfigurationSpecification) bean;
    if (containsProperties(resolutionContext, context)) {
      if (containsPropertyValue(resolutionContext, context, "calrovo.connector.config.cursor.cursor-method")) {
        beanInstance.setCursorMethod((String) getPropertyValueForSetter(resolutionContext, context, "setCursorMethod", $INJECTION_METHODS[0].arguments[0], "calrovo.connector.config.cursor.cursor-method", null));
      }
      if (containsPropertyValue(resolutionContext, context, "calrovo.connector.config.cursor.initial-load-timeout-hours")) {
        beanInstance.setInitialLoadTimeoutHours((Integer) getPropertyValueForSetter(resolutionContext, context, "setInitialLoadTimeoutHours", $INJECTION_METHODS[1].arguments[0], "calrovo.connector.config.cursor.initial-load-timeout-hours", null));
      }
      if (containsPropertyValue(resolutionContext, context, "calrovo.connector.config.cursor.debezium-shutdown-timeout-seconds")) {
        beanInstance.setDebeziumShutdownTimeoutSeconds((Integer) getPropertyValueForSetter(resolutionContext, context, "setDebeziumShutdownTimeoutSeconds", $INJECTION_METHODS[2].arguments[0], "calrovo.connector.config.cursor.debezium-shutdown-timeout-seconds", null));
      }
      return beanInstance;
    }
    else {
      return beanInstance;
    }
  }
  
  protected $MicronautPropertiesFriendlyCursorConfigurationSpecification$Definition(
      Class beanType,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(
        beanType,
        constructor,
        $ANNOTATION_METADATA,
        $INJECTION_METHODS,
        null,
        null,
        null,
        null,
        $INFO,
        new Condition[] {},
        new Condition[] {},
        $FAILURE
    );
  }
  
  
  public $MicronautPropertiesFriendlyCursorConfigurationSpecification$Definition(
      ) {
    this(MicronautPropertiesFriendlyCursorConfigurationSpecification.class, $CONSTRUCTOR);
  }
}
