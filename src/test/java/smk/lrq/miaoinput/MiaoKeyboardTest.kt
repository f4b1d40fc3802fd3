/*
 * Drives hw_keyboard_miaoyu, reached from the start keyboard by hbte5. The tests watch how each
 * tap divides between the committed field and the preview that composing reads. A set A letter
 * commits the preview and becomes the new preview. A set B letter appends to the preview. Tone
 * keys add a mark only after a set B letter. mbte1 toggles between the two letter sets.
 */
package smk.lrq.miaoinput

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Miao keyboard hw_keyboard_miaoyu: letter sets A and B, tone keys and editing. */
@RunWith(RobolectricTestRunner::class)
class MiaoKeyboardTest {
    /**
     * Every test starts from huawei_hanyu, so hbte5 has to be tapped first.
     */
    private fun miaoKeyboard() = Keyboard().apply { tap("hbte5") }

    @Test
    fun hbte5SwitchesToTheMiaoKeyboardAndMbte5Back() {
        val keyboard = miaoKeyboard()
        assertEquals("hw_keyboard_miaoyu", keyboard.shown)
        assertEquals(miao(0x43), keyboard.label("itb1"))
        keyboard.tap("mbte5")
        assertEquals("huawei_hanyu", keyboard.shown)
    }

    @Test
    fun setALettersCommitThePreviewAndSetBLettersAppend() {
        val keyboard = miaoKeyboard()
        // When the preview is empty, the first letter commits nothing. Only the next set A letter
        // pushes miao(0x43) into the field.
        keyboard.tap("itb1")
        assertEquals("", keyboard.text)
        assertEquals(miao(0x43), keyboard.composing)
        keyboard.tap("itb2")
        assertEquals(miao(0x43), keyboard.text)
        assertEquals(miao(0x16), keyboard.composing)
        // A second tap on key 8 within a second gives its second form in place of the first.
        keyboard.tap("itb8", "itb8")
        assertEquals(miao(0x43, 0x16), keyboard.text)
        assertEquals(miao(0x2c), keyboard.composing)

        keyboard.tap("mbte7", "mbte1")
        assertEquals(miao(0x54), keyboard.label("itb1"))
        // In set B, letters append, so itb22 and then itb1 give the one preview miao(0x77, 0x54).
        keyboard.tap("itb22", "itb1")
        assertEquals(miao(0x77, 0x54), keyboard.composing)
        // A second mbte1 brings the keys back to set A, shown by the itb1 label.
        keyboard.tap("mbte1")
        assertEquals(miao(0x43), keyboard.label("itb1"))
    }

    @Test
    fun toneKeysAddTheirMarkToASetBLetter() {
        val keyboard = miaoKeyboard()
        // The marks 0x91 and 0x93 follow the set B letter 0x54 in the order they were tapped.
        keyboard.tap("mbte1", "itb1", "itb26", "itba1")
        assertEquals(miao(0x54, 0x91, 0x93), keyboard.composing)
    }

    @Test
    fun toneKeysLeaveAPreviewWithoutASetBLetter() {
        val keyboard = miaoKeyboard()
        // The same tone keys after a set A letter leave the preview miao(0x43) unchanged.
        keyboard.tap("itb1", "itb26", "itba1")
        assertEquals(miao(0x43), keyboard.composing)
    }

    @Test
    fun punctuationSpaceNewlineCommitAndBackspace() {
        val keyboard = miaoKeyboard()
        // Tapping the preview textViewAllkey commits it, which leaves composing empty.
        keyboard.tap("itb1", "mbte7", "itb30", "mbte4", "itb31", "mbte6", "itb2", "textViewAllkey")
        assertEquals(miao(0x43) + "， 。\n" + miao(0x16), keyboard.text)
        assertEquals("", keyboard.composing)
        keyboard.tap("itb3")
        keyboard.longPress("itb20")
        assertEquals("", keyboard.text)
        assertEquals("", keyboard.composing)
    }

    @Test
    fun backspaceTakesOneCharacterWhereTheFieldHoldsAFullWidthStop() {
        val keyboard = miaoKeyboard()
        // Each backspace takes one whole character. The first removes the full-width stop. The
        // second removes miao(0x43), even though it takes two chars, a surrogate pair, in the
        // field.
        keyboard.tap("itb1", "mbte7", "itb30", "itb20")
        assertEquals(miao(0x43), keyboard.text)
        keyboard.tap("itb20")
        assertEquals("", keyboard.text)
    }
}
