/*
 * Object storage over the S3 API (AWS SDK v2): multipart uploads and deletes in one bucket, at the
 * bucket's endpoint when it has one, with path-style requests and request checksums only where
 * the API requires them, as S3-compatible stores need.
 */
package io.calrovo.cdk.load.file.s3

import io.calrovo.cdk.load.command.aws.AWSAccessKeyConfiguration
import io.calrovo.cdk.load.command.s3.S3BucketConfiguration
import io.calrovo.cdk.load.file.object_storage.ObjectStorageClient
import io.calrovo.cdk.load.file.object_storage.RemoteObject
import io.calrovo.cdk.load.file.object_storage.StreamingUpload
import java.io.InputStream
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import software.amazon.awssdk.auth.credentials.AwsBasicCredentials
import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider
import software.amazon.awssdk.auth.credentials.DefaultCredentialsProvider
import software.amazon.awssdk.auth.credentials.StaticCredentialsProvider
import software.amazon.awssdk.core.checksums.RequestChecksumCalculation
import software.amazon.awssdk.core.checksums.ResponseChecksumValidation
import software.amazon.awssdk.core.sync.RequestBody
import software.amazon.awssdk.regions.Region
import software.amazon.awssdk.services.s3.model.CompletedPart

data class S3Object(override val key: String, override val storageConfig: S3BucketConfiguration) :
    RemoteObject<S3BucketConfiguration>

/**
 * Wraps a blocking SDK client for one bucket; every suspending method moves its SDK call onto
 * Dispatchers.IO.
 */
class S3Client(
    private val client: software.amazon.awssdk.services.s3.S3Client,
    val bucketConfig: S3BucketConfiguration,
) : ObjectStorageClient<S3Object> {
    override suspend fun startStreamingUpload(
        key: String,
        metadata: Map<String, String>,
    ): StreamingUpload<S3Object> {
        // The blocking create call runs on the IO dispatcher, so the caller's coroutine thread is
        // not held while S3 answers.
        val uploadId =
            withContext(Dispatchers.IO) {
                client
                    .createMultipartUpload {
                        // Metadata can only be set when the multipart upload is created, so it is
                        // attached here, not at completion.
                        it.bucket(bucketConfig.s3BucketName).key(key).metadata(metadata)
                    }
                    .uploadId()
            }
        return object : StreamingUpload<S3Object> {
            /**
             * Maps each part number to its ETag. The map is sorted because S3 requires completion
             * to list parts in ascending number; uploading the same index twice keeps only the
             * later ETag, as S3 keeps only the later part.
             */
            private val parts = sortedMapOf<Int, String>()

            override suspend fun uploadPart(part: ByteArray, index: Int) {
                val etag =
                    withContext(Dispatchers.IO) {
                        client
                            .uploadPart(
                                {
                                    // The index is used directly as the S3 part number, which S3
                                    // accepts only from 1 to 10,000.
                                    it.bucket(bucketConfig.s3BucketName)
                                        .key(key)
                                        .uploadId(uploadId)
                                        .partNumber(index)
                                },
                                RequestBody.fromBytes(part),
                            )
                            .eTag()
                    }
                // The ETag is recorded only after the upload succeeds; a failing call throws
                // first, so that part is never listed at completion.
                parts[index] = etag
            }

            /**
             * Completes the upload with every part recorded so far, so all uploadPart calls must
             * have finished before this is called.
             */
            override suspend fun complete(): S3Object {
                withContext(Dispatchers.IO) {
                    client.completeMultipartUpload { request ->
                        request
                            .bucket(bucketConfig.s3BucketName)
                            .key(key)
                            .uploadId(uploadId)
                            .multipartUpload { upload ->
                                upload.parts(
                                    parts.map { (index, etag) ->
                                        CompletedPart.builder().partNumber(index).eTag(etag).build()
                                    }
                                )
                            }
                    }
                }
                // The returned object is built from the key and bucket, not from the SDK's
                // response.
                return S3Object(key, bucketConfig)
            }
        }
    }

    /** Reads the object [key] through [block], on the calling thread. */
    fun <U> getBlocking(key: String, block: (InputStream) -> U): U =
        client.getObject { it.bucket(bucketConfig.s3BucketName).key(key) }.use(block)

    /**
     * Deletes by key within this client's bucket; the object's own storageConfig is ignored.
     */
    override suspend fun delete(remoteObject: S3Object) {
        withContext(Dispatchers.IO) {
            client.deleteObject { it.bucket(bucketConfig.s3BucketName).key(remoteObject.key) }
        }
    }

    companion object {
        /**
         * An SDK client for [bucket], with [keys] when given, else the environment's credentials.
         */
        fun sdkClient(
            bucket: S3BucketConfiguration,
            keys: AWSAccessKeyConfiguration?,
            credentials: AwsCredentialsProvider? = null,
        ): software.amazon.awssdk.services.s3.S3Client {
            // Checksums are computed and validated only where the API requires them, which keeps
            // requests acceptable to S3-compatible stores.
            val builder =
                software.amazon.awssdk.services.s3.S3Client.builder()
                    .region(Region.of(bucket.s3BucketRegion))
                    .requestChecksumCalculation(RequestChecksumCalculation.WHEN_REQUIRED)
                    .responseChecksumValidation(ResponseChecksumValidation.WHEN_REQUIRED)
                    .credentialsProvider(
                        credentials
                            ?: if (keys?.accessKeyId != null) {
                                // An explicit credentials provider wins; otherwise an access key
                                // id, when given, yields static credentials together with the
                                // paired secret.
                                StaticCredentialsProvider.create(
                                    AwsBasicCredentials.create(
                                        keys.accessKeyId,
                                        keys.secretAccessKey,
                                    )
                                )
                            } else {
                                // With neither credentials nor a key id, the SDK's default
                                // provider chain supplies credentials.
                                DefaultCredentialsProvider.builder().build()
                            }
                    )
            // A configured endpoint also forces path-style requests; without one, the SDK uses the
            // region's own endpoint and its default addressing.
            bucket.s3Endpoint?.let { builder.endpointOverride(URI.create(it)).forcePathStyle(true) }
            return builder.build()
        }
    }
}
