/*
 * The PostgreSQL source's start: java -jar source-postgres.jar --check --config FILE.
 */
package io.calrovo.integrations.source.postgres

import io.calrovo.cdk.ConnectorRunner
import io.calrovo.integrations.source.postgres.cdc.StartupState
import io.micronaut.context.ApplicationContext
import kotlin.system.exitProcess

/**
 * The check: the server answers a query with the config's credentials and, under CDC, the start-up
 * state is usable; otherwise it throws naming the cause.
 */
fun checkPostgresSource(context: ApplicationContext) {
    val connectionFactory = context.getBean(PostgresSourceJdbcConnectionFactory::class.java)
    connectionFactory.get().use {
        it.createStatement().use { statement -> statement.execute("SELECT 1") }
    }
    context.findBean(StartupState::class.java).ifPresent { state ->
        check(state.usable) { "CDC cannot start: ${state.missing.joinToString("; ")}" }
    }
}

/** The runner of the source, in environment `source`. */
val postgresSourceRunner = ConnectorRunner(environment = "source", check = ::checkPostgresSource)

fun main(args: Array<String>) {
    exitProcess(postgresSourceRunner.run(args))
}
