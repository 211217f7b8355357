package io.calrovo.cdk.load.pipeline.db;

import io.calrovo.cdk.load.message.DestinationRecordRaw;
import io.calrovo.cdk.load.message.StreamKey;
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
public class $InsertLoaderRequestPartitioner$Definition extends AbstractInitializableBeanDefinitionAndReference {
   public static final AnnotationMetadata $ANNOTATION_METADATA;
   private static final Throwable $FAILURE_CAUSE;
   private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;
   private static Map $TYPE_ARGUMENTS;
   private static final PrecalculatedInfo $INFO;
   private static final Condition[] $PRE_CONDITIONS;
   private static final Condition[] $POST_CONDITIONS;

   static {
      $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
         Map.of(
            "io.micronaut.context.annotation.Requirements",
            Map.of(
               "value",
               (Object)(new AnnotationValue[]{
                  new AnnotationValue(
                     "io.micronaut.context.annotation.Requires",
                     Map.of("bean", $micronaut_load_class_value_0()),
                     AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                  )
               })
            ),
            "jakarta.inject.Singleton",
            Map.of()
         ),
         Map.of("jakarta.inject.Scope", Map.of()),
         Map.of("jakarta.inject.Scope", Map.of()),
         Map.of(
            "io.micronaut.context.annotation.Requirements",
            Map.of(
               "value",
               (Object)(new AnnotationValue[]{
                  new AnnotationValue(
                     "io.micronaut.context.annotation.Requires",
                     Map.of("bean", $micronaut_load_class_value_0()),
                     AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                  )
               })
            ),
            "jakarta.inject.Singleton",
            Map.of()
         ),
         Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
         false,
         false
      );
      Throwable failureCause = null;
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;

      try {
         constructor = new MethodReference(
            InsertLoaderRequestPartitioner.class,
            "<init>",
            new Argument[]{
               Argument.of(
                  InsertLoader.class,
                  "insertLoader",
                  new DefaultAnnotationMetadata(
                     Map.of("jakarta.annotation.Nonnull", Map.of()),
                     Map.of(),
                     Map.of(),
                     Map.of("jakarta.annotation.Nonnull", Map.of()),
                     Map.of(),
                     false,
                     false
                  ),
                  Argument.ofTypeVariable(InsertLoaderRequest.class, "Q")
               )
            },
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
         $TYPE_ARGUMENTS = Map.of(
            "io.calrovo.cdk.load.pipeline.OutputPartitioner",
            new Argument[]{
               Argument.of(StreamKey.class, "K1"),
               Argument.of(DestinationRecordRaw.class, "T"),
               Argument.of(StreamKey.class, "K2"),
               Argument.of(
                  InsertLoaderRequestBuilderAccumulator.Result.class,
                  "U",
                  null,
                  new Argument[]{Argument.ofTypeVariable(InsertLoaderRequest.class, "Q")}
               )
            },
            "io.calrovo.cdk.load.pipeline.db.InsertLoaderRequestPartitioner",
            new Argument[]{Argument.ofTypeVariable(InsertLoaderRequest.class, "Q")}
         );
      } catch (Throwable e) {
         failureCause = e;
         $TYPE_ARGUMENTS = null;
      }

      $FAILURE_CAUSE = failureCause;
      $CONSTRUCTOR = constructor;
      $INFO = new PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"), false, false, true, false, false, false, false, false);
      $PRE_CONDITIONS = new Condition[]{new MatchesPresenceOfClassesCondition(new AnnotationClassValue[]{$micronaut_load_class_value_0()})};
      $POST_CONDITIONS = new Condition[]{new MatchesPresenceOfBeansCondition(new AnnotationClassValue[]{$micronaut_load_class_value_0()})};
   }

   public BeanDefinition load() {
      return new $InsertLoaderRequestPartitioner$Definition();
   }

   public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
      return new InsertLoaderRequestPartitioner<>(
         (InsertLoader)super.getBeanForConstructorArgument(
            resolutionContext,
            context,
            0,
            null
         )
      );
   }

   protected $InsertLoaderRequestPartitioner$Definition(
      Class type, MethodOrFieldReference constructor

   ) {
      super(
         type,
         constructor,

         $ANNOTATION_METADATA,
         null,
         null,
         null,
         null,
         $TYPE_ARGUMENTS,
         $INFO,
         $PRE_CONDITIONS,
         $POST_CONDITIONS,
         $FAILURE_CAUSE
      );
   }

   public $InsertLoaderRequestPartitioner$Definition() {
      this(InsertLoaderRequestPartitioner.class, $CONSTRUCTOR);
   }

   private static final AnnotationClassValue $micronaut_load_class_value_0() {
      AnnotationClassValue value;
      try {
         value = new AnnotationClassValue(InsertLoader.class);
      } catch (Throwable e) {
         value = new AnnotationClassValue("io.calrovo.cdk.load.write.db.InsertLoader");
      }

      return value;
   }
}
