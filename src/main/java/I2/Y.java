package I2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A job: its state is the empty state, one completion node, or a list of them. */
public class Y {
    public volatile Object state = t_2.h;

    public static final AtomicReferenceFieldUpdater<Y, Object> i =
            AtomicReferenceFieldUpdater.newUpdater(Y.class, Object.class, "state");

    public final Object q() {
        return state;
    }
}
