/*
 * The PostgreSQL source's config as the user writes it: the server, the schemas to read, the
 * credentials, the SSL mode and the cursor method (Standard or CDC).
 */
package io.calrovo.integrations.source.postgres.config

import com.fasterxml.jackson.annotation.JsonProperty
import io.calrovo.cdk.command.ConfigurationSpecification
import io.calrovo.cdk.command.ConfigurationSpecificationSupplier
import io.micronaut.context.annotation.Value
import jakarta.inject.Singleton

/** The config JSON of the PostgreSQL source. */
data class PostgresSourceConfigurationSpecification(
    val host: String,
    val port: Int = 5432,
    val database: String,
    val schemas: List<String> = listOf("public"),
    val username: String,
    val password: String? = null,
    val sslMode: EncryptionSpecification = EncryptionSpecification(),
    val cursor: CursorConfigurationSpecification = CursorConfigurationSpecification(),
) : ConfigurationSpecification()

/** The `ssl_mode` block: the JDBC SSL mode, and the CA certificate that verify modes check. */
data class EncryptionSpecification(
    val mode: SslMode = SslMode.PREFER,
    val sslCertificate: String? = null,
)

enum class SslMode {
    @JsonProperty("disable") DISABLE,
    @JsonProperty("allow") ALLOW,
    @JsonProperty("prefer") PREFER,
    @JsonProperty("require") REQUIRE,
    @JsonProperty("verify-ca") VERIFY_CA,
    @JsonProperty("verify-full") VERIFY_FULL,
}

/** The `cursor` block: how rows are read; CDC names its slot and publication. */
data class CursorConfigurationSpecification(
    val cursorMethod: CursorMethod = CursorMethod.STANDARD,
    val replicationSlot: String? = null,
    val publication: String? = null,
    val initialLoadTimeoutHours: Int = 8,
    val debeziumShutdownTimeoutSeconds: Int = 60,
)

enum class CursorMethod {
    @JsonProperty("Standard") STANDARD,
    @JsonProperty("CDC") CDC,
}

/** Supplies the [PostgresSourceConfigurationSpecification] of the config JSON. */
@Singleton
class PostgresSourceConfigurationSpecificationSupplier(
    @Value("\${calrovo.connector.config.json}") json: String
) :
    ConfigurationSpecificationSupplier<PostgresSourceConfigurationSpecification>(
        PostgresSourceConfigurationSpecification::class.java,
        json,
    )
