package app.ui.listeners

import android.widget.EditText

/** A field that ClickDispatcher mode 0 clears. */
interface ClearableInput {
    val editText: EditText?
    fun afterClear()
}
