/*
 * The object-storage load strategy: records are formatted into objects, uploaded in parts by
 * parallel workers, and each completed object is handed on (to a bulk loader, for instance).
 */
package io.calrovo.cdk.load.write.object_storage

import io.calrovo.cdk.load.message.DestinationRecordRaw
import io.calrovo.cdk.load.write.LoadStrategy

interface ObjectLoader : LoadStrategy {
    /** How many parts upload at once. */
    val numUploadWorkers: Int

    /** The share of the destination's memory that parts waiting to upload may hold. */
    val maxMemoryRatioReservedForParts: Double

    /** An object ends once it holds this many bytes. */
    val objectSizeBytes: Long

    /** A part is uploaded once it holds this many bytes, before the part queue clamps it. */
    val partSizeBytes: Long

    /** [record] as one line of an object. */
    fun format(record: DestinationRecordRaw): ByteArray
}
