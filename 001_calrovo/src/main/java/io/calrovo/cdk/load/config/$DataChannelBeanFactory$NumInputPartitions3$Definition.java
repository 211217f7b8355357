package io.calrovo.cdk.load.config;

import io.calrovo.cdk.load.write.LoadStrategy;
import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.DefaultBeanContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.inject.qualifiers.Qualifiers;

import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(
   service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $DataChannelBeanFactory$NumInputPartitions3$Definition extends AbstractInitializableBeanDefinitionAndReference {
   public static final AnnotationMetadata $ANNOTATION_METADATA;
   private static final Throwable $FAILURE;
   private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;
   private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;

   @Override
   public BeanDefinition load() {
      return new $DataChannelBeanFactory$NumInputPartitions3$Definition();
   }

   @Override
   public boolean isEnabled(BeanContext context) {
      return true;
   }

   @Override
   public boolean isEnabled(BeanContext context, BeanResolutionContext resolutionContext) {
      return true;
   }

   @Override
   public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
      AbstractInitializableBeanDefinition.MethodReference constructorDef = (AbstractInitializableBeanDefinition.MethodReference)$CONSTRUCTOR;
      DataChannelBeanFactory factoryBean = ((DefaultBeanContext)context).getBean(resolutionContext, DataChannelBeanFactory.class, null);
      resolutionContext.markDependentAsFactory();
      return factoryBean.numInputPartitions((LoadStrategy)super.getBeanForConstructorArgument(resolutionContext, context, 0, null), (Boolean)super.getBeanForConstructorArgument(resolutionContext, context, 1, Qualifiers.byName("isFileTransfer")), (DataChannelMedium)super.getBeanForConstructorArgument(resolutionContext, context, 2, null), (List)super.getBeansOfTypeForConstructorArgument(resolutionContext, context, 3, constructorDef.arguments[3].getTypeParameters()[0], Qualifiers.byName("dataChannelSocketPaths")));
   }

   protected $DataChannelBeanFactory$NumInputPartitions3$Definition(Class beanType, AbstractInitializableBeanDefinition.MethodOrFieldReference constructorReference) {
      super(beanType, constructorReference, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, new Condition[0], new Condition[0], $FAILURE);
   }

   public $DataChannelBeanFactory$NumInputPartitions3$Definition() {
      this(Integer.TYPE, $CONSTRUCTOR);
   }

   private static final AnnotationClassValue $micronaut_load_class_value_0() {
      try {
         return new AnnotationClassValue(Singleton.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.inject.Singleton");
      }
   }

   static {
      AnnotationMetadata factoryMetadata = new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $micronaut_load_class_value_0())), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $micronaut_load_class_value_0())), Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")), false, false);
      $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(new AnnotationMetadata[]{factoryMetadata, new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "numInputPartitions"), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "numInputPartitions"), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Qualifier", List.of("jakarta.inject.Named"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false)});
      Throwable failure = null;

      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor;
      try {
         constructor = new AbstractInitializableBeanDefinition.MethodReference(DataChannelBeanFactory.class, "numInputPartitions", new Argument[]{Argument.of(LoadStrategy.class, "loadStrategy", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nullable", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nullable", Map.of()), Map.of(), false, false), null), Argument.of(Boolean.TYPE, "isFileTransfer", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nullable", Map.of(), "jakarta.inject.Named", Map.of("value", "isFileTransfer")), Map.of("jakarta.inject.Qualifier", Map.of()), Map.of("jakarta.inject.Qualifier", Map.of()), Map.of("jakarta.annotation.Nullable", Map.of(), "jakarta.inject.Named", Map.of("value", "isFileTransfer")), Map.of("jakarta.inject.Qualifier", List.of("jakarta.inject.Named")), false, false), null), Argument.of(DataChannelMedium.class, "dataChannelMedium", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(List.class, "dataChannelSocketPaths", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "dataChannelSocketPaths")), Map.of("jakarta.inject.Qualifier", Map.of()), Map.of("jakarta.inject.Qualifier", Map.of()), Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "dataChannelSocketPaths")), Map.of("jakarta.inject.Qualifier", List.of("jakarta.inject.Named")), false, false), Argument.of(String.class, "E"))}, new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "numInputPartitions"), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $micronaut_load_class_value_0()), "jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", $micronaut_load_class_value_0()), "jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Named", Map.of("value", "numInputPartitions"), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory"), "jakarta.inject.Qualifier", List.of("jakarta.inject.Named"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false));
      } catch (Throwable e) {
         constructor = null;
         failure = e;
      }

      $CONSTRUCTOR = constructor;
      $FAILURE = failure;
      $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"), false, false, true, false, false, false, false, false);
   }
}
