package io.calrovo.cdk.load.pipeline.db;

import io.calrovo.cdk.load.message.DestinationRecordRaw;
import io.calrovo.cdk.load.message.StreamKey;
import io.calrovo.cdk.load.write.db.InsertLoader;
import io.calrovo.cdk.load.write.db.InsertLoaderRequest;
import io.calrovo.cdk.load.write.db.InsertLoaderRequestBuilder;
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
import io.micronaut.inject.qualifiers.Qualifiers;

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(
    service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $InsertLoaderRequestBuilderAccumulator$Definition extends AbstractInitializableBeanDefinitionAndReference {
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
          InsertLoaderRequestBuilderAccumulator.class, "<init>", new Argument[] {
          Argument.of(InsertLoader.class, "loaderFactory", new DefaultAnnotationMetadata(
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
          Argument.of(long.class, "maxRequestSizeBytes", new DefaultAnnotationMetadata(
              Map.of(
                  "jakarta.annotation.Nonnull", Map.of(),
                  "jakarta.inject.Named", Map.of("value", "insertLoaderClampedRequestSizeBytes")
              ),
              Map.of(
                  "jakarta.inject.Qualifier", Map.of()
              ),
              Map.of(
                  "jakarta.inject.Qualifier", Map.of()
              ),
              Map.of(
                  "jakarta.annotation.Nonnull", Map.of(),
                  "jakarta.inject.Named", Map.of("value", "insertLoaderClampedRequestSizeBytes")
              ),
              Map.of(
                  "jakarta.inject.Qualifier", List.of(
                      "jakarta.inject.Named"
                  )
              ),
              false,
              false
          ), null)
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
          "io.calrovo.cdk.load.pipeline.BatchAccumulator", new Argument[] {
              Argument.of(InsertLoaderRequestBuilder.class, "S", (AnnotationMetadata) null, Argument.ofTypeVariable(InsertLoaderRequest.class, "Q")), 
              Argument.of(StreamKey.class, "K"), 
              Argument.of(DestinationRecordRaw.class, "T"), 
              Argument.of(InsertLoaderRequestBuilderAccumulator.Result.class, "U", (AnnotationMetadata) null, Argument.ofTypeVariable(InsertLoaderRequest.class, "Q"))
          },
          "io.calrovo.cdk.load.pipeline.db.InsertLoaderRequestBuilderAccumulator", new Argument[] {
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
    return new $InsertLoaderRequestBuilderAccumulator$Definition();
  }

  @Override
  public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    InsertLoader loaderFactory = (InsertLoader)super.getBeanForConstructorArgument(resolutionContext, context, 0, null);
    long maxRequestSizeBytes = ((Number) super.getBeanForConstructorArgument(resolutionContext, context, 1, Qualifiers.byName("insertLoaderClampedRequestSizeBytes"))).longValue();
    return new InsertLoaderRequestBuilderAccumulator(loaderFactory, maxRequestSizeBytes);
  }

  protected $InsertLoaderRequestBuilderAccumulator$Definition(Class beanType,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, $PRE_CONDITIONS, $POST_CONDITIONS, $FAILURE);
  }

  public $InsertLoaderRequestBuilderAccumulator$Definition() {
    this(InsertLoaderRequestBuilderAccumulator. class, $CONSTRUCTOR);
  }

  private static final AnnotationClassValue $CLASS_VALUE_0() {
    try {
      return new AnnotationClassValue(InsertLoader. class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.calrovo.cdk.load.write.db.InsertLoader");
    }
  }
}
