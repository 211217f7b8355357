/*
 * Suspends a coroutine until a CompletableFuture completes, resuming with its value or its
 * failure.
 */
package io.calrovo.integrations.destination.bigquery.copy

import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun <T> CompletableFuture<T>.awaitStreaming(cancel: Boolean = true): T =
    suspendCancellableCoroutine { continuation ->
        if (cancel) continuation.invokeOnCancellation { cancel(true) }
        whenComplete { value, error ->
            if (error == null) continuation.resume(value)
            else continuation.resumeWithException(
                if (error is CompletionException) error.cause ?: error else error
            )
        }
    }
