/*
 * Makes the ids of the rows that the destination writes.
 */
package io.calrovo.cdk.load.util

import java.util.UUID

class UUIDGenerator {
    fun v4(): UUID = UUID.randomUUID()
}
