package io.calrovo.cdk.load.file.gcs;

import io.calrovo.cdk.load.file.s3.S3Client;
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

import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(
  service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $GcsClientFactory$Make0$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(new AnnotationMetadata[]{new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory",Map.of(),"jakarta.inject.Singleton",Map.of()),Map.of("io.micronaut.context.annotation.DefaultScope",Map.of("value",singletonClassValue())),Map.of("io.micronaut.context.annotation.DefaultScope",Map.of("value",singletonClassValue())),Map.of("io.micronaut.context.annotation.Factory",Map.of(),"jakarta.inject.Singleton",Map.of()),Map.of("io.micronaut.context.annotation.DefaultScope",List.of("io.micronaut.context.annotation.Factory")),false,false),new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Replaces",Map.of("bean",s3ClientClassValue(),"value",s3ClientClassValue()),"io.micronaut.context.annotation.Secondary",Map.of(),"jakarta.annotation.Nonnull",Map.of(),"jakarta.inject.Singleton",Map.of()),Map.of("jakarta.inject.Qualifier",Map.of(),"jakarta.inject.Scope",Map.of()),Map.of("jakarta.inject.Qualifier",Map.of(),"jakarta.inject.Scope",Map.of()),Map.of("io.micronaut.context.annotation.Replaces",Map.of("bean",s3ClientClassValue(),"value",s3ClientClassValue()),"io.micronaut.context.annotation.Secondary",Map.of(),"jakarta.annotation.Nonnull",Map.of(),"jakarta.inject.Singleton",Map.of()),Map.of("jakarta.inject.Qualifier",List.of("io.micronaut.context.annotation.Secondary"),"jakarta.inject.Scope",List.of("jakarta.inject.Singleton")),false,false)});

  private static final Throwable $FAILURE;

  private static final MethodOrFieldReference $CONSTRUCTOR;

  private static Map typeArguments;

  private static final PrecalculatedInfo $INFO = new PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"),false,false,true,false,false,false,false,false);

  public BeanDefinition load() {
    return new $GcsClientFactory$Make0$Definition();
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
    GcsClientFactory $factoryBean = ((DefaultBeanContext) $beanContext).getBean($beanResolutionContext, GcsClientFactory.class, null);
    $beanResolutionContext.markDependentAsFactory();
    return $factoryBean.make();
  }

  protected $GcsClientFactory$Make0$Definition(Class beanType,
      MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, typeArguments, $INFO, new Condition[0], new Condition[0], $FAILURE);
  }

  public $GcsClientFactory$Make0$Definition() {
    this(GcsClient.class, $CONSTRUCTOR);
  }

  static {
    Throwable failureCause = null;
    MethodOrFieldReference $ref = null;
    try {
      $ref = new AbstractInitializableBeanDefinition.MethodReference(GcsClientFactory.class, "make",null,new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory",Map.of(),"io.micronaut.context.annotation.Replaces",Map.of("bean",s3ClientClassValue(),"value",s3ClientClassValue()),"io.micronaut.context.annotation.Secondary",Map.of(),"jakarta.annotation.Nonnull",Map.of(),"jakarta.inject.Singleton",Map.of()),Map.of("io.micronaut.context.annotation.DefaultScope",Map.of("value",singletonClassValue()),"jakarta.inject.Qualifier",Map.of(),"jakarta.inject.Scope",Map.of()),Map.of("io.micronaut.context.annotation.DefaultScope",Map.of("value",singletonClassValue()),"jakarta.inject.Qualifier",Map.of(),"jakarta.inject.Scope",Map.of()),Map.of("io.micronaut.context.annotation.Factory",Map.of(),"io.micronaut.context.annotation.Replaces",Map.of("bean",s3ClientClassValue(),"value",s3ClientClassValue()),"io.micronaut.context.annotation.Secondary",Map.of(),"jakarta.annotation.Nonnull",Map.of(),"jakarta.inject.Singleton",Map.of()),Map.of("io.micronaut.context.annotation.DefaultScope",List.of("io.micronaut.context.annotation.Factory"),"jakarta.inject.Qualifier",List.of("io.micronaut.context.annotation.Secondary"),"jakarta.inject.Scope",List.of("jakarta.inject.Singleton")),false,false));
      typeArguments = Map.of("io.calrovo.cdk.load.file.gcs.GcsClient", new Argument[0],"io.calrovo.cdk.load.file.object_storage.ObjectStorageClient", new Argument[]{Argument.of(GcsBlob.class, "T")});
    } catch(Throwable e) {
      failureCause = e;
      typeArguments = null;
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

  private static final AnnotationClassValue s3ClientClassValue() {
    try {
      return new AnnotationClassValue<>(S3Client.class);
    } catch(Throwable e) {
      return new AnnotationClassValue<>("io.calrovo.cdk.load.file.s3.S3Client");
    }
  }
}
