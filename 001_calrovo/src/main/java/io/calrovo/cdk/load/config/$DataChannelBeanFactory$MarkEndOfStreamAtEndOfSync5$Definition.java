package io.calrovo.cdk.load.config;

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
public class $DataChannelBeanFactory$MarkEndOfStreamAtEndOfSync5$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(
      new AnnotationMetadata[] {new DefaultAnnotationMetadata(
      Map.of("io.micronaut.context.annotation.Factory", Map.of(),"jakarta.inject.Singleton",Map.of()),
      Map.of("io.micronaut.context.annotation.DefaultScope",Map.of("value",loadSingletonClassValue())),
      Map.of("io.micronaut.context.annotation.DefaultScope",Map.of("value",loadSingletonClassValue())),
      Map.of("io.micronaut.context.annotation.Factory", Map.of(),"jakarta.inject.Singleton",Map.of()),
      Map.of("io.micronaut.context.annotation.DefaultScope",List.of("io.micronaut.context.annotation.Factory")),
      false,
      false
    ),new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull", Map.of(),"jakarta.inject.Named",Map.of("value","markEndOfStreamAtEndOfSync"),"jakarta.inject.Singleton",Map.of()),
      Map.of("jakarta.inject.Qualifier",Map.of(),"jakarta.inject.Scope",Map.of()),
      Map.of("jakarta.inject.Qualifier",Map.of(),"jakarta.inject.Scope",Map.of()),
      Map.of("jakarta.annotation.Nonnull", Map.of(),"jakarta.inject.Named",Map.of("value","markEndOfStreamAtEndOfSync"),"jakarta.inject.Singleton",Map.of()),
      Map.of("jakarta.inject.Qualifier",List.of("jakarta.inject.Named"),"jakarta.inject.Scope",List.of("jakarta.inject.Singleton")),
      false,
      false
    )});

  private static final Throwable $FAILURE;

  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;


  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(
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




  public BeanDefinition load(
  ) {
    return new $DataChannelBeanFactory$MarkEndOfStreamAtEndOfSync5$Definition();
  }

  public boolean isEnabled(BeanContext $beanContext) {
    return true;
  }

  public boolean isEnabled(BeanContext $beanContext, BeanResolutionContext $resolutionContext) {
    return true;
  }

  public Object instantiate(BeanResolutionContext $resolutionContext,
            BeanContext $context) {
    DataChannelBeanFactory $factoryBean = ((DefaultBeanContext)$context).getBean($resolutionContext, DataChannelBeanFactory.class, null);
    $resolutionContext.markDependentAsFactory();
    return $factoryBean.markEndOfStreamAtEndOfSync(((DataChannelMedium)super.getBeanForConstructorArgument($resolutionContext,$context,0,Qualifiers.byName("dataChannelMedium"))));
  }




  static {
    Throwable t = null;
    MethodOrFieldReference cr = null;
    try {
      cr = new AbstractInitializableBeanDefinition.MethodReference(
      DataChannelBeanFactory.class,
      "markEndOfStreamAtEndOfSync",
      new Argument[]{
        Argument.of(
      DataChannelMedium.class,
      "dataChannelMedium",
      new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull", Map.of(),"jakarta.inject.Named",Map.of("value","dataChannelMedium")),
      Map.of("jakarta.inject.Qualifier",Map.of()),
      Map.of("jakarta.inject.Qualifier",Map.of()),
      Map.of("jakarta.annotation.Nonnull", Map.of(),"jakarta.inject.Named",Map.of("value","dataChannelMedium")),
      Map.of("jakarta.inject.Qualifier",List.of("jakarta.inject.Named")),
      false,
      false
      ),
      null
      )
      },
      new DefaultAnnotationMetadata(
      Map.of("io.micronaut.context.annotation.Factory", Map.of(),"jakarta.annotation.Nonnull", Map.of(),"jakarta.inject.Named",Map.of("value","markEndOfStreamAtEndOfSync"),"jakarta.inject.Singleton",Map.of()),
      Map.of("io.micronaut.context.annotation.DefaultScope",Map.of("value",loadSingletonClassValue()),"jakarta.inject.Qualifier",Map.of(),"jakarta.inject.Scope",Map.of()),
      Map.of("io.micronaut.context.annotation.DefaultScope",Map.of("value",loadSingletonClassValue()),"jakarta.inject.Qualifier",Map.of(),"jakarta.inject.Scope",Map.of()),
      Map.of("io.micronaut.context.annotation.Factory", Map.of(),"jakarta.annotation.Nonnull", Map.of(),"jakarta.inject.Named",Map.of("value","markEndOfStreamAtEndOfSync"),"jakarta.inject.Singleton",Map.of()),
      Map.of("io.micronaut.context.annotation.DefaultScope",List.of("io.micronaut.context.annotation.Factory"),"jakarta.inject.Qualifier",List.of("jakarta.inject.Named"),"jakarta.inject.Scope",List.of("jakarta.inject.Singleton")),
      false,
      false
      ));

    } catch (Throwable e) {
      t = e;
    }
    $CONSTRUCTOR = cr;
    $FAILURE = t;
  }

  protected $DataChannelBeanFactory$MarkEndOfStreamAtEndOfSync5$Definition(Class beanType,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(beanType,constructor,$ANNOTATION_METADATA,null,null,null,null,
          null,
          $INFO,
          new Condition[] {},new Condition[] {},$FAILURE);
  }


  public $DataChannelBeanFactory$MarkEndOfStreamAtEndOfSync5$Definition(
  ) {
    this(
      boolean.class,
      $CONSTRUCTOR
    );
  }

  private static final AnnotationClassValue loadSingletonClassValue() {
    try {
        return new AnnotationClassValue<>(Singleton.class);
    } catch (Throwable t) {
        return new AnnotationClassValue<>("jakarta.inject.Singleton");
    }
  }
}
