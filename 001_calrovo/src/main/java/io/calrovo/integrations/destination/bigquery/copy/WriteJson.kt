/*
 * Writes the serialized value to path, replacing any existing file, and returns path.
 */
package io.calrovo.integrations.destination.bigquery.copy

import java.nio.file.Files
import java.nio.file.Path

internal suspend fun EnabledBigqueryS3Copy.writeJson(path: Path, value: Any): Path =
    Files.write(path, metadata.serialize(value))
