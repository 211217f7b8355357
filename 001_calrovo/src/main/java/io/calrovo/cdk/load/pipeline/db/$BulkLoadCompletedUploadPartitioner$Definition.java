package io.calrovo.cdk.load.pipeline.db;

import io.calrovo.cdk.load.file.object_storage.RemoteObject;
import io.calrovo.cdk.load.message.StreamKey;
import io.calrovo.cdk.load.message.WithStream;
import io.calrovo.cdk.load.pipline.object_storage.ObjectLoaderUploadCompleter;
import io.calrovo.cdk.load.write.db.BulkLoaderFactory;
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
public class $BulkLoadCompletedUploadPartitioner$Definition extends AbstractInitializableBeanDefinitionAndReference {
   public static final AnnotationMetadata $ANNOTATION_METADATA;
   private static final Throwable $FAILURE_CAUSE;
   private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;
   private static Map $TYPE_ARGUMENTS;
   private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;
   private static final Condition[] $PRE_CONDITIONS;
   private static final Condition[] $POST_CONDITIONS;

   @Override
   public BeanDefinition load() {
      return new $BulkLoadCompletedUploadPartitioner$Definition();
   }

   @Override
   public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
      return new BulkLoadCompletedUploadPartitioner<>();
   }

   // Falls back to the class name when the class itself cannot be loaded.
   private static final AnnotationClassValue $get$0() {
      try {
         return new AnnotationClassValue(BulkLoaderFactory.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.calrovo.cdk.load.write.db.BulkLoaderFactory");
      }
   }

   protected $BulkLoadCompletedUploadPartitioner$Definition(Class beanType, AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
      super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, $PRE_CONDITIONS, $POST_CONDITIONS, $FAILURE_CAUSE);
   }

   public $BulkLoadCompletedUploadPartitioner$Definition() {
      this(BulkLoadCompletedUploadPartitioner.class, $CONSTRUCTOR);
   }

   static {
      $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("bean", $get$0()), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Secondary", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("bean", $get$0()), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Secondary", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Qualifier", List.of("io.micronaut.context.annotation.Secondary"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false);
      $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"), false, false, true, false, false, false, false, false);
      Throwable error = null;
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;

      try {
         constructor = new AbstractInitializableBeanDefinition.MethodReference(BulkLoadCompletedUploadPartitioner.class, "<init>", null, new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false));
         $TYPE_ARGUMENTS = Map.of("io.calrovo.cdk.load.pipeline.OutputPartitioner", new Argument[]{Argument.ofTypeVariable(WithStream.class, "K1", "K"), Argument.ofTypeVariable(Object.class, "T"), Argument.of(StreamKey.class, "K2"), Argument.of(ObjectLoaderUploadCompleter.UploadResult.class, "U", null, new Argument[]{Argument.ofTypeVariable(RemoteObject.class, "T", null, Argument.ofTypeVariable(Object.class, "C"))})}, "io.calrovo.cdk.load.pipeline.db.BulkLoadCompletedUploadPartitioner", new Argument[]{Argument.ofTypeVariable(WithStream.class, "K"), Argument.ofTypeVariable(Object.class, "T"), Argument.ofTypeVariable(RemoteObject.class, "U", null, Argument.ofTypeVariable(Object.class, "C"))}, "io.calrovo.cdk.load.pipline.object_storage.ObjectLoaderCompletedUploadPartitioner", new Argument[]{Argument.ofTypeVariable(WithStream.class, "K1", "K"), Argument.ofTypeVariable(Object.class, "T"), Argument.of(StreamKey.class, "K2"), Argument.ofTypeVariable(RemoteObject.class, "U", null, Argument.ofTypeVariable(Object.class, "C"))});
      } catch (Throwable e) {
         error = e;
         $TYPE_ARGUMENTS = null;
      }

      $FAILURE_CAUSE = error;
      $CONSTRUCTOR = constructor;
      $PRE_CONDITIONS = new Condition[]{new MatchesPresenceOfClassesCondition(new AnnotationClassValue[]{$get$0()})};
      $POST_CONDITIONS = new Condition[]{new MatchesPresenceOfBeansCondition(new AnnotationClassValue[]{$get$0()})};
   }
}
