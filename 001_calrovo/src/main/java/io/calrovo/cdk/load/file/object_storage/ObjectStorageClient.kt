/*
 * A store of objects by key, written by streaming uploads of parts.
 */
package io.calrovo.cdk.load.file.object_storage

/** A stored object; [storageConfig] says where. */
interface RemoteObject<C> {
    val key: String
    val storageConfig: C
}

/** One object being uploaded, part by part. */
interface StreamingUpload<T : RemoteObject<*>> {
    suspend fun uploadPart(part: ByteArray, index: Int)

    /** Ends the upload; the object then exists. */
    suspend fun complete(): T
}

interface ObjectStorageClient<T : RemoteObject<*>> {
    suspend fun startStreamingUpload(
        key: String,
        metadata: Map<String, String> = emptyMap(),
    ): StreamingUpload<T>

    suspend fun delete(remoteObject: T)
}
