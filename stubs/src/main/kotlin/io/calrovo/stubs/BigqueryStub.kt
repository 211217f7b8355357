/*
 * Stand-in for Google BigQuery's REST API (v2), for the BigQuery client of the project pointed at
 * it with BigQueryOptions.setHost and no credentials. Serves datasets (get, insert, delete),
 * tables (get, insert, delete, list, patch), tabledata list, and jobs (insert, get): load jobs of
 * newline-delimited JSON, gzip or not, from a resumable upload or from gs://bucket/key read from
 * the S3 stand-in's store, and copy jobs. Tables live in memory with their schema; rows are kept
 * converted to the column types. One lock serves every call.
 */
package io.calrovo.stubs

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.NullNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import java.util.zip.GZIPInputStream
import org.jclouds.blobstore.BlobStore

private val mapper = ObjectMapper()
private val nodes = JsonNodeFactory.instance

/** An HTTP error answered in BigQuery's error format. */
private class ApiError(val code: Int, val reason: String, message: String) : Exception(message)

/** A value that does not fit its column; fails the load job. */
private class BadValue(message: String) : Exception(message)

private class Table(var resource: ObjectNode, val rows: MutableList<ObjectNode> = mutableListOf()) {
    val fields: ArrayNode
        get() = resource.withObjectProperty("schema").withArray("fields")
}

private class Dataset(
    val resource: ObjectNode,
    val tables: MutableMap<String, Table> = linkedMapOf(),
)

private class Upload(
    val job: ObjectNode,
    val bytes: ByteArrayOutputStream = ByteArrayOutputStream(),
)

/** BigQuery on 127.0.0.1:[port]; `gs://` sources are read from [blobStore]. */
class BigqueryStub(private val port: Int, private val blobStore: BlobStore) {
    private val datasets = mutableMapOf<String, Dataset>()
    private val jobs = mutableMapOf<String, ObjectNode>()
    private val uploads = mutableMapOf<String, Upload>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    fun start() {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val method =
            exchange.requestHeaders.getFirst("X-HTTP-Method-Override") ?: exchange.requestMethod
        val path = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map(::decode)
        val query =
            (exchange.requestURI.rawQuery ?: "")
                .split('&')
                .filter { it.contains('=') }
                .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=')) }
        val body =
            if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") {
                GZIPInputStream(exchange.requestBody).readBytes()
            } else {
                exchange.requestBody.readBytes()
            }
        try {
            val (status, response) =
                synchronized(this) { route(method, path, query, body, exchange) }
            respond(exchange, status, response)
        } catch (e: ApiError) {
            respond(exchange, e.code, error(e.code, e.reason, e.message!!))
        } catch (e: Exception) {
            respond(exchange, 400, error(400, "invalid", e.toString()))
        }
    }

    private fun route(
        method: String,
        path: List<String>,
        query: Map<String, String>,
        body: ByteArray,
        exchange: HttpExchange,
    ): Pair<Int, JsonNode?> {
        if (path.take(3) == listOf("upload", "bigquery", "v2"))
            return upload(method, path, query, body, exchange)
        if (path.take(2) != listOf("bigquery", "v2") || path.getOrNull(2) != "projects") {
            throw ApiError(404, "notFound", "Not found: ${path.joinToString("/")}")
        }
        val project = path[3]
        val rest = path.drop(4)
        fun json() = mapper.readTree(body) as ObjectNode
        return when {
            rest == listOf("datasets") && method == "POST" -> 200 to insertDataset(project, json())
            rest.size == 2 && rest[0] == "datasets" ->
                when (method) {
                    "GET" -> 200 to dataset(project, rest[1]).resource
                    "DELETE" ->
                        204 to deleteDataset(project, rest[1], query["deleteContents"] == "true")
                    else -> throw ApiError(405, "invalid", method)
                }
            rest.size == 3 && rest[2] == "tables" ->
                when (method) {
                    "GET" -> 200 to listTables(project, rest[1])
                    "POST" -> 200 to insertTable(project, rest[1], json())
                    else -> throw ApiError(405, "invalid", method)
                }
            rest.size == 4 && rest[2] == "tables" ->
                when (method) {
                    "GET" -> 200 to table(project, rest[1], rest[3]).resource
                    "DELETE" -> 204 to deleteTable(project, rest[1], rest[3])
                    "PATCH",
                    "PUT" -> 200 to patchTable(project, rest[1], rest[3], json())
                    else -> throw ApiError(405, "invalid", method)
                }
            rest.size == 5 && rest[4] == "data" && method == "GET" ->
                200 to listRows(table(project, rest[1], rest[3]), query)
            rest == listOf("jobs") && method == "POST" -> 200 to insertJob(project, json(), null)
            rest.size == 2 && rest[0] == "jobs" && method == "GET" ->
                200 to
                    (jobs[rest[1]]
                        ?: throw ApiError(404, "notFound", "Not found: Job $project:${rest[1]}"))
            else -> throw ApiError(404, "notFound", "Not found: ${path.joinToString("/")}")
        }
    }

    // Datasets and tables

    private fun dataset(project: String, id: String): Dataset =
        datasets["$project:$id"]
            ?: throw ApiError(404, "notFound", "Not found: Dataset $project:$id")

    private fun insertDataset(project: String, resource: ObjectNode): JsonNode {
        val id = resource.withObjectProperty("datasetReference").put("projectId", project)["datasetId"].asText()
        if ("$project:$id" in datasets)
            throw ApiError(409, "duplicate", "Already Exists: Dataset $project:$id")
        resource.put("kind", "bigquery#dataset").put("id", "$project:$id")
        if (!resource.has("location")) resource.put("location", "US")
        resource.put("creationTime", System.currentTimeMillis().toString())
        datasets["$project:$id"] = Dataset(resource)
        return resource
    }

    private fun deleteDataset(project: String, id: String, deleteContents: Boolean): JsonNode? {
        if (dataset(project, id).tables.isNotEmpty() && !deleteContents) {
            throw ApiError(400, "resourceInUse", "Dataset $project:$id is still in use")
        }
        datasets.remove("$project:$id")
        return null
    }

    private fun table(project: String, dataset: String, id: String): Table =
        dataset(project, dataset).tables[id]
            ?: throw ApiError(404, "notFound", "Not found: Table $project:$dataset.$id")

    /**
     * The stored `type` is always TABLE, even when the resource describes a view. BigQuery reports
     * such a resource as VIEW.
     */
    private fun insertTable(project: String, dataset: String, resource: ObjectNode): JsonNode {
        val tables = dataset(project, dataset).tables
        val reference =
            resource.withObjectProperty("tableReference").put("projectId", project).put("datasetId", dataset)
        val id = reference["tableId"].asText()
        if (id in tables)
            throw ApiError(409, "duplicate", "Already Exists: Table $project:$dataset.$id")
        resource
            .put("kind", "bigquery#table")
            .put("id", "$project:$dataset.$id")
            .put("type", "TABLE")
        resource.put("creationTime", System.currentTimeMillis().toString())
        return Table(resource).also { tables[id] = it }.described()
    }

    private fun deleteTable(project: String, dataset: String, id: String): JsonNode? {
        table(project, dataset, id)
        dataset(project, dataset).tables.remove(id)
        return null
    }

    private fun patchTable(
        project: String,
        dataset: String,
        id: String,
        patch: ObjectNode,
    ): JsonNode {
        val table = table(project, dataset, id)
        patch.remove(listOf("tableReference", "id", "kind", "type"))
        table.resource.setAll<JsonNode>(patch)
        return table.described()
    }

    private fun Table.described(): ObjectNode =
        resource
            .put("numRows", rows.size.toString())
            .put("lastModifiedTime", System.currentTimeMillis().toString())

    private fun listTables(project: String, dataset: String): JsonNode {
        val tables = dataset(project, dataset).tables.values
        val list =
            nodes.objectNode().put("kind", "bigquery#tableList").put("totalItems", tables.size)
        // `maxResults` and `pageToken` are not read here, so every table comes back in one page.
        // BigQuery pages this list.
        tables.forEach { table ->
            list
                .withArray("tables")
                .addObject()
                .put("kind", "bigquery#table")
                .put("id", table.resource["id"].asText())
                .put("type", "TABLE")
                .set<JsonNode>("tableReference", table.resource["tableReference"])
        }
        return list
    }

    private fun listRows(table: Table, query: Map<String, String>): JsonNode {
        // `selectedFields` is not read, so every column is returned. BigQuery can narrow the
        // returned columns with that parameter.
        val start = (query["pageToken"] ?: query["startIndex"])?.toInt() ?: 0
        val end = minOf(table.rows.size, start + (query["maxResults"]?.toInt() ?: 100_000))
        val micros = query["formatOptions.useInt64Timestamp"] == "true"
        val list =
            nodes
                .objectNode()
                .put("kind", "bigquery#tableDataList")
                .put("totalRows", table.rows.size.toString())
        val rows = list.putArray("rows")
        for (row in table.rows.subList(start, end)) rows.add(
            renderRecord(row, table.fields, micros)
        )
        if (end < table.rows.size) list.put("pageToken", end.toString())
        return list
    }

    // Jobs

    private fun insertJob(project: String, job: ObjectNode, data: ByteArray?): JsonNode {
        val reference = job.withObjectProperty("jobReference").put("projectId", project)
        if (!reference.has("jobId")) reference.put("jobId", "job_" + UUID.randomUUID())
        if (!reference.has("location")) reference.put("location", "US")
        val id = reference["jobId"].asText()
        if (id in jobs) throw ApiError(409, "duplicate", "Already Exists: Job $project:$id")
        val now = System.currentTimeMillis().toString()
        job.put("kind", "bigquery#job").put("id", "$project:${reference["location"].asText()}.$id")
        val statistics = job.putObject("statistics").put("creationTime", now).put("startTime", now)
        val status = job.putObject("status").put("state", "DONE")
        val configuration = job.withObjectProperty("configuration")
        // Every job runs to completion inside the insert call and is stored as DONE, whereas
        // BigQuery can return a job that is still PENDING or RUNNING. Only load and copy are
        // served, so a query or extract job comes back DONE with an `errorResult` instead of
        // running.
        try {
            when {
                configuration.has("load") ->
                    statistics
                        .putObject("load")
                        .put(
                            "outputRows",
                            load(project, configuration.withObjectProperty("load"), data).toString(),
                        )
                configuration.has("copy") ->
                    copy(project, configuration.withObjectProperty("copy")).also { statistics.putObject("copy") }
                else -> throw BadValue("Only load and copy jobs are served")
            }
        } catch (e: Exception) {
            if (e !is BadValue && e !is ApiError) throw e
            val reason = (e as? ApiError)?.reason ?: "invalid"
            status.putObject("errorResult").put("reason", reason).put("message", e.message)
            status.putArray("errors").addObject().put("reason", reason).put("message", e.message)
        }
        statistics.put("endTime", System.currentTimeMillis().toString())
        jobs[id] = job
        return job
    }

    private fun tableOf(project: String, reference: JsonNode): Pair<Dataset, String> =
        dataset(reference["projectId"]?.asText() ?: project, reference["datasetId"].asText()) to
            reference["tableId"].asText()

    /** Loads the job's rows into its table and returns their count; no row lands on a bad one. */
    private fun load(project: String, load: ObjectNode, data: ByteArray?): Int {
        val (dataset, id) = tableOf(project, load["destinationTable"])
        val table =
            dataset.tables[id]
                ?: if (load["createDisposition"]?.asText() == "CREATE_NEVER") {
                    throw ApiError(404, "notFound", "Not found: Table $id")
                } else {
                    create(
                        dataset,
                        id,
                        load["schema"] ?: throw BadValue("No schema specified on job or table"),
                    )
                }
        // `sourceFormat` is not read, so every source is parsed as newline-delimited JSON.
        // BigQuery also loads CSV, Avro, Parquet and other formats.
        val sources =
            data?.let { listOf(it) }
                ?: load["sourceUris"].map { uri ->
                    val (bucket, key) = uri.asText().removePrefix("gs://").split('/', limit = 2)
                    val blob =
                        blobStore.getBlob(bucket, key)
                            ?: throw ApiError(404, "notFound", "Not found: URI ${uri.asText()}")
                    blob.payload.openStream().use { it.readBytes() }
                }
        // `maxBadRecords` is not read, so the first bad row fails the whole job. BigQuery behaves
        // that way only with its default of 0.
        val ignoreUnknown = load["ignoreUnknownValues"]?.asBoolean() ?: false
        val rows = mutableListOf<ObjectNode>()
        for (source in sources) {
            val text =
                (if (gzipped(source)) GZIPInputStream(source.inputStream()).readBytes() else source)
                    .decodeToString()
            text
                .lineSequence()
                .filter { it.isNotBlank() }
                .forEachIndexed { index, line ->
                    val row =
                        try {
                            mapper.readTree(line) as? ObjectNode
                                ?: throw BadValue("not a JSON object")
                        } catch (e: Exception) {
                            throw BadValue(
                                "Error while reading data, error message: JSON parsing error in row $index: ${e.message}"
                            )
                        }
                    try {
                        rows.add(convertRecord(row, table.fields, ignoreUnknown))
                    } catch (e: BadValue) {
                        throw BadValue(
                            "Error while reading data, error message: row $index: ${e.message}"
                        )
                    }
                }
        }
        write(table, rows, load["writeDisposition"]?.asText() ?: "WRITE_APPEND")
        return rows.size
    }

    private fun copy(project: String, copy: ObjectNode) {
        val sources =
            (copy["sourceTables"]?.toList() ?: listOf(copy["sourceTable"])).map { reference ->
                val (dataset, id) = tableOf(project, reference)
                dataset.tables[id] ?: throw ApiError(404, "notFound", "Not found: Table $id")
            }
        val (dataset, id) = tableOf(project, copy["destinationTable"])
        val destination =
            dataset.tables[id]
                ?: if (copy["createDisposition"]?.asText() == "CREATE_NEVER") {
                    throw ApiError(404, "notFound", "Not found: Table $id")
                } else {
                    create(dataset, id, sources.first().resource["schema"].deepCopy())
                }
        val disposition = copy["writeDisposition"]?.asText() ?: "WRITE_EMPTY"
        if (disposition == "WRITE_TRUNCATE")
            destination.resource.set<JsonNode>(
                "schema",
                sources.first().resource["schema"].deepCopy(),
            )
        write(destination, sources.flatMap { it.rows }.map { it.deepCopy() }, disposition)
    }

    private fun create(dataset: Dataset, id: String, schema: JsonNode): Table {
        val reference = dataset.resource["datasetReference"]
        val resource = nodes.objectNode()
        resource.putObject("tableReference").put("tableId", id)
        resource.set<JsonNode>("schema", schema)
        insertTable(reference["projectId"].asText(), reference["datasetId"].asText(), resource)
        return dataset.tables.getValue(id)
    }

    private fun write(table: Table, rows: List<ObjectNode>, disposition: String) {
        when (disposition) {
            "WRITE_TRUNCATE" -> table.rows.clear()
            "WRITE_EMPTY" ->
                if (table.rows.isNotEmpty()) throw ApiError(409, "duplicate", "Table is not empty")
        }
        table.rows.addAll(rows)
        table.described()
    }

    /**
     * Resumable uploads: a POST opens a session, PUTs send its bytes; the last one runs the job.
     */
    private fun upload(
        method: String,
        path: List<String>,
        query: Map<String, String>,
        body: ByteArray,
        exchange: HttpExchange,
    ): Pair<Int, JsonNode?> {
        val project = path[4]
        if (method == "POST") {
            val id = UUID.randomUUID().toString()
            uploads[id] = Upload(mapper.readTree(body) as ObjectNode)
            exchange.responseHeaders.add(
                "Location",
                "http://127.0.0.1:$port/upload/bigquery/v2/projects/$project/jobs?uploadType=resumable&upload_id=$id",
            )
            return 200 to null
        }
        val id = query["upload_id"] ?: throw ApiError(400, "invalid", "upload_id is missing")
        val upload = uploads[id] ?: throw ApiError(404, "notFound", "Not found: upload $id")
        upload.bytes.write(body)
        val total = exchange.requestHeaders.getFirst("Content-Range")?.substringAfterLast('/')
        if (total == null || total == "*") {
            exchange.responseHeaders.add("Range", "bytes=0-${upload.bytes.size() - 1}")
            return 308 to null
        }
        uploads.remove(id)
        return 200 to insertJob(project, upload.job, upload.bytes.toByteArray())
    }

    // Values

    private fun convertRecord(
        row: ObjectNode,
        fields: ArrayNode,
        ignoreUnknown: Boolean,
    ): ObjectNode {
        val names = fields.map { it["name"].asText().lowercase() }.toSet()
        row.fieldNames().forEach { name ->
            if (name.lowercase() !in names && !ignoreUnknown)
                throw BadValue("No such field: $name.")
        }
        val converted = nodes.objectNode()
        for (field in fields) {
            val name = field["name"].asText()
            val value =
                row.properties()
                    .firstOrNull { it.key.equals(name, ignoreCase = true) }
                    ?.value
            converted.set<JsonNode>(name, convertField(value, field, ignoreUnknown))
        }
        return converted
    }

    private fun convertField(value: JsonNode?, field: JsonNode, ignoreUnknown: Boolean): JsonNode {
        val name = field["name"].asText()
        return when (field["mode"]?.asText() ?: "NULLABLE") {
            "REPEATED" ->
                when {
                    value == null || value.isNull -> nodes.arrayNode()
                    !value.isArray ->
                        throw BadValue("Field $name is repeated but the value is not an array")
                    else ->
                        nodes
                            .arrayNode()
                            .addAll(value.map { convertValue(it, field, ignoreUnknown) })
                }
            "REQUIRED" ->
                if (value == null || value.isNull) throw BadValue("Missing required field: $name.")
                else convertValue(value, field, ignoreUnknown)
            else ->
                if (value == null || value.isNull) NullNode.instance
                else convertValue(value, field, ignoreUnknown)
        }
    }

    private fun convertValue(value: JsonNode, field: JsonNode, ignoreUnknown: Boolean): JsonNode {
        val type = field["type"].asText().uppercase()
        fun bad(): Nothing =
            throw BadValue(
                "Could not convert value '$value' of field ${field["name"].asText()} to $type"
            )
        if ((value.isArray || value.isObject) && type !in setOf("JSON", "RECORD", "STRUCT")) bad()
        val text = value.asText()
        return try {
            // `LocalDateTime` and `LocalTime` print no seconds when they are zero. So `2024-01-02
            // 03:04:00` is stored and later listed as `2024-01-02T03:04`, where BigQuery lists
            // `2024-01-02T03:04:00`.
            when (type) {
                "STRING",
                "GEOGRAPHY" -> nodes.textNode(text)
                "BYTES" ->
                    nodes.textNode(
                        Base64.getEncoder().encodeToString(Base64.getDecoder().decode(text))
                    )
                "INTEGER",
                "INT64" ->
                    nodes.numberNode(
                        if (value.isIntegralNumber) value.longValue()
                        else BigDecimal(text).longValueExact()
                    )
                "FLOAT",
                "FLOAT64" -> nodes.numberNode(text.toDouble())
                "NUMERIC",
                "BIGNUMERIC" -> nodes.textNode(BigDecimal(text).toPlainString())
                "BOOLEAN",
                "BOOL" ->
                    when {
                        value.isBoolean -> nodes.booleanNode(value.booleanValue())
                        text.lowercase() in setOf("true", "false") ->
                            nodes.booleanNode(text.toBoolean())
                        else -> bad()
                    }
                "DATE" -> nodes.textNode(LocalDate.parse(text).toString())
                "DATETIME" -> nodes.textNode(LocalDateTime.parse(text.replace(' ', 'T')).toString())
                "TIME" -> nodes.textNode(LocalTime.parse(text).toString())
                "TIMESTAMP" -> nodes.numberNode(timestampMicros(value))
                "JSON" -> value.deepCopy()
                "RECORD",
                "STRUCT" ->
                    if (value is ObjectNode)
                        convertRecord(value, field.withArray("fields") as ArrayNode, ignoreUnknown)
                    else bad()
                else -> bad()
            }
        } catch (e: BadValue) {
            throw e
        } catch (e: Exception) {
            bad()
        }
    }

    private fun timestampMicros(value: JsonNode): Long {
        if (value.isNumber) return BigDecimal(value.asText()).movePointRight(6).toLong()
        val text = value.asText().trim().removeSuffix(" UTC").replace(' ', 'T')
        val instant =
            runCatching { OffsetDateTime.parse(text).toInstant() }.getOrNull()
                ?: runCatching { Instant.parse(text) }.getOrNull()
                ?: LocalDateTime.parse(text, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                    .toInstant(java.time.ZoneOffset.UTC)
        return ChronoUnit.MICROS.between(Instant.EPOCH, instant)
    }

    private fun renderRecord(row: JsonNode, fields: ArrayNode, micros: Boolean): ObjectNode {
        val record = nodes.objectNode()
        val cells = record.putArray("f")
        for (field in fields) cells
            .addObject()
            .set<JsonNode>("v", renderField(row[field["name"].asText()], field, micros))
        return record
    }

    private fun renderField(value: JsonNode?, field: JsonNode, micros: Boolean): JsonNode =
        when {
            value == null || value.isNull -> NullNode.instance
            field["mode"]?.asText() == "REPEATED" ->
                nodes.arrayNode().apply {
                    value.forEach { addObject().set<JsonNode>("v", renderValue(it, field, micros)) }
                }
            else -> renderValue(value, field, micros)
        }

    private fun renderValue(value: JsonNode, field: JsonNode, micros: Boolean): JsonNode =
        when (field["type"].asText().uppercase()) {
            "RECORD",
            "STRUCT" -> renderRecord(value, field.withArray("fields") as ArrayNode, micros)
            "JSON" -> nodes.textNode(mapper.writeValueAsString(value))
            "TIMESTAMP" ->
                nodes.textNode(
                    if (micros) value.asText()
                    else BigDecimal(value.longValue()).movePointLeft(6).toPlainString()
                )
            else -> nodes.textNode(value.asText())
        }

    // HTTP

    private fun gzipped(bytes: ByteArray) =
        bytes.size > 1 && bytes[0] == 0x1f.toByte() && bytes[1] == 0x8b.toByte()

    private fun decode(text: String): String = URLDecoder.decode(text, Charsets.UTF_8)

    private fun error(code: Int, reason: String, message: String): JsonNode {
        val error = nodes.objectNode()
        error.putObject("error").put("code", code).put("message", message).also {
            it.putArray("errors")
                .addObject()
                .put("domain", "global")
                .put("reason", reason)
                .put("message", message)
        }
        return error
    }

    private fun respond(exchange: HttpExchange, status: Int, body: JsonNode?) {
        val bytes = body?.let { mapper.writeValueAsBytes(it) } ?: ByteArray(0)
        if (body != null)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }
}
