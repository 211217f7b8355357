/*
 * The archive's uploads to S3 (AWS SDK v2, the s3_archive block's key pair, region and endpoint),
 * run on daemon threads. Helpers for upload work: daemon builds a named daemon thread, which does
 * not keep the JVM alive; awaitUpload suspends until a CompletableFuture completes.
 */
package io.calrovo.integrations.destination.bigquery.copy

import io.calrovo.cdk.load.command.aws.AWSAccessKeyConfiguration
import io.calrovo.cdk.load.command.s3.S3BucketConfiguration
import io.calrovo.cdk.load.file.s3.S3Client
import io.calrovo.integrations.destination.bigquery.spec.S3ArchiveSpecification
import java.nio.file.Path
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import software.amazon.awssdk.core.sync.RequestBody
import java.util.concurrent.CompletionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

private fun daemon(task: Runnable, name: String): Thread =
    Thread(task, name).apply { isDaemon = true }

private suspend fun <T> CompletableFuture<T>.awaitUpload(): T =
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel(true) }
        whenComplete { value, error ->
            if (error == null) {
                continuation.resume(value)
            } else {
                // A CompletionException is unwrapped so callers see the underlying cause.
                continuation.resumeWithException(
                    if (error is CompletionException) error.cause ?: error else error
                )
            }
        }
    }

/** Puts files into the archive bucket. */
internal class S3ArchiveUploader(private val config: S3ArchiveSpecification) {
    private val client =
        S3Client.sdkClient(
            S3BucketConfiguration(config.bucket, config.region, config.endpoint),
            AWSAccessKeyConfiguration(config.accessKeyId, config.secretAccessKey),
        )
    private val executor = Executors.newCachedThreadPool { daemon(it, "fusion-s3-upload") }

    /** Fails unless the key pair may use the bucket. */
    suspend fun validateCredentials() {
        CompletableFuture.supplyAsync({ client.headBucket { it.bucket(config.bucket) } }, executor).awaitUpload()
    }

    fun uploadAsync(path: Path, key: String, contentType: String, metadata: Map<String, String>): CompletableFuture<*> =
        CompletableFuture.supplyAsync(
            {
                client.putObject(
                    { it.bucket(config.bucket).key(key).contentType(contentType).metadata(metadata) },
                    RequestBody.fromFile(path),
                )
            },
            executor,
        )

    suspend fun upload(path: Path, key: String, contentType: String, metadata: Map<String, String>) {
        uploadAsync(path, key, contentType, metadata).awaitUpload()
    }
}
