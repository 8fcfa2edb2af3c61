/*
 * Adapts ExploreByTouchHelper so a subclass only lists its virtual view ids and fills each one's
 * node info; the helper's own hooks are final and pass straight through to addVirtualViewIds and
 * populateNodeInfo. Touch lookup and actions are fixed.
 */
package accessibility;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import java.util.ArrayList;
import java.util.List;

/** Accessibility for the virtual views inside one host view; subclasses list them and fill their node info. */
public abstract class VirtualViewHelper extends ExploreByTouchHelper {

    public VirtualViewHelper(View host) {
        super(host);
    }

    public abstract void addVirtualViewIds(ArrayList virtualViewIds);

    public abstract void populateNodeInfo(int virtualViewId, AccessibilityNodeInfoCompat nodeInfo);

    @Override
    protected final int getVirtualViewAt(float x, float y) {
        // No point ever maps to a virtual view, so touch lookup never lands on one.
        return INVALID_ID;
    }

    @Override
    protected final void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        ArrayList<Integer> ids = new ArrayList<>();
        addVirtualViewIds(ids);
        virtualViewIds.addAll(ids);
    }

    @Override
    protected final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        populateNodeInfo(virtualViewId, node);
    }

    @Override
    protected final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        // Every action on a virtual view is refused.
        return false;
    }
}
