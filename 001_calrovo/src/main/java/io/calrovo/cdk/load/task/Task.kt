/*
 * A unit of the destination's work, run in a coroutine by the task launcher.
 */
package io.calrovo.cdk.load.task

fun interface Task {
    suspend fun execute()
}
