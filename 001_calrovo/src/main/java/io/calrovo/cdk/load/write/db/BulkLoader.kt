/*
 * The bulk load strategy: a destination loads each completed staged object into its table.
 */
package io.calrovo.cdk.load.write.db

import io.calrovo.cdk.load.file.object_storage.RemoteObject
import io.calrovo.cdk.load.message.WithStream

/** Loads the objects of one key into its table. */
interface BulkLoader<T : RemoteObject<*>> : AutoCloseable {
    suspend fun load(remoteObject: T)

    override fun close() {}
}

/** Beside an ObjectLoader, which sets the input's partitions. */
interface BulkLoaderFactory<K : WithStream, T : RemoteObject<*>> {
    /** How many loads run at once. */
    val maxNumConcurrentLoads: Int

    fun create(key: K, partition: Int): BulkLoader<T>
}
