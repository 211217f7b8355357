/*
 * Helpers for upload work. daemon builds a named daemon thread, which does not keep the JVM alive.
 * awaitUpload suspends until a CompletableFuture completes.
 */
package io.calrovo.integrations.destination.bigquery.copy

import java.util.concurrent.CompletableFuture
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
