package app.ui.listeners

/** What ClickDispatcher mode 1 refreshes. */
interface Refreshable {
    fun refresh()
}
