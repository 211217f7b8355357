/*
 * A destination's configuration, as the connector uses it, and how it is made from the
 * ConfigurationSpecification that the config JSON binds to.
 */
package io.calrovo.cdk.load.command

import io.calrovo.cdk.command.ConfigurationSpecification
import io.calrovo.cdk.command.ConfigurationSpecificationSupplier

/** Base class of each destination's configuration. */
abstract class DestinationConfiguration {
    /** Makes the [DestinationConfiguration] bean: the supplied specification, through the factory. */
    class MicronautFactory {
        fun <I : ConfigurationSpecification> destinationConfig(
            specificationSupplier: ConfigurationSpecificationSupplier<I>,
            factory: DestinationConfigurationFactory<I, out DestinationConfiguration>,
        ): DestinationConfiguration = factory.make(specificationSupplier.get())
    }
}

/** Turns a destination's specification [I] into its configuration [O]. */
interface DestinationConfigurationFactory<
    I : ConfigurationSpecification, O : DestinationConfiguration> {
    fun make(pojo: I): O
}
