/*
 * Asserts that collecting yields nothing from an empty list and drains it in order once filled,
 * for both a ready and a suspending source.
 */
package app.flow.collect

import app.flow.generator.Generator
import app.flow.generator.node.ReadySource
import app.flow.generator.node.SuspendSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CollectorTest {
    @Test
    fun drainsEachSourceAndNoneWhenNotReady() = runBlocking {
        val a = mutableListOf<Int>()
        // The suspending source yields null, not false, when the list is empty.
        for (n in listOf({ ReadySource.wrap(a.isNotEmpty()) }, { SuspendSource.wrap { delay(1); a.isNotEmpty().takeIf { it } } })) {
            // The throwing recipe must never run while the list is empty.
            assertEquals(listOf<Int>(), Generator(n) { error("read") }.collectAll())
            a += 1..2
            assertEquals(listOf(1, 2), Generator(n) { a.removeAt(0) }.collectAll())
        }
    }
}
