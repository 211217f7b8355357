package io.calrovo.cdk.load.pipeline.db;

import io.calrovo.cdk.load.message.ResourceReservingPartitionedQueue;
import io.calrovo.cdk.load.write.db.InsertLoader;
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
import io.micronaut.inject.qualifiers.Qualifiers;

import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(
    service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $InsertLoaderRequestQueueFactory$InsertLoaderClampedPartSizeBytes0$Definition extends AbstractInitializableBeanDefinitionAndReference {
   public static final AnnotationMetadata $ANNOTATION_METADATA;
   private static final Throwable $FAILURE_CAUSE;
   private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;
   private static final PrecalculatedInfo $INFO;
   private static final Condition[] $PRE_CONDITIONS;
   private static final Condition[] $POST_CONDITIONS;

   static {
      $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(
         new AnnotationMetadata[]{
            new DefaultAnnotationMetadata(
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
            ),
            new DefaultAnnotationMetadata(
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
                  "jakarta.annotation.Nonnull",
                  Map.of(),
                  "jakarta.inject.Named",
                  Map.of("value", "insertLoaderClampedRequestSizeBytes"),
                  "jakarta.inject.Singleton",
                  Map.of()
               ),
               Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()),
               Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()),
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
                  "jakarta.annotation.Nonnull",
                  Map.of(),
                  "jakarta.inject.Named",
                  Map.of("value", "insertLoaderClampedRequestSizeBytes"),
                  "jakarta.inject.Singleton",
                  Map.of()
               ),
               Map.of("jakarta.inject.Qualifier", List.of("jakarta.inject.Named"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
               false,
               false
            )
         }
      );
      Throwable failureCause = null;
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;

      try {
         constructor = new MethodReference(
            InsertLoaderRequestQueueFactory.class,
            "insertLoaderClampedPartSizeBytes",
            new Argument[]{
               Argument.of(
                  ResourceReservingPartitionedQueue.class,
                  "queue",
                  new DefaultAnnotationMetadata(
                     Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "insertLoaderRequestQueue")),
                     Map.of("jakarta.inject.Qualifier", Map.of()),
                     Map.of("jakarta.inject.Qualifier", Map.of()),
                     Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "insertLoaderRequestQueue")),
                     Map.of("jakarta.inject.Qualifier", List.of("jakarta.inject.Named")),
                     false,
                     false
                  ),
                  Argument.ofTypeVariable(Object.class, "T")
               )
            },
            new DefaultAnnotationMetadata(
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
                  "jakarta.annotation.Nonnull",
                  Map.of(),
                  "jakarta.inject.Named",
                  Map.of("value", "insertLoaderClampedRequestSizeBytes"),
                  "jakarta.inject.Singleton",
                  Map.of()
               ),
               Map.of(
                  "io.micronaut.context.annotation.DefaultScope",
                  Map.of("value", $micronaut_load_class_value_1()),
                  "jakarta.inject.Qualifier",
                  Map.of(),
                  "jakarta.inject.Scope",
                  Map.of()
               ),
               Map.of(
                  "io.micronaut.context.annotation.DefaultScope",
                  Map.of("value", $micronaut_load_class_value_1()),
                  "jakarta.inject.Qualifier",
                  Map.of(),
                  "jakarta.inject.Scope",
                  Map.of()
               ),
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
                  "jakarta.annotation.Nonnull",
                  Map.of(),
                  "jakarta.inject.Named",
                  Map.of("value", "insertLoaderClampedRequestSizeBytes"),
                  "jakarta.inject.Singleton",
                  Map.of()
               ),
               Map.of(
                  "io.micronaut.context.annotation.DefaultScope",
                  List.of("io.micronaut.context.annotation.Factory"),
                  "jakarta.inject.Qualifier",
                  List.of("jakarta.inject.Named"),
                  "jakarta.inject.Scope",
                  List.of("jakarta.inject.Singleton")
               ),
               false,
               false
            )
         );
      } catch (Throwable e) {
         failureCause = e;
      }

      $FAILURE_CAUSE = failureCause;
      $CONSTRUCTOR = constructor;
      $INFO = new PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"), false, false, true, false, false, false, false, false);
      $PRE_CONDITIONS = new Condition[]{new MatchesPresenceOfClassesCondition(new AnnotationClassValue[]{$micronaut_load_class_value_0()})};
      $POST_CONDITIONS = new Condition[]{new MatchesPresenceOfBeansCondition(new AnnotationClassValue[]{$micronaut_load_class_value_0()})};
   }

   public BeanDefinition load() {
      return new $InsertLoaderRequestQueueFactory$InsertLoaderClampedPartSizeBytes0$Definition();
   }

   public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
      InsertLoaderRequestQueueFactory factoryBean = ((DefaultBeanContext)context)
         .getBean(resolutionContext, InsertLoaderRequestQueueFactory.class, null);
      resolutionContext.markDependentAsFactory();
      return factoryBean.insertLoaderClampedPartSizeBytes(
         (ResourceReservingPartitionedQueue)super.getBeanForConstructorArgument(
            resolutionContext,
            context,
            0,
            Qualifiers.byName("insertLoaderRequestQueue")
         )
      );
   }

   protected $InsertLoaderRequestQueueFactory$InsertLoaderClampedPartSizeBytes0$Definition(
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
         null,
         $INFO,
         $PRE_CONDITIONS,
         $POST_CONDITIONS,
         $FAILURE_CAUSE
      );
   }

   public $InsertLoaderRequestQueueFactory$InsertLoaderClampedPartSizeBytes0$Definition() {
      this(Long.TYPE, $CONSTRUCTOR);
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
