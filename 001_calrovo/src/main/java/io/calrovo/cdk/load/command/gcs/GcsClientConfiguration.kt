/*
 * A GCS bucket reached through its S3-compatible API with an HMAC key.
 */
package io.calrovo.cdk.load.command.gcs

/** [endpoint] is the API's root URL; GCS's own when null. */
data class GcsClientConfiguration(
    val gcsBucketName: String,
    val path: String,
    val hmacKeyAccessId: String,
    val hmacKeySecret: String,
    val endpoint: String?,
    val region: String = "auto",
)

interface GcsClientConfigurationProvider {
    val gcsClientConfiguration: GcsClientConfiguration
}
