package smk.lrq.miaoinput

import android.inputmethodservice.InputMethodService
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.ImageButton

/**
 * Input method service. Key handlers commit text straight into the focused editor through
 * currentInputConnection.
 */
class InputMiao : InputMethodService() {
    //A键盘
    private val layout_yingyu = R.layout.keyboard_yingyu
    /**
     * Case state for the letter keys. When true, letter keys commit uppercase and btchange has
     * swapped the letter buttons to newImages. It is read when a key is clicked, not when the
     * listener is set, so toggling takes effect without rewiring the letter listeners.
     */
    private var isChanged = false
    //定义初始键盘
    private var currentLayout = hw_layout_hanyu

    //英文键盘的按键
    private fun onKeyDownyingyu(rootView: View) {
        // Listeners are attached only while the English layout is current. With any other layout
        // this method wires nothing. Each call replaces any earlier click listener on these
        // buttons, since a View keeps only one OnClickListener.
        if (currentLayout == layout_yingyu) {
            // The number in the id is one higher than the digit it sends: yingyua1 sends "0" and
            // yingyua10 sends "9".
            rootView.findViewById<ImageButton>(R.id.yingyua1).setOnClickListener {
                TextView_send_ToApp_yingyu("0")
            }
            rootView.findViewById<ImageButton>(R.id.yingyua2).setOnClickListener {
                TextView_send_ToApp_yingyu("1")
            }
            rootView.findViewById<ImageButton>(R.id.yingyua3).setOnClickListener {
                TextView_send_ToApp_yingyu("2")
            }
            rootView.findViewById<ImageButton>(R.id.yingyua4).setOnClickListener {
                TextView_send_ToApp_yingyu("3")
            }
            rootView.findViewById<ImageButton>(R.id.yingyua5).setOnClickListener {
                TextView_send_ToApp_yingyu("4")
            }
            rootView.findViewById<ImageButton>(R.id.yingyua6).setOnClickListener {
                TextView_send_ToApp_yingyu("5")
            }
            rootView.findViewById<ImageButton>(R.id.yingyua7).setOnClickListener {
                TextView_send_ToApp_yingyu("6")
            }
            rootView.findViewById<ImageButton>(R.id.yingyua8).setOnClickListener {
                TextView_send_ToApp_yingyu("7")
            }
            rootView.findViewById<ImageButton>(R.id.yingyua9).setOnClickListener {
                TextView_send_ToApp_yingyu("8")
            }
            rootView.findViewById<ImageButton>(R.id.yingyua10).setOnClickListener {
                TextView_send_ToApp_yingyu("9")
            }
            val yibt1 = rootView.findViewById<ImageButton>(R.id.yitb1)
            yibt1.setOnClickListener {
                // The two checks read the same flag and nothing between them changes it, so
                // exactly one of the two commits runs per click.
                if(!isChanged){
                    TextView_send_ToApp_yingyu("q")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("Q")
                }
            }
            val yibt2 = rootView.findViewById<ImageButton>(R.id.yitb2)
            yibt2.setOnClickListener {
                if(!isChanged){
                    TextView_send_ToApp_yingyu("w")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("W")
                }
            }
            val yibt3 = rootView.findViewById<ImageButton>(R.id.yitb3)
            yibt3.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("e")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("E")
                }
            }
            val yibt4 = rootView.findViewById<ImageButton>(R.id.yitb4)
            yibt4.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("r")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("R")
                }
            }
            val yibt5 = rootView.findViewById<ImageButton>(R.id.yitb5)
            yibt5.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("t")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("T")
                }
            }
            val yibt6 = rootView.findViewById<ImageButton>(R.id.yitb6)
            yibt6.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("y")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("Y")
                }
            }
            val yibt7 = rootView.findViewById<ImageButton>(R.id.yitb7)
            yibt7.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("u")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("U")
                }
            }
            val yibt8 = rootView.findViewById<ImageButton>(R.id.yitb8)
            yibt8.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("i")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("I")
                }
            }
            val yibt9 = rootView.findViewById<ImageButton>(R.id.yitb9)
            yibt9.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("o")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("O")
                }
            }
            val yibt10 = rootView.findViewById<ImageButton>(R.id.yitb10)
            yibt10.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("p")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("P")
                }
            }
            val yibt11 = rootView.findViewById<ImageButton>(R.id.yitb11)
            yibt11.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("a")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("A")
                }
            }
            val yibt12 = rootView.findViewById<ImageButton>(R.id.yitb12)
            yibt12.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("s")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("S")
                }
            }
            val yibt13 = rootView.findViewById<ImageButton>(R.id.yitb13)
            yibt13.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("d")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("D")
                }
            }
            val yibt14 = rootView.findViewById<ImageButton>(R.id.yitb14)
            yibt14.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("f")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("F")
                }
            }
            val yibt15 = rootView.findViewById<ImageButton>(R.id.yitb15)
            yibt15.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("g")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("G")
                }
            }
            val yibt16 = rootView.findViewById<ImageButton>(R.id.yitb16)
            yibt16.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("h")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("H")
                }
            }
            val yibt17 = rootView.findViewById<ImageButton>(R.id.yitb17)
            yibt17.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("j")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("J")
                }
            }
            val yibt18 = rootView.findViewById<ImageButton>(R.id.yitb18)
            yibt18.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("k")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("K")
                }
            }
            val yibt19 = rootView.findViewById<ImageButton>(R.id.yitb19)
            yibt19.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("l")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("L")
                }
            }
            val yibt20 = rootView.findViewById<ImageButton>(R.id.yitb20)
            yibt20.setOnClickListener {
                // currentInputConnection is null when no editor is bound. The safe call then makes
                // the click do nothing.
                val ic = currentInputConnection
                // Removes one character before the cursor and none after it.
                ic?.deleteSurroundingText(1, 0)//删除一个字符后面的0
            }
            val yibt21 = rootView.findViewById<ImageButton>(R.id.yitb21)
            yibt21.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("z")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("Z")
                }
            }
            val yibt22 = rootView.findViewById<ImageButton>(R.id.yitb22)
            yibt22.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("x")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("X")
                }
            }
            val yibt23 = rootView.findViewById<ImageButton>(R.id.yitb23)
            yibt23.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("c")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("C")
                }
            }
            val yibt24 = rootView.findViewById<ImageButton>(R.id.yitb24)
            yibt24.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("v")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("V")
                }
            }
            val yibt25 = rootView.findViewById<ImageButton>(R.id.yitb25)
            yibt25.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("b")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("B")
                }
            }
            val yibt26 = rootView.findViewById<ImageButton>(R.id.yitb26)
            yibt26.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("n")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("N")
                }
            }
            val yibt27 = rootView.findViewById<ImageButton>(R.id.yitb27)
            yibt27.setOnClickListener {
                if(!isChanged) {
                    TextView_send_ToApp_yingyu("m")
                }
                if(isChanged){
                    TextView_send_ToApp_yingyu("M")
                }
            }
            val yibt30 = rootView.findViewById<ImageButton>(R.id.yitb30)
            yibt30.setOnClickListener {
                // Punctuation keys commit full-width characters and ignore isChanged.
                TextView_send_ToApp_yingyu("，")
            }
            val yibt31 = rootView.findViewById<ImageButton>(R.id.yitb31)
            yibt31.setOnClickListener {
                TextView_send_ToApp_yingyu("。")
            }
        }
    }
    /**
     * Commits the given text to the app.
     */
    private fun TextView_send_ToApp_yingyu(code: String) {
        // No editor bound gives a null connection, and the text is silently dropped.
        val ic: InputConnection? = currentInputConnection
        // A positive newCursorPosition is counted from the end of the inserted text minus one.
        // Every shown caller passes one character, so the value is 1 and the cursor lands just
        // after that character.
        ic?.commitText(code, code.length)
    }

    //英文键盘的自定义字母键
    private fun Zimu(rootView: View){
        if (currentLayout == layout_yingyu) {

            // Order follows yitb1..yitb27: three letter rows with the delete key yitb20 at index
            // 19. The two drawable lists below are matched to this order by index.
            val imageButtons = listOf(rootView.findViewById<ImageButton>(R.id.yitb1), rootView.findViewById<ImageButton>(R.id.yitb2), rootView.findViewById<ImageButton>(R.id.yitb3), rootView.findViewById<ImageButton>(R.id.yitb4),
                rootView.findViewById<ImageButton>(R.id.yitb5), rootView.findViewById<ImageButton>(R.id.yitb6), rootView.findViewById<ImageButton>(R.id.yitb7), rootView.findViewById<ImageButton>(R.id.yitb8), rootView.findViewById<ImageButton>(R.id.yitb9),
                rootView.findViewById<ImageButton>(R.id.yitb10), rootView.findViewById<ImageButton>(R.id.yitb11), rootView.findViewById<ImageButton>(R.id.yitb12), rootView.findViewById<ImageButton>(R.id.yitb13), rootView.findViewById<ImageButton>(R.id.yitb14),
                rootView.findViewById<ImageButton>(R.id.yitb15), rootView.findViewById<ImageButton>(R.id.yitb16), rootView.findViewById<ImageButton>(R.id.yitb17), rootView.findViewById<ImageButton>(R.id.yitb18), rootView.findViewById<ImageButton>(R.id.yitb19),
                rootView.findViewById<ImageButton>(R.id.yitb20), rootView.findViewById<ImageButton>(R.id.yitb21), rootView.findViewById<ImageButton>(R.id.yitb22), rootView.findViewById<ImageButton>(R.id.yitb23), rootView.findViewById<ImageButton>(R.id.yitb24),
                rootView.findViewById<ImageButton>(R.id.yitb25), rootView.findViewById<ImageButton>(R.id.yitb26), rootView.findViewById<ImageButton>(R.id.yitb27))
            val originalImages = listOf(
                R.drawable.q_1, R.drawable.w_1, R.drawable.e_1, R.drawable.r_1, R.drawable.t_1, R.drawable.y_1, R.drawable.u_1, R.drawable.i_1,R.drawable.o_1, R.drawable.p_1,
                R.drawable.a_1, R.drawable.s_1, R.drawable.d_1, R.drawable.f_1, R.drawable.g_1, R.drawable.h_1,R.drawable.j_1, R.drawable.k_1, R.drawable.l_1,R.drawable.key20,
                R.drawable.z_1, R.drawable.x_1, R.drawable.c_1, R.drawable.v_1, R.drawable.b_1, R.drawable.n_1, R.drawable.m_1)
            val newImages = listOf(
                R.drawable.q, R.drawable.w, R.drawable.e, R.drawable.r, R.drawable.t, R.drawable.y, R.drawable.u, R.drawable.i,R.drawable.o, R.drawable.p,
                R.drawable.a, R.drawable.s, R.drawable.d, R.drawable.f, R.drawable.g, R.drawable.h,R.drawable.j, R.drawable.k, R.drawable.l,R.drawable.key20,
                R.drawable.z, R.drawable.x, R.drawable.c, R.drawable.v, R.drawable.b, R.drawable.n, R.drawable.m)
            if (currentLayout == layout_yingyu) {
                val button = rootView.findViewById<Button>(R.id.btchange)
                button.setOnClickListener {
                    if(!isChanged){
                        // Index 19 is yitb20, the delete key. It is skipped in both directions so
                        // its image never changes with case. Both image lists must keep the same
                        // order and length (27) as imageButtons, because they are matched by
                        // index.
                        imageButtons.forEachIndexed{index, imageButton ->
                            if(index != 19){
                                imageButton.setImageResource(newImages[index])
                            }
                        }
                        // The flag is set after the images are swapped, so the images and the case
                        // sent by the letter keys change together on each press.
                        isChanged = true
                    }else{
                        imageButtons.forEachIndexed{index, imageButton ->
                            if(index != 19){
                                imageButton.setImageResource(originalImages[index])
                            }
                        }
                        isChanged = false
                    }
                }
            }
        }

    }
}
