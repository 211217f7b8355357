package io.calrovo.cdk.load.command.aws;

import static java.util.Map.entry;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.context.conditions.MatchesCustomCondition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;

@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $AwsAssumeRoleCredentials$Definition extends AbstractInitializableBeanDefinitionAndReference {
	public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
		Map.ofEntries(
			entry("io.micronaut.context.annotation.Requirements", Map.ofEntries(
				entry("value", new AnnotationValue[]{
					new AnnotationValue(
						"io.micronaut.context.annotation.Requires", 
						Map.ofEntries(
							entry( "condition", new AnnotationClassValue(new AssumeRoleCredentialsCondition()))
						),
					AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
				})
			)),
			entry("jakarta.inject.Singleton", Collections.emptyMap())
		),
		Collections.singletonMap("jakarta.inject.Scope", Collections.emptyMap()),
		Collections.singletonMap("jakarta.inject.Scope", Collections.emptyMap()),
		Map.ofEntries(
			entry("io.micronaut.context.annotation.Requirements", Map.ofEntries(
				entry("value", new AnnotationValue[]{
					new AnnotationValue(
						"io.micronaut.context.annotation.Requires", 
						Map.ofEntries(
							entry( "condition", new AnnotationClassValue(new AssumeRoleCredentialsCondition()))
						),
					AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
				})
			)),
			entry("jakarta.inject.Singleton", Collections.emptyMap())
		),
		Collections.singletonMap("jakarta.inject.Scope", 
			Collections.singletonList("jakarta.inject.Singleton")
		),
		false,
		false
	);
	

	private static final Throwable $FAILURE;
	
  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

	static {
		Throwable cause = null;
		AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
		try {
			
			constructor = new AbstractInitializableBeanDefinition.MethodReference(AwsAssumeRoleCredentials.class, "<init>",
			new Argument[]{
				Argument.of(String.class,"accessKey",new DefaultAnnotationMetadata(
					Map.ofEntries(
						entry("io.micronaut.context.annotation.Value", Map.ofEntries(
							entry( "value", "${calrovo.destination.aws.assume-role.access-key}")
						)),
						entry("jakarta.annotation.Nonnull", Collections.emptyMap())
					),
					Collections.singletonMap("jakarta.inject.Qualifier", Collections.emptyMap()),
					Collections.singletonMap("jakarta.inject.Qualifier", Collections.emptyMap()),
					Map.ofEntries(
						entry("io.micronaut.context.annotation.Value", Map.ofEntries(
							entry( "value", "${calrovo.destination.aws.assume-role.access-key}")
						)),
						entry("jakarta.annotation.Nonnull", Collections.emptyMap())
					),
					Collections.singletonMap("jakarta.inject.Qualifier", 
						Collections.singletonList("io.micronaut.context.annotation.Value")
					),
					true,
					false
				),null),
				Argument.of(String.class,"secretKey",new DefaultAnnotationMetadata(
					Map.ofEntries(
						entry("io.micronaut.context.annotation.Value", Map.ofEntries(
							entry( "value", "${calrovo.destination.aws.assume-role.secret-key}")
						)),
						entry("jakarta.annotation.Nonnull", Collections.emptyMap())
					),
					Collections.singletonMap("jakarta.inject.Qualifier", Collections.emptyMap()),
					Collections.singletonMap("jakarta.inject.Qualifier", Collections.emptyMap()),
					Map.ofEntries(
						entry("io.micronaut.context.annotation.Value", Map.ofEntries(
							entry( "value", "${calrovo.destination.aws.assume-role.secret-key}")
						)),
						entry("jakarta.annotation.Nonnull", Collections.emptyMap())
					),
					Collections.singletonMap("jakarta.inject.Qualifier", 
						Collections.singletonList("io.micronaut.context.annotation.Value")
					),
					true,
					false
				),null),
				Argument.of(String.class,"externalId",new DefaultAnnotationMetadata(
					Map.ofEntries(
						entry("io.micronaut.context.annotation.Value", Map.ofEntries(
							entry( "value", "${calrovo.destination.aws.assume-role.external-id}")
						)),
						entry("jakarta.annotation.Nonnull", Collections.emptyMap())
					),
					Collections.singletonMap("jakarta.inject.Qualifier", Collections.emptyMap()),
					Collections.singletonMap("jakarta.inject.Qualifier", Collections.emptyMap()),
					Map.ofEntries(
						entry("io.micronaut.context.annotation.Value", Map.ofEntries(
							entry( "value", "${calrovo.destination.aws.assume-role.external-id}")
						)),
						entry("jakarta.annotation.Nonnull", Collections.emptyMap())
					),
					Collections.singletonMap("jakarta.inject.Qualifier", 
						Collections.singletonList("io.micronaut.context.annotation.Value")
					),
					true,
					false
				),null)
			},
			new DefaultAnnotationMetadata(
				Collections.singletonMap("jakarta.annotation.Nonnull", Collections.emptyMap()),
				Collections.emptyMap(),
				Collections.emptyMap(),
				Collections.singletonMap("jakarta.annotation.Nonnull", Collections.emptyMap()),
				Collections.emptyMap(),
				false,
				false
			));
			
		} catch (Throwable e) {
			cause = e;
		}
		$CONSTRUCTOR = constructor;
		$FAILURE = cause;
		
	}
	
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
	

  @Override
  public BeanDefinition load() {
    return new $AwsAssumeRoleCredentials$Definition();
  }

  @Override
  public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
		return new AwsAssumeRoleCredentials(
	    	(String) this.getPropertyPlaceholderValueForConstructorArgument(resolutionContext, context, 0, "${calrovo.destination.aws.assume-role.access-key}"),
	    	(String) this.getPropertyPlaceholderValueForConstructorArgument(resolutionContext, context, 1, "${calrovo.destination.aws.assume-role.secret-key}"),
	    	(String) this.getPropertyPlaceholderValueForConstructorArgument(resolutionContext, context, 2, "${calrovo.destination.aws.assume-role.external-id}")
		);
	}
	protected $AwsAssumeRoleCredentials$Definition(Class beanType,
			AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
		super(beanType, constructor, $ANNOTATION_METADATA, null, null, null,
				null, null, $INFO, $PRE_CONDITIONS, $POST_CONDITIONS, $FAILURE);
	}

	private static final Condition[] $PRE_CONDITIONS;
	
	private static final Condition[] $POST_CONDITIONS;

	private static final AnnotationClassValue $micronaut_load_class_value_0() {
			try {
				return new AnnotationClassValue<>(AssumeRoleCredentialsCondition.class);
			} catch( Throwable e) {
				return new AnnotationClassValue<>("io.calrovo.cdk.load.command.aws.AssumeRoleCredentialsCondition");
			}
	}

	static {
		$PRE_CONDITIONS = new Condition[] {
			
		};
		$POST_CONDITIONS = new Condition[] {
			// Im a condition
			new MatchesCustomCondition(
				$micronaut_load_class_value_0()
			)
		};
	}
  
	public $AwsAssumeRoleCredentials$Definition() {
		this(AwsAssumeRoleCredentials.class, $CONSTRUCTOR);
	}
}
