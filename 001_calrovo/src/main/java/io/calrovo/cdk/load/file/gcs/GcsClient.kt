/*
 * Google Cloud Storage through its S3-compatible API, with the configuration's HMAC key, at its
 * endpoint when given.
 */
package io.calrovo.cdk.load.file.gcs

import io.calrovo.cdk.load.command.aws.AWSAccessKeyConfiguration
import io.calrovo.cdk.load.command.gcs.GcsClientConfiguration
import io.calrovo.cdk.load.command.gcs.GcsClientConfigurationProvider
import io.calrovo.cdk.load.command.s3.S3BucketConfiguration
import io.calrovo.cdk.load.file.object_storage.ObjectStorageClient
import io.calrovo.cdk.load.file.object_storage.RemoteObject
import io.calrovo.cdk.load.file.object_storage.StreamingUpload
import io.calrovo.cdk.load.file.s3.S3Client
import io.calrovo.cdk.load.file.s3.S3Object
import java.io.InputStream

/**
 * Holds only the key and the GCS configuration; the S3-side object is rebuilt from the key
 * whenever one is needed.
 */
data class GcsBlob(override val key: String, override val storageConfig: GcsClientConfiguration) :
    RemoteObject<GcsClientConfiguration>

/**
 * Delegates every call to an S3Client pointed at GCS and turns the S3Objects it returns into
 * GcsBlobs.
 */
class GcsClient(private val config: GcsClientConfiguration) : ObjectStorageClient<GcsBlob> {
    /**
     * The endpoint handed to the bucket configuration is never null: the configuration's own
     * endpoint, else GCS_ENDPOINT. The HMAC id and secret act as an AWS access key pair, which
     * sdkClient turns into static credentials when the id is present.
     */
    private val s3 =
        S3BucketConfiguration(config.gcsBucketName, config.region, config.endpoint ?: GCS_ENDPOINT)
            .let { bucket ->
                S3Client(
                    S3Client.sdkClient(
                        bucket,
                        AWSAccessKeyConfiguration(config.hmacKeyAccessId, config.hmacKeySecret),
                    ),
                    bucket,
                )
            }

    override suspend fun startStreamingUpload(
        key: String,
        metadata: Map<String, String>,
    ): StreamingUpload<GcsBlob> {
        // The multipart upload is created here, before any part is sent, so parts and completion
        // share its upload id.
        val upload = s3.startStreamingUpload(key, metadata)
        return object : StreamingUpload<GcsBlob> {
            // Parts and their indexes pass through unchanged, so the S3 numbering rules apply here
            // as well.
            override suspend fun uploadPart(part: ByteArray, index: Int) =
                upload.uploadPart(part, index)

            // Only the completed object's key is kept; the blob carries the GCS configuration, not
            // the S3 bucket configuration.
            override suspend fun complete(): GcsBlob = GcsBlob(upload.complete().key, config)
        }
    }

    /** Reads the object [key] through [block], on the calling thread. */
    fun <U> getBlocking(key: String, block: (InputStream) -> U): U = s3.getBlocking(key, block)

    /**
     * Rebuilds an S3Object from the key and this client's bucket configuration; the blob's own
     * configuration is not read.
     */
    override suspend fun delete(remoteObject: GcsBlob) =
        s3.delete(S3Object(remoteObject.key, s3.bucketConfig))

    companion object {
        const val GCS_ENDPOINT = "https://storage.googleapis.com"
    }
}

/** Makes the [GcsClient] of the configuration, which stands in for an S3 client. */
class GcsClientFactory(private val gcsClientConfigurationProvider: GcsClientConfigurationProvider) {
    /**
     * Each call builds a new GcsClient, and with it a new SDK client.
     */
    fun make(): GcsClient = GcsClient(gcsClientConfigurationProvider.gcsClientConfiguration)
}
