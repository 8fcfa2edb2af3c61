/*
 * Draws a chip background as a pill, and draws the text over it when drawText is set. The corner
 * radius is half the bounds' height. remeasure stores the text's measured width in textWidth.
 * getOutline gives the same pill shape as draw, so the outline matches what is painted.
 */
package app.chip;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import textlayout.TextDelegate;

/** A chip's background: a rounded shape with its text and, when visible, room for a close icon. */
public final class ChipBackgroundDrawable extends Drawable implements TextDelegate {
    public boolean closeIconVisible;
    public boolean drawText = true;
    public CharSequence text = "";
    public float textWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChipBackgroundDrawable() {
        paint.setColor(0xFFE0E0E0);
        textPaint.setColor(0xFF212121);
    }

    @Override
    public final void remeasure() {
        textWidth = textPaint.measureText(text, 0, text.length());
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Half the height makes each end a semicircle: for 100 by 40 bounds the radius is 20.
        float radius = bounds.height() / 2f;
        canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, radius, radius, paint);
        if (drawText) {
            // The text starts one radius in from the left edge, past the rounded end, with its
            // baseline on the vertical centre.
            canvas.drawText(text, 0, text.length(), bounds.left + radius, bounds.exactCenterY(), textPaint);
        }
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(getBounds(), getBounds().height() / 2f);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        // Alpha goes to both paints so the text fades together with the background.
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave pixels uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
