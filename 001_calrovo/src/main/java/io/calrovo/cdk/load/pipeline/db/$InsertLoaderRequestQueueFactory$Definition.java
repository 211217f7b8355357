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

import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(
    service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $InsertLoaderRequestQueueFactory$Definition extends AbstractInitializableBeanDefinitionAndReference {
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
            "io.micronaut.context.annotation.Factory",
            Map.of(),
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
         Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $micronaut_load_class_value_1())),
         Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $micronaut_load_class_value_1())),
         Map.of(
            "io.micronaut.context.annotation.Factory",
            Map.of(),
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
         Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")),
         false,
         false
      );
      Throwable failureCause = null;
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;

      try {
         constructor = new MethodReference(
            InsertLoaderRequestQueueFactory.class,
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
         $TYPE_ARGUMENTS = Map.of(
            "io.calrovo.cdk.load.pipeline.db.InsertLoaderRequestQueueFactory",
            new Argument[]{Argument.ofTypeVariable(InsertLoaderRequest.class, "Q")}
         );
      } catch (Throwable e) {
         failureCause = e;
         $TYPE_ARGUMENTS = null;
      }

      $FAILURE_CAUSE = failureCause;
      $CONSTRUCTOR = constructor;
      $INFO = new PrecalculatedInfo(Optional.empty(), false, false, true, false, false, false, false, false);
      $PRE_CONDITIONS = new Condition[]{new MatchesPresenceOfClassesCondition(new AnnotationClassValue[]{$micronaut_load_class_value_0()})};
      $POST_CONDITIONS = new Condition[]{new MatchesPresenceOfBeansCondition(new AnnotationClassValue[]{$micronaut_load_class_value_0()})};
   }

   public BeanDefinition load() {
      return new $InsertLoaderRequestQueueFactory$Definition();
   }

   public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
      return new InsertLoaderRequestQueueFactory<>();
   }

   protected $InsertLoaderRequestQueueFactory$Definition(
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

   public $InsertLoaderRequestQueueFactory$Definition() {
      this(InsertLoaderRequestQueueFactory.class, $CONSTRUCTOR);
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

   private static final AnnotationClassValue $micronaut_load_class_value_1() {
      AnnotationClassValue value;
      try {
         value = new AnnotationClassValue(Singleton.class);
      } catch (Throwable e) {
         value = new AnnotationClassValue("jakarta.inject.Singleton");
      }

      return value;
   }
}
