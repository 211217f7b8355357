/*
 * What a destination that stages files in object storage configures: where the objects go, their
 * format, how they are compressed and how big they and their upload parts grow.
 */
package io.calrovo.cdk.load.command.object_storage

import java.io.OutputStream

/** Objects are written under [prefix]. */
data class ObjectStoragePathConfiguration(val prefix: String)

interface ObjectStoragePathConfigurationProvider {
    val objectStoragePathConfiguration: ObjectStoragePathConfiguration
}

/** The format of the records in an object. */
sealed interface ObjectStorageFormatConfiguration {
    val extension: String
}

/** One JSON object a line. */
data object JsonFormatConfiguration : ObjectStorageFormatConfiguration {
    override val extension = "jsonl"
}

interface ObjectStorageFormatConfigurationProvider {
    val objectStorageFormatConfiguration: ObjectStorageFormatConfiguration
}

/** [compressor] wraps an object's bytes as they are written; [extension] ends its key. */
class ObjectStorageCompressionConfiguration<T : OutputStream>(
    val extension: String,
    val compressor: (OutputStream) -> T,
)

interface ObjectStorageCompressionConfigurationProvider<T : OutputStream> {
    val objectStorageCompressionConfiguration: ObjectStorageCompressionConfiguration<T>
}

/** An object grows to about [fileSizeBytes], uploaded in parts of [uploadPartSizeBytes]. */
data class ObjectStorageUploadConfiguration(val fileSizeBytes: Long, val uploadPartSizeBytes: Long)

interface ObjectStorageUploadConfigurationProvider {
    val objectStorageUploadConfiguration: ObjectStorageUploadConfiguration
}
