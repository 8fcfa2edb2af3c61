package I2

import M2.p_2
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class JobNodeTest {
    private val job = Y()

    private fun node() = object : U_2() {}.also { it.job = job }

    @Test
    fun disposingTheStateNodeClearsItOnly() {
        val other = node()
        job.state = other
        node().b()
        assertSame(other, job.q())
        other.b()
        assertSame(t_2.h, job.q())
    }

    @Test
    fun disposingAListedNodeUnlinksIt() {
        val (a, n, b) = List(3) { node() }
        val list = listOf(Z_2(), a, n, b)
        list.forEachIndexed { i, x -> list[(i + 1) % 4].let { x.next = it; it.prev = x } }
        job.state = list[0]
        n.b()
        assertSame(b, a.h())
        assertSame(a, b.prev)
        assertTrue(n.h() is p_2)
    }
}
