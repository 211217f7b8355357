/*
 * What CDC needs from the server, read once at start: the WAL level, the configured replication
 * slot and publication, and the current WAL position.
 */
package io.calrovo.integrations.source.postgres.cdc

import io.calrovo.integrations.source.postgres.PostgresSourceJdbcConnectionFactory
import java.sql.Connection

/**
 * The server's CDC state when the connector started. [missing] says, one line each, what keeps CDC
 * from running; the state is [usable] when nothing is.
 */
class StartupState(connectionFactory: PostgresSourceJdbcConnectionFactory) {
    private val cdc =
        checkNotNull(connectionFactory.configuration.cdc) { "The cursor method is not CDC" }

    val walLevel: String
    val replicationSlotExists: Boolean
    val publicationExists: Boolean
    /** The server's current WAL position, such as `0/16B6C50`. */
    val currentLsn: String

    init {
        connectionFactory.get().use { connection ->
            walLevel = connection.queryString("SHOW wal_level", emptyList())!!
            replicationSlotExists =
                connection.queryString(
                    "SELECT slot_name FROM pg_replication_slots " +
                        "WHERE slot_name = ? AND database = current_database()",
                    listOf(cdc.replicationSlot),
                ) != null
            publicationExists =
                connection.queryString(
                    "SELECT pubname FROM pg_publication WHERE pubname = ?",
                    listOf(cdc.publication),
                ) != null
            currentLsn = connection.queryString("SELECT pg_current_wal_lsn()::text", emptyList())!!
        }
    }

    val missing: List<String>
        get() =
            listOfNotNull(
                "wal_level is '$walLevel', CDC needs 'logical'".takeIf { walLevel != "logical" },
                "replication slot '${cdc.replicationSlot}' does not exist in this database"
                    .takeUnless { replicationSlotExists },
                "publication '${cdc.publication}' does not exist".takeUnless { publicationExists },
            )

    val usable: Boolean
        get() = missing.isEmpty()

    private fun Connection.queryString(sql: String, parameters: List<String>): String? =
        prepareStatement(sql).use { statement ->
            parameters.forEachIndexed { index, value -> statement.setString(index + 1, value) }
            statement.executeQuery().use { if (it.next()) it.getString(1) else null }
        }
}
