package I2

abstract class U_2 : M2.j_2(), L_2, A_2, I_2 {

    lateinit var job: Y

    override fun a(): Boolean = true

    // Detaches this node: either clears the job's state if it is this node,
    // or unlinks this node from the job's list.
    override fun b() {
        val y = job
        while (true) {
            val state = y.q()
            if (state !is U_2) {
                if (state is I_2 && state.e() != null) {
                    while (true) {
                        val next = h()
                        if (next is M2.p_2) return
                        if (next === this) return
                        val node = next as M2.j_2
                        val removedUpdater = M2.j_2.c
                        // One marker is kept per successor node, stored on that node and reused.
                        var removed = removedUpdater.get(node) as M2.p_2?
                        if (removed == null) {
                            removed = M2.p_2(node)
                            removedUpdater.set(node, removed)
                        }
                        // Retry the mark only while this node still points at node; otherwise
                        // re-read the successor.
                        do {
                            val nextUpdater = M2.j_2.a
                            if (nextUpdater.compareAndSet(this, node, removed)) {
                                node.f()
                                return
                            }
                        } while (nextUpdater.get(this) === node)
                    }
                }
                return
            }
            // Another node holds the state, so there is nothing to clear.
            if (state !== this) return
            val stateUpdater = Y.i
            val empty = t_2.h
            // Retry the swap to the empty state only while this node is still the state; otherwise
            // re-read it.
            do {
                if (stateUpdater.compareAndSet(y, state, empty)) return
            } while (stateUpdater.get(y) === state)
        }
    }

    override fun e(): Z_2? = null

    override fun toString(): String =
        javaClass.simpleName + "@" + t_2.d(this) + "[job@" + t_2.d(job) + "]"
}
