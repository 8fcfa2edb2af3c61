package M2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A node of a circular doubly linked list. A removed node's next is a p_2 marker that points at its
 * successor; f() then unlinks the removed nodes before a node.
 */
public class j_2 {
    public volatile Object next = this;
    public volatile j_2 prev = this;
    /** The marker that a removed predecessor points at this node through, made once. */
    public volatile Object removedRef;

    public static final AtomicReferenceFieldUpdater<j_2, Object> a =
            AtomicReferenceFieldUpdater.newUpdater(j_2.class, Object.class, "next");
    public static final AtomicReferenceFieldUpdater<j_2, Object> c =
            AtomicReferenceFieldUpdater.newUpdater(j_2.class, Object.class, "removedRef");

    /** The next node, or a p_2 marker when this node is removed. */
    public final Object h() {
        return next;
    }

    /** Links this node's nearest live predecessor to this node, past the removed nodes before it. */
    public final void f() {
        j_2 live = prev;
        while (live.next instanceof p_2) {
            live = live.prev;
        }
        a.set(live, this);
        prev = live;
    }
}
