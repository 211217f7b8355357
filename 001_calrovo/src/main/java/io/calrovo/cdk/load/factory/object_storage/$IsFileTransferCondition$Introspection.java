package io.calrovo.cdk.load.factory.object_storage;

import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospectionAndReference;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * $IsFileTransferCondition$Introspection: Bean introspection data for {@link IsFileTransferCondition}
 */
@Generated(
  service = "io.calrovo.cdk.load.factory.object_storage.$IsFileTransferCondition$Introspection"
)
public final class $IsFileTransferCondition$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
          Map.of(),
          Map.of(),
          Map.of(),
          Map.of("io.micronaut.core.annotation.Introspected", Map.of()),
          Map.of()
        , false, false);

  public $IsFileTransferCondition$Introspection() {
    super(IsFileTransferCondition.class,$ANNOTATION_METADATA,null,null,null,null);
  }

  @Override
  protected boolean hasConstructor() {
    return true;
  }

  @Override
  public boolean isBuildable() {
    return true;
  }

  @Override
  public boolean hasBuilder() {
    return false;
  }

  protected Method getTargetMethodByIndex(int key) {
    switch (key) {
        default -> throw new AbstractMethodError();
    }
  }

  @Override
  public Object instantiate() {
    return new IsFileTransferCondition();
  }

  @Override
  protected Object instantiateInternal(Object[] values) {
    return new IsFileTransferCondition();
  }
}
