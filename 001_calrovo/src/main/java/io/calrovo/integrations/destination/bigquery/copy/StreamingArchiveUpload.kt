/*
 * Contract for one streaming archive: append bytes, seal, suspend until finish, then close.
 */
package io.calrovo.integrations.destination.bigquery.copy

internal interface StreamingArchiveUpload : AutoCloseable {
    fun append(bytes: ByteArray)
    fun seal()
    suspend fun finish()
    override fun close()
}
