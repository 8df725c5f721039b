/*
 * Models nodes that produce a value from a stored suspend seed: a fixed value or a suspending
 * call.
 */
package app.flow.generator.node

public fun interface Cursor { fun node(): Node<*> }

public sealed class Node<out T>(protected val seed: suspend () -> T) {
    fun toNode() = this
    suspend fun resolve() = seed()
    /**
     * True only for a ReadySource whose value equals true; a SuspendSource always gives false.
     */
    fun hasMore() = this is ReadySource && ready()
}

public class ReadySource<out T>(private val value: T) : Node<T>({ value }) {
    fun ready() = value == true
    companion object { fun <T> wrap(value: T) = ReadySource(value) }
}

public class SuspendSource<out T>(seed: suspend () -> T) : Node<T>(seed) {
    fun predicate() = seed
    companion object {
        fun <T> wrap(seed: suspend () -> T) = SuspendSource(seed)
        /**
         * Null or non-Boolean results count as not ready.
         */
        suspend fun awaitReady(predicate: suspend () -> Any?) = predicate() == true
    }
}
