/*
 * Checks the state right after creation: huawei_hanyu is shown with the candidate bar hidden. Also
 * checks that onDestroy hides the whole root view.
 */
package smk.lrq.miaoinput

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startsOnTheMiaoChineseKeyboardWithTheBarHidden() {
        val keyboard = Keyboard()
        assertEquals("huawei_hanyu", keyboard.shown)
        assertEquals(View.GONE, keyboard.view("houxuanview")!!.visibility)
    }

    @Test
    fun onDestroyHidesTheKeyboard() {
        val keyboard = Keyboard()
        // onDestroy is called directly on the service. No Robolectric controller is involved.
        keyboard.service.onDestroy()
        assertEquals(View.GONE, keyboard.service.rootView.visibility)
    }
}
