/*
 * Runs the keyboard from the command line. It replays the taps named in a system property and
 * prints the shown layout, the field, the composing text and, where the current layout has them,
 * both candidate rows.
 */
package smk.lrq.miaoinput

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start: the keyboard as Android starts it, here in Robolectric. It taps the views
 * named in the system property taps, in order, then prints what the keyboard and the text field
 * hold. Run by name only (mvn test -Dtest=Start); no test pattern of surefire takes it.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val keyboard = Keyboard()
        // An unset property gives an empty string, and splitting that gives one empty item, which
        // is filtered out. With no property, nothing is tapped.
        System.getProperty("taps", "").split(" ").filter { it.isNotEmpty() }.forEach { keyboard.tap(it) }
        // Quotes the text and writes newlines as \n so the field prints on one line. Null stays
        // null and prints as null.
        val show = { s: String? -> s?.replace("\n", "\\n")?.let { "\"$it\"" } }
        println("keyboard: " + keyboard.shown)
        println("text field: " + show(keyboard.text))
        println("composing: " + show(keyboard.composing))
        // Only layouts with the candidate rows have btmiao2, so the rows are printed only when it
        // is found.
        if (keyboard.view("btmiao2") != null) {
            println("Miao candidates: " + keyboard.candidates("btmiao"))
            println("Chinese candidates: " + keyboard.candidates("bthan"))
        }
    }
}
