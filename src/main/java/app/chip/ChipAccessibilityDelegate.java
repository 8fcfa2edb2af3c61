/*
 * Exposes a chip to accessibility services as virtual views: id 0 for the chip body and id 1 for
 * its close icon. The base helper first asks addVirtualViewIds which ids exist, then calls
 * populateNodeInfo once per id to fill that node's text, bounds, actions and enabled state.
 */
package app.chip;

import accessibility.VirtualViewHelper;

import android.content.Context;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.example.shreeramID.R;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityDelegate extends VirtualViewHelper {

    public final Chip chip;

    /**
     * The chip supplies the state that is read here, while the host view is handed to the base
     * helper.
     */
    public ChipAccessibilityDelegate(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final void addVirtualViewIds(ArrayList virtualViewIds) {
        // Id 0 is always present, so an icon-less chip still exposes one node.
        virtualViewIds.add(0);
        if (chip.hasCloseIcon()) {
            ChipBackgroundDrawable drawable = chip.chipDrawable;
            // Id 1 is added only when all three hold: the drawable exists, its close icon is
            // visible, and a close-icon click listener is set.
            if (drawable != null && drawable.closeIconVisible && chip.onCloseIconClickListener != null) {
                virtualViewIds.add(1);
            }
        }
    }

    @Override
    public final void populateNodeInfo(int virtualViewId, AccessibilityNodeInfoCompat nodeInfo) {
        String string;
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.unwrap();
        // Any id other than 1 gets an empty description and empty bounds.
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.EMPTY_BOUNDS);
        } else {
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                Context context = chip.getContext();
                if (TextUtils.isEmpty(text)) {
                    string = context.getString(R.string.chip_close_icon_description, "").trim();
                } else {
                    string = context.getString(R.string.chip_close_icon_description, text).trim();
                }
                accessibilityNodeInfo.setContentDescription(string);
            }
            accessibilityNodeInfo.setBoundsInParent(Chip.closeIconBounds(chip));
            // Click is offered on the close icon node, and its enabled flag follows the chip's.
            nodeInfo.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
        }
    }
}
