/*
 * The ssl_mode and cursor blocks of the config, bound from the flattened
 * calrovo.connector.config.* properties that the start sets, as plain strings and numbers.
 * Their bean definitions are committed beside this file.
 */
package io.calrovo.integrations.source.postgres.config

/** The `ssl_mode` block, bound from properties. */
class MicronautPropertiesFriendlyEncryptionSpecification {
    var mode: String = "prefer"
    var sslCertificate: String? = null
}

/** The `cursor` block, bound from properties; CdcCondition reads [cursorMethod]. */
class MicronautPropertiesFriendlyCursorConfigurationSpecification {
    var cursorMethod: String = "Standard"
    var initialLoadTimeoutHours: Int? = null
    var debeziumShutdownTimeoutSeconds: Int? = null
}
