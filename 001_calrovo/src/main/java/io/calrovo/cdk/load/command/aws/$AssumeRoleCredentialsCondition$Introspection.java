package io.calrovo.cdk.load.command.aws;

import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospectionAndReference;

import java.lang.reflect.Method;
import java.util.Collections;

@Generated(service = "io.calrovo.cdk.load.command.aws.$" + "AssumeRoleCredentialsCondition$Introspection")
public final class $AssumeRoleCredentialsCondition$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
   public static final AnnotationMetadata $ANNOTATION_METADATA;

   public $AssumeRoleCredentialsCondition$Introspection() {
      super(AssumeRoleCredentialsCondition.class, $ANNOTATION_METADATA, null, null, null, null);
   }

   protected Method getTargetMethodByIndex(int index) {
      throw new AbstractMethodError();
   }

   protected final Object instantiateInternal(Object[] argumentValues) {
      return new AssumeRoleCredentialsCondition();
   }

   static {
      $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap(), Collections.singletonMap("io.micronaut.core.annotation.Introspected", Collections.emptyMap()), Collections.emptyMap(), false, false);
   }

   public final boolean isBuildable() {
      return true;
   }

   protected final boolean hasConstructor() {
      return true;
   }

   public final boolean hasBuilder() {
      return false;
   }

   public final Object instantiate() {
      return new AssumeRoleCredentialsCondition();
   }
}
