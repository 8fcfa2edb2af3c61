package M2;

/** The marker a removed node points at its successor through. */
public final class Removed {
    public final LinkedListNode ref;

    public Removed(LinkedListNode ref) {
        this.ref = ref;
    }
}
