package app.chip;

import accessibility.VirtualViewHelper;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityDelegate extends VirtualViewHelper {

    public final Chip chip;

    public ChipAccessibilityDelegate(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final void addVirtualViewIds(ArrayList virtualViewIds) {
        virtualViewIds.add(0);
        Rect rect = Chip.E;
        Chip chip = this.chip;
        if (chip.c()) {
            ChipBackgroundDrawable drawable = chip.m;
            if (drawable != null && drawable.closeIconVisible && chip.p != null) {
                virtualViewIds.add(1);
            }
        }
    }

    @Override
    public final void populateNodeInfo(int virtualViewId, AccessibilityNodeInfoCompat nodeInfo) {
        String string;
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.unwrap();
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.E);
        } else {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                Context context = chip.getContext();
                if (TextUtils.isEmpty(text)) {
                    string = context.getString(2131820742, "").trim();
                } else {
                    string = context.getString(2131820742, text).trim();
                }
                accessibilityNodeInfo.setContentDescription(string);
            }
            accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
            nodeInfo.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
        }
    }
}
