/*
 * Completes a streaming archive upload by delegating straight to finish.
 */
package io.calrovo.integrations.destination.bigquery.copy

private suspend fun StreamingArchiveUpload.finishWhenDrained() {
    finish()
}
