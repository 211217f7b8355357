/*
 * The clock of the destination's tasks.
 */
package io.calrovo.cdk.load.file

/** Now, in milliseconds since the epoch. */
interface TimeProvider {
    fun currentTimeMillis(): Long
}

/** The system clock. */
class DefaultTimeProvider : TimeProvider {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
