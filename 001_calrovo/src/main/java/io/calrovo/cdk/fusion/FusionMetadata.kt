/*
 * The layout and metadata of a Fusion archive run: where each stream's run lives, the descriptor
 * written as its schema.json, and the metadata of each archived batch.
 */
package io.calrovo.cdk.fusion

import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.util.Jsons
import java.security.MessageDigest
import java.util.UUID

/** Where an archive writes: its bucket and the prefix of its keys. */
interface FusionArchiveConfiguration {
    val bucket: String
    val pathPrefix: String
}

/** The metadata of run [runId], started at [epochSeconds], in the archive of [config]. */
class FusionMetadata(
    private val config: FusionArchiveConfiguration,
    private val runId: String,
    val epochSeconds: Long,
) {
    /** The stream's namespace and name, as its archive path names it. */
    fun streamKey(stream: DestinationStream): String =
        listOfNotNull(stream.unmappedNamespace, stream.unmappedName).joinToString("/")

    /** The folder of this run's objects of [stream]. */
    fun runPath(stream: DestinationStream): String =
        listOf(config.pathPrefix.trim('/'), streamKey(stream), "runs", "$epochSeconds-$runId")
            .filter { it.isNotEmpty() }
            .joinToString("/")

    /**
     * The stream as schema.json describes it: its catalog JSON schema, and as schema_id the SHA-256
     * of that schema's JSON text.
     */
    fun descriptor(stream: DestinationStream): Map<String, Any> {
        val schema = stream.jsonSchema
        return mapOf(
            "namespace" to (stream.unmappedNamespace ?: ""),
            "name" to stream.unmappedName,
            "import_type" to stream.importType.toString(),
            "generation_id" to stream.generationId,
            "sync_id" to stream.syncId,
            "schema" to schema,
            "schema_id" to
                MessageDigest.getInstance("SHA-256").digest(serialize(schema)).joinToString("") {
                    "%02x".format(it)
                },
        )
    }

    /** The metadata of an archived batch of [recordCount] records. */
    fun batch(
        streamKey: String,
        generationId: Long,
        syncId: Long,
        schemaId: String,
        recordCount: Long,
        batchId: UUID,
    ): Map<String, String> =
        mapOf(
            "run-id" to runId,
            "epoch-seconds" to epochSeconds.toString(),
            "stream" to streamKey,
            "generation-id" to generationId.toString(),
            "sync-id" to syncId.toString(),
            "schema-id" to schemaId,
            "record-count" to recordCount.toString(),
            "batch-id" to batchId.toString(),
        )

    fun serialize(value: Any): ByteArray = Jsons.writeValueAsBytes(value)
}
