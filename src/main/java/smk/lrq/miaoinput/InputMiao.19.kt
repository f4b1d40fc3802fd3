package smk.lrq.miaoinput

import android.inputmethodservice.InputMethodService
import android.inputmethodservice.KeyboardView
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

class InputMiao : InputMethodService() {

    private var iskeyImage = true
    private var isChanged = false
    //为true，第一组，false，第二组
    private var isShowingArrayA = true

    private val layout_miao = R.layout.keyboard_miaoyu
    private val layout_yingyu = R.layout.keyboard_yingyu
    private val layout_zifu = R.layout.keyboard_zifu
    private val layout_hanyu = R.layout.keyboard_hanyu
    private val hw_layout_hanyu = R.layout.huawei_hanyu
    private val hw_layout_miao = R.layout.hw_keyboard_miaoyu
    /**
     * The keyboard starts on hw_layout_hanyu.
     */
    private var currentLayout = hw_layout_hanyu

    private fun Get_KeyboardView(): KeyboardView?{
        // The safe cast gives null when the inflated root is not a KeyboardView.
        val rootView = layoutInflater.inflate(currentLayout, null) as? KeyboardView
        return if(rootView != null) rootView else null
    }

    private fun KeyboardViewChange(rootView: View?) {
        // With no root view, change is null and no toggle listener is attached.
        val change = if(rootView != null) rootView.findViewById<TextView>(R.id.mbte1) else null
        if(currentLayout == hw_layout_miao){
            //create the symbols
            val arrayA = arrayOf("\ud81b\udf43", "\ud81b\udf16", "\ud81b\udf00", "\ud81b\udf0a", "\ud81b\udf37",
                    "\ud81b\udf10", "\ud81b\udf04", "\ud81b\udf3b", "\ud81b\udf2e", "\ud81b\udf1e", "\ud81b\udf0e",
                    "\ud81b\udf21", "\ud81b\udf33", "\ud81b\udf3a", "\ud81b\udf1a", "\ud81b\udf18", "\ud81b\udf07",
                    "\ud81b\udf26", "\ud81b\udf23", "\u232b", "\ud81b\udf28", "\ud81b\udf08", "\ud81b\udf3d",
                    "\ud81b\udf35", "\ud81b\udf42")
            // arrayB must keep arrayA's length and slot order. Index 19 holds the same symbol in
            // both, so that key stays the same when toggling.
            val arrayB = arrayOf("\ud81b\udf54", "\ud81b\udf59", "\ud81b\udf73", "\ud81b\udf61", "\ud81b\udf6a",
                    "\ud81b\udf71", "\ud81b\udf79", "\ud81b\udf7a", "\ud81b\udf7b", "\ud81b\udf60", "\ud81b\udf58",
                    "\ud81b\udf57", "\ud81b\udf5c", "\ud81b\udf66", "\ud81b\udf68", "\ud81b\udf62", "\ud81b\udf6b",
                    "\ud81b\udf5e", "\ud81b\udf5f", "\u232b", "\ud81b\udf7e", "\ud81b\udf77", "\ud81b\udf75",
                    "\ud81b\udf5d", "\ud81b\udf69")
            // Each time this runs, the keys are labelled from arrayA.
            updateTextViews(arrayA)
            change?.setOnClickListener {
                // The listener holds both arrays, and each tap flips between them.
                isShowingArrayA = !isShowingArrayA
                if (isShowingArrayA) {
                    updateTextViews(arrayA)
                } else {
                    updateTextViews(arrayB)
                }
            }
        }
    }

    fun getText_ViewAllkey(): TextView {
        return getRootView().findViewById<TextView>(R.id.view_output)
    }

    private fun updateTextViews(array: Array<String>) {
        //获取字体
        val typeface = ResourcesCompat.getFont(this, R.font.shimenkanguifan_regular)
        for (i in array.indices) {
            // Key ids are looked up by name, so index i labels the view "itb(i+1)": array[0] goes
            // to itb1 and array[24] to itb25. The layout needs an id for every index.
            val textViewId = resources.getIdentifier("itb${i + 1}", "id", packageName)
            val textView = getRootView().findViewById<TextView>(textViewId)
            textView.text = array[i]
            textView.typeface = typeface
        }
    }

    //将文本输出到app中去
    fun TextView_send_ToApp(text: String){
        //需要获取到app的接口
        val ic: InputConnection? = currentInputConnection
        // 1 places the cursor right after the committed text
        ic?.commitText(text, 1)
    }

    private fun updateAllkeyText(text: String) {
        getText_ViewAllkey().text = text
    }

    private fun KeyAction(inputConnection: InputConnection?, keyCode: Int) {
        // The key code becomes one UTF-16 char, e.g. 97 gives "a". The same text is committed and
        // shown in view_output.
        val codeText = keyCode.toChar().toString()
        inputConnection?.commitText(codeText, 1)
        updateAllkeyText(codeText)
    }

    /**
     * A listener is attached only for a view id in the current layout, since the other layouts'
     * ids are looked up only when that layout is current.
     */
    private fun Languageandkeyboard(view: View) {
        if(currentLayout == layout_miao) {
            view.findViewById<Button>(R.id.To_zifu).setOnClickListener {
                currentLayout = layout_zifu
                // currentLayout is set first so the rebuilt input view uses the new layout.
                setInputView(onCreateInputView())
            }
        }
        if(currentLayout == layout_miao) {
            view.findViewById<Button>(R.id.To_yingyu).setOnClickListener {
                currentLayout = layout_yingyu
                setInputView(onCreateInputView())
            }
        }
        if(currentLayout == hw_layout_miao){
            view.findViewById<TextView>(R.id.mbte5).setOnClickListener {
                // Going back to hw_layout_hanyu resets both flags to their starting values.
                iskeyImage = true
                isChanged = false
                currentLayout = hw_layout_hanyu
                setInputView(onCreateInputView())
            }
        }
        if(currentLayout == layout_yingyu) {
            view.findViewById<Button>(R.id.To_zifu).setOnClickListener {
                currentLayout = layout_zifu
                setInputView(onCreateInputView())
            }
        }
        if(currentLayout == layout_yingyu) {
            view.findViewById<Button>(R.id.To_hanyu).setOnClickListener {
                currentLayout = layout_hanyu
                setInputView(onCreateInputView())
            }
        }
        if(currentLayout == layout_zifu){
            view.findViewById<Button>(R.id.To_zimu).setOnClickListener {
                currentLayout = layout_yingyu
                setInputView(onCreateInputView())
            }
        }
        if(currentLayout == layout_zifu) {
            view.findViewById<Button>(R.id.To_hanyu).setOnClickListener {
                currentLayout = layout_hanyu
                setInputView(onCreateInputView())
            }
        }
        if(currentLayout == hw_layout_hanyu){
            view.findViewById<TextView>(R.id.hbte5).setOnClickListener {
                currentLayout = hw_layout_miao
                setInputView(onCreateInputView())
            }
        }
        if(currentLayout == layout_hanyu) {
            view.findViewById<Button>(R.id.To_zifu).setOnClickListener {
                currentLayout = layout_zifu
                setInputView(onCreateInputView())
            }
        }
        if(currentLayout == layout_hanyu) {
            view.findViewById<Button>(R.id.To_yingyu).setOnClickListener {
                currentLayout = layout_yingyu
                setInputView(onCreateInputView())
            }
        }
    }
//以上为输出函数，和切换语言功能
}
