/*
 * The BigQuery destination's beans. Each method's definition is committed beside this file
 * ($BigqueryBeansFactory$...$Definition), so the methods carry no bean annotations.
 */
package io.calrovo.integrations.destination.bigquery

import io.calrovo.cdk.load.command.DestinationConfiguration
import io.calrovo.integrations.destination.bigquery.spec.BigqueryConfiguration
import io.micronaut.context.annotation.Factory

@Factory
class BigqueryBeansFactory {
    /** The destination's configuration, as BigQuery's own type. */
    fun getConfig(config: DestinationConfiguration): BigqueryConfiguration =
        config as BigqueryConfiguration
}
