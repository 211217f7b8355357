/*
 * The start of every connector: reads the command line, turns it into the calrovo.connector.*
 * properties (the config also flattened, key by key, under calrovo.connector.config), starts the
 * application context in the connector's environment and runs the operation. Whatever fails is
 * reported as protocol messages on stdout with a non-zero exit.
 */
package io.calrovo.cdk

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonNode
import io.calrovo.cdk.output.OutputConsumer
import io.calrovo.cdk.util.Jsons
import io.calrovo.protocol.models.v0.CalrovoConnectionStatus
import io.calrovo.protocol.models.v0.CalrovoErrorTraceMessage
import io.calrovo.protocol.models.v0.CalrovoMessage
import io.calrovo.protocol.models.v0.CalrovoTraceMessage
import io.github.oshai.kotlinlogging.KotlinLogging
import io.micronaut.context.ApplicationContext
import java.io.File
import java.io.IOException

private val log = KotlinLogging.logger {}

/**
 * Runs `--check`, `--discover` or `--write` with `--config FILE` (and `--catalog FILE` for write)
 * in the Micronaut [environment]. `check` runs [check], which throws when the connection cannot be
 * used; the other operations run the [Operation] bean.
 */
class ConnectorRunner(
    private val environment: String,
    private val defaultProperties: Map<String, Any> = emptyMap(),
    private val check: (ApplicationContext) -> Unit,
) {
    private val outputConsumer = OutputConsumer()

    /** Runs the command line [args] and returns the process's exit code. */
    fun run(args: Array<String>): Int {
        val isCheck = args.contains("--check")
        try {
            context(properties(args)).use { context ->
                if (isCheck) {
                    check(context)
                    outputConsumer.accept(
                        connectionStatus(CalrovoConnectionStatus.Status.SUCCEEDED)
                    )
                } else {
                    context.getBean(Operation::class.java).execute()
                }
            }
            return 0
        } catch (t: Throwable) {
            log.error(t) { "The ${args.firstOrNull() ?: "connector"} operation failed" }
            val reason = reasonOf(t)
            outputConsumer.accept(
                if (isCheck) connectionStatus(CalrovoConnectionStatus.Status.FAILED, reason.message)
                else errorTrace(reason, t)
            )
            return 1
        }
    }

    /**
     * The properties of the command line [args]; a bad command line is a [ConfigErrorException].
     */
    fun properties(args: Array<String>): Map<String, Any> {
        val operations = args.filter { it in OPERATIONS.keys }
        if (operations.size != 1) {
            throw ConfigErrorException("Give one of ${OPERATIONS.keys.joinToString()}")
        }
        val files = OPERATIONS.getValue(operations.single()).associateWith { fileOption(args, it) }
        val config =
            try {
                Jsons.readTree(files.getValue("--config"))
            } catch (e: JsonProcessingException) {
                throw ConfigErrorException("Invalid configuration: ${e.originalMessage}", e)
            }
        return defaultProperties +
            flatten("calrovo.connector.config", config) +
            mapOf("calrovo.connector.operation" to operations.single().removePrefix("--")) +
            files.map { (option, text) ->
                "calrovo.connector.${option.removePrefix("--")}.json" to Verbatim(text)
            }
    }

    /**
     * A file's text as a property value: Micronaut reads "${" in a text value as a placeholder, so
     * the text is handed on as an object that only its conversion to String reads.
     */
    private class Verbatim(private val text: String) {
        override fun toString() = text
    }

    /** The config's values as properties under [prefix], snake_case keys in kebab-case. */
    private fun flatten(prefix: String, node: JsonNode): Map<String, Any> =
        when {
            node.isObject ->
                node.properties().asSequence().fold(mapOf()) { properties, (key, value) ->
                    properties + flatten("$prefix.${key.replace('_', '-')}", value)
                }
            node.isArray -> mapOf(prefix to node.map { it.asText() })
            node.isNull -> emptyMap()
            else -> mapOf(prefix to node.asText())
        }

    /** Starts the application context with [properties] in the connector's environment. */
    fun context(properties: Map<String, Any>): ApplicationContext =
        ApplicationContext.builder()
            .environments(environment)
            .deduceEnvironment(false)
            .properties(properties)
            .start()

    private fun fileOption(args: Array<String>, option: String): String {
        val index = args.indexOf(option)
        val path =
            args.getOrNull(index + 1)?.takeIf { index >= 0 }
                ?: throw ConfigErrorException("$option FILE is required")
        return try {
            File(path).readText()
        } catch (e: IOException) {
            throw ConfigErrorException("Cannot read $option file $path: ${e.message}", e)
        }
    }

    private fun reasonOf(t: Throwable): Throwable {
        val chain = generateSequence(t) { it.cause }.toList()
        return chain.firstOrNull { it is ConfigErrorException } ?: chain.last()
    }

    private fun connectionStatus(status: CalrovoConnectionStatus.Status, message: String? = null) =
        CalrovoMessage(
            type = CalrovoMessage.Type.CONNECTION_STATUS,
            connectionStatus = CalrovoConnectionStatus(status, message),
        )

    private fun errorTrace(reason: Throwable, t: Throwable) =
        CalrovoMessage(
            type = CalrovoMessage.Type.TRACE,
            trace =
                CalrovoTraceMessage(
                    type = CalrovoTraceMessage.Type.ERROR,
                    emittedAt = System.currentTimeMillis().toDouble(),
                    error =
                        CalrovoErrorTraceMessage(
                            message = reason.message ?: reason.javaClass.name,
                            internalMessage = t.toString(),
                            stackTrace = t.stackTraceToString(),
                            failureType =
                                if (reason is ConfigErrorException) {
                                    CalrovoErrorTraceMessage.FailureType.CONFIG_ERROR
                                } else {
                                    CalrovoErrorTraceMessage.FailureType.SYSTEM_ERROR
                                },
                        ),
                ),
        )

    companion object {
        /** Each operation's flag and the file options it needs. */
        private val OPERATIONS =
            mapOf(
                "--check" to listOf("--config"),
                "--discover" to listOf("--config"),
                "--write" to listOf("--config", "--catalog"),
            )
    }
}
