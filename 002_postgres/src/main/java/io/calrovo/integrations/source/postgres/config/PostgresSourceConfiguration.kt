/*
 * The PostgreSQL source's configuration as the connector uses it, made from the config JSON by
 * PostgresSourceConfigurationFactory.
 */
package io.calrovo.integrations.source.postgres.config

import io.calrovo.cdk.ConfigErrorException
import io.calrovo.cdk.command.ConfigurationSpecificationSupplier
import io.calrovo.cdk.command.SourceConfigurationFactory
import jakarta.inject.Singleton
import java.time.Duration

/** Where the server is, how to connect, and under CDC the slot and publication to read. */
data class PostgresSourceConfiguration(
    val host: String,
    val port: Int,
    val database: String,
    val schemas: List<String>,
    val username: String,
    val password: String?,
    val sslMode: SslMode,
    val sslCertificate: String?,
    /** Set when the cursor method is CDC. */
    val cdc: CdcConfiguration?,
) {
    /** Makes the [PostgresSourceConfiguration] bean from the supplied specification. */
    class MicronautFactory {
        /**
         * Hands the supplier's specification to the factory, so a bad config surfaces here as the
         * factory's ConfigErrorException.
         */
        fun postgresSourceConfig(
            factory:
                SourceConfigurationFactory<
                    PostgresSourceConfigurationSpecification,
                    PostgresSourceConfiguration,
                >,
            supplier: ConfigurationSpecificationSupplier<PostgresSourceConfigurationSpecification>,
        ): PostgresSourceConfiguration = factory.make(supplier.get())
    }
}

/**
 * The CDC settings after validation, with the hour and second counts turned into Durations; the
 * defaults 8 and 60 give PT8H and PT1M.
 */
data class CdcConfiguration(
    val replicationSlot: String,
    val publication: String,
    val initialLoadTimeout: Duration,
    val debeziumShutdownTimeout: Duration,
)

/** Checks a [PostgresSourceConfigurationSpecification] and makes its configuration. */
@Singleton
class PostgresSourceConfigurationFactory :
    SourceConfigurationFactory<
        PostgresSourceConfigurationSpecification,
        PostgresSourceConfiguration,
    > {
    /**
     * Checks run in order and the first failure throws ConfigErrorException: port, then schemas,
     * then the certificate for verify modes, then the CDC settings.
     */
    override fun make(pojo: PostgresSourceConfigurationSpecification): PostgresSourceConfiguration {
        // Rejects 0, negatives and anything above 65535; the default 5432 passes.
        if (pojo.port !in 1..65535) throw ConfigErrorException("port ${pojo.port} is not a port")
        // An empty schemas list is rejected.
        if (pojo.schemas.isEmpty()) throw ConfigErrorException("schemas names no schema")
        // Only verify-ca and verify-full need a certificate; require and the weaker modes pass
        // without one.
        val verifies =
            pojo.sslMode.mode == SslMode.VERIFY_CA || pojo.sslMode.mode == SslMode.VERIFY_FULL
        if (verifies && pojo.sslMode.sslCertificate == null) {
            throw ConfigErrorException("ssl_mode ${pojo.sslMode.mode} needs ssl_certificate")
        }
        val cursor = pojo.cursor
        val cdc =
            when (cursor.cursorMethod) {
                CursorMethod.STANDARD -> null
                CursorMethod.CDC -> {
                    // Timeouts are checked before the slot and publication, so a config with zero
                    // hours and no slot reports the timeout error.
                    if (
                        cursor.initialLoadTimeoutHours <= 0 ||
                            cursor.debeziumShutdownTimeoutSeconds <= 0
                    ) {
                        throw ConfigErrorException("CDC timeouts must be positive")
                    }
                    // A missing replication_slot or publication throws from inside the constructor
                    // arguments, the slot first.
                    CdcConfiguration(
                        replicationSlot =
                            cursor.replicationSlot
                                ?: throw ConfigErrorException("CDC needs replication_slot"),
                        publication =
                            cursor.publication
                                ?: throw ConfigErrorException("CDC needs publication"),
                        initialLoadTimeout =
                            Duration.ofHours(cursor.initialLoadTimeoutHours.toLong()),
                        debeziumShutdownTimeout =
                            Duration.ofSeconds(cursor.debeziumShutdownTimeoutSeconds.toLong()),
                    )
                }
            }
        // Flattens the ssl_mode block into sslMode and sslCertificate; the other fields are copied
        // as given.
        return PostgresSourceConfiguration(
            host = pojo.host,
            port = pojo.port,
            database = pojo.database,
            schemas = pojo.schemas,
            username = pojo.username,
            password = pojo.password,
            sslMode = pojo.sslMode.mode,
            sslCertificate = pojo.sslMode.sslCertificate,
            cdc = cdc,
        )
    }
}
