/*
 * Checks three ClickDispatcher modes against one EditText: 0 clears a ClearableInput's field, 1
 * calls refresh, and 2 toggles a PasswordToggleField between hidden and shown text. The told
 * counter records how often the field's own callback runs, so each test asserts on it.
 */
package app.ui.listeners

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClickDispatcherTest {
    private val edit = EditText(RuntimeEnvironment.getApplication())
    private var told = 0

    private fun clearable(field: EditText?) = object : ClearableInput {
        override val editText = field
        override fun afterClear() { told++ }
    }

    @Test
    fun clearEmptiesTheFieldThenTellsIt() {
        edit.setText("abc")
        ClickDispatcher(0, clearable(edit)).onClick(edit)
        assertEquals("", edit.text.toString())
        // Across two clicks, one with a real field and one with a null field, afterClear runs once
        // in all. The null field raises nothing.
        ClickDispatcher(0, clearable(null)).onClick(edit)
        assertEquals(1, told)
    }

    @Test
    fun refreshRefreshes() {
        ClickDispatcher(1, object : Refreshable { override fun refresh() { told++ } }).onClick(edit)
        assertEquals(1, told)
    }

    @Test
    fun toggleShowsAndHidesTheTextKeepingTheCursor() {
        edit.setText("secret")
        edit.transformationMethod = PasswordTransformationMethod.getInstance()
        // The cursor sits after the third of six characters and must still be there after the
        // toggle.
        edit.setSelection(3)
        val toggle = ClickDispatcher(2, object : PasswordToggleField {
            override val textView = edit
            override fun afterToggle() { told++ }
        })
        toggle.onClick(edit)
        // The first click removes the password transformation; the second puts one back.
        assertNull(edit.transformationMethod)
        assertEquals(3, edit.selectionEnd)
        toggle.onClick(edit)
        assertTrue(edit.transformationMethod is PasswordTransformationMethod)
        // One afterToggle per click.
        assertEquals(2, told)
    }
}
