/*
 * One operation of a connector, chosen by the calrovo.connector.operation property.
 */
package io.calrovo.cdk

/** What the start runs once the application context is up (discover, write). */
interface Operation {
    fun execute()
}
