/*
 * Checks the keyboards that the To_ keys reach from the English keyboard onward. It checks
 * committed text and, through the image helper, which drawable each ImageButton key was built
 * from. That makes case switching visible in the key images as well as in the typed letters.
 */
package smk.lrq.miaoinput

import android.widget.ImageButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The English keyboard keyboard_yingyu, the symbol keyboard keyboard_zifu and keyboard_hanyu. */
@RunWith(RobolectricTestRunner::class)
class OtherKeyboardsTest {
    /**
     * Robolectric's shadow records the resource id that the drawable was loaded from, and that id
     * is compared with R.drawable constants.
     */
    private fun Keyboard.image(name: String) = shadowOf((view(name) as ImageButton).drawable).createdFromResId

    @Test
    fun theEnglishKeyboardTypesDigitsLettersAndPunctuation() {
        val keyboard = Keyboard()
        keyboard.tap("To_yingyu")
        assertEquals("keyboard_yingyu", keyboard.shown)
        // btchange affects only the letters after it: yitb1 types q before it and Q after it. The
        // field must end as 0qQ，.
        keyboard.tap("yingyua1", "yitb1", "btchange", "yitb1", "yitb30", "yitb31", "yitb20")
        assertEquals("0qQ，", keyboard.text)
        assertEquals(R.drawable.q, keyboard.image("yitb1"))
        keyboard.tap("To_zifu")
        assertEquals("keyboard_zifu", keyboard.shown)
        keyboard.tap("To_zimu", "To_hanyu")
        assertEquals("keyboard_hanyu", keyboard.shown)
    }

    @Test
    fun btchangeTwiceRestoresLowerCaseAndKeepsTheDeleteImage() {
        val keyboard = Keyboard()
        keyboard.tap("To_yingyu", "btchange")
        // Switching case changes the letter images, but yitb20 keeps key20 in both states.
        assertEquals(R.drawable.key20, keyboard.image("yitb20"))
        keyboard.tap("btchange", "yitb27")
        assertEquals("m", keyboard.text)
        assertEquals(R.drawable.m_1, keyboard.image("yitb27"))
        assertEquals(R.drawable.key20, keyboard.image("yitb20"))
    }

    @Test
    fun theSymbolKeyboardCommitsSymbolsAndDeletes() {
        val keyboard = Keyboard()
        keyboard.tap("To_yingyu", "To_zifu", "zitb1", "zitb29", "zitb31", "zitb20")
        assertEquals("？￥", keyboard.text)
        keyboard.tap("To_hanyu")
        assertEquals("keyboard_hanyu", keyboard.shown)
    }

    @Test
    fun keyboardHanyuSwitchesToTheOtherKeyboards() {
        val keyboard = Keyboard()
        keyboard.tap("To_yingyu", "To_hanyu")
        // Each step taps one To_ key and checks the layout that results. The walk covers every
        // switch out of keyboard_hanyu and ends on the Miao keyboard.
        for ((key, shown) in listOf("To_zifu" to "keyboard_zifu", "To_hanyu" to "keyboard_hanyu",
                "To_yingyu" to "keyboard_yingyu", "To_hanyu" to "keyboard_hanyu", "To_miaoyu" to "hw_keyboard_miaoyu")) {
            keyboard.tap(key)
            assertEquals(shown, keyboard.shown)
        }
    }
}
