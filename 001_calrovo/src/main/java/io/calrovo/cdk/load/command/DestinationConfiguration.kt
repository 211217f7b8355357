/*
 * A destination's configuration, as the connector uses it, and how it is made from the
 * ConfigurationSpecification that the config JSON binds to.
 */
package io.calrovo.cdk.load.command

import io.calrovo.cdk.command.ConfigurationSpecification
import io.calrovo.cdk.command.ConfigurationSpecificationSupplier

/** Base class of each destination's configuration; the defaults suit most destinations. */
abstract class DestinationConfiguration {
    /** The share of the destination's memory that its message queues may hold. */
    open val maxMessageQueueMemoryUsageRatio: Double = 0.2

    /** How often the pipeline is told that time passes. */
    open val heartbeatIntervalSeconds: Long = 60

    /** How long the pipeline may hold data before it flushes it. */
    open val maxTimeWithoutFlushingDataSeconds: Long = 15 * 60

    /**
     * Makes the [DestinationConfiguration] bean: the supplied specification, through the factory.
     */
    class MicronautFactory {
        fun <I : ConfigurationSpecification> destinationConfig(
            specificationSupplier: ConfigurationSpecificationSupplier<I>,
            factory: DestinationConfigurationFactory<I, out DestinationConfiguration>,
        ): DestinationConfiguration = factory.make(specificationSupplier.get())
    }
}

/** Turns a destination's specification [I] into its configuration [O]. */
interface DestinationConfigurationFactory<
    I : ConfigurationSpecification,
    O : DestinationConfiguration,
> {
    fun make(pojo: I): O
}
