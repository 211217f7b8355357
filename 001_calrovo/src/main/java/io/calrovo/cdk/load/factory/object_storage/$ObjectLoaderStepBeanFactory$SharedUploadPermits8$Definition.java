package io.calrovo.cdk.load.factory.object_storage;

import io.calrovo.cdk.load.write.object_storage.ObjectLoader;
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
public class $ObjectLoaderStepBeanFactory$SharedUploadPermits8$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(new AnnotationMetadata[]{new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory",Map.of(),"jakarta.inject.Singleton",Map.of()),Map.of("io.micronaut.context.annotation.DefaultScope",Map.of("value",singletonClassValue())),Map.of("io.micronaut.context.annotation.DefaultScope",Map.of("value",singletonClassValue())),Map.of("io.micronaut.context.annotation.Factory",Map.of(),"jakarta.inject.Singleton",Map.of()),Map.of("io.micronaut.context.annotation.DefaultScope",List.of("io.micronaut.context.annotation.Factory")),false,false),new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of(),"jakarta.inject.Named",Map.of("value","uploadParallelismForSocket"),"jakarta.inject.Singleton",Map.of()),Map.of("jakarta.inject.Qualifier",Map.of(),"jakarta.inject.Scope",Map.of()),Map.of("jakarta.inject.Qualifier",Map.of(),"jakarta.inject.Scope",Map.of()),Map.of("jakarta.annotation.Nonnull",Map.of(),"jakarta.inject.Named",Map.of("value","uploadParallelismForSocket"),"jakarta.inject.Singleton",Map.of()),Map.of("jakarta.inject.Qualifier",List.of("jakarta.inject.Named"),"jakarta.inject.Scope",List.of("jakarta.inject.Singleton")),false,false)});

  private static final Throwable $FAILURE;

  private static final MethodOrFieldReference $CONSTRUCTOR;

  private static final PrecalculatedInfo $INFO = new PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"),false,false,true,false,false,false,false,false);

  public BeanDefinition load() {
    return new $ObjectLoaderStepBeanFactory$SharedUploadPermits8$Definition();
  }

  @Override()
  public boolean isEnabled(BeanContext context) {
    return true;
  }

  @Override()
  public boolean isEnabled(BeanContext context, BeanResolutionContext resolutionContext) {
    return true;
  }

  @Override()
  public Object instantiate(BeanResolutionContext $beanResolutionContext, BeanContext $beanContext) {
    MethodReference constructorDef = (MethodReference) ($CONSTRUCTOR);
    ObjectLoaderStepBeanFactory $factoryBean = ((DefaultBeanContext) $beanContext).getBean($beanResolutionContext, ObjectLoaderStepBeanFactory.class, null);
    $beanResolutionContext.markDependentAsFactory();
    return $factoryBean.sharedUploadPermits((List) super.getBeansOfTypeForConstructorArgument($beanResolutionContext,$beanContext,0,constructorDef.arguments[0].getTypeParameters()[0],Qualifiers.byName("dataChannelSocketPaths")), (ObjectLoader) super.getBeanForConstructorArgument($beanResolutionContext,$beanContext,1,null));
  }

  protected $ObjectLoaderStepBeanFactory$SharedUploadPermits8$Definition(Class beanType,
      MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, new Condition[0], new Condition[0], $FAILURE);
  }

  public $ObjectLoaderStepBeanFactory$SharedUploadPermits8$Definition() {
    this(int.class, $CONSTRUCTOR);
  }

  static {
    Throwable failureCause = null;
    MethodOrFieldReference $ref = null;
    try {
      $ref = new AbstractInitializableBeanDefinition.MethodReference(ObjectLoaderStepBeanFactory.class, "sharedUploadPermits", new Argument<?>[]{Argument.of(java.util.List.class,"dataChannelSocketPaths",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of(),"jakarta.inject.Named",Map.of("value","dataChannelSocketPaths")),Map.of("jakarta.inject.Qualifier",Map.of()),Map.of("jakarta.inject.Qualifier",Map.of()),Map.of("jakarta.annotation.Nonnull",Map.of(),"jakarta.inject.Named",Map.of("value","dataChannelSocketPaths")),Map.of("jakarta.inject.Qualifier",List.of("jakarta.inject.Named")),false,false), Argument.of(String.class, "E")),Argument.of(io.calrovo.cdk.load.write.object_storage.ObjectLoader.class,"loader",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null)},new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory",Map.of(),"jakarta.annotation.Nonnull",Map.of(),"jakarta.inject.Named",Map.of("value","uploadParallelismForSocket"),"jakarta.inject.Singleton",Map.of()),Map.of("io.micronaut.context.annotation.DefaultScope",Map.of("value",singletonClassValue()),"jakarta.inject.Qualifier",Map.of(),"jakarta.inject.Scope",Map.of()),Map.of("io.micronaut.context.annotation.DefaultScope",Map.of("value",singletonClassValue()),"jakarta.inject.Qualifier",Map.of(),"jakarta.inject.Scope",Map.of()),Map.of("io.micronaut.context.annotation.Factory",Map.of(),"jakarta.annotation.Nonnull",Map.of(),"jakarta.inject.Named",Map.of("value","uploadParallelismForSocket"),"jakarta.inject.Singleton",Map.of()),Map.of("io.micronaut.context.annotation.DefaultScope",List.of("io.micronaut.context.annotation.Factory"),"jakarta.inject.Qualifier",List.of("jakarta.inject.Named"),"jakarta.inject.Scope",List.of("jakarta.inject.Singleton")),false,false));
    } catch(Throwable e) {
      failureCause = e;
    }
    $CONSTRUCTOR = $ref;
    $FAILURE = failureCause;
  }

  private static final AnnotationClassValue singletonClassValue() {
    try {
      return new AnnotationClassValue<>(Singleton.class);
    } catch(Throwable e) {
      return new AnnotationClassValue<>("jakarta.inject.Singleton");
    }
  }
}
