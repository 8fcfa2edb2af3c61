package textlayout;

import java.lang.ref.WeakReference;

/** Text layout state of a drawable: dirty when its text must be measured again. */
public final class TextHelper {
    public boolean dirty = true;
    public final WeakReference<TextDelegate> delegateRef;

    public TextHelper(TextDelegate delegate) {
        this.delegateRef = new WeakReference<>(delegate);
    }
}
