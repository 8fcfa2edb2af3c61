/*
 * Tests the chip helpers on a Chip laid out at 100 by 40 with the text Tea. The areas covered are
 * its accessibility virtual views, the checked listener, the font callback and the outline
 * provider. The tests share one ChipBackgroundDrawable and set its fields before attaching it.
 */
package app.chip

import android.graphics.Outline
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import textlayout.TextHelper

@RunWith(RobolectricTestRunner::class)
class ChipTest {
    private val chip = Chip(RuntimeEnvironment.getApplication()).apply { text = "Tea"; layout(0, 0, 100, 40) }
    private val drawable = ChipBackgroundDrawable()

    @Test
    fun closeIconIsAVirtualViewWithItsDescription() {
        val nodes = chip.accessibilityNodeProvider
        // With no drawable yet, one child is reported. Showing the close icon and giving it a
        // listener adds a second.
        assertEquals(1, nodes.createAccessibilityNodeInfo(View.NO_ID).childCount)
        chip.chipDrawable = drawable.apply { closeIconVisible = true }
        chip.onCloseIconClickListener = View.OnClickListener {}
        // Disabled, so the test can check that the close icon node follows the chip's enabled
        // state while still offering a click.
        chip.isEnabled = false
        assertEquals(2, nodes.createAccessibilityNodeInfo(View.NO_ID).childCount)
        val node = nodes.createAccessibilityNodeInfo(1)
        assertEquals("Remove Tea", node.contentDescription.toString())
        val bounds = Rect().also { node.getBoundsInParent(it) }
        // A square of the chip's height at its end: 100 - 40 = 60 is its left edge.
        assertEquals(Rect(60, 0, 100, 40), bounds)
        assertTrue(node.actionList.contains(AccessibilityAction.ACTION_CLICK))
        assertFalse(node.isEnabled)
    }

    @Test
    fun checkedChangesReachTheChipsListener() {
        var checked = false
        chip.setOnCheckedChangeListener { _, isChecked -> checked = isChecked }
        chip.isChecked = true
        assertTrue(checked)
    }

    @Test
    fun arrivedFontReappliesTextOrRemeasures() {
        chip.chipDrawable = drawable.apply { text = "Coffee" }
        // With 0 the callback holds the chip, and after the font arrives the chip's text still
        // reads Coffee.
        ChipFontCallback(0, chip).onFontRetrieved(Typeface.DEFAULT, true)
        assertEquals("Coffee", chip.text.toString())

        val helper = TextHelper(drawable).apply { dirty = false }
        // With 1 it holds the TextHelper. A synchronous arrival leaves it clean; an asynchronous
        // one marks it dirty and remeasures the drawable.
        ChipFontCallback(1, helper).onFontRetrieved(Typeface.DEFAULT, true)
        assertFalse(helper.dirty)
        ChipFontCallback(1, helper).onFontRetrieved(Typeface.DEFAULT, false)
        assertTrue(helper.dirty && drawable.textWidth > 0)
        helper.dirty = false
        drawable.textWidth = 0f
        // A failed retrieval also marks the helper dirty and remeasures.
        ChipFontCallback(1, helper).onRetrievalFailed(1)
        assertTrue(helper.dirty && drawable.textWidth > 0)
    }

    @Test
    fun outlineFollowsTheDrawable() {
        val outline = Outline().apply { alpha = 1f }
        chip.outlineProvider.getOutline(chip, outline)
        // With no drawable the outline comes back with alpha 0.
        assertEquals(0f, outline.alpha, 0f)
        chip.chipDrawable = drawable.apply { setBounds(0, 0, 100, 40) }
        chip.outlineProvider.getOutline(chip, outline)
        val rect = Rect().also { assertTrue(outline.getRect(it)) }
        assertEquals(Rect(0, 0, 100, 40), rect)
    }
}
