/*
 * The accumulators of the object-loader steps: the formatter writes each stream's records into
 * compressed parts of an object, the part loader uploads the parts, and the completer ends each
 * object's upload once its last part is in.
 */
package io.calrovo.cdk.load.pipline.object_storage

import io.calrovo.cdk.load.command.DestinationCatalog
import io.calrovo.cdk.load.command.DestinationConfiguration
import io.calrovo.cdk.load.command.DestinationStream
import io.calrovo.cdk.load.command.object_storage.ObjectStorageCompressionConfigurationProvider
import io.calrovo.cdk.load.command.object_storage.ObjectStorageFormatConfigurationProvider
import io.calrovo.cdk.load.command.object_storage.ObjectStoragePathConfigurationProvider
import io.calrovo.cdk.load.file.object_storage.ObjectStorageClient
import io.calrovo.cdk.load.file.object_storage.RemoteObject
import io.calrovo.cdk.load.file.object_storage.StreamingUpload
import io.calrovo.cdk.load.message.DestinationRecordRaw
import io.calrovo.cdk.load.message.StreamKey
import io.calrovo.cdk.load.message.WithStream
import io.calrovo.cdk.load.pipeline.BatchAccumulator
import io.calrovo.cdk.load.pipeline.BatchAccumulatorResult
import io.calrovo.cdk.load.pipeline.FinalOutput
import io.calrovo.cdk.load.pipeline.IntermediateOutput
import io.calrovo.cdk.load.pipeline.NoOutput
import io.calrovo.cdk.load.write.object_storage.ObjectLoader
import io.micronaut.context.annotation.Requires
import jakarta.inject.Named
import jakarta.inject.Singleton
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** One object of a stream, by its key in the store. */
data class ObjectKey(override val stream: DestinationStream.Descriptor, val objectKey: String) :
    WithStream

/** The objects of type [T] being uploaded, until each completes. */
@Singleton
@Requires(bean = ObjectLoader::class)
class UploadsInProgress<T : RemoteObject<*>> {
    private val keys = ConcurrentHashMap.newKeySet<ObjectKey>()

    fun add(key: ObjectKey) = keys.add(key)

    fun remove(key: ObjectKey) = keys.remove(key)
}

/**
 * Writes records into compressed parts; a part ends at [partSizeBytes], an object at the loader's
 * size.
 */
@Singleton
@Requires(bean = ObjectLoader::class)
class ObjectLoaderPartFormatter(
    private val pathConfig: ObjectStoragePathConfigurationProvider,
    private val formatConfig: ObjectStorageFormatConfigurationProvider,
    private val compressionConfig: ObjectStorageCompressionConfigurationProvider<*>,
    private val loader: ObjectLoader,
    @Named("objectLoaderClampedPartSizeBytes") private val partSizeBytes: Long,
) :
    BatchAccumulator<
        ObjectLoaderPartFormatter.State,
        StreamKey,
        DestinationRecordRaw,
        ObjectLoaderPartFormatter.FormattedPart,
    > {
    class State(val key: ObjectKey, val buffer: ByteArrayOutputStream, val output: OutputStream) {
        var partIndex = 1
        var objectBytes = 0L
    }

    /** Part [index] of the object [key]; the last part is [isFinal]. */
    class FormattedPart(
        val key: ObjectKey,
        val index: Int,
        val bytes: ByteArray,
        val isFinal: Boolean,
    )

    override suspend fun start(key: StreamKey, part: Int): State {
        val name =
            "${UUID.randomUUID()}.${formatConfig.objectStorageFormatConfiguration.extension}.${compressionConfig.objectStorageCompressionConfiguration.extension}"
        val path =
            listOf(
                pathConfig.objectStoragePathConfiguration.prefix.trim('/'),
                key.stream.namespace ?: "",
                key.stream.name,
                name,
            )
        val buffer = ByteArrayOutputStream()
        return State(
            ObjectKey(key.stream, path.filter { it.isNotEmpty() }.joinToString("/")),
            buffer,
            compressionConfig.objectStorageCompressionConfiguration.compressor(buffer),
        )
    }

    override suspend fun accept(
        input: DestinationRecordRaw,
        state: State,
    ): BatchAccumulatorResult<State, FormattedPart> {
        val line = loader.format(input)
        state.output.write(line)
        state.objectBytes += line.size
        if (state.buffer.size() < partSizeBytes) return NoOutput(state)
        if (state.objectBytes >= loader.objectSizeBytes) return finish(state)
        val part =
            FormattedPart(state.key, state.partIndex++, state.buffer.toByteArray(), isFinal = false)
        state.buffer.reset()
        return IntermediateOutput(state, part)
    }

    override suspend fun finish(state: State): FinalOutput<State, FormattedPart> {
        state.output.close()
        return FinalOutput(
            FormattedPart(state.key, state.partIndex, state.buffer.toByteArray(), isFinal = true)
        )
    }
}

/** Uploads an object's parts in order, starting its upload at its first part. */
class ObjectLoaderPartLoader<T : RemoteObject<*>>(
    private val client: ObjectStorageClient<T>,
    private val catalog: DestinationCatalog,
    private val uploads: UploadsInProgress<T>,
    private val destinationConfig: DestinationConfiguration,
) :
    BatchAccumulator<
        ObjectLoaderPartLoader.State<T>,
        ObjectKey,
        ObjectLoaderPartFormatter.FormattedPart,
        ObjectLoaderPartLoader.PartResult<T>,
    > {
    class State<T : RemoteObject<*>>(val upload: StreamingUpload<T>)

    /** A part of [upload] is in; after the [isFinal] one the upload can complete. */
    class PartResult<T : RemoteObject<*>>(val upload: StreamingUpload<T>, val isFinal: Boolean)

    override suspend fun start(key: ObjectKey, part: Int): State<T> {
        uploads.add(key)
        return State(client.startStreamingUpload(key.objectKey))
    }

    override suspend fun accept(
        input: ObjectLoaderPartFormatter.FormattedPart,
        state: State<T>,
    ): BatchAccumulatorResult<State<T>, PartResult<T>> {
        state.upload.uploadPart(input.bytes, input.index)
        return if (input.isFinal) FinalOutput(PartResult(state.upload, true))
        else IntermediateOutput(state, PartResult(state.upload, false))
    }

    override suspend fun finish(state: State<T>): FinalOutput<State<T>, PartResult<T>> =
        FinalOutput(PartResult(state.upload, false))
}

/** Completes an object's upload once its last part is in. */
@Singleton
@Requires(bean = ObjectLoader::class)
class ObjectLoaderUploadCompleter<T : RemoteObject<*>>(private val uploads: UploadsInProgress<T>) :
    BatchAccumulator<
        ObjectKey,
        ObjectKey,
        ObjectLoaderPartLoader.PartResult<T>,
        ObjectLoaderUploadCompleter.UploadResult<T>,
    > {
    /** The completed object; null when its stream's input ended before its last part. */
    class UploadResult<T : RemoteObject<*>>(val remoteObject: T?)

    override suspend fun start(key: ObjectKey, part: Int): ObjectKey = key

    override suspend fun accept(
        input: ObjectLoaderPartLoader.PartResult<T>,
        state: ObjectKey,
    ): BatchAccumulatorResult<ObjectKey, UploadResult<T>> {
        if (!input.isFinal) return NoOutput(state)
        val remoteObject = input.upload.complete()
        uploads.remove(state)
        return FinalOutput(UploadResult(remoteObject))
    }

    override suspend fun finish(state: ObjectKey): FinalOutput<ObjectKey, UploadResult<T>> =
        FinalOutput(UploadResult(null))
}
