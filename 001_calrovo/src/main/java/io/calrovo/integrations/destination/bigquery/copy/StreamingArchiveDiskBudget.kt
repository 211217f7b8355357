/*
 * Tracks disk bytes reserved by streaming archives against one shared maximum, 4 GiB by default;
 * every method synchronizes on the instance.
 */
package io.calrovo.integrations.destination.bigquery.copy

internal class StreamingArchiveDiskBudget(private val maximum: Long = 4L * 1024 * 1024 * 1024) {
    private var used = 0L

    init {
        require(maximum > 0)
    }

    @Synchronized
    fun reserve(bytes: Long) {
        // Comparing against maximum minus used avoids overflowing the sum. With a 4 GiB maximum
        // and 3 GiB used, reserving 2 GiB fails.
        check(bytes <= maximum - used) {
            "Fusion streaming archive exceeds shared disk budget ($maximum)"
        }
        used += bytes
    }

    @Synchronized
    fun release(bytes: Long) {
        used -= bytes
    }

    @Synchronized
    fun retainedBytes(): Long = used
}
