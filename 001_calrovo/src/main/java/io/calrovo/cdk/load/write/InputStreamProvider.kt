/*
 * Where the destination reads its messages: stdin for a write.
 */
package io.calrovo.cdk.load.write

import java.io.InputStream

/** Makes the `inputStream` bean for the operation. */
class InputStreamProvider {
    fun make(operation: String): InputStream =
        when (operation) {
            "write" -> System.`in`
            else -> throw IllegalArgumentException("Operation $operation reads no messages")
        }
}
