/*
 * Opens JDBC connections to the configured PostgreSQL server, with the config's credentials and
 * SSL mode.
 */
package io.calrovo.integrations.source.postgres

import io.calrovo.integrations.source.postgres.config.PostgresSourceConfiguration
import jakarta.inject.Singleton
import java.io.File
import java.net.URLEncoder
import java.sql.Connection
import java.sql.DriverManager
import java.util.Properties
import java.util.function.Supplier

/** Supplies a new [Connection] on each [get]; the caller closes it. */
@Singleton
class PostgresSourceJdbcConnectionFactory(val configuration: PostgresSourceConfiguration) :
    Supplier<Connection> {
    override fun get(): Connection {
        val properties = Properties()
        properties["user"] = configuration.username
        configuration.password?.let { properties["password"] = it }
        properties["sslmode"] = configuration.sslMode.name.lowercase().replace('_', '-')
        configuration.sslCertificate?.let { certificate ->
            val file = File.createTempFile("postgres-ca", ".pem").apply { deleteOnExit() }
            file.writeText(certificate)
            properties["sslrootcert"] = file.path
        }
        val url =
            "jdbc:postgresql://${configuration.host}:${configuration.port}/" +
                URLEncoder.encode(configuration.database, Charsets.UTF_8)
        return DriverManager.getConnection(url, properties)
    }
}
