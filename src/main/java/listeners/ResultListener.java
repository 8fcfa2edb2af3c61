package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull to refresh: onRefresh() runs when the user pulls the page down. */
public interface ResultListener extends SwipeRefreshLayout.OnRefreshListener {
}
