/*
 * Writes protocol messages to stdout, one JSON object a line, for every connector operation.
 */
package io.calrovo.cdk.output

import io.calrovo.cdk.util.Jsons
import io.calrovo.protocol.models.v0.CalrovoMessage
import jakarta.inject.Singleton
import java.util.function.Consumer

/**
 * The connector's only writer of stdout. Lines are written whole, in UTF-8 whatever the locale, under
 * a lock, so messages from concurrent tasks never interleave; [System.out] is looked up on each call.
 */
@Singleton
class OutputConsumer : Consumer<CalrovoMessage> {
    override fun accept(message: CalrovoMessage) {
        val line = Jsons.writeValueAsString(message)
        synchronized(OutputConsumer::class.java) {
            System.out.write("$line\n".toByteArray())
            System.out.flush()
        }
    }
}
