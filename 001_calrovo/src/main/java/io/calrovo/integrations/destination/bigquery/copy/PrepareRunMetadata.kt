/*
 * Builds one copy context per stream for a run: after uploader credentials are validated, each
 * stream's descriptor is written as schema.json under its run path. The contexts are then
 * published, health is checked and ready is completed.
 */
package io.calrovo.integrations.destination.bigquery.copy

import io.calrovo.cdk.load.command.DestinationCatalog
import io.calrovo.cdk.load.command.DestinationStream

internal suspend fun EnabledBigqueryS3Copy.prepareRunMetadata(catalog: DestinationCatalog) {
    val runPaths = catalog.streams.associateWith(metadata::runPath)
    getUploader().validateCredentials()
    // A LinkedHashMap keeps catalog order, and streams sharing a mapped descriptor leave only the
    // last context.
    val prepared = LinkedHashMap<DestinationStream.Descriptor, BigqueryCopyContext>()
    for (stream in catalog.streams) {
        val descriptor = metadata.descriptor(stream)
        val runPath = runPaths.getValue(stream)
        putJson("$runPath/schema.json", descriptor)
        // The descriptor must hold a String schema_id, or getValue or the cast throws.
        prepared[stream.mappedDescriptor] =
            BigqueryCopyContext(
                streamKey = metadata.streamKey(stream),
                generationId = stream.generationId,
                syncId = stream.syncId,
                schemaId = descriptor.getValue("schema_id") as String,
                runId = runId,
                runPath = runPath,
                epochSeconds = metadata.epochSeconds,
            )
    }
    // Assigned before ready completes, so waiters see the full map.
    contexts = prepared
    checkHealthy()
    ready.complete(true)
    log.info {
        "Fusion S3 run metadata complete: run=$runId epoch_seconds=${metadata.epochSeconds} " +
            "streams=${prepared.size} bucket=${config.bucket}"
    }
}
