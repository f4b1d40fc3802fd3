/*
 * Gives the tests one handle on the input method. The init block connects the field to the service
 * before the input view exists. Every helper then finds views by resource name in the service's
 * current root view at the time of the call, so a keyboard switch needs no refresh. miao builds
 * the expected Miao strings.
 */
package smk.lrq.miaoinput

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputBinding
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Does Android's part for the keyboard: creates the service InputMiao, binds a real text field to
 * it as the editor and shows the input view that it creates. Taps go to the views of the view
 * that the service shows now.
 */
class Keyboard {
    val field = EditText(RuntimeEnvironment.getApplication())
    val service: InputMiao = Robolectric.buildService(InputMiao::class.java).create().get()

    init {
        val editor = EditorInfo()
        // The connection comes from the EditText itself, so anything the service commits ends up
        // in field.text, and text reads it back from there.
        val connection = field.onCreateInputConnection(editor)
        val input = service.onCreateInputMethodInterface() as InputMethod
        // The input is bound and started before the view is created, so the service already has a
        // connection when the first tap arrives.
        input.bindInput(InputBinding(connection, null, 0, 0))
        input.startInput(connection, editor)
        service.setInputView(service.onCreateInputView())
    }

    fun view(name: String): View? =
        service.rootView.findViewById(service.resources.getIdentifier(name, "id", service.packageName))

    /**
     * performClick returns false when a view has no click listener. check then fails with the
     * view's name, so tapping a key that has no handler fails the test.
     */
    fun tap(vararg names: String) = names.forEach { check(view(it)!!.performClick()) { it } }

    fun longPress(name: String) = view(name)!!.performLongClick()

    fun label(name: String) = (view(name) as TextView).text.toString()

    val text get() = field.text.toString()

    /** The keyboard shown, named by its layout, from a key that only that layout has. */
    val shown get() = mapOf("hitb1" to "huawei_hanyu", "itb1" to "hw_keyboard_miaoyu", "yitb1" to "keyboard_yingyu",
        "zitb1" to "keyboard_zifu", "To_miaoyu" to "keyboard_hanyu").entries.first { view(it.key) != null }.value

    /** What is being composed: the key text on huawei_hanyu, the preview on the other keyboards. */
    val composing get() = (view("textViewmiaokey") ?: view("textViewAllkey"))?.let { (it as TextView).text.toString() }

    /**
     * Reads slots 2 to 36 and keeps the non-empty labels in slot order, so empty rows give an
     * empty list. label throws if a slot id is absent.
     */
    fun candidates(row: String) = (2..36).map { label(row + it) }.filter { it.isNotEmpty() }
}

/** Miao text from the low bytes of its letters: miao(0x43, 0x54) is U+16F43 U+16F54. */
fun miao(vararg letters: Int) = letters.joinToString("") { String(Character.toChars(0x16F00 + it)) }
