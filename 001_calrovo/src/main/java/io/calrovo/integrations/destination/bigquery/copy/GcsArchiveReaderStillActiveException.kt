/*
 * Signals that a GCS archive reader or its cleanup is still running, carrying the spool path to
 * keep.
 */
package io.calrovo.integrations.destination.bigquery.copy

import java.nio.file.Path

internal class GcsArchiveReaderStillActiveException(
    val path: Path,
    cause: Throwable? = null
) : IllegalStateException(
    "GCS archive reader or stream cleanup has not stopped; retain spool $path and stop archiving",
    cause
)
