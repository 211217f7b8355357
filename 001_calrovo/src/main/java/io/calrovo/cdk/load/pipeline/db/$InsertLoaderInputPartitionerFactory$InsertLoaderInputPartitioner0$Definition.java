package io.calrovo.cdk.load.pipeline.db;

import io.calrovo.cdk.load.pipeline.InputPartitioner;
import io.calrovo.cdk.load.write.db.InsertLoader;
import io.calrovo.cdk.load.write.db.InsertLoaderRequest;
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

import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(
    service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $InsertLoaderInputPartitionerFactory$InsertLoaderInputPartitioner0$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(
      new DefaultAnnotationMetadata(
          Map.of(
              "io.micronaut.context.annotation.Factory", Map.of(),
              "jakarta.inject.Singleton", Map.of()
          ),
          Map.of(
              "io.micronaut.context.annotation.DefaultScope", Map.of("value", $CLASS_VALUE_0())
          ),
          Map.of(
              "io.micronaut.context.annotation.DefaultScope", Map.of("value", $CLASS_VALUE_0())
          ),
          Map.of(
              "io.micronaut.context.annotation.Factory", Map.of(),
              "jakarta.inject.Singleton", Map.of()
          ),
          Map.of(
              "io.micronaut.context.annotation.DefaultScope", List.of(
                  "io.micronaut.context.annotation.Factory"
              )
          ),
          false,
          false
      ),
      new DefaultAnnotationMetadata(
          Map.of(
              "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {
              new AnnotationValue(
                  "io.micronaut.context.annotation.Requires",
                  Map.of("bean", $CLASS_VALUE_1()),
                  AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
              )
          }),
              "jakarta.annotation.Nonnull", Map.of(),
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
                  Map.of("bean", $CLASS_VALUE_1()),
                  AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
              )
          }),
              "jakarta.annotation.Nonnull", Map.of(),
              "jakarta.inject.Singleton", Map.of()
          ),
          Map.of(
              "jakarta.inject.Scope", List.of(
                  "jakarta.inject.Singleton"
              )
          ),
          false,
          false
      )
  );

  private static final Throwable $FAILURE;

  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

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
      new MatchesPresenceOfClassesCondition(new AnnotationClassValue[] {$CLASS_VALUE_1()})
  };

  private static final Condition[] $POST_CONDITIONS = new Condition[] {
      new MatchesPresenceOfBeansCondition(new AnnotationClassValue[] {$CLASS_VALUE_1()})
  };

  static {
    Throwable error = null;
    AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
    try {
      constructor = new AbstractInitializableBeanDefinition.MethodReference(
          InsertLoaderInputPartitionerFactory.class, "insertLoaderInputPartitioner", new Argument[] {
          Argument.of(InsertLoader.class, "insertLoader", new DefaultAnnotationMetadata(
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
              "io.micronaut.context.annotation.Factory", Map.of(),
              "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {
              new AnnotationValue(
                  "io.micronaut.context.annotation.Requires",
                  Map.of("bean", $CLASS_VALUE_1()),
                  AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
              )
          }),
              "jakarta.annotation.Nonnull", Map.of(),
              "jakarta.inject.Singleton", Map.of()
          ),
          Map.of(
              "io.micronaut.context.annotation.DefaultScope", Map.of("value", $CLASS_VALUE_0()),
              "jakarta.inject.Scope", Map.of()
          ),
          Map.of(
              "io.micronaut.context.annotation.DefaultScope", Map.of("value", $CLASS_VALUE_0()),
              "jakarta.inject.Scope", Map.of()
          ),
          Map.of(
              "io.micronaut.context.annotation.Factory", Map.of(),
              "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {
              new AnnotationValue(
                  "io.micronaut.context.annotation.Requires",
                  Map.of("bean", $CLASS_VALUE_1()),
                  AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
              )
          }),
              "jakarta.annotation.Nonnull", Map.of(),
              "jakarta.inject.Singleton", Map.of()
          ),
          Map.of(
              "io.micronaut.context.annotation.DefaultScope", List.of(
                  "io.micronaut.context.annotation.Factory"
              ),
              "jakarta.inject.Scope", List.of(
                  "jakarta.inject.Singleton"
              )
          ),
          false,
          false
      ));
    } catch (Throwable e) {
      error = e;
    }
    $CONSTRUCTOR = constructor;
    $FAILURE = error;
  }

  @Override
  public BeanDefinition load() {
    return new $InsertLoaderInputPartitionerFactory$InsertLoaderInputPartitioner0$Definition();
  }

  @Override
  public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    InsertLoaderInputPartitionerFactory factoryBean = ((DefaultBeanContext) context).getBean(resolutionContext, InsertLoaderInputPartitionerFactory.class, null);
    resolutionContext.markDependentAsFactory();
    return factoryBean.insertLoaderInputPartitioner((InsertLoader)super.getBeanForConstructorArgument(resolutionContext, context, 0, null));
  }

  protected $InsertLoaderInputPartitionerFactory$InsertLoaderInputPartitioner0$Definition(Class beanType,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, $PRE_CONDITIONS, $POST_CONDITIONS, $FAILURE);
  }

  public $InsertLoaderInputPartitionerFactory$InsertLoaderInputPartitioner0$Definition() {
    this(InputPartitioner. class, $CONSTRUCTOR);
  }

  private static final AnnotationClassValue $CLASS_VALUE_0() {
    try {
      return new AnnotationClassValue(Singleton. class);
    } catch (Throwable e) {
      return new AnnotationClassValue("jakarta.inject.Singleton");
    }
  }

  private static final AnnotationClassValue $CLASS_VALUE_1() {
    try {
      return new AnnotationClassValue(InsertLoader. class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.calrovo.cdk.load.write.db.InsertLoader");
    }
  }
}
