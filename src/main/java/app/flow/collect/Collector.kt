/*
 * Gathers a generator's items into one list, using a direct loop when the cursor's node is a
 * ReadySource and a suspending block when it is a SuspendSource.
 */
package app.flow.collect

import app.flow.generator.Generator
import app.flow.generator.node.Cursor
import app.flow.generator.node.Node
import app.flow.generator.node.ReadySource
import app.flow.generator.node.SuspendSource

/** Drain every item as a list. */
public suspend fun <T> Generator<T>.collectAll(): List<T> {
    return seed(this::collectFrom).resolve() as List<T>
}

private fun <T> Generator<T>.collectFrom(cursor: Cursor): Node<List<T>> {
    val node = cursor.node()
    val out = mutableListOf<T>()
    return when (node) {
        is ReadySource -> {
            // A source that is not ready yields an empty list.
            if (!node.ready()) return ReadySource.wrap(out).toNode()
            out.add(recipe(cursor))
            // The first item is read before hasMore is checked, so a ready source always
            // contributes at least one item.
            while (cursor.node().hasMore()) out.add(recipe(cursor))
            ReadySource.wrap(out).toNode()
        }
        is SuspendSource -> SuspendSource.wrap(seed = suspend collect@{
            // A false result from awaitReady yields an empty list.
            if (!SuspendSource.awaitReady(node.predicate())) return@collect out
            out.add(recipe(cursor))
            while (cursor.node().resolve() == true) out.add(recipe(cursor))
            out
        }).toNode()
    }
}
