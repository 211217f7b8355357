package io.calrovo.cdk.load.pipeline;

import io.calrovo.cdk.load.message.StreamKey;
import io.calrovo.cdk.load.task.internal.LoadPipelineStepTaskFactory;
import io.calrovo.cdk.load.write.DirectLoader;
import io.calrovo.cdk.load.write.DirectLoaderFactory;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.context.conditions.MatchesPresenceOfBeansCondition;
import io.micronaut.context.conditions.MatchesPresenceOfClassesCondition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.inject.qualifiers.Qualifiers;

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(
  service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $DirectLoadPipelineStep$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
          Map.of(
                  "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {
                          new AnnotationValue(
                                  "io.micronaut.context.annotation.Requires",
                                  Map.of("bean", directLoaderFactoryClassValue()),
                                  AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                          )
                  }),
                  "jakarta.inject.Singleton", Map.of()
          ),
          Map.of("jakarta.inject.Scope", Map.of()),
          Map.of("jakarta.inject.Scope", Map.of()),
          Map.of(
                  "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {
                          new AnnotationValue(
                                  "io.micronaut.context.annotation.Requires",
                                  Map.of("bean", directLoaderFactoryClassValue()),
                                  AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                          )
                  }),
                  "jakarta.inject.Singleton", Map.of()
          ),
          Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
          false,
          false
  );

  private static final Throwable $FAILURE;

  private static final MethodOrFieldReference $CONSTRUCTOR;

  private static Map $TYPE_ARGUMENTS;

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

  private static final Condition[] $PRE_CONDITIONS = new Condition[] {
          new MatchesPresenceOfClassesCondition(
                  new AnnotationClassValue[] {directLoaderFactoryClassValue()}
          )
  };

  private static final Condition[] $POST_CONDITIONS = new Condition[] {
          new MatchesPresenceOfBeansCondition(
                  new AnnotationClassValue[] {directLoaderFactoryClassValue()}
          )
  };

  static {
    Throwable $throwable = null;
    MethodOrFieldReference $constructor = null;
    try {
      $constructor = new MethodReference(
              DirectLoadPipelineStep.class,
              "<init>",
              new Argument[] {
                      Argument.of(
                              DirectLoaderFactory.class,
                              "directLoaderFactory",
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
                              Argument.ofTypeVariable(DirectLoader.class, "T", "S")
                      ),
                      Argument.of(
                              DirectLoadRecordAccumulator.class,
                              "accumulator",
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
                              Argument.ofTypeVariable(DirectLoader.class, "S"),
                              Argument.of(StreamKey.class, "K")
                      ),
                      Argument.of(
                              LoadPipelineStepTaskFactory.class,
                              "taskFactory",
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
                      ),
                      Argument.of(
                              int.class,
                              "numInputPartitions",
                              new DefaultAnnotationMetadata(
                                      Map.of(
                                              "jakarta.annotation.Nonnull", Map.of(),
                                              "jakarta.inject.Named", Map.of("value", "numInputPartitions")
                                      ),
                                      Map.of(
                                              "jakarta.inject.Qualifier", Map.of()
                                      ),
                                      Map.of(
                                              "jakarta.inject.Qualifier", Map.of()
                                      ),
                                      Map.of(
                                              "jakarta.annotation.Nonnull", Map.of(),
                                              "jakarta.inject.Named", Map.of("value", "numInputPartitions")
                                      ),
                                      Map.of(
                                              "jakarta.inject.Qualifier", List.of("jakarta.inject.Named")
                                      ),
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
      $TYPE_ARGUMENTS = Map.of(
              "io.calrovo.cdk.load.pipeline.DirectLoadPipelineStep", new Argument[] {Argument.ofTypeVariable(DirectLoader.class, "S")},
              "io.calrovo.cdk.load.pipeline.LoadPipelineStep", new Argument[0]
      );
    } catch(Throwable e) {
      $throwable = e;
      $TYPE_ARGUMENTS = null;
    }
    $FAILURE = $throwable;
    $CONSTRUCTOR = $constructor;
  }

  @Override
  public BeanDefinition load() {
    return new $DirectLoadPipelineStep$Definition();
  }

  @Override
  public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    return new DirectLoadPipelineStep(
        (DirectLoaderFactory) super.getBeanForConstructorArgument(resolutionContext, context, 0, null),
        (DirectLoadRecordAccumulator) super.getBeanForConstructorArgument(resolutionContext, context, 1, null),
        (LoadPipelineStepTaskFactory) super.getBeanForConstructorArgument(resolutionContext, context, 2, null),
        ((Number) super.getBeanForConstructorArgument(resolutionContext, context, 3, Qualifiers.byName("numInputPartitions"))).intValue()
    );
  }

  protected $DirectLoadPipelineStep$Definition(Class beanType, MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, $PRE_CONDITIONS, $POST_CONDITIONS, $FAILURE);
  }

  public $DirectLoadPipelineStep$Definition() {
    this(DirectLoadPipelineStep.class, $CONSTRUCTOR);
  }

  private static final AnnotationClassValue directLoaderFactoryClassValue() {
    try {
      return new AnnotationClassValue(DirectLoaderFactory.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.calrovo.cdk.load.write.DirectLoaderFactory");
    }
  }
}
