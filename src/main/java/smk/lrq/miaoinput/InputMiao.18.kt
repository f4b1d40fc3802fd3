package smk.lrq.miaoinput

import android.inputmethodservice.InputMethodService
import android.view.View
import android.widget.TextView

class InputMiao : InputMethodService() {

    /**
     * Tested only by key 22, as the condition for setting its string into an empty preview.
     */
    private var iskeyImage = true
    /**
     * True: each key commits the preview and starts a new one. False: each key appends a second
     * set of strings to the preview.
     */
    private var isShowingArrayA = true
    
    private var currentLayout = hw_layout_hanyu
    /**
     * Keys 1 to 7 compare currentLayout with this id and ignore presses on any other layout.
     */
    private val hw_layout_miao = R.layout.hw_keyboard_miaoyu

    // Binds the click handlers of the Miao keyboard keys
    private fun onKeyDown(rootView :View?) {

        // With a null rootView or an id missing from the layout, the safe calls leave the key
        // without a listener and nothing fails.
        val keyimgbt1 = rootView?.findViewById<TextView>(R.id.itb1)

        keyimgbt1?.setOnClickListener {
            // The two ifs below test opposite values of isShowingArrayA, and neither branch
            // changes it, so exactly one runs per press. Keys 1 to 7 do nothing unless
            // currentLayout is the Miao layout.
            if(currentLayout == hw_layout_miao){
                if(isShowingArrayA){
                    // In the isShowingArrayA mode, a key first sends the pending preview and then
                    // replaces it with this key's string. With an empty preview it only sets the
                    // string.
                    if(text_ViewAllkey.text.length > 0){
                        TextView_send_ToApp(text_ViewAllkey.text.toString())
                        text_ViewAllkey.setText("\uD81B\uDF43")
                    }else{
                        text_ViewAllkey.setText("\uD81B\uDF43")
                        updateAllkeyText(text_ViewAllkey.text.toString())
                    }
                }
            }
            if(currentLayout == hw_layout_miao){

                if(!isShowingArrayA){
                    // In the other mode, keys append to the preview instead of sending, so several
                    // strings build up before a commit.
                    text_ViewAllkey.append("\uD81B\uDF54")
                    updateAllkeyText(text_ViewAllkey.text.toString())
                }
            }
        }
        val keyimgbt2 = rootView?.findViewById<TextView>(R.id.itb2)
        keyimgbt2?.setOnClickListener {
            if(currentLayout == hw_layout_miao){
                if(isShowingArrayA){
                    if(text_ViewAllkey.text.length > 0){
                        TextView_send_ToApp(text_ViewAllkey.text.toString())
                        text_ViewAllkey.setText("\uD81B\uDF16")
                    }else{
                        text_ViewAllkey.setText("\uD81B\uDF16")
                        updateAllkeyText(text_ViewAllkey.text.toString())
                    }
                }
            }
            if(currentLayout == hw_layout_miao){
                if(!isShowingArrayA){
                    text_ViewAllkey.append("\uD81B\uDF59")
                    updateAllkeyText(text_ViewAllkey.text.toString())
                }
            }
        }
        val keyimgbt3 = rootView?.findViewById<TextView>(R.id.itb3)
        keyimgbt3?.setOnClickListener {
            if(currentLayout == hw_layout_miao){
                if(isShowingArrayA){
                    if(text_ViewAllkey.text.length > 0){
                        TextView_send_ToApp(text_ViewAllkey.text.toString())
                        text_ViewAllkey.setText("\uD81B\uDF00")
                    }else{
                        text_ViewAllkey.setText("\uD81B\uDF00")
                        updateAllkeyText(text_ViewAllkey.text.toString())
                    }
                }
            }
            if(currentLayout == hw_layout_miao){

                if(!isShowingArrayA){
                    text_ViewAllkey.append("\uD81B\uDF73")
                    updateAllkeyText(text_ViewAllkey.text.toString())
                }
            }
        }
        val keyimgbt4 = rootView?.findViewById<TextView>(R.id.itb4)
        keyimgbt4?.setOnClickListener {
            if(currentLayout == hw_layout_miao){
                if(isShowingArrayA){
                    if(text_ViewAllkey.text.length > 0){
                        TextView_send_ToApp(text_ViewAllkey.text.toString())
                        text_ViewAllkey.setText("\uD81B\uDF0A")
                    }else{
                        text_ViewAllkey.setText("\uD81B\uDF0A")
                        updateAllkeyText(text_ViewAllkey.text.toString())
                    }
                }
            }
            if(currentLayout == hw_layout_miao){

                if(!isShowingArrayA){
                    text_ViewAllkey.append("\uD81B\uDF61")
                    updateAllkeyText(text_ViewAllkey.text.toString())
                }
            }
        }
        val keyimgbt5 = rootView?.findViewById<TextView>(R.id.itb5)
        keyimgbt5?.setOnClickListener {
            if(currentLayout == hw_layout_miao){
                if(isShowingArrayA){
                    if(text_ViewAllkey.text.length > 0){
                        TextView_send_ToApp(text_ViewAllkey.text.toString())
                        text_ViewAllkey.setText("\uD81B\uDF37")
                    }else{
                        text_ViewAllkey.setText("\uD81B\uDF37")
                        updateAllkeyText(text_ViewAllkey.text.toString())
                    }
                }
            }
            if(currentLayout == hw_layout_miao){
                if(!isShowingArrayA){
                    text_ViewAllkey.append("\uD81B\uDF6A")
                    updateAllkeyText(text_ViewAllkey.text.toString())
                }
            }
        }
        val keyimgbt6 = rootView?.findViewById<TextView>(R.id.itb6)
        keyimgbt6?.setOnClickListener {
            if(currentLayout == hw_layout_miao){
                if(isShowingArrayA){
                    if(text_ViewAllkey.text.length > 0){
                        TextView_send_ToApp(text_ViewAllkey.text.toString())
                        text_ViewAllkey.setText("\uD81B\uDF10")
                    }else{
                        text_ViewAllkey.setText("\uD81B\uDF10")
                        updateAllkeyText(text_ViewAllkey.text.toString())
                    }
                }
            }
            if(currentLayout == hw_layout_miao){

                if(!isShowingArrayA){
                    text_ViewAllkey.append("\uD81B\uDF71")
                    updateAllkeyText(text_ViewAllkey.text.toString())
                }
            }
        }
        val keyimgbt7 = rootView?.findViewById<TextView>(R.id.itb7)
        keyimgbt7?.setOnClickListener {
            if(currentLayout == hw_layout_miao){
                if(isShowingArrayA){
                    if(text_ViewAllkey.text.length > 0){
                        TextView_send_ToApp(text_ViewAllkey.text.toString())
                        text_ViewAllkey.setText("\uD81B\uDF04")
                    }else{
                        text_ViewAllkey.setText("\uD81B\uDF04")
                        updateAllkeyText(text_ViewAllkey.text.toString())
                    }
                }
            }
            if(currentLayout == hw_layout_miao){

                if(!isShowingArrayA){
                    text_ViewAllkey.append("\uD81B\uDF79")
                    updateAllkeyText(text_ViewAllkey.text.toString())
                }
            }
        }
        val keyimgbt8 = rootView?.findViewById<TextView>(R.id.itb8)
        // A local captured by the listeners of keys 8, 15, 17, 19, 21 and 23, so they share one
        // timer. Each call to onKeyDown starts a new timer at 0.
        var lastClickTime = 0L
    
        keyimgbt8?.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if(isShowingArrayA) {
                // Within 1000 ms of the last commit, and with a non-empty preview, the preview is
                // swapped for this key's second form. Nothing is sent and the timer is not reset.
                // Example: key 8 commits at t=0; key 15 at t=600 swaps the preview; key 15 at
                // t=1200 commits.
                if (currentTime - lastClickTime < 1000 && text_ViewAllkey.text.length > 0) {
                    text_ViewAllkey.setText("\uD81B\uDF2C")
                    
                } else {
                    // Otherwise the current preview is sent, even when it is empty, and this key's
                    // first form starts a new preview. The timer restarts from this press.
                    TextView_send_ToApp(text_ViewAllkey.text.toString())
                    text_ViewAllkey.setText("\uD81B\uDF3B")
                    lastClickTime = currentTime
                }
            }
            if(!isShowingArrayA){
                text_ViewAllkey.append("\uD81B\uDF7A")
                updateAllkeyText(text_ViewAllkey.text.toString())

            }
        }
        val keyimgbt9 = rootView?.findViewById<TextView>(R.id.itb9)
        keyimgbt9?.setOnClickListener {
            // Same commit-then-replace rule as keys 1 to 7, but with no currentLayout check, so
            // keys 9 onward work on any layout.
            if (text_ViewAllkey.text.length > 0 && isShowingArrayA) {
                TextView_send_ToApp(text_ViewAllkey.text.toString())
                text_ViewAllkey.setText("\uD81B\uDF2E")
            } else if (text_ViewAllkey.text.length == 0 && isShowingArrayA) {
                text_ViewAllkey.setText("\uD81B\uDF2E")
            }
            if(!isShowingArrayA){

                text_ViewAllkey.append("\uD81B\uDF7B")
                updateAllkeyText(text_ViewAllkey.text.toString())
            }
        }
        val keyimgbt10 = rootView?.findViewById<TextView>(R.id.itb10)
        keyimgbt10?.setOnClickListener {

            if (text_ViewAllkey.text.length > 0 && isShowingArrayA) {

                TextView_send_ToApp(text_ViewAllkey.text.toString())
                text_ViewAllkey.setText("\uD81B\uDF1E")
            } else if (text_ViewAllkey.text.length == 0 && isShowingArrayA) {
                text_ViewAllkey.setText("\uD81B\uDF1E")
            }
            if(!isShowingArrayA){
                text_ViewAllkey.append("\uD81B\uDF60")
                updateAllkeyText(text_ViewAllkey.text.toString())
            }
        }
        val keyimgbt11 = rootView?.findViewById<TextView>(R.id.itb11)
        keyimgbt11?.setOnClickListener {

            if (text_ViewAllkey.text.length > 0 && isShowingArrayA) {

                TextView_send_ToApp(text_ViewAllkey.text.toString())
                text_ViewAllkey.setText("\uD81B\uDF0E")
            } else if (isShowingArrayA && text_ViewAllkey.text.length == 0) {
                text_ViewAllkey.setText("\uD81B\uDF0E")
            }
            if(!isShowingArrayA){
                text_ViewAllkey.append("\uD81B\uDF58")
                updateAllkeyText(text_ViewAllkey.text.toString())
            }
        }
        val keyimgbt12 = rootView?.findViewById<TextView>(R.id.itb12)
        keyimgbt12?.setOnClickListener {

            if (text_ViewAllkey.text.length > 0 && isShowingArrayA) {

                // The text is read before setText, so sending after the replacement still commits
                // the old preview.
                val text = text_ViewAllkey.text.toString()
                text_ViewAllkey.setText("\uD81B\uDF21")
                TextView_send_ToApp(text)
            } else if (isShowingArrayA && text_ViewAllkey.text.length == 0) {
                text_ViewAllkey.setText("\uD81B\uDF21")
            }
            if(!isShowingArrayA){
                text_ViewAllkey.append("\uD81B\uDF57")
                updateAllkeyText(text_ViewAllkey.text.toString())
            }
        }
        val keyimgbt13 = rootView?.findViewById<TextView>(R.id.itb13)
        keyimgbt13?.setOnClickListener {

            if (text_ViewAllkey.text.length > 0 && isShowingArrayA) {

                TextView_send_ToApp(text_ViewAllkey.text.toString())
                text_ViewAllkey.setText("\uD81B\uDF33")
            } else if (isShowingArrayA && text_ViewAllkey.text.length == 0) {
                text_ViewAllkey.setText("\uD81B\uDF33")
            }
            if(!isShowingArrayA){
                text_ViewAllkey.append("\uD81B\uDF5C")
                updateAllkeyText(text_ViewAllkey.text.toString())
            }
        }
        val keyimgbt14 = rootView?.findViewById<TextView>(R.id.itb14)
        keyimgbt14?.setOnClickListener {

            if (text_ViewAllkey.text.length > 0 && isShowingArrayA) {

                TextView_send_ToApp(text_ViewAllkey.text.toString())
                text_ViewAllkey.setText("\uD81B\uDF3A")
            } else if (isShowingArrayA && text_ViewAllkey.text.length == 0) {
                text_ViewAllkey.setText("\uD81B\uDF3A")
            }
            if(!isShowingArrayA){
                text_ViewAllkey.append("\uD81B\uDF66")
                updateAllkeyText(text_ViewAllkey.text.toString())
            }
        }


        val keyimgbt15 = rootView?.findViewById<TextView>(R.id.itb15)

        keyimgbt15?.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if(isShowingArrayA) {
                if (currentTime - lastClickTime < 1000 && text_ViewAllkey.text.length > 0) {
                    text_ViewAllkey.setText("\uD81B\uDF1C")
                    
                } else {
                    TextView_send_ToApp(text_ViewAllkey.text.toString())
                    text_ViewAllkey.setText("\uD81B\uDF1A")
                    lastClickTime = currentTime
                }
            }
            if(!isShowingArrayA){
                text_ViewAllkey.append("\uD81B\uDF68")
                updateAllkeyText(text_ViewAllkey.text.toString())
            }
        }





        val keyimgbt16 = rootView?.findViewById<TextView>(R.id.itb16)
        keyimgbt16?.setOnClickListener {

            if (text_ViewAllkey.text.length > 0 && isShowingArrayA) {

                TextView_send_ToApp(text_ViewAllkey.text.toString())
                text_ViewAllkey.setText("\uD81B\uDF18")
            } else if (isShowingArrayA && text_ViewAllkey.text.length == 0) {
                text_ViewAllkey.setText("\uD81B\uDF18")
            }
            if(!isShowingArrayA){
                text_ViewAllkey.append("\uD81B\uDF62")
                updateAllkeyText(text_ViewAllkey.text.toString())
            }
        }
        val keyimgbt17 = rootView?.findViewById<TextView>(R.id.itb17)
        keyimgbt17?.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if(isShowingArrayA) {
                if (currentTime - lastClickTime < 1000 && text_ViewAllkey.text.length > 0) {
                    text_ViewAllkey.setText("\uD81B\uDF32")
                    
                } else {
                    TextView_send_ToApp(text_ViewAllkey.text.toString())
                    text_ViewAllkey.setText("\uD81B\uDF07")
                    lastClickTime = currentTime
                }
            }
            
            if(!isShowingArrayA){
                text_ViewAllkey.append("\uD81B\uDF6B")
                updateAllkeyText(text_ViewAllkey.text.toString())
            }
        }
        val keyimgbt18 = rootView?.findViewById<TextView>(R.id.itb18)
        keyimgbt18?.setOnClickListener {

            if (text_ViewAllkey.text.length > 0 && isShowingArrayA) {

                TextView_send_ToApp(text_ViewAllkey.text.toString())
                text_ViewAllkey.setText("\uD81B\uDF26")
            } else if (isShowingArrayA && text_ViewAllkey.text.length == 0) {
                text_ViewAllkey.setText("\uD81B\uDF26")
            }
            if(!isShowingArrayA){

                text_ViewAllkey.append("\uD81B\uDF5E")
                updateAllkeyText(text_ViewAllkey.text.toString())
            }
        }
        val keyimgbt19 = rootView?.findViewById<TextView>(R.id.itb19)
        keyimgbt19?.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // The append branch runs first here, but the two branches are exclusive on
            // isShowingArrayA, so their order does not change the result.
            if(!isShowingArrayA){

                text_ViewAllkey.append("\uD81B\uDF5F")
                updateAllkeyText(text_ViewAllkey.text.toString())
            }
            if(isShowingArrayA) {
                if (currentTime - lastClickTime < 1000 && text_ViewAllkey.text.length > 0) {
                    text_ViewAllkey.setText("\uD81B\uDF14")
                    
                } else {
                    TextView_send_ToApp(text_ViewAllkey.text.toString())
                    text_ViewAllkey.setText("\uD81B\uDF23")
                    lastClickTime = currentTime
                }
            }
            
        }
        val keyimgbt20 = rootView?.findViewById<TextView>(R.id.itb20)
        keyimgbt20?.setOnClickListener {
            val text = text_ViewAllkey.text.toString()
            // Each key string here is one high and one low surrogate, two UTF-16 chars.
            // dropLast(2) removes one key's output, and a 1-char preview becomes empty.
            if (text.isNotEmpty()) {
                val newText = text.dropLast(2)
                text_ViewAllkey.setText(newText)
                updateAllkeyText(newText)
            }
            
            val ic = currentInputConnection
            val textBeforeCursor = ic?.getTextBeforeCursor(1024, 0)?.toString() ?: ""
            // The search covers up to 1024 chars before the cursor. If a full-width comma or
            // period appears anywhere in it, only one UTF-16 char is deleted. Otherwise two are
            // deleted, the width of one key string.
            if (textBeforeCursor.contains("，") || textBeforeCursor.contains("。")) {
                ic?.deleteSurroundingText(1, 0)
            } else {
                ic?.deleteSurroundingText(2, 0)
            }
        }
    
        // 长按事件
        keyimgbt20?.setOnLongClickListener {
            val ic = currentInputConnection
            // Deletes up to 1000 chars before the cursor. Fewer are deleted if the field holds
            // less.
            ic?.deleteSurroundingText(1000, 0)
            // dropLast(1000) on a shorter preview yields an empty string rather than failing.
            val newText = text_ViewAllkey.text.toString().dropLast(1000)
            text_ViewAllkey.setText(newText)
            updateAllkeyText(newText)
    
            true // 返回true表示事件已处理
        }
        val keyimgbt21 = rootView?.findViewById<TextView>(R.id.itb21)
        keyimgbt21?.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if(!isShowingArrayA){
                text_ViewAllkey.append("\uD81B\uDF7E")
                updateAllkeyText(text_ViewAllkey.text.toString())
            }

            if(isShowingArrayA){
            if (currentTime - lastClickTime < 1000 && text_ViewAllkey.text.length > 0) {

                text_ViewAllkey.text.toString()
                text_ViewAllkey.setText("\uD81B\uDF2A")
            } else {
                TextView_send_ToApp(text_ViewAllkey.text.toString())
                text_ViewAllkey.setText("\uD81B\uDF28")
                lastClickTime = currentTime
            }}
        }
        val keyimgbt22 = rootView?.findViewById<TextView>(R.id.itb22)
        keyimgbt22?.setOnClickListener {

            if (text_ViewAllkey.text.length > 0 && isShowingArrayA) {
                TextView_send_ToApp(text_ViewAllkey.text.toString())
                text_ViewAllkey.setText("\uD81B\uDF08")
            } else if (iskeyImage && text_ViewAllkey.text.length == 0) {
                text_ViewAllkey.setText("\uD81B\uDF08")
            }
            if(!isShowingArrayA){
                text_ViewAllkey.append("\uD81B\uDF77")
                updateAllkeyText(text_ViewAllkey.text.toString())
            }
        }
        val keyimgbt23 = rootView?.findViewById<TextView>(R.id.itb23)
        keyimgbt23?.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if(!isShowingArrayA){

                text_ViewAllkey.append("\uD81B\uDF75")
                updateAllkeyText(text_ViewAllkey.text.toString())
            }
            if(isShowingArrayA) {
                if (currentTime - lastClickTime < 1000 && text_ViewAllkey.text.length > 0) {

                    text_ViewAllkey.text.toString()
                    text_ViewAllkey.setText("\uD81B\uDF40")
                } else {
                    TextView_send_ToApp(text_ViewAllkey.text.toString())
                    text_ViewAllkey.setText("\uD81B\uDF3D")
                    lastClickTime = currentTime
                }
            }
        }
        
        val keyimgbt24 = rootView?.findViewById<TextView>(R.id.itb24)
        keyimgbt24?.setOnClickListener {

            if (text_ViewAllkey.text.length > 0 && isShowingArrayA) {

                TextView_send_ToApp(text_ViewAllkey.text.toString())
                text_ViewAllkey.setText("\uD81B\uDF35")
            } else if (isShowingArrayA && text_ViewAllkey.text.length == 0) {
                text_ViewAllkey.setText("\uD81B\uDF35")
            }
            if(!isShowingArrayA){
                text_ViewAllkey.append("\uD81B\uDF5D")
                updateAllkeyText(text_ViewAllkey.text.toString())
            }
            
        }
        val keyimgbt25 = rootView?.findViewById<TextView>(R.id.itb25)
        keyimgbt25?.setOnClickListener {

            if (text_ViewAllkey.text.length > 0 && isShowingArrayA) {

                TextView_send_ToApp(text_ViewAllkey.text.toString())
                text_ViewAllkey.setText("\uD81B\uDF42")

            } else if (isShowingArrayA && text_ViewAllkey.text.length == 0) {
                text_ViewAllkey.setText("\uD81B\uDF42")
            }
            if(!isShowingArrayA){
                text_ViewAllkey.append("\uD81B\uDF64")
                updateAllkeyText(text_ViewAllkey.text.toString())
            }
        }




        val btkg = rootView?.findViewById<TextView>(R.id.mbte4)
        btkg?.setOnClickListener {

            val mCurentKeyCode = " "
            TextView_send_ToApp(mCurentKeyCode)

        }
        
            val keyimgbt31 = rootView?.findViewById<TextView>(R.id.itb31)
            keyimgbt31?.setOnClickListener {

                // This is the same full stop character the backspace check looks for, so a later
                // backspace deletes one char instead of two.
                val mCurentKeyCode = "\u3002"
                TextView_send_ToApp(mCurentKeyCode)

            }
        
        
            val keyimgbt30 = rootView?.findViewById<TextView>(R.id.itb30)
            keyimgbt30?.setOnClickListener {

                // This comma is also matched by the backspace check.
                val mCurentKeyCode = "，"
                TextView_send_ToApp(mCurentKeyCode)

            }
        
        val keyimgbtqd = rootView?.findViewById<TextView>(R.id.mbte7)
        keyimgbtqd?.setOnClickListener {
            // Commits the whole preview, then clears it, so the next key in either mode starts
            // from empty.
            TextView_send_ToApp(text_ViewAllkey.text.toString())

            text_ViewAllkey.setText("")
        }
        
            // setOnClickListener replaces any listener already on mbte4, so this is the one that
            // runs for that view.
            val view4 = rootView?.findViewById<TextView>(R.id.mbte4)
            view4?.setOnClickListener {
                val mCurentKeyCode = " "
                TextView_send_ToApp(mCurentKeyCode)
            }
        
            val view6 = rootView?.findViewById<TextView>(R.id.mbte6)
            view6?.setOnClickListener {
                // The newline is sent as text through the same path as the other keys.
                val mCurentKeyCode = "\n"
                TextView_send_ToApp(mCurentKeyCode)
            }
        
    }
}
