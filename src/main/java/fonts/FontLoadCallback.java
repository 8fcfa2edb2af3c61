package fonts;

import android.graphics.Typeface;

/** Told when a font that was asked for arrives or cannot be had. */
public abstract class FontLoadCallback {
    public abstract void onRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean isSynchronous);
}
