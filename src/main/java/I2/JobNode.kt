/*
 * A job's handler that is also a list node, reporting itself active with no list of its own;
 * dispose removes it from whichever place the job currently holds it, the job's single state or
 * the job's node list.
 */
package I2

abstract class JobNode : M2.LinkedListNode(), DisposableHandle, CompletionHandler, Incomplete {

    /**
     * Must be assigned before dispose or toString runs, or the lateinit access throws.
     */
    lateinit var job: Job

    override fun isActive(): Boolean = true

    // Detaches this node: either clears the job's state if it is this node,
    // or unlinks this node from the job's list.
    override fun dispose() {
        while (true) {
            val state = job.state
            if (state !is JobNode) {
                // Only an incomplete state with a list can hold this node; any other non-node
                // state leaves nothing to unlink.
                if (state is Incomplete && state.getList() != null) {
                    while (true) {
                        val next = getNext()
                        // A Removed marker as next means this node is already removed, so there is
                        // nothing more to do.
                        if (next is M2.Removed) return
                        if (next === this) return
                        val node = next as M2.LinkedListNode
                        val removedUpdater = M2.LinkedListNode.REMOVED_REF
                        // Reuses the next node's cached Removed wrapper, or creates and stores
                        // one, so that node gets one marker.
                        var removed = removedUpdater.get(node) as M2.Removed?
                        if (removed == null) {
                            removed = M2.Removed(node)
                            removedUpdater.set(node, removed)
                        }
                        do {
                            val nextUpdater = M2.LinkedListNode.NEXT
                            // Swapping this node's next for the marker removes it, then the node
                            // after it cleans up the links; if next changed meanwhile, the outer
                            // loop starts over.
                            if (nextUpdater.compareAndSet(this, node, removed)) {
                                node.unlinkRemovedBefore()
                                return
                            }
                        } while (nextUpdater.get(this) === node)
                    }
                }
                return
            }
            // Another node is the job's state, so this one is not held there.
            if (state !== this) return
            val stateUpdater = Job.STATE
            val empty = Jobs.EMPTY_ACTIVE
            do {
                // Resets the job to the empty active state; a retry runs only while the state is
                // still this node, otherwise the outer loop re-reads it.
                if (stateUpdater.compareAndSet(job, state, empty)) return
            } while (stateUpdater.get(job) === state)
        }
    }

    override fun getList(): NodeList? = null

    override fun toString(): String =
        javaClass.simpleName + "@" + Jobs.hexAddress(this) + "[job@" + Jobs.hexAddress(job) + "]"
}
