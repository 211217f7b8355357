/*
 * Bounds the memory that queued data holds: a reservation waits until its bytes are free, and
 * releasing it frees them.
 */
package io.calrovo.cdk.load.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/** Hands out at most [totalCapacityBytes] bytes at a time. */
class ReservationManager(val totalCapacityBytes: Long) {
    private val usedBytes = MutableStateFlow(0L)

    /** Waits until [bytes] are free and holds them for [value]; more than the total fails. */
    suspend fun <T> reserve(bytes: Long, value: T): Reserved<T> {
        require(bytes <= totalCapacityBytes) {
            "Cannot reserve $bytes bytes of $totalCapacityBytes"
        }
        while (true) {
            val used = usedBytes.first { it + bytes <= totalCapacityBytes }
            if (usedBytes.compareAndSet(used, used + bytes)) return Reserved(this, bytes, value)
        }
    }

    internal fun release(bytes: Long) = usedBytes.update { it - bytes }
}

/** [value], holding [bytesReserved] of [parentManager] until [release]. */
class Reserved<T>(
    private val parentManager: ReservationManager?,
    val bytesReserved: Long,
    val value: T,
) {
    private var released = false

    @Synchronized
    fun release() {
        if (!released) {
            released = true
            parentManager?.release(bytesReserved)
        }
    }

    /** The same reservation, now holding [value]. */
    fun <U> replace(value: U): Reserved<U> = Reserved(parentManager, bytesReserved, value)
}
