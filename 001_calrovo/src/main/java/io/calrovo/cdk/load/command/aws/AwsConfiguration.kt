/*
 * AWS credentials of an S3-compatible store: an access key pair, or a role to assume with the
 * connector's own credentials.
 */
package io.calrovo.cdk.load.command.aws

import io.micronaut.context.condition.Condition
import io.micronaut.context.condition.ConditionContext

data class AWSAccessKeyConfiguration(val accessKeyId: String?, val secretAccessKey: String?)

interface AWSAccessKeyConfigurationProvider {
    val awsAccessKeyConfiguration: AWSAccessKeyConfiguration
}

/** The role to assume, when set. */
data class AWSArnRoleConfiguration(val roleArn: String?)

interface AWSArnRoleConfigurationProvider {
    val awsArnRoleConfiguration: AWSArnRoleConfiguration
}

/**
 * The connector's own credentials for assuming a role, from calrovo.destination.aws.assume-role.*.
 */
class AwsAssumeRoleCredentials(val accessKey: String, val secretKey: String, val externalId: String)

/** True when the configuration names a role to assume. */
class AssumeRoleCredentialsCondition : Condition {
    override fun matches(context: ConditionContext<*>): Boolean =
        context
            .findBean(AWSArnRoleConfigurationProvider::class.java)
            .map { it.awsArnRoleConfiguration.roleArn != null }
            .orElse(false)
}
