/*
 * The protocol's messages: one JSON object a line, read from stdin by a destination and written to
 * stdout by every connector. Property names are snake_case on the wire (see Jsons).
 */
package io.calrovo.protocol.models.v0

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

/** One protocol message; [type] says which one of the bodies is set. */
data class CalrovoMessage(
    val type: Type,
    val record: CalrovoRecordMessage? = null,
    val state: CalrovoStateMessage? = null,
    val trace: CalrovoTraceMessage? = null,
    val connectionStatus: CalrovoConnectionStatus? = null,
    val catalog: CalrovoCatalog? = null,
) {
    /**
     * These constants carry no JsonProperty names, so each message type appears on the wire as its
     * constant's own name; the tests' input lines accordingly write "RECORD", "STATE" and "TRACE"
     * in upper case.
     */
    enum class Type {
        RECORD,
        STATE,
        LOG,
        CONNECTION_STATUS,
        CATALOG,
        TRACE,
    }
}

/**
 * Names a stream as name plus optional namespace; state messages and stream-status traces both
 * nest it under stream_descriptor, and the tests match on its name.
 */
data class StreamDescriptor(val name: String, val namespace: String? = null)

/**
 * The record's fields travel as a free JSON tree in data, while namespace and stream must match a
 * catalog stream for the destination to accept the record.
 */
data class CalrovoRecordMessage(
    val namespace: String? = null,
    val stream: String,
    val data: JsonNode,
    val emittedAt: Long,
    val meta: JsonNode? = null,
)

/**
 * The type says which of stream or global is filled; the destination's echoed states carry
 * destinationStats, whose recordCount the write tests read back as a double.
 */
data class CalrovoStateMessage(
    val type: StateType? = null,
    val stream: CalrovoStreamState? = null,
    val global: CalrovoGlobalState? = null,
    val sourceStats: CalrovoStateStats? = null,
    val destinationStats: CalrovoStateStats? = null,
) {
    enum class StateType {
        STREAM,
        GLOBAL,
    }
}

data class CalrovoStreamState(
    val streamDescriptor: StreamDescriptor,
    val streamState: JsonNode? = null,
)

/**
 * sharedState belongs to the whole source, while streamStates keeps one entry per stream under the
 * same global checkpoint.
 */
data class CalrovoGlobalState(
    val sharedState: JsonNode? = null,
    val streamStates: List<CalrovoStreamState> = emptyList(),
)

/**
 * recordCount is a Double, so a count the tests send as 1 comes back compared as 1.0.
 */
data class CalrovoStateStats(val recordCount: Double? = null)

data class CalrovoTraceMessage(
    val type: Type,
    val emittedAt: Double,
    val error: CalrovoErrorTraceMessage? = null,
    val streamStatus: CalrovoStreamStatusTraceMessage? = null,
) {
    enum class Type {
        ERROR,
        STREAM_STATUS,
    }
}

data class CalrovoErrorTraceMessage(
    val message: String,
    val internalMessage: String? = null,
    val stackTrace: String? = null,
    val failureType: FailureType? = null,
) {
    /**
     * These serialize as "system_error" and "config_error"; the configuration test expects
     * "config_error" for a missing config file.
     */
    enum class FailureType {
        @JsonProperty("system_error") SYSTEM_ERROR,
        @JsonProperty("config_error") CONFIG_ERROR,
    }
}

data class CalrovoStreamStatusTraceMessage(
    val streamDescriptor: StreamDescriptor,
    val status: Status,
) {
    enum class Status {
        STARTED,
        RUNNING,
        COMPLETE,
        INCOMPLETE,
    }
}

/**
 * A --check run prints one such status, and the staging test reads SUCCEEDED or FAILED from
 * connection_status.status.
 */
data class CalrovoConnectionStatus(val status: Status, val message: String? = null) {
    enum class Status {
        SUCCEEDED,
        FAILED,
    }
}
