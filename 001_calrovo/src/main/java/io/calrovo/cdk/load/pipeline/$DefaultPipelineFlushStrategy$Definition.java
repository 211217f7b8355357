package io.calrovo.cdk.load.pipeline;

import io.calrovo.cdk.load.command.DestinationConfiguration;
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

@Generated(
  service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $DefaultPipelineFlushStrategy$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
          Map.of(
                  "jakarta.inject.Singleton", Map.of()
          ),
          Map.of(
                  "jakarta.inject.Scope", Map.of()
          ),
          Map.of(
                  "jakarta.inject.Scope", Map.of()
          ),
          Map.of(
                  "jakarta.inject.Singleton", Map.of()
          ),
          Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
          false,
          false
  );

  private static final Throwable $FAILURE;

  private static final MethodOrFieldReference $CONSTRUCTOR;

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

  static {
    Throwable $throwable = null;
    MethodOrFieldReference $constructor = null;
    try {
      $constructor = new MethodReference(
              DefaultPipelineFlushStrategy.class,
              "<init>",
              new Argument[] {
                      Argument.of(
                              Long.class,
                              "microBatchOverride",
                              new DefaultAnnotationMetadata(
                                      Map.of(
                                              "io.micronaut.context.annotation.Value", Map.of("value", "${calrovo.destination.core.record-batch-size-override:null}"),
                                              "jakarta.annotation.Nullable", Map.of()
                                      ),
                                      Map.of(
                                              "jakarta.inject.Qualifier", Map.of()
                                      ),
                                      Map.of(
                                              "jakarta.inject.Qualifier", Map.of()
                                      ),
                                      Map.of(
                                              "io.micronaut.context.annotation.Value", Map.of("value", "${calrovo.destination.core.record-batch-size-override:null}"),
                                              "jakarta.annotation.Nullable", Map.of()
                                      ),
                                      Map.of(
                                              "jakarta.inject.Qualifier", List.of("io.micronaut.context.annotation.Value")
                                      ),
                                      true,
                                      false
                              ),
                              null
                      ),
                      Argument.of(
                              DestinationConfiguration.class,
                              "config",
                              new DefaultAnnotationMetadata(
                                      Map.of(
                                              "jakarta.annotation.Nonnull", Map.of()
                                      ),
                                      Map.of(),
                                      Map.of(),
                                      Map.of(
                                              "jakarta.annotation.Nonnull", Map.of()
                                      ),
                                      Map.of(),
                                      false,
                                      false
                              ),
                              null
                      )
              },
              new DefaultAnnotationMetadata(
                      Map.of(
                              "jakarta.annotation.Nonnull", Map.of()
                      ),
                      Map.of(),
                      Map.of(),
                      Map.of(
                              "jakarta.annotation.Nonnull", Map.of()
                      ),
                      Map.of(),
                      false,
                      false
              )
      );
    } catch(Throwable e) {
      $throwable = e;
    }
    $FAILURE = $throwable;
    $CONSTRUCTOR = $constructor;
  }

  @Override
  public BeanDefinition load() {
    return new $DefaultPipelineFlushStrategy$Definition();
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
    return new DefaultPipelineFlushStrategy(
        (Long) super.getPropertyPlaceholderValueForConstructorArgument(resolutionContext, context, 0,"${calrovo.destination.core.record-batch-size-override:null}"),
        (DestinationConfiguration) super.getBeanForConstructorArgument(resolutionContext, context, 1, null)
    );
  }

  protected $DefaultPipelineFlushStrategy$Definition(Class beanType,
      MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, new Condition[0], new Condition[0], $FAILURE);
  }

  public $DefaultPipelineFlushStrategy$Definition() {
    this(DefaultPipelineFlushStrategy.class, $CONSTRUCTOR);
  }
}
