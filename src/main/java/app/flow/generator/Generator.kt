/*
 * Wraps a node factory in a Cursor and hands it to a start function.
 */
package app.flow.generator

import app.flow.generator.node.Cursor
import app.flow.generator.node.Node

public class Generator<T>(private val node: () -> Node<*>, val recipe: (Cursor) -> T) {
    fun seed(start: (Cursor) -> Node<*>) = start(Cursor(node))
}
