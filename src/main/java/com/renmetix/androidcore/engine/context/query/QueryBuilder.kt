/*
 * Assembles a SQLite SELECT statement piece by piece and wraps it with its bound arguments in a
 * SimpleSQLiteQuery. Join, filter, grouping, ordering and limit calls each append to their own
 * clause buffer and return the same builder, so calls can be chained. Every argument goes into one
 * shared list in call order. build and buildCountQuery then join the non-empty clauses in a fixed
 * SQL order. Another builder can be nested as a join or filter subquery, and its SQL and arguments
 * are copied in at that moment.
 */
package com.renmetix.androidcore.engine.context.query

import androidx.sqlite.db.SimpleSQLiteQuery

class QueryBuilder(
    private val entity: String,
    private val projection: String = "$entity.*"
) {
    /**
     * Starts with the entity and grows with each join, so the FROM part is never empty.
     */
    private val sourceBuilder: StringBuilder = StringBuilder(entity)
    private val selectionBuilder: StringBuilder = StringBuilder()
    /**
     * Bound to the ? placeholders by position across the whole statement, where joins come before
     * WHERE; join subqueries with arguments must therefore be added before filters that carry
     * arguments.
     */
    private val argumentsBuilder: MutableList<Any> = mutableListOf<Any>()
    private val limitBuilder: StringBuilder = StringBuilder()
    private val orderByBuilder: StringBuilder = StringBuilder()
    private val groupByBuilder: StringBuilder = StringBuilder()

    // ########
    //  JOINS
    // ########

    fun innerJoin(
        joinEntity: String,
        condition: String
    ): QueryBuilder {
        sourceBuilder.append(" INNER JOIN ${joinEntity} ON ${condition}")
        return this
    }

    fun innerJoinSubQuery(
        subQuery: String,
        alias: String,
        condition: String
    ): QueryBuilder {
        sourceBuilder.append(" INNER JOIN (${subQuery}) AS ${alias} ON ${condition}")
        return this
    }

    fun innerJoinSubQuery(
        query: QueryBuilder,
        alias: String,
        condition: String
    ): QueryBuilder {
        // Copies the nested builder's SQL and arguments now, so later calls on that builder do not
        // change this one.
        innerJoinSubQuery(query.build().sql, alias, condition)
        argumentsBuilder.addAll(query.getArguments())
        return this
    }

    // ########
    //  FILTERS
    // ########

    fun filter(
        expression: String,
        argument: Any? = null
    ): QueryBuilder = filter(expression, argument?.let { listOf(argument) })

    /**
     * A null or empty list adds no arguments. For example, filter("a = ?", 1) then filter("b > ?",
     * 2) yields "WHERE a = ? AND b > ?" with arguments [1, 2].
     */
    fun filter(
        expression: String,
        arguments: List<Any>?
    ): QueryBuilder {
        if (arguments.isNullOrEmpty().not()) {
            argumentsBuilder.addAll(arguments!!)
        }

        selectionBuilder.append(if (selectionBuilder.isEmpty()) "WHERE " else " AND ")
        selectionBuilder.append(expression)

        return this
    }

    fun filterOr(
        expression: String,
        argument: Any? = null
    ): QueryBuilder = filterOr(expression, argument?.let { listOf(argument) })

    fun filterOr(
        expression: String,
        arguments: List<Any>?
    ): QueryBuilder {
        if (arguments.isNullOrEmpty().not()) {
            argumentsBuilder.addAll(arguments!!)
        }

        // Only the new term is parenthesized. SQL binds AND tighter than OR, so "WHERE a AND b
        // OR(c)" means (a AND b) OR c.
        selectionBuilder.append(if (selectionBuilder.isEmpty()) "WHERE " else " OR")
        selectionBuilder.append("(${expression})")

        return this
    }

    /**
     * Emits one placeholder per element, so listOf(3, 5) becomes "col IN (?,?)" with both values
     * bound.
     */
    fun filterIn(
        column: String,
        arguments: List<Any>
    ): QueryBuilder = filter("$column IN (${arguments.joinToString(",") { "?" }})", arguments)

    fun filterNotIn(
        column: String,
        arguments: List<Any>
    ): QueryBuilder = filter("$column NOT IN (${arguments.joinToString(",") { "?" }})", arguments)

    fun filterNullOrNotIn(
        column: String,
        arguments: List<Any>
    ): QueryBuilder = filter("($column IS NULL OR $column NOT IN (${arguments.joinToString(",") { "?" }}))", arguments)

    /**
     * Joins with AND like filter does, placing the nested SQL in parentheses after the expression.
     */
    private fun filterOnSubQuery(
        expression: String,
        query: QueryBuilder
    ) {
        val sql = query.build().sql
        argumentsBuilder.addAll(query.getArguments())

        selectionBuilder.append(if (selectionBuilder.isEmpty()) "WHERE " else " AND ")
        selectionBuilder.append("${expression} ($sql)")
    }

    fun filterInSubQuery(
        column: String,
        query: QueryBuilder
    ) = filterOnSubQuery("$column IN", query)

    fun filterNotInSubQuery(
        column: String,
        query: QueryBuilder
    ) = filterOnSubQuery("$column NOT IN", query)

    // ##########
    //  OTHER
    // #########

    fun orderBy(
        column: String,
        ascending: Boolean = true
    ): QueryBuilder {
        orderByBuilder.append(if (orderByBuilder.isEmpty()) "ORDER BY " else ", ")
        orderByBuilder.append("$column ${if (ascending) "ASC" else "DESC"}")
        return this
    }

    /**
     * A second call throws instead of producing two LIMIT clauses.
     */
    fun limit(count: Int): QueryBuilder {
        if (limitBuilder.isEmpty().not()) {
            throw IllegalStateException("limit already set")
        }
        limitBuilder.append("LIMIT $count")
        return this
    }

    fun groupBy(column: String): QueryBuilder {
        if (groupByBuilder.isEmpty().not()) {
            throw IllegalStateException("group already set")
        }
        groupByBuilder.append("GROUP BY ${column}")
        return this
    }

    fun build(): SimpleSQLiteQuery {
        // Empty clauses are dropped, so no stray spaces are left. QueryBuilder("user").filter("age
        // > ?", 18).limit(5) gives "SELECT user.* FROM user WHERE age > ? LIMIT 5".
        val query = listOf(
            sourceBuilder.toString(),
            selectionBuilder.toString(),
            groupByBuilder.toString(),
            orderByBuilder.toString(),
            limitBuilder.toString(),
        ).filter(String::isNotEmpty).joinToString(" ")

        return SimpleSQLiteQuery(
            "SELECT $projection FROM $query".trim(),
            argumentsBuilder.toTypedArray()
        )
    }

    fun buildCountQuery(): SimpleSQLiteQuery {
        // Uses the same clauses and argument list as build, with only the projection swapped for
        // COUNT().
        val query = listOf(
            sourceBuilder.toString(),
            selectionBuilder.toString(),
            groupByBuilder.toString(),
            orderByBuilder.toString(),
            limitBuilder.toString(),
        ).filter(String::isNotEmpty).joinToString(" ")

        return SimpleSQLiteQuery(
            "SELECT COUNT() FROM $query".trim(),
            argumentsBuilder.toTypedArray()
        )
    }

    /**
     * Returns a copy, so callers cannot change this builder's arguments.
     */
    fun getArguments(): List<Any> = argumentsBuilder.toList()
}
