package smk.lrq.miaoinput

import android.inputmethodservice.InputMethodService
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.ImageButton

/**
 * The keyboard view is chosen by currentLayout, which holds a layout resource ID and starts on the
 * Hanyu keyboard.
 */
class InputMiao : InputMethodService(){
    // 字符键盘
    private val layout_zifu = R.layout.keyboard_zifu
    private val hw_layout_hanyu = R.layout.huawei_hanyu      // 汉语键盘
    // 当前键盘布局，初始化为 hw_layout_hanyu
    private var currentLayout = hw_layout_hanyu

    private fun textmiaoandhanNull(buttonmiao: Button,buttonhan: Button){
        buttonmiao.text = ""
        buttonhan.text = ""
    }

    // 更新TextView的text，仅在汉语键盘布局下更新
    private fun updatetextViewmiaokeyText(newtext: String) {
            // While the character keyboard is active this call is ignored, so newtext is dropped
            // and not kept for later.
            if(currentLayout == hw_layout_hanyu) {
                textViewmiaokey.text = newtext
            }
    }

    /**
     * 按键点击事件
     */
    private fun onKeyDownzifu(rootView: View){
        // 字符键盘布局中的按钮点击事件
        if (currentLayout == layout_zifu) {
            val zitb1 = rootView.findViewById<ImageButton>(R.id.zitb1)
            zitb1.setOnClickListener {
                // Each key passes one fixed string to TextView_send_ToApp. Full-width Chinese
                // punctuation and ASCII symbols are mixed on purpose, so keep each literal's width
                // as written.
                val text = "？"
                TextView_send_ToApp(text)
            }

            val zitb2 = rootView.findViewById<ImageButton>(R.id.zitb2)
            zitb2.setOnClickListener {
                val text = "！"
                TextView_send_ToApp(text)}

            val zitb3 = rootView.findViewById<ImageButton>(R.id.zitb3)
            zitb3.setOnClickListener {
                val text = "@"
                TextView_send_ToApp(text)}

            val zitb4 = rootView.findViewById<ImageButton>(R.id.zitb4)
            zitb4.setOnClickListener {
                val text = "#"
                TextView_send_ToApp(text)}

            val zitb5 = rootView.findViewById<ImageButton>(R.id.zitb5)
            zitb5.setOnClickListener {
                val text = "%"
                TextView_send_ToApp(text)}

            val zitb6 = rootView.findViewById<ImageButton>(R.id.zitb6)
            zitb6.setOnClickListener {
                // This is the single ellipsis character, not three dots.
                val text = "…"
                TextView_send_ToApp(text)}

            val zitb7 = rootView.findViewById<ImageButton>(R.id.zitb7)
            zitb7.setOnClickListener {
                val text = "&"
                TextView_send_ToApp(text)}

            val zitb8 = rootView.findViewById<ImageButton>(R.id.zitb8)
            zitb8.setOnClickListener {
                val text = "（"
                TextView_send_ToApp(text)}

            val zitb9 = rootView.findViewById<ImageButton>(R.id.zitb9)
            zitb9.setOnClickListener {
                val text = "）"
                TextView_send_ToApp(text)}

            val zitb10 = rootView.findViewById<ImageButton>(R.id.zitb10)
            zitb10.setOnClickListener {
                val text = ":"
                TextView_send_ToApp(text)}

            val zitb11 = rootView.findViewById<ImageButton>(R.id.zitb11)
            zitb11.setOnClickListener {
                // The escape sends one double quote.
                val text = "\""
                TextView_send_ToApp(text)}

            val zitb12 = rootView.findViewById<ImageButton>(R.id.zitb12)
            zitb12.setOnClickListener {
                val text = "$"
                TextView_send_ToApp(text)}

            val zitb13 = rootView.findViewById<ImageButton>(R.id.zitb13)
            zitb13.setOnClickListener {
                val text = "|"
                TextView_send_ToApp(text)}

            val zitb14 = rootView.findViewById<ImageButton>(R.id.zitb14)
            zitb14.setOnClickListener {
                val text = "{"
                TextView_send_ToApp(text)}

            val zitb15 = rootView.findViewById<ImageButton>(R.id.zitb15)
            zitb15.setOnClickListener {
                val text = "}"
                TextView_send_ToApp(text)}

            val zitb16 = rootView.findViewById<ImageButton>(R.id.zitb16)
            zitb16.setOnClickListener {
                val text = "["
                TextView_send_ToApp(text)}

            val zitb17 = rootView.findViewById<ImageButton>(R.id.zitb17)
            zitb17.setOnClickListener {
                val text = "]"
                TextView_send_ToApp(text)}

            val zitb18 = rootView.findViewById<ImageButton>(R.id.zitb18)
            zitb18.setOnClickListener {
                // The escape sends one backslash.
                val text = "\\"
                TextView_send_ToApp(text)}

            val zitb19 = rootView.findViewById<ImageButton>(R.id.zitb19)
            zitb19.setOnClickListener {
                val text = "~"
                TextView_send_ToApp(text)}

            // 删除光标前的一个字符
            val zitb20 = rootView.findViewById<ImageButton>(R.id.zitb20)
            // zitb20 is the delete key, not a symbol, which is why the numbering skips it in the
            // symbol sequence.
            zitb20.setOnClickListener {
                // There is no connection when no editor is bound. The tap then does nothing.
                val ic: InputConnection? = getCurrentInputConnection()
                ic?.deleteSurroundingText(1,0)
            }

            val zitb21 = rootView.findViewById<ImageButton>(R.id.zitb21)
            zitb21.setOnClickListener {
                val text = "*"
                TextView_send_ToApp(text)}

            val zitb22 = rootView.findViewById<ImageButton>(R.id.zitb22)
            zitb22.setOnClickListener {
                val text = "'"
                TextView_send_ToApp(text)}

            val zitb23 = rootView.findViewById<ImageButton>(R.id.zitb23)
            zitb23.setOnClickListener {
                val text = "+"
                TextView_send_ToApp(text)}

            val zitb24 = rootView.findViewById<ImageButton>(R.id.zitb24)
            zitb24.setOnClickListener {
                val text = "-"
                TextView_send_ToApp(text)}

            val zitb25 = rootView.findViewById<ImageButton>(R.id.zitb25)
            zitb25.setOnClickListener {
                val text = "《"
                TextView_send_ToApp(text)}

            val zitb26 = rootView.findViewById<ImageButton>(R.id.zitb26)
            zitb26.setOnClickListener {
                val text = "》"
                TextView_send_ToApp(text)}

            val zitb27 = rootView.findViewById<ImageButton>(R.id.zitb27)
            zitb27.setOnClickListener {
                val text = "<"
                TextView_send_ToApp(text)}

            val zitb28 = rootView.findViewById<ImageButton>(R.id.zitb28)
            zitb28.setOnClickListener {
                val text = ">"
                TextView_send_ToApp(text)}

            val zitb29 = rootView.findViewById<ImageButton>(R.id.zitb29)
            zitb29.setOnClickListener {
                // This is the full-width yuan sign, separate from the ASCII dollar on zitb12.
                val text = "￥"
                TextView_send_ToApp(text)}

            val zitb30 = rootView.findViewById<ImageButton>(R.id.zitb30)
            zitb30.setOnClickListener {
                val text = "，"
                TextView_send_ToApp(text)}

            val zitb31 = rootView.findViewById<ImageButton>(R.id.zitb31)
            zitb31.setOnClickListener {
                val text = "。"
                TextView_send_ToApp(text)}

        }
    }

}
