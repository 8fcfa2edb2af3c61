package com.google.android.material.chip;

// Stand-in for Material's Chip widget (not served in the form the app's chip helpers call): a
// checkable view with an optional close icon. Only the members those helpers use are here.

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.view.ViewCompat;

import app.chip.ChipAccessibilityDelegate;
import app.chip.ChipBackgroundDrawable;
import app.chip.ChipCheckedListener;
import app.chip.ChipOutlineProvider;

public class Chip extends CheckBox {
    /** Empty bounds, for virtual views that have none. */
    public static final Rect EMPTY_BOUNDS = new Rect();

    /** The chip's background drawable, or null. */
    public ChipBackgroundDrawable chipDrawable;
    /** Told when the close icon is clicked. */
    public View.OnClickListener onCloseIconClickListener;
    /** The listener that the chip's checked changes are passed on to. */
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListenerInternal;
    public CharSequence closeIconContentDescription;

    public Chip(Context context) {
        super(context);
        super.setOnCheckedChangeListener(new ChipCheckedListener(this));
        setOutlineProvider(new ChipOutlineProvider(this));
        ViewCompat.setAccessibilityDelegate(this, new ChipAccessibilityDelegate(this, this));
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        onCheckedChangeListenerInternal = listener;
    }

    /** Whether the chip shows a close icon. */
    public final boolean hasCloseIcon() {
        return chipDrawable != null && chipDrawable.closeIconVisible;
    }

    /** The close icon's bounds: a square at the chip's end. */
    public static Rect closeIconBounds(Chip chip) {
        int height = chip.getHeight();
        return new Rect(chip.getWidth() - height, 0, chip.getWidth(), height);
    }

    public CharSequence getCloseIconContentDescription() {
        return closeIconContentDescription;
    }
}
