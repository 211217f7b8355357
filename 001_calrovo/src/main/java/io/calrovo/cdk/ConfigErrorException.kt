/*
 * An error in what the user gave the connector (arguments, config or catalog), as opposed to a
 * failure of the connector or of a server; reported as a config_error.
 */
package io.calrovo.cdk

/** Thrown where a config, a catalog or the command line cannot be used as given. */
class ConfigErrorException(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)
