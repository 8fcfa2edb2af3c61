package M2;

/** The marker a removed node points at its successor through. */
public final class p_2 {
    public final j_2 ref;

    public p_2(j_2 ref) {
        this.ref = ref;
    }
}
