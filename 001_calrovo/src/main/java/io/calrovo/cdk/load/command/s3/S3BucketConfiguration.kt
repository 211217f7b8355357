/*
 * An S3 bucket: its name, region and, for an S3-compatible store, its endpoint.
 */
package io.calrovo.cdk.load.command.s3

data class S3BucketConfiguration(
    val s3BucketName: String,
    val s3BucketRegion: String,
    val s3Endpoint: String?,
)

interface S3BucketConfigurationProvider {
    val s3BucketConfiguration: S3BucketConfiguration
}
