package app.ui.listeners

import android.widget.EditText

/** A field whose text ClickDispatcher mode 2 toggles between hidden and shown. */
interface PasswordToggleField {
    val textView: EditText?
    fun afterToggle()
}
