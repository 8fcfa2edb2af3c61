package I2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A job: its state is the empty state, one completion node, or a list of them. */
public class Job {
    private volatile Object state = Jobs.EMPTY_ACTIVE;

    public static final AtomicReferenceFieldUpdater<Job, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(Job.class, Object.class, "state");

    public final Object getState() {
        return state;
    }
}
