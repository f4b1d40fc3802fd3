/*
 * Drives the starting keyboard huawei_hanyu end to end through Keyboard. Each test builds a fresh
 * service and field, taps views by their resource names and checks four things: the field, the key
 * text in textViewmiaokey, the bar houxuanview and the two candidate rows btmiao and bthan. Typing
 * letters builds the key text, and the key text fills both rows. Choosing a candidate, or a key
 * such as hbte7, ends the composition and commits text. No state passes between tests.
 */
package smk.lrq.miaoinput

import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The Miao–Chinese keyboard huawei_hanyu and the dictionaries behind its candidates. */
@RunWith(RobolectricTestRunner::class)
class HanyuKeyboardTest {
    @Test
    fun aLetterComposesAndFillsBothRowsFromItsDictionary() {
        val keyboard = Keyboard()
        keyboard.tap("hitb1")
        assertEquals(miao(0x43), keyboard.composing)
        assertEquals(View.VISIBLE, keyboard.view("houxuanview")!!.visibility)
        // The Miao and Chinese rows are expected to hold matching entries in the same order: the
        // nth Miao candidate sits beside the nth Chinese label.
        assertEquals(listOf(miao(0x43, 0x54), miao(0x43, 0x59), miao(0x43, 0x61)), keyboard.candidates("btmiao"))
        assertEquals(listOf("例1-1", "例1-2", "例1-3"), keyboard.candidates("bthan"))
    }

    @Test
    fun aCandidateCommitsItsLabelAndClearsTheRowsAndTheComposingText() {
        val keyboard = Keyboard()
        // Slots are numbered from 2, as candidates reads 2..36. So bthan3 is the second label,
        // 例1-2, and btmiao4 further on is the third Miao candidate.
        keyboard.tap("hitb1", "bthan3")
        assertEquals("例1-2", keyboard.text)
        assertEquals("", keyboard.composing)
        assertEquals(listOf<String>(), keyboard.candidates("btmiao") + keyboard.candidates("bthan"))
        assertEquals(View.GONE, keyboard.view("houxuanview")!!.visibility)
        // hbte7 commits miao(0x43, 0x54), which is the first Miao candidate of the new composition
        // and not the bare key text miao(0x43).
        keyboard.tap("hitb1", "btmiao4", "hitb1", "hbte7")
        assertEquals("例1-2" + miao(0x43, 0x61, 0x43, 0x54), keyboard.text)
    }

    @Test
    fun backspaceSpaceNewlineAndTheRowsScrollingTogether() {
        val keyboard = Keyboard()
        // hitb20 takes the last letter off the key text while the key text is not empty. Two
        // letters followed by one backspace leave miao(0x43).
        keyboard.tap("hitb1", "hitb2", "hitb20")
        assertEquals(miao(0x43), keyboard.composing)
        keyboard.tap("bthan2", "hbte4", "hbte6", "hitb20")
        assertEquals("例1-1", keyboard.text)
        keyboard.tap("hitb1")
        // A long press clears the field and the key text in one step.
        keyboard.longPress("hitb20")
        assertEquals("", keyboard.text)
        assertEquals("", keyboard.composing)

        keyboard.tap("hitb1")
        val root = keyboard.service.rootView
        // Robolectric views start with no size. Measuring at width 480 with unbounded height, then
        // laying out, gives the scroll rows real bounds; without that, scrollTo would be clamped
        // to 0.
        root.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        root.layout(0, 0, 480, root.measuredHeight)
        // Moving either row moves the other to the same scrollX. This is checked in both
        // directions, at 40 and at 90.
        keyboard.view("ScrollViewmiao")!!.scrollTo(40, 0)
        assertEquals(40, keyboard.view("ScrollViewhan")!!.scrollX)
        keyboard.view("ScrollViewhan")!!.scrollTo(90, 0)
        assertEquals(90, keyboard.view("ScrollViewmiao")!!.scrollX)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theKeyTextAndTheMiaoPreviewDrawMiaoLettersInTheBundledFont() {
        val keyboard = Keyboard()
        assertTrue((keyboard.view("textViewmiaokey") as TextView).paint.hasGlyph(miao(0x43)))
        keyboard.tap("hbte5")
        assertTrue((keyboard.view("textViewAllkey") as TextView).paint.hasGlyph(miao(0x43)))
    }

    @Test
    fun textThatIsNoLinesWholeKeyFindsNothing() {
        val keyboard = Keyboard()
        // Holds the keys of a1 and a3, whose lines have the keys 𖽃, 𖽃𖼖, 𖼀 and 𖼀𖼊.
        keyboard.service.textViewmiaokey.text = miao(0x43, 0x00)
        assertEquals(View.VISIBLE, keyboard.view("houxuanview")!!.visibility)
        assertEquals(listOf<String>(), keyboard.candidates("btmiao") + keyboard.candidates("bthan"))
    }

    @Test
    fun aPartWithoutHashIsDropped() {
        val keyboard = Keyboard()
        // Only 例3-1 and 例3-3 come back, so the middle line of the dictionary gives no candidate in
        // either row.
        keyboard.tap("hitb3")
        assertEquals(listOf(miao(0x00, 0x54), miao(0x00, 0x61)), keyboard.candidates("btmiao"))
        assertEquals(listOf("例3-1", "例3-3"), keyboard.candidates("bthan"))
    }

    @Test
    fun textHoldingTwoKeysIsLookedUpInBothFiles() {
        val keyboard = Keyboard()
        // a8 is looked in before a7; only a7 has the key 𖼄𖼻.
        keyboard.tap("hitb7", "hitb8")
        assertEquals(listOf(miao(0x04, 0x54, 0x3b, 0x54), miao(0x04, 0x59, 0x3b, 0x59)), keyboard.candidates("btmiao"))
        assertEquals(listOf("例7-4", "例7-5"), keyboard.candidates("bthan"))
    }
}
