/*
 * The configuration of a connector as the user writes it, bound from the config JSON.
 */
package io.calrovo.cdk.command

/** Base class of each connector's Jackson-bound config object. */
abstract class ConfigurationSpecification
