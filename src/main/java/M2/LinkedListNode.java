package M2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A node of a circular doubly linked list. A removed node's next is a Removed marker that points at its
 * successor; unlinkRemovedBefore() then unlinks the removed nodes before a node.
 */
public class LinkedListNode {
    private volatile Object next = this;
    public volatile LinkedListNode prev = this;
    /** The marker that a removed predecessor points at this node through, made once. */
    private volatile Object removedRef;

    public static final AtomicReferenceFieldUpdater<LinkedListNode, Object> NEXT =
            AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "next");
    public static final AtomicReferenceFieldUpdater<LinkedListNode, Object> REMOVED_REF =
            AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "removedRef");

    /** The next node, or a Removed marker when this node is removed. */
    public final Object getNext() {
        return next;
    }

    /** Links this node's nearest live predecessor to this node, past the removed nodes before it. */
    public final void unlinkRemovedBefore() {
        LinkedListNode live = prev;
        while (live.next instanceof Removed) {
            live = live.prev;
        }
        NEXT.set(live, this);
        prev = live;
    }
}
