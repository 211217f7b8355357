package io.calrovo.cdk.load.pipeline;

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

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(
  service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $DirectLoadPipeline$Definition extends AbstractInitializableBeanDefinitionAndReference {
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
              DirectLoadPipeline.class,
              "<init>",
              new Argument[] {
                      Argument.of(
                              DirectLoadPipelineStep.class,
                              "pipelineStep",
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
                              Argument.ofTypeVariable(DirectLoader.class, "S")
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
    return new $DirectLoadPipeline$Definition();
  }

  @Override
  public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    return new DirectLoadPipeline(
        (DirectLoadPipelineStep) super.getBeanForConstructorArgument(resolutionContext, context, 0, null)
    );
  }

  protected $DirectLoadPipeline$Definition(Class beanType, MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, $PRE_CONDITIONS, $POST_CONDITIONS, $FAILURE);
  }

  public $DirectLoadPipeline$Definition() {
    this(DirectLoadPipeline.class, $CONSTRUCTOR);
  }

  private static final AnnotationClassValue directLoaderFactoryClassValue() {
    try {
      return new AnnotationClassValue(DirectLoaderFactory.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.calrovo.cdk.load.write.DirectLoaderFactory");
    }
  }
}
