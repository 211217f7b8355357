package io.calrovo.cdk.load.pipeline.db;

import io.calrovo.cdk.load.write.db.InsertLoader;
import io.calrovo.cdk.load.write.db.InsertLoaderRequest;
import io.micronaut.context.AbstractInitializableBeanDefinition;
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
public class $InsertLoaderPipeline$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
      Map.of(
          "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {
          new AnnotationValue(
              "io.micronaut.context.annotation.Requires",
              Map.of("bean", $CLASS_VALUE_0()),
              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
          )
      }),
          "jakarta.inject.Singleton", Map.of()
      ),
      Map.of(
          "jakarta.inject.Scope", Map.of()
      ),
      Map.of(
          "jakarta.inject.Scope", Map.of()
      ),
      Map.of(
          "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {
          new AnnotationValue(
              "io.micronaut.context.annotation.Requires",
              Map.of("bean", $CLASS_VALUE_0()),
              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
          )
      }),
          "jakarta.inject.Singleton", Map.of()
      ),
      Map.of(
          "jakarta.inject.Scope", List.of(
              "jakarta.inject.Singleton"
          )
      ),
      false,
      false
  );

  private static final Throwable $FAILURE;

  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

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
      new MatchesPresenceOfClassesCondition(new AnnotationClassValue[] {$CLASS_VALUE_0()})
  };

  private static final Condition[] $POST_CONDITIONS = new Condition[] {
      new MatchesPresenceOfBeansCondition(new AnnotationClassValue[] {$CLASS_VALUE_0()})
  };

  static {
    Throwable error = null;
    AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
    try {
      constructor = new AbstractInitializableBeanDefinition.MethodReference(
          InsertLoaderPipeline.class, "<init>", new Argument[] {
          Argument.of(InsertLoaderRequestBuilderStep.class, "requestBuilderStep", new DefaultAnnotationMetadata(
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
          ), Argument.ofTypeVariable(InsertLoaderRequest.class, "Q")), 
          Argument.of(InsertLoaderRequestExecutorStep.class, "requestExecutorStep", new DefaultAnnotationMetadata(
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
          ), Argument.ofTypeVariable(InsertLoaderRequest.class, "Q"))
      }, new DefaultAnnotationMetadata(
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
      ));
      $TYPE_ARGUMENTS = Map.of(
          "io.calrovo.cdk.load.pipeline.LoadPipeline", new Argument[] {
          },
          "io.calrovo.cdk.load.pipeline.db.InsertLoaderPipeline", new Argument[] {
              Argument.ofTypeVariable(InsertLoaderRequest.class, "Q")
          }
      );
    } catch (Throwable e) {
      error = e;
      $TYPE_ARGUMENTS = null;
    }
    $CONSTRUCTOR = constructor;
    $FAILURE = error;
  }

  @Override
  public BeanDefinition load() {
    return new $InsertLoaderPipeline$Definition();
  }

  @Override
  public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    InsertLoaderRequestBuilderStep requestBuilderStep = (InsertLoaderRequestBuilderStep)super.getBeanForConstructorArgument(resolutionContext, context, 0, null);
    InsertLoaderRequestExecutorStep requestExecutorStep = (InsertLoaderRequestExecutorStep)super.getBeanForConstructorArgument(resolutionContext, context, 1, null);
    return new InsertLoaderPipeline(requestBuilderStep, requestExecutorStep);
  }

  protected $InsertLoaderPipeline$Definition(Class beanType,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, $PRE_CONDITIONS, $POST_CONDITIONS, $FAILURE);
  }

  public $InsertLoaderPipeline$Definition() {
    this(InsertLoaderPipeline. class, $CONSTRUCTOR);
  }

  private static final AnnotationClassValue $CLASS_VALUE_0() {
    try {
      return new AnnotationClassValue(InsertLoader. class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.calrovo.cdk.load.write.db.InsertLoader");
    }
  }
}
