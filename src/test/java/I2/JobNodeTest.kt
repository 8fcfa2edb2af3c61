/*
 * Checks both ways dispose detaches a node: as the job's single state node, and as a member of a
 * NodeList ring.
 */
package I2

import M2.Removed
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class JobNodeTest {
    private val job = Job()

    private fun node() = object : JobNode() {}.also { it.job = job }

    @Test
    fun disposingTheStateNodeClearsItOnly() {
        val other = node()
        Job.STATE.set(job, other)
        // A fresh node that is not the state leaves the state as it was.
        node().dispose()
        assertSame(other, job.state)
        other.dispose()
        assertSame(Jobs.EMPTY_ACTIVE, job.state)
    }

    @Test
    fun disposingAListedNodeUnlinksIt() {
        val (a, n, b) = List(3) { node() }
        val list = listOf(NodeList(), a, n, b)
        // Links the head and the three nodes into a ring, wrapping from b back to the head.
        list.forEachIndexed { i, x -> list[(i + 1) % 4].let { M2.LinkedListNode.NEXT.set(x, it); it.prev = x } }
        Job.STATE.set(job, list[0])
        n.dispose()
        assertSame(b, a.next)
        assertSame(a, b.prev)
        assertTrue(n.next is Removed)
    }
}
