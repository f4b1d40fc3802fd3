package smk.lrq.miaoinput

import android.content.Intent
import android.graphics.Typeface
import android.inputmethodservice.InputMethodService
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

class InputMiao : InputMethodService() {

    lateinit var rootView: View
    lateinit var textViewmiaokey: TextView
    lateinit var text_ViewAllkey: TextView
    private val layout_miao = R.layout.keyboard_miaoyu
    private val layout_yingyu = R.layout.keyboard_yingyu
    private val layout_zifu = R.layout.keyboard_zifu
    private val layout_hanyu = R.layout.keyboard_hanyu
    private val hw_layout_hanyu = R.layout.huawei_hanyu
    private val hw_layout_miao = R.layout.hw_keyboard_miaoyu
    lateinit var ScrollViewhan: HorizontalScrollView
    lateinit var ScrollViewmiao: HorizontalScrollView
    var iskeyImage = true
    var isChanged = false
    var isShowingArrayA: Boolean = true

    private var currentLayout = hw_layout_hanyu
    private val imageButtonIds = listOf(
        R.id.hitb1, R.id.hitb2, R.id.hitb3, R.id.hitb4,
        R.id.hitb5, R.id.hitb6, R.id.hitb7, R.id.hitb8,
        R.id.hitb9, R.id.hitb10, R.id.hitb11, R.id.hitb12,
        R.id.hitb13, R.id.hitb14, R.id.hitb15, R.id.hitb16,
        R.id.hitb17, R.id.hitb18, R.id.hitb19, R.id.hitb20,
        R.id.hitb21
    )

    override fun onCreate() {
        super.onCreate()
        // Inflated here so rootView is set before onDestroy reads it, even if no input view is
        // ever created.
        rootView = layoutInflater.inflate(currentLayout, null)
        MiaoyuImageButtonImages()
        KeyboardViewChange(rootView)
        Languageandkeyboard(rootView)
    }


    override fun stopService(name: Intent?): Boolean {
        return super.stopService(name)
    }

    // 回收键盘
    override fun onDestroy() {
        super.onDestroy()
        rootView.setVisibility(View.GONE)
    }

    //按钮图片注册Miao部分
    private fun MiaoyuImageButtonImages() {
        // Only the Miao layout holds these ids; every one must be present, since each result is
        // used without a null check.
        if (currentLayout == layout_miao) {
            val miaoyuimageButtonIds = listOf(
                R.id.itb1, R.id.itb2, R.id.itb3, R.id.itb4,
                R.id.itb5, R.id.itb6, R.id.itb7, R.id.itb8,
                R.id.itb9, R.id.itb10, R.id.itb11, R.id.itb12,
                R.id.itb13, R.id.itb14, R.id.itb15, R.id.itb16,
                R.id.itb17, R.id.itb18, R.id.itb19, R.id.itb20,
                R.id.itb21, R.id.itb22, R.id.itb23, R.id.itb24,
                R.id.itb25, R.id.itb26, R.id.itb27, R.id.itb28,
                R.id.itb29, R.id.itb30, R.id.itb31,
                R.id.itba1, R.id.itba2, R.id.itba3,
                R.id.itba4, R.id.itba5, R.id.itba6,
                R.id.itba7, R.id.itba8, R.id.itba9, R.id.itba10
            )
            for (id in miaoyuimageButtonIds) {
                val imageButton: ImageButton = rootView.findViewById(id)
                imageButton.scaleType = ImageView.ScaleType.FIT_XY
            }
        }
    }

    override fun onCreateInputView(): View {
        // A fresh view is inflated on each call, so every listener and style below must be applied
        // again to this instance.
        rootView = layoutInflater.inflate(currentLayout, null)
        // The Miao and English layouts share this setup.
        if (currentLayout == layout_miao || currentLayout == layout_yingyu) {
            text_ViewAllkey = rootView.findViewById<TextView>(R.id.textViewAllkey)
            text_ViewAllkey.textSize = 26f;
            text_ViewAllkey.typeface = Typeface.create("shimenkanguifan_bold", Typeface.BOLD);
            MiaoyuImageButtonImages()
            ByidTextView(rootView)
            KeyboardViewChange(rootView)
            onKeyDownyingyu(rootView)
            onKeyDown(rootView)
            Miaotone(rootView)
            Zimu(rootView) // Miao按钮
        }

        // 处理对应的编写代码设置文本大小以适应按钮宽度

        if (currentLayout == layout_miao) {
            val button2 = rootView.findViewById<Button>(R.id.btchange)
            val button3 = rootView.findViewById<Button>(R.id.To_zifu)
            val button4 = rootView.findViewById<Button>(R.id.btkongge)
            val button5 = rootView.findViewById<Button>(R.id.To_yingyu)
            val button6 = rootView.findViewById<Button>(R.id.To_hanyu)
            val button7 = rootView.findViewById<Button>(R.id.To_end)
            val button1 = rootView.findViewById<Button>(R.id.btqunding)

            // 将按钮放入一个列表中以便循环处理
            val buttons = listOf(button2, button3, button4, button5, button6, button7, button1)

            // 监听视图的大小变化，确保视图已经绘制完成
            rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // 确保只执行一次
                    rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // 对每个按钮进行处理
                    adjustTextSizeToFit(buttons, 20f)
                }

                // 调整按钮的文字大小以适应按钮宽度
                private fun adjustTextSizeToFit(buttons: List<Button>, minTextSize: Float) {
                    buttons.forEach { button ->
                        // 获取按钮的实际宽度（去除水平内边距）
                        val buttonWidth = button.width - button.paddingLeft - button.paddingRight
                        var currentTextSize = button.textSize  // 获取当前的文本大小

                        val textPaint = button.paint

                        // 循环缩小文字大小，直到文字宽度小于等于按钮宽度，且不小于最小文字大小
                        while (true) {
                            val textWidth = textPaint.measureText(button.text.toString())
                            if (textWidth <= buttonWidth) {
                                break
                            }
                            // Shrinks 1 px per pass and stops before going under minTextSize, so a
                            // set size is never below 20 px. For example, 26 px text in a 168 px
                            // wide slot tries 25, 24 and so on, and stays at 20 px if it still
                            // does not fit.
                            currentTextSize -= 1f  // 每次减少 1px
                            if (currentTextSize < minTextSize) {
                                break
                            }
                            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize)  // 设置新的文本大小
                        }
                    }
                }
            })
        }


        if (currentLayout == layout_zifu) {
            onKeyDownzifu(rootView)   //字母按钮事件辨识
        }

        //    华为机器主输入法
        //    适配
        if (currentLayout == hw_layout_hanyu) {
            textViewmiaokey = rootView.findViewById<TextView>(R.id.textViewmiaokey)
            // The candidate bar starts hidden while no key text is shown.
            if (textViewmiaokey.text == "") {
                val houxuanci = rootView.findViewById<LinearLayout>(R.id.houxuanview)
                houxuanci.visibility = View.GONE
            }
            textViewmiaokey.textSize = 15f;
            textViewmiaokey.typeface = Typeface.create("shimenkanguifan_bold", Typeface.BOLD);

            //            苗语按钮类
            val font1: Typeface? = ResourcesCompat.getFont(this, R.font.shimenkanguifan_regular);
            val textSizemiao: Float = 20f;
            val textSizehan: Float = 18f;

            // 2..<37 covers 2 through 36: 35 Miao/Han pairs. Each btmiaoN and bthanN id must exist
            // in this layout, since the lookup result is used without a null check.
            for (i in 2..<37) {
                var btidmiao =
                    resources.getIdentifier("btmiao$i", "id", packageName)
                var buttonmiao = rootView.findViewById<Button>(btidmiao)
                buttonmiao.typeface = font1
                // Sizes are in sp: 20 for Miao and 18 for Han candidates.
                buttonmiao.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizemiao);

                var btidhan =
                    resources.getIdentifier("bthan$i", "id", packageName)
                var buttonhan = rootView.findViewById<Button>(btidhan)
                buttonhan.typeface = font1
                buttonhan.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizehan);
            }

            //注册编辑框对象，监视TextView的用于改变图片和事件
            textViewmiaokey.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Any non-empty text shows the candidate bar, and empty or null text hides it.
                    val shown = s!=null && s.length>0
                    if (shown) {
                        val houxuanci = rootView.findViewById<LinearLayout>(R.id.houxuanview)
                        houxuanci.visibility = View.VISIBLE

                        for (i in 2..<37) {
                            var btidmiao =
                                resources.getIdentifier("btmiao$i", "id", packageName)
                            var buttonmiao = rootView.findViewById<Button>(btidmiao)

                            var btidhan =
                                resources.getIdentifier("bthan$i", "id", packageName)
                            var buttonhan = rootView.findViewById<Button>(btidhan)

                            buttonmiao.visibility = View.VISIBLE
                            buttonhan.visibility = View.VISIBLE
                        }

                        // Runs on every non-empty text change, not once per showing of the bar.
                        onKeyDownmiaoAndhan_To_App(rootView);

                    } else {
                        val houxuanci = rootView.findViewById<LinearLayout>(R.id.houxuanview)
                        houxuanci.visibility = View.GONE

                        for (i in 2..<37) {
                            var btidmiao =
                                resources.getIdentifier("btmiao$i", "id", packageName)
                            var buttonmiao = rootView.findViewById<Button>(btidmiao)

                            var btidhan =
                                resources.getIdentifier("bthan$i", "id", packageName)
                            var buttonhan = rootView.findViewById<Button>(btidhan)

                            buttonmiao.visibility = View.GONE
                            // Texts are cleared along with hiding so old candidates do not come
                            // back on the next showing.
                            buttonmiao.text = ""
                            buttonhan.visibility = View.GONE
                            buttonhan.text = ""
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })


            ScrollViewhan = rootView.findViewById(R.id.ScrollViewhan);
            ScrollViewmiao = rootView.findViewById(R.id.ScrollViewmiao);
            // The Miao and Han candidate rows mirror each other's horizontal offset so paired
            // buttons stay aligned; vertical offset is forced to 0. A scrollTo to the position
            // already held raises no new scroll change, so the echo between the two listeners
            // ends.
            ScrollViewmiao.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                ScrollViewhan.scrollTo(scrollX, 0)
            }
            ScrollViewhan.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                ScrollViewmiao.scrollTo(scrollX, 0)
            }
            onKeyDownhanyu(rootView) // Han按钮事件辨识
        }

        if (currentLayout == hw_layout_miao) {

            text_ViewAllkey = rootView.findViewById<TextView>(R.id.textViewAllkey)
            text_ViewAllkey.textSize = 26f;
            text_ViewAllkey.typeface = Typeface.create("shimenkanguifan_bold", Typeface.BOLD);

            KeyboardViewChange(rootView)
            ByidTextView(rootView)
            onKeyDown(rootView)
            Miaotone(rootView) // Miao按钮

        }


        // Runs for every layout, after the layout-specific setup above.
        Languageandkeyboard(rootView)

        return rootView
    }

}
