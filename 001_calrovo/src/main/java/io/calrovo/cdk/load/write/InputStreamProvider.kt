/*
 * Where the destination reads its messages: stdin for a write; for a check, a pipe that the
 * checker writes its test messages into.
 */
package io.calrovo.cdk.load.write

import java.io.InputStream
import java.io.PipedInputStream

/** Makes the `inputStream` bean for the operation. */
class InputStreamProvider {
    fun make(operation: String): InputStream =
        when (operation) {
            "write" -> System.`in`
            "check" -> PipedInputStream(CHECK_PIPE_BYTES)
            else -> throw IllegalArgumentException("Operation $operation reads no messages")
        }

    companion object {
        const val CHECK_PIPE_BYTES = 64 * 1024
    }
}
