/*
 * Enables the CDC beans when the config's cursor method is CDC.
 */
package io.calrovo.integrations.source.postgres.cdc

import io.calrovo.integrations.source.postgres.config.MicronautPropertiesFriendlyCursorConfigurationSpecification
import io.micronaut.context.condition.Condition
import io.micronaut.context.condition.ConditionContext

/** True when the bound `cursor` block says CDC. */
class CdcCondition : Condition {
    override fun matches(context: ConditionContext<*>): Boolean =
        context
            .getBean(MicronautPropertiesFriendlyCursorConfigurationSpecification::class.java)
            .cursorMethod == "CDC"
}
