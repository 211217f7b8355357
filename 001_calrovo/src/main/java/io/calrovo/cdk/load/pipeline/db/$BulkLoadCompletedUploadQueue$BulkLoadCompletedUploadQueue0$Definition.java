package io.calrovo.cdk.load.pipeline.db;

import io.calrovo.cdk.load.file.object_storage.RemoteObject;
import io.calrovo.cdk.load.message.PartitionedQueue;
import io.calrovo.cdk.load.message.PipelineEvent;
import io.calrovo.cdk.load.message.WithStream;
import io.calrovo.cdk.load.pipline.object_storage.ObjectLoaderUploadCompleter;
import io.calrovo.cdk.load.write.db.BulkLoaderFactory;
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
public class $BulkLoadCompletedUploadQueue$BulkLoadCompletedUploadQueue0$Definition extends AbstractInitializableBeanDefinitionAndReference {
   public static final AnnotationMetadata $ANNOTATION_METADATA;
   private static final Throwable $FAILURE_CAUSE;
   private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;
   private static Map $TYPE_ARGUMENTS;
   private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;
   private static final Condition[] $PRE_CONDITIONS;
   private static final Condition[] $POST_CONDITIONS;

   @Override
   public BeanDefinition load() {
      return new $BulkLoadCompletedUploadQueue$BulkLoadCompletedUploadQueue0$Definition();
   }

   @Override
   public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
      BulkLoadCompletedUploadQueue factoryBean = ((DefaultBeanContext)context).getBean(resolutionContext, BulkLoadCompletedUploadQueue.class, null);
      resolutionContext.markDependentAsFactory();
      return factoryBean.bulkLoadCompletedUploadQueue((BulkLoaderFactory)super.getBeanForConstructorArgument(resolutionContext, context, 0, null));
   }

   protected $BulkLoadCompletedUploadQueue$BulkLoadCompletedUploadQueue0$Definition(Class beanType, AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
      super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, $PRE_CONDITIONS, $POST_CONDITIONS, $FAILURE_CAUSE);
   }

   public $BulkLoadCompletedUploadQueue$BulkLoadCompletedUploadQueue0$Definition() {
      this(PartitionedQueue.class, $CONSTRUCTOR);
   }

   // Falls back to the class name when the class itself cannot be loaded.
   private static final AnnotationClassValue $get$1() {
      try {
         return new AnnotationClassValue(Singleton.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.inject.Singleton");
      }
   }

   private static final AnnotationClassValue $get$2() {
      try {
         return new AnnotationClassValue(BulkLoaderFactory.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.calrovo.cdk.load.write.db.BulkLoaderFactory");
      }
   }

   static {
      $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(new AnnotationMetadata[]{new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $get$1())), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $get$1())), Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")), false, false), new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("bean", $get$2()), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Secondary", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "objectLoaderCompletedUploadQueue"), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("bean", $get$2()), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Secondary", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "objectLoaderCompletedUploadQueue"), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Qualifier", List.of("io.micronaut.context.annotation.Secondary", "jakarta.inject.Named"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false)});
      $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"), false, false, true, false, false, false, false, false);
      Throwable error = null;
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;

      try {
         Argument bulkLoaderArgument = Argument.of(BulkLoaderFactory.class, "bulkLoader", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), Argument.ofTypeVariable(WithStream.class, "K"), Argument.ofTypeVariable(RemoteObject.class, "T", null, Argument.ofTypeVariable(Object.class, "C")));
         constructor = new AbstractInitializableBeanDefinition.MethodReference(BulkLoadCompletedUploadQueue.class, "bulkLoadCompletedUploadQueue", new Argument[]{bulkLoaderArgument}, new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory", Map.of(), "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("bean", $get$2()), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Secondary", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "objectLoaderCompletedUploadQueue"), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $get$1()), "jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $get$1()), "jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.Factory", Map.of(), "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("bean", $get$2()), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Secondary", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "objectLoaderCompletedUploadQueue"), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory"), "jakarta.inject.Qualifier", List.of("io.micronaut.context.annotation.Secondary", "jakarta.inject.Named"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false));
         $TYPE_ARGUMENTS = Map.of("io.calrovo.cdk.load.message.PartitionedQueue", new Argument[]{Argument.of(PipelineEvent.class, "T", null, new Argument[]{Argument.ofTypeVariable(WithStream.class, "K"), Argument.of(ObjectLoaderUploadCompleter.UploadResult.class, "T", null, new Argument[]{Argument.ofTypeVariable(RemoteObject.class, "T", null, Argument.ofTypeVariable(Object.class, "C"))})})}, "io.calrovo.cdk.load.util.CloseableCoroutine", new Argument[0]);
      } catch (Throwable e) {
         error = e;
         $TYPE_ARGUMENTS = null;
      }

      $FAILURE_CAUSE = error;
      $CONSTRUCTOR = constructor;
      $PRE_CONDITIONS = new Condition[]{new MatchesPresenceOfClassesCondition(new AnnotationClassValue[]{$get$2()})};
      $POST_CONDITIONS = new Condition[]{new MatchesPresenceOfBeansCondition(new AnnotationClassValue[]{$get$2()})};
   }
}
