/*
 * How a source connector makes its configuration from the ConfigurationSpecification that the
 * config JSON binds to.
 */
package io.calrovo.cdk.command

/** Turns a source's specification [I] into its configuration [O]; bad values are refused. */
interface SourceConfigurationFactory<I : ConfigurationSpecification, O> {
    fun make(pojo: I): O
}
