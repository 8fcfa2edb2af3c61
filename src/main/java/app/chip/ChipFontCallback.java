/*
 * Handles font-load results for two kinds of owner, chosen by kind. With kind 0 the owner is a
 * Chip. With any other value it is a TextHelper whose delegate is a ChipBackgroundDrawable. For a
 * Chip, a loaded font re-sets the text and requests layout and redraw. For a TextHelper, the
 * helper is marked dirty and the drawable is remeasured and invalidated.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import fonts.FontLoadCallback;

import textlayout.TextDelegate;
import textlayout.TextHelper;

public final class ChipFontCallback extends FontLoadCallback {
    public final int kind;
    public final Object owner;

    public ChipFontCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onRetrievalFailed(int reason) {
        // Kind 0 returns at once on failure, so a chip does nothing when its font fails to load.
        switch (this.kind) {
            case 0:
                return;
            default:
                TextHelper helper = (TextHelper) this.owner;
                // The dirty flag is set before remeasuring, and the delegate reference may return
                // null, so the drawable step is skipped in that case.
                helper.dirty = true;
                TextDelegate delegate = helper.delegateRef.get();
                if (delegate != null) {
                    ChipBackgroundDrawable drawable = (ChipBackgroundDrawable) delegate;
                    drawable.remeasure();
                    drawable.invalidateSelf();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean isSynchronous) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.owner;
                ChipBackgroundDrawable drawable = chip.chipDrawable;
                // Uses the drawable's text when drawText is true, else the chip's own. Re-setting
                // it, then requesting layout and invalidating, makes the chip size and draw
                // against the new font.
                chip.setText(drawable.drawText ? drawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A synchronous delivery returns without refreshing; only asynchronous ones mark
                // the helper dirty and remeasure.
                if (!isSynchronous) {
                    TextHelper helper = (TextHelper) this.owner;
                    helper.dirty = true;
                    TextDelegate delegate = helper.delegateRef.get();
                    if (delegate != null) {
                        ChipBackgroundDrawable delegateDrawable = (ChipBackgroundDrawable) delegate;
                        delegateDrawable.remeasure();
                        delegateDrawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
