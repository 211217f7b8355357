/*
 * Something closed from a coroutine.
 */
package io.calrovo.cdk.load.util

interface CloseableCoroutine {
    suspend fun close()
}
