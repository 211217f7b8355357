/*
 * Maps the namespace and name that the source gave a stream to the ones the destination writes.
 */
package io.calrovo.cdk.load.command

import jakarta.inject.Singleton

/** Maps a stream's names; the destination keeps the source's namespace and name. */
@Singleton
class NamespaceMapper {
    fun map(namespace: String?, name: String): DestinationStream.Descriptor =
        DestinationStream.Descriptor(namespace, name)
}
