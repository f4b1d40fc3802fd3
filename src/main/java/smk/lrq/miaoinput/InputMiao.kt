package smk.lrq.miaoinput

import android.content.ContentValues.TAG
import android.content.Intent
import android.graphics.Typeface
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.KeyboardView
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class InputMiao : InputMethodService() {

    lateinit var rootView: View
    lateinit var textViewmiaokey: TextView
    lateinit var text_ViewAllkey: TextView
    private val layout_miao = R.layout.keyboard_miaoyu
    //A键盘
    private val layout_yingyu = R.layout.keyboard_yingyu
    // 字符键盘
    private val layout_zifu = R.layout.keyboard_zifu
    private val layout_hanyu = R.layout.keyboard_hanyu
    /**
     * Layout resource id, compared as an Int against currentLayout.
     */
    private val hw_layout_hanyu = R.layout.huawei_hanyu      //华为按键汉语
    // 随时切换键盘布局
    /**
     * Keys 1 to 7 compare currentLayout with this id and ignore presses on any other layout.
     */
    private val hw_layout_miao = R.layout.hw_keyboard_miaoyu
    lateinit var ScrollViewhan: HorizontalScrollView
    lateinit var ScrollViewmiao: HorizontalScrollView
    /**
     * Gates the symbol keys and the backspace tap. The long press on hitb20 ignores it.
     */
    var iskeyImage = true
    /**
     * Case state for the letter keys. When true, letter keys commit uppercase and btchange has
     * swapped the letter buttons to newImages. It is read when a key is clicked, not when the
     * listener is set, so toggling takes effect without rewiring the letter listeners.
     */
    var isChanged = false
    //为true，第一组，false，第二组
    /**
     * True: each key commits the preview and starts a new one. False: each key appends a second
     * set of strings to the preview.
     */
    var isShowingArrayA: Boolean = true

    // 当前键盘布局，初始化为 hw_layout_hanyu
    //定义初始键盘
    /**
     * Starts equal to hw_layout_hanyu, so both wiring blocks in onKeyDownhanyu pass their check
     * unless another layout id has been assigned first.
     */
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
            text_ViewAllkey.typeface = Typeface.create(ResourcesCompat.getFont(this, R.font.shimenkanguifan_bold), Typeface.BOLD);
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
            textViewmiaokey.typeface = Typeface.create(ResourcesCompat.getFont(this, R.font.shimenkanguifan_bold), Typeface.BOLD);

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
            text_ViewAllkey.typeface = Typeface.create(ResourcesCompat.getFont(this, R.font.shimenkanguifan_bold), Typeface.BOLD);

            KeyboardViewChange(rootView)
            ByidTextView(rootView)
            onKeyDown(rootView)
            Miaotone(rootView) // Miao按钮

        }

        // Runs for every layout, after the layout-specific setup above.
        Languageandkeyboard(rootView)

        return rootView
    }

    /**
     * Each key is tested on its own, so text holding several keys runs several lookups in turn.
     * The lookups run in the order of these checks, not the key numbers: key7 is checked after
     * key9.
     */
    private fun onKeyDownmiaoAndhan_To_App(rootView: View) {
        // The key only has to appear somewhere in the text to start a lookup. Inside the lookup,
        // the whole text must equal a line's key exactly.
        val stringtext = textViewmiaokey.text.toString()
        val key1 = "\ud81b\udf43"
        val key2 = "\ud81b\udf16"
        val key3 = "\ud81b\udf00"
        val key7 = "\ud81b\udf04"
        val key4 = "\ud81b\udf0a"
        val key5 = "\ud81b\udf37"
        val key6 = "\ud81b\udf10"
        val key8 = "\ud81b\udf3b"
        val key9 = "\ud81b\udf2e"
        val key10 = "\ud81b\udf1e"
        val key11 = "\ud81b\udf0e"
        val key12 = "\ud81b\udf21"
        val key13 = "\ud81b\udf33"
        val key14 = "\ud81b\udf3a"
        val key15 = "\ud81b\udf1a"
        val key16 = "\ud81b\udf18"
        val key17 = "\ud81b\udf07"
        val key18 = "\ud81b\udf26"
        val key19 = "\ud81b\udf23"
        val key20 = "\ud81b\udf28"
        val key21 = "\ud81b\udf08"
        val key22 = "\ud81b\udf3d"
        val key23 = "\ud81b\udf35"
        val key24 = "\ud81b\udf42"
        val key25 = "\ud81b\udf2c"
        val key26 = "\ud81b\udf1c"
        val key27 = "\ud81b\udf2a"
        val key28 = "\ud81b\udf40"
        val key29 = "\ud81b\udf14"
        val key30 = "\ud81b\udf32"

        if (stringtext.contains(key1)) {
            opentexta1(stringtext)
        }
        if (stringtext.contains(key2)) {
            opentexta2(stringtext)
        }
        if (stringtext.contains(key3)) {
            opentexta3(stringtext)
        }
        if (stringtext.contains(key4)) {
            opentexta4(stringtext)
        }
        if (stringtext.contains(key5)) {
            opentexta5(stringtext)
        }
        if (stringtext.contains(key6)) {
            opentexta6(stringtext)
        }
        if (stringtext.contains(key8)) {
            opentexta8(stringtext)
        }
        if (stringtext.contains(key9)) {
            opentexta9(stringtext)
        }
        if (stringtext.contains(key7)) {
            opentexta7(stringtext)
        }
        if (stringtext.contains(key10)) {
            opentexta10(stringtext)
        }
        if (stringtext.contains(key11)) {
            opentexta11(stringtext)
        }
        if (stringtext.contains(key12)) {
            opentexta12(stringtext)
        }
        if (stringtext.contains(key13)) {
            opentexta13(stringtext)
        }
        if (stringtext.contains(key14)) {
            opentexta14(stringtext)
        }
        if (stringtext.contains(key15)) {
            opentexta15(stringtext)
        }
        if (stringtext.contains(key16)) {
            opentexta16(stringtext)
        }
        if (stringtext.contains(key17)) {
            opentexta17(stringtext)
        }
        if (stringtext.contains(key18)) {
            opentexta18(stringtext)
        }
        if (stringtext.contains(key19)) {
            opentexta19(stringtext)
        }
        if (stringtext.contains(key20)) {
            opentexta20(stringtext)
        }
        if (stringtext.contains(key21)) {
            opentexta21(stringtext)
        }
        if (stringtext.contains(key22)) {
            opentexta22(stringtext)
        }
        if (stringtext.contains(key23)) {
            opentexta23(stringtext)
        }
        if (stringtext.contains(key24)) {
            opentexta24(stringtext)
        }
        if (stringtext.contains(key25)) {
            opentexta25(stringtext)
        }
        if (stringtext.contains(key26)) {
            opentexta26(stringtext)
        }
        if (stringtext.contains(key27)) {
            opentexta27(stringtext)
        }
        if (stringtext.contains(key28)) {
            opentexta28(stringtext)
        }
        if (stringtext.contains(key29)) {
            opentexta29(stringtext)
        }
        if (stringtext.contains(key30)) {
            opentexta30(stringtext)
        }
    }


    private fun opentexta30(stringtext: String) {
        // The bundled resource is opened up front so both branches below can read from the same
        // reader.
        val inputStream = this.resources.openRawResource(R.raw.a30)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        // A file at this path takes precedence over the bundled a30 resource.
        val filePath = "/storage/emulated/0/Documents/miao/a30.txt"
        var fileContent: String = ""
        //判断外部文件是否使用,存在并可用
        if (filePath.isNotEmpty()) {
            try {
                // 读取外部文件内容
                fileContent = File(filePath).readText()
            } catch (e: Exception) {
                e.printStackTrace()
                // When the external file cannot be read, the resource text is loaded in full
                // instead. It is then handled by the line-by-line branch below, not by the reader
                // branch.
                fileContent = readRawTextFile(R.raw.a30)
            }
        }
        //文件内容为空，使用软件中内部文件
        if (fileContent.isEmpty()) {
            //外部文件无法使用---使用软件内部内容
            //逐行读取文件内容
            var line: String? = ""
            // This branch runs only when the content is still empty after the read: an empty
            // external file, or an empty fallback.
            while (bufferedReader.readLine().also({ line = it }) != null) {
                // 使用 split 函数分割每行的开头和文本
                val parts = line?.split(":")
                //匹配软件内部，全字匹配
                if (parts?.size!=0) {
                    // The key is compared without trimming, so a space around the key on the line
                    // prevents a match.
                    if (parts?.get(0) == stringtext) {
                        //匹配到key,拆分内容
                        val textmiaoandhan: String = parts?.get(1).toString()
                        var textMiao = ""
                        var textHan = ""
                        //取出每个和汉字
                        val segments = textmiaoandhan.split("@")
                        // Content "ab#X@cd#Y" splits on "@" into "ab#X" and "cd#Y", giving textMiao =
                        // "abcd" and textHan = "XY". Segments without "#" are skipped. Only the first
                        // "#" splits a segment, so "a#b#c" gives "a" and "b#c".
                        for (segment: String in segments) {
                            if (segment.contains("#")) {
                                val eachPartmiao = segment.substring(0, segment.indexOf("#"))
                                textMiao += eachPartmiao
                                val eachPartHan = segment.substring(segment.indexOf("#") + 1)
                                textHan += eachPartHan
                            }
                        }
                        // Trimming removes spaces only at the ends. Spaces between joined segments
                        // stay.
                        val textmiaotm = textMiao.trim()
                        val texthantm = textHan.trim()
                        //操作数组---按钮分配miao和汉
                        assignTextToButtons(textmiaotm, texthantm)
                    }
                }

            }
        }
        if (fileContent.isNotEmpty()) {

            for (line in fileContent.lines()) {
                // 判断每行是否符合格式 word : content
                val parts = line.split(":")

                // A line with more than one colon, such as "k:v:w", splits into three parts and is
                // ignored here.
                if (parts.size == 2) {
                    // The key and content are trimmed here, so "k : v" matches the key "k".
                    val word = parts[0].trim()
                    val content = parts[1].trim()

                    // 判断开头是否等于键入的文本
                    if (word == stringtext) {
                        //匹配到key,拆分内容
                        val textmiaoandhan: String = content
                        var textMiao = ""
                        var textHan = ""
                        //取出每个和汉字
                        val segments = textmiaoandhan.split("@")
                        for (segment: String in segments) {
                            if (segment.contains("#")) {
                                val eachPartmiao = segment.substring(0, segment.indexOf("#"))
                                textMiao += eachPartmiao
                                val eachPartHan = segment.substring(segment.indexOf("#") + 1)
                                textHan += eachPartHan
                            }
                        }
                        val textmiaotm = textMiao.trim()
                        val texthantm = textHan.trim()
                        //操作数组---按钮分配miao和汉
                        assignTextToButtons(textmiaotm, texthantm)
                    } else {
                        //不匹配时，继续逐行读取软件内部文件查找
                        while (true) {
                            val rawLine = bufferedReader.readLine() ?: break
                            val rawParts = rawLine.split(":")
                            // The key is compared untrimmed here. All text after the first colon
                            // and before any second colon is taken as the content.
                            if (rawParts.isNotEmpty() && rawParts[0] == stringtext) {
                                val textmiaoandhan: String = rawParts[1]
                                var textMiao = ""
                                var textHan = ""
                                //取出每个和汉字
                                val segments = textmiaoandhan.split("@")
                                for (segment: String in segments) {
                                    if (segment.contains("#")) {
                                        val eachPartmiao = segment.substring(0, segment.indexOf("#"))
                                        textMiao += eachPartmiao
                                        val eachPartHan = segment.substring(segment.indexOf("#") + 1)
                                        textHan += eachPartHan
                                    }
                                }
                                val textmiaotm = textMiao.trim()
                                val texthantm = textHan.trim()
                                //操作数组---按钮分配miao和汉
                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                    }
                }
            }


        }


    }

    /**
     * This follows the same steps as opentexta30, using the external file a29.txt and the bundled
     * a29 resource.
     */
    private fun opentexta29(stringtext: String) {
        val inputStream = this.resources.openRawResource(R.raw.a29)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        val filePath = "/storage/emulated/0/Documents/miao/a29.txt"
        var fileContent: String = ""
        //判断外部文件是否使用,存在并可用
        if (filePath.isNotEmpty()) {
            try {
                // 读取外部文件内容
                fileContent = File(filePath).readText()
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed read of the external file falls back to the full text of the a29
                // resource, which then goes through the line-by-line branch.
                fileContent = readRawTextFile(R.raw.a29)
            }
        }
        //文件内容为空，使用软件中内部文件
        if (fileContent.isEmpty()) {
            //外部文件无法使用---使用软件内部内容
            //逐行读取文件内容
            var line: String? = ""
            // This runs only when no external or fallback text was obtained.
            while (bufferedReader.readLine().also({ line = it }) != null) {
                // 使用 split 函数分割每行的开头和文本
                val parts = line?.split(":")
                //匹配软件内部，全字匹配
                if (parts?.size!=0) {
                    if (parts?.get(0) == stringtext) {
                        //匹配到key,拆分内容
                        val textmiaoandhan: String = parts?.get(1).toString()
                        var textMiao = ""
                        var textHan = ""
                        //取出每个和汉字
                        val segments = textmiaoandhan.split("@")
                        for (segment: String in segments) {
                            if (segment.contains("#")) {
                                val eachPartmiao = segment.substring(0, segment.indexOf("#"))
                                textMiao += eachPartmiao
                                val eachPartHan = segment.substring(segment.indexOf("#") + 1)
                                textHan += eachPartHan
                            }
                        }
                        val textmiaotm = textMiao.trim()
                        val texthantm = textHan.trim()
                        //操作数组---按钮分配miao和汉
                        assignTextToButtons(textmiaotm, texthantm)

                    }
                }

            }
        }
        if (fileContent.isNotEmpty()) {

            for (line in fileContent.lines()) {
                // 判断每行是否符合格式 word : content
                val parts = line.split(":")
                // Only lines with exactly one colon are considered.
                if (parts.size == 2) {
                    val word = parts[0].trim()
                    val content = parts[1].trim()

                    // 判断开头是否等于键入的文本
                    if (word == stringtext) {
                        //匹配到key,拆分内容
                        val textmiaoandhan: String = content
                        var textMiao = ""
                        var textHan = ""
                        //取出每个和汉字
                        val segments = textmiaoandhan.split("@")
                        for (segment: String in segments) {
                            if (segment.contains("#")) {
                                val eachPartmiao = segment.substring(0, segment.indexOf("#"))
                                textMiao += eachPartmiao
                                val eachPartHan = segment.substring(segment.indexOf("#") + 1)
                                textHan += eachPartHan
                            }
                        }
                        val textmiaotm = textMiao.trim()
                        val texthantm = textHan.trim()
                        //操作数组---按钮分配miao和汉
                        assignTextToButtons(textmiaotm, texthantm)
                    } else {
                        //不匹配时，继续逐行读取软件内部文件查找
                        while (true) {
                            val rawLine = bufferedReader.readLine() ?: break
                            val rawParts = rawLine.split(":")
                            if (rawParts.isNotEmpty() && rawParts[0] == stringtext) {
                                val textmiaoandhan: String = rawParts[1]
                                var textMiao = ""
                                var textHan = ""
                                //取出每个和汉字
                                val segments = textmiaoandhan.split("@")
                                for (segment: String in segments) {
                                    if (segment.contains("#")) {
                                        val eachPartmiao = segment.substring(0, segment.indexOf("#"))
                                        textMiao += eachPartmiao
                                        val eachPartHan = segment.substring(segment.indexOf("#") + 1)
                                        textHan += eachPartHan
                                    }
                                }
                                val textmiaotm = textMiao.trim()
                                val texthantm = textHan.trim()
                                //操作数组---按钮分配miao和汉
                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                    }
                }
            }


        }


    }

    /**
     * Looks up the entry keyed by stringText and passes its parsed Miao and Han texts to
     * assignTextToButtons. Entries come from the override file when it has text, otherwise from
     * the raw resource a28. An unmatched key calls nothing.
     */
    private fun opentexta28(stringText: String){

        val inputStream:InputStream = resources.openRawResource(R.raw.a28)
        val reader = BufferedReader(InputStreamReader(inputStream))
        var line: String?
        var string: String
        var filepath = "/storage/emulated/0/Documents/miao/a28.txt"
        var filetext = ""
        if(filepath.length>0)
            try{
                // readText throws when the file is missing or unreadable, and the catch handles
                // that case.
                filetext = File(filepath).readText()
            }catch (e: Exception){
                e.printStackTrace()
                // On failure the text from readRawTextFile for the same resource takes the
                // override's place.
                filetext = readRawTextFile(R.raw.a28)
            }
        // The line-by-line resource scan runs only when no override text was obtained, for example
        // when the file exists but is empty.
        if(filetext.length==0)
            while (reader.readLine().also { line = it } != null) {
                // The key must match exactly, with no trimming. Only the text between the first
                // and second colon is used, so anything after a second colon is dropped.
                val parts = line!!.split(":")
                if (parts.isNotEmpty() && parts[0] == stringText) {
                    string = parts[1]
                    var textmiao: String = ""
                    var texthan: String = ""

                    // Each "@" segment adds its part before "#" to Miao and its part after "#" to
                    // Han. For example, "a#b@c#d" gives Miao "ac" and Han "bd". A segment without
                    // "#" adds nothing.
                    val parts = string.split("@")
                    for (value in parts) {
                        if (value.contains("#")) {
                            // Only the first "#" splits a segment, so "a#b#c" gives Miao "a" and
                            // Han "b#c".
                            val miaoPart =
                                value.substring(0, value.indexOf("#"))
                            textmiao+=miaoPart

                            val hanPart =
                                value.substring(value.indexOf("#") + 1)
                            texthan+=hanPart
                        }
                    }

                    // Trimming the joined texts removes spaces left at their ends by the segments.
                    val textmiaotm = textmiao.trim()
                    val texthantm = texthan.trim()

                    // This runs once for every matching line, so duplicate keys call
                    // assignTextToButtons again in file order.
                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        if(filetext.length>0){
            val lines = filetext.lines()
            for (line1 in lines) {
                val parts = line1.split(":")

                // Only lines with exactly one colon count. Blank lines and lines with extra colons
                // are skipped.
                if (parts.size == 2) {
                    val leftPart = parts[0].trim()

                    if (leftPart != stringText) {
                        // The reader is shared and never reset, so only the first non-matching
                        // override line scans the resource. Every later one finds the stream
                        // already at its end.
                        while (reader.readLine().also { line = it } != null) {
                            val parts = line!!.split(":")
                            if (parts.isNotEmpty() && parts[0] == stringText) {
                                string = parts[1]
                                var textmiao: String = ""
                                var texthan: String = ""

                                val parts = string.split("@")
                                for (value in parts) {
                                    if (value.contains("#")) {
                                        val miaoPart =
                                            value.substring(0, value.indexOf("#"))
                                        textmiao += miaoPart
                                        val hanPart =
                                            value.substring(value.indexOf("#") + 1)
                                        texthan += hanPart
                                    }
                                }

                                val textmiaotm = textmiao.trim()
                                val texthantm = texthan.trim()

                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                        // A non-matching key only searches the raw resource; its own value is skipped
                        continue
                    }

                    // Unlike the resource scan, the key and value here are trimmed before parsing.
                    val string = parts[1].trim()

                    var textmiao: String = ""
                    var texthan: String = ""

                    val parts1 = string.split("@")
                    for (value in parts1) {
                        if (value.contains("#")) {
                            val miaoPart =
                                value.substring(0, value.indexOf("#"))
                            textmiao += miaoPart
                            val hanPart =
                                value.substring(value.indexOf("#") + 1)
                            texthan += hanPart
                        }
                    }

                    val textmiaotm = textmiao.trim()
                    val texthantm = texthan.trim()

                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        }
    }

    /**
     * Same flow as opentexta28, using resource a27 and the a27.txt override file.
     */
    private fun opentexta27(stringText: String){

        val inputStream:InputStream = resources.openRawResource(R.raw.a27)
        val reader = BufferedReader(InputStreamReader(inputStream))
        var line: String?
        var string: String
        var filepath = "/storage/emulated/0/Documents/miao/a27.txt"
        var filetext = ""
        if(filepath.length>0)
            try{
                filetext = File(filepath).readText()
            }catch (e: Exception){
                e.printStackTrace()
                // This is the same fallback, here for resource a27.
                filetext = readRawTextFile(R.raw.a27)
            }
        if(filetext.length==0)
            while (reader.readLine().also { line = it } != null) {
                val parts = line!!.split(":")
                if (parts.isNotEmpty() && parts[0] == stringText) {
                    string = parts[1]
                    var textmiao: String = ""
                    var texthan: String = ""

                    val parts = string.split("@")
                    for (value in parts) {
                        if (value.contains("#")) {
                            val miaoPart =
                                value.substring(0, value.indexOf("#"))
                            textmiao+=miaoPart

                            val hanPart =
                                value.substring(value.indexOf("#") + 1)
                            texthan+=hanPart
                        }
                    }

                    val textmiaotm = textmiao.trim()
                    val texthantm = texthan.trim()

                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        if(filetext.length>0){
            val lines = filetext.lines()
            for (line1 in lines) {
                val parts = line1.split(":")

                if (parts.size == 2) {
                    val leftPart = parts[0].trim()

                    if (leftPart != stringText) {
                        // This reader is also shared, so only the first non-matching line reads
                        // resource a27.
                        while (reader.readLine().also { line = it } != null) {
                            val parts = line!!.split(":")
                            if (parts.isNotEmpty() && parts[0] == stringText) {
                                string = parts[1]
                                var textmiao: String = ""
                                var texthan: String = ""

                                val parts = string.split("@")
                                for (value in parts) {
                                    if (value.contains("#")) {
                                        val miaoPart =
                                            value.substring(0, value.indexOf("#"))
                                        textmiao += miaoPart
                                        val hanPart =
                                            value.substring(value.indexOf("#") + 1)
                                        texthan += hanPart
                                    }
                                }

                                val textmiaotm = textmiao.trim()
                                val texthantm = texthan.trim()

                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                        // A non-matching key only searches the raw resource; its own value is skipped
                        continue
                    }

                    // The value from the override file is trimmed, as in opentexta28.
                    val string = parts[1].trim()

                    var textmiao: String = ""
                    var texthan: String = ""

                    val parts1 = string.split("@")
                    for (value in parts1) {
                        if (value.contains("#")) {
                            val miaoPart =
                                value.substring(0, value.indexOf("#"))
                            textmiao += miaoPart
                            val hanPart =
                                value.substring(value.indexOf("#") + 1)
                            texthan += hanPart
                        }
                    }

                    val textmiaotm = textmiao.trim()
                    val texthantm = texthan.trim()

                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        }
    }

    /**
     * Same flow as opentexta28, using resource a26 and the a26.txt override file.
     */
    private fun opentexta26(stringText: String){

        val inputStream:InputStream = resources.openRawResource(R.raw.a26)
        val reader = BufferedReader(InputStreamReader(inputStream))
        var line: String?
        var string: String
        var filepath = "/storage/emulated/0/Documents/miao/a26.txt"
        var filetext = ""
        if(filepath.length>0)
            try{
                filetext = File(filepath).readText()
            }catch (e: Exception){
                e.printStackTrace()
                // This is the same fallback, here for resource a26.
                filetext = readRawTextFile(R.raw.a26)
            }
        if(filetext.length==0)
            while (reader.readLine().also { line = it } != null) {
                val parts = line!!.split(":")
                if (parts.isNotEmpty() && parts[0] == stringText) {
                    string = parts[1]
                    var textmiao: String = ""
                    var texthan: String = ""

                    val parts = string.split("@")
                    for (value in parts) {
                        if (value.contains("#")) {
                            val miaoPart =
                                value.substring(0, value.indexOf("#"))
                            textmiao+=miaoPart

                            val hanPart =
                                value.substring(value.indexOf("#") + 1)
                            texthan+=hanPart
                        }
                    }

                    val textmiaotm = textmiao.trim()
                    val texthantm = texthan.trim()

                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        if(filetext.length>0){
            val lines = filetext.lines()
            for (line1 in lines) {
                val parts = line1.split(":")

                if (parts.size == 2) {
                    val leftPart = parts[0].trim()

                    if (leftPart != stringText) {
                        // This reader is also shared, so only the first non-matching line reads
                        // resource a26.
                        while (reader.readLine().also { line = it } != null) {
                            val parts = line!!.split(":")
                            if (parts.isNotEmpty() && parts[0] == stringText) {
                                string = parts[1]
                                var textmiao: String = ""
                                var texthan: String = ""

                                val parts = string.split("@")
                                for (value in parts) {
                                    if (value.contains("#")) {
                                        val miaoPart =
                                            value.substring(0, value.indexOf("#"))
                                        textmiao += miaoPart
                                        val hanPart =
                                            value.substring(value.indexOf("#") + 1)
                                        texthan += hanPart
                                    }
                                }

                                val textmiaotm = textmiao.trim()
                                val texthantm = texthan.trim()

                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                        // A non-matching key only searches the raw resource; its own value is skipped
                        continue
                    }

                    // The value from the override file is trimmed, as in opentexta28.
                    val string = parts[1].trim()

                    var textmiao: String = ""
                    var texthan: String = ""

                    val parts1 = string.split("@")
                    for (value in parts1) {
                        if (value.contains("#")) {
                            val miaoPart =
                                value.substring(0, value.indexOf("#"))
                            textmiao += miaoPart
                            val hanPart =
                                value.substring(value.indexOf("#") + 1)
                            texthan += hanPart
                        }
                    }

                    val textmiaotm = textmiao.trim()
                    val texthantm = texthan.trim()

                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        }
    }

//  查找 stringtext 对应的条目，先读外部文件，读不到时用原始资源，并把苗文和汉文分给按钮
    private fun opentexta25(stringtext:String){
        val inputStream: InputStream = resources.openRawResource(R.raw.a25)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val stringFilePath = "/storage/emulated/0/Documents/miao/a25.txt"
        var fileContent = ""

        if (stringFilePath.isNotEmpty()) {
            try {
                // readText decodes the file as UTF-8; any failure, such as a missing file or no
                // storage permission, falls to the catch.
                fileContent = File(stringFilePath).readText()
            } catch (e: Exception) {
                // 处理异常
                e.printStackTrace()
                // On failure the raw resource's text takes the file's place, so the lines below
                // parse the resource in the same way.
                fileContent = readRawTextFile(R.raw.a25)
            }
        }

        // This runs when the text came back empty. Keys are compared here without trimming, so "
        // k:..." does not match "k".
        if (fileContent.isEmpty()){
            // 使用BufferedReader按行读取原始文本文件
            while (true) {
                val line = reader.readLine() ?: break
                val parts = line.split(":")
                if (parts.isNotEmpty() && parts[0] == stringtext) {
                    //每段中#前面是苗文，后面是汉文
                    val value = parts[1]
                    // 解析键值对
                    var textHan = ""
                    var textMiao = ""
                    // 按@分开
                    value.split("@").forEach { segment ->
                        if (segment.contains("#")) {
                            // 第一个子字符串（左侧）
                            textMiao += segment.substring(0, segment.indexOf("#"))
                            // 第二个子字符串（右侧）
                            textHan += segment.substring(segment.indexOf("#") + 1)
                        }
                    }

                    // Only the ends of the joined text are trimmed. For " ab # x @ cd # y", Miao
                    // is "ab  cd" and Han is "x  y", with the inner spaces kept.
                    val textmiaotm = textMiao.trim()
                    val texthantm = textHan.trim()
                    // Each matching line makes its own call, so a repeated key gives one call per
                    // line.
                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        }

        if (fileContent.isNotEmpty()){
            val lines = fileContent.lines()
            lines.forEach { line ->
                val parts = line.split(":")
                // Lines with no ':' or with more than one ':' are skipped, so a value may not
                // contain ':'.
                if (parts.size == 2) {
                    val key = parts[0].trim() // 键部分并去除首尾空白
                    val value = parts[1].trim() // 值部分并去除首尾空白
                    // Here both key and value are trimmed before comparing and parsing, unlike the
                    // raw-resource path.
                    if (key == stringtext){
                        // 解析value部分
                        var textHan = ""
                        var textMiao = ""
                        // 按@分开
                        value.split("@").forEach { segment ->
                            if (segment.contains("#")) {
                                // 第一个子字符串（左侧）
                                textMiao += segment.substring(0, segment.indexOf("#"))
                                // 第二个子字符串（右侧）
                                textHan += segment.substring(segment.indexOf("#") + 1)
                            }
                        }
                        val textmiaotm = textMiao.trim()
                        val texthantm = textHan.trim()
                        assignTextToButtons(textmiaotm, texthantm)
                    }
                    else{
                        // 使用BufferedReader按行读取原始文本文件
                        while (true) {
                            // This reader is shared across the whole forEach. The first line whose
                            // key does not match reads the resource to its end, and the next
                            // non-matching lines get null at once. The resource is therefore
                            // searched only once per call.
                            val line = reader.readLine() ?: break
                            val parts = line.split(":")
                            // As on the empty-content path, keys from the resource are compared
                            // untrimmed.
                            if (parts.isNotEmpty() && parts[0] == stringtext) {
                                //每段中#前面是苗文，后面是汉文
                                val value = parts[1]
                                // 解析键值对
                                var textHan = ""
                                var textMiao = ""
                                // 按@分开
                                value.split("@").forEach { segment ->
                                    if (segment.contains("#")) {
                                        // 第一个子字符串（左侧）
                                        textMiao += segment.substring(0, segment.indexOf("#"))
                                        // 第二个子字符串（右侧）
                                        textHan += segment.substring(segment.indexOf("#") + 1)
                                    }
                                }

                                val textmiaotm = textMiao.trim()
                                val texthantm = textHan.trim()
                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                    }
                }
            }
        }
    }

//  查找 stringtext 对应的条目，先读外部文件，读不到时用原始资源，并把苗文和汉文分给按钮
    private fun opentexta24(stringtext:String){
        val inputStream: InputStream = resources.openRawResource(R.raw.a24)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val stringFilePath = "/storage/emulated/0/Documents/miao/a24.txt"
        var fileContent = ""

        if (stringFilePath.isNotEmpty()) {
            try {
                // Same as a25: on any read failure the a24 resource text stands in for the file.
                fileContent = File(stringFilePath).readText()
            } catch (e: Exception) {
                // 处理异常
                e.printStackTrace()
                fileContent = readRawTextFile(R.raw.a24)
            }
        }

        if (fileContent.isEmpty()){
            // 使用BufferedReader按行读取原始文本文件
            while (true) {
                val line = reader.readLine() ?: break
                val parts = line.split(":")
                if (parts.isNotEmpty() && parts[0] == stringtext) {
                    //每段中#前面是苗文，后面是汉文
                    val value = parts[1]
                    // 解析键值对
                    var textHan = ""
                    var textMiao = ""
                    // 按@分开
                    value.split("@").forEach { segment ->
                        if (segment.contains("#")) {
                            // 第一个子字符串（左侧）
                            textMiao += segment.substring(0, segment.indexOf("#"))
                            // 第二个子字符串（右侧）
                            textHan += segment.substring(segment.indexOf("#") + 1)
                        }
                    }

                    val textmiaotm = textMiao.trim()
                    val texthantm = textHan.trim()
                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        }

        if (fileContent.isNotEmpty()){
            val lines = fileContent.lines()
            lines.forEach { line ->
                val parts = line.split(":")
                if (parts.size == 2) {
                    val key = parts[0].trim() // 键部分并去除首尾空白
                    val value = parts[1].trim() // 值部分并去除首尾空白
                    if (key == stringtext){
                        // 解析value部分
                        var textHan = ""
                        var textMiao = ""
                        // 按@分开
                        value.split("@").forEach { segment ->
                            if (segment.contains("#")) {
                                // 第一个子字符串（左侧）
                                textMiao += segment.substring(0, segment.indexOf("#"))
                                // 第二个子字符串（右侧）
                                textHan += segment.substring(segment.indexOf("#") + 1)
                            }
                        }
                        val textmiaotm = textMiao.trim()
                        val texthantm = textHan.trim()
                        assignTextToButtons(textmiaotm, texthantm)
                    }
                    else{
                        // 使用BufferedReader按行读取原始文本文件
                        while (true) {
                            // The reader is shared across all lines, so the a24 resource is
                            // scanned at most once per call.
                            val line = reader.readLine() ?: break
                            val parts = line.split(":")
                            if (parts.isNotEmpty() && parts[0] == stringtext) {
                                //每段中#前面是苗文，后面是汉文
                                val value = parts[1]
                                // 解析键值对
                                var textHan = ""
                                var textMiao = ""
                                // 按@分开
                                value.split("@").forEach { segment ->
                                    if (segment.contains("#")) {
                                        // 第一个子字符串（左侧）
                                        textMiao += segment.substring(0, segment.indexOf("#"))
                                        // 第二个子字符串（右侧）
                                        textHan += segment.substring(segment.indexOf("#") + 1)
                                    }
                                }

                                val textmiaotm = textMiao.trim()
                                val texthantm = textHan.trim()
                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                    }
                }
            }
        }
    }

//  查找 stringtext 对应的条目，先读外部文件，读不到时用原始资源，并把苗文和汉文分给按钮
    private fun opentexta23(stringtext:String){
        val inputStream: InputStream = resources.openRawResource(R.raw.a23)
        val reader = BufferedReader(InputStreamReader(inputStream))

        val stringFilePath = "/storage/emulated/0/Documents/miao/a23.txt"
        var fileContent = ""

        if (stringFilePath.isNotEmpty()) {
            try {
                // Same as a25: on any read failure the a23 resource text stands in for the file.
                fileContent = File(stringFilePath).readText()
            } catch (e: Exception) {
                // 处理异常
                e.printStackTrace()
                fileContent = readRawTextFile(R.raw.a23)
            }
        }

        if (fileContent.isEmpty()){
            // 使用BufferedReader按行读取原始文本文件
            while (true) {
                val line = reader.readLine() ?: break
                val parts = line.split(":")
                if (parts.isNotEmpty() && parts[0] == stringtext) {
                    //每段中#前面是苗文，后面是汉文
                    val value = parts[1]
                    // 解析键值对
                    var textHan = ""
                    var textMiao = ""
                    // 按@分开
                    value.split("@").forEach { segment ->
                        if (segment.contains("#")) {
                            // 第一个子字符串（左侧）
                            textMiao += segment.substring(0, segment.indexOf("#"))
                            // 第二个子字符串（右侧）
                            textHan += segment.substring(segment.indexOf("#") + 1)
                        }
                    }

                    val textmiaotm = textMiao.trim()
                    val texthantm = textHan.trim()
                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        }

        if (fileContent.isNotEmpty()){
            val lines = fileContent.lines()
            lines.forEach { line ->
                val parts = line.split(":")
                if (parts.size == 2) {
                    val key = parts[0].trim() // 键部分并去除首尾空白
                    val value = parts[1].trim() // 值部分并去除首尾空白
                    if (key == stringtext){
                        // 解析value部分
                        var textHan = ""
                        var textMiao = ""
                        // 按@分开
                        value.split("@").forEach { segment ->
                            if (segment.contains("#")) {
                                // 第一个子字符串（左侧）
                                textMiao += segment.substring(0, segment.indexOf("#"))
                                // 第二个子字符串（右侧）
                                textHan += segment.substring(segment.indexOf("#") + 1)
                            }
                        }
                        val textmiaotm = textMiao.trim()
                        val texthantm = textHan.trim()
                        assignTextToButtons(textmiaotm, texthantm)
                    }
                    else{
                        // 使用BufferedReader按行读取原始文本文件
                        while (true) {
                            // The reader is shared across all lines, so the a23 resource is
                            // scanned at most once per call.
                            val line = reader.readLine() ?: break
                            val parts = line.split(":")
                            if (parts.isNotEmpty() && parts[0] == stringtext) {
                                //每段中#前面是苗文，后面是汉文
                                val value = parts[1]
                                // 解析键值对
                                var textHan = ""
                                var textMiao = ""
                                // 按@分开
                                value.split("@").forEach { segment ->
                                    if (segment.contains("#")) {
                                        // 第一个子字符串（左侧）
                                        textMiao += segment.substring(0, segment.indexOf("#"))
                                        // 第二个子字符串（右侧）
                                        textHan += segment.substring(segment.indexOf("#") + 1)
                                    }
                                }

                                val textmiaotm = textMiao.trim()
                                val texthantm = textHan.trim()

                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                    }
                }
            }
        }
    }

    // Entries are "key:miao#han@miao#han..."; the external file is read first, the raw resource otherwise
    private fun opentexta22(stringtext:String){
        // The raw stream is opened on every call, even when the external file is used. It feeds
        // both the whole-resource scan when the file content is empty and the per-line fallback
        // when a file key does not match.
        val inputStream: InputStream = resources.openRawResource(R.raw.a22)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val filePath = "/storage/emulated/0/Documents/miao/a22.txt"
        var content = ""
        // filePath is a non-empty literal, so this check always passes and the external file is
        // always tried first.
        if (filePath.isNotEmpty() )
        {
            try {
                // readText decodes as UTF-8 by default. If the file is missing or unreadable it
                // throws and the raw resource is read instead. An existing but empty file leaves
                // content as "" and takes the streaming path below.
                content = File(filePath).readText()
            } catch (e: Exception) {
                e.printStackTrace()
                content =readRawTextFile(R.raw.a22)
            }
        }
        var line: String?
        if (content.length==0)
        {
            // Every raw line whose text before the first ':' equals stringtext exactly, untrimmed,
            // calls assignTextToButtons. Duplicate keys produce one call each.
            while (reader.readLine().also { line = it }!=null)
            {
                val rawParts=line?.split(":")
                // split always returns at least one element. A matching line needs a ':' so that
                // content[1] exists. With more than one ':', only the text up to the second colon
                // is parsed.
                if (rawParts?.size!! >0) {
                    if (rawParts[0]==stringtext)
                    {
                        var textMiao=""
                        var textHan=""
                        // For example, "ab:p#q@r#s" gives pieces ["p#q", "r#s"], so textMiao = "pr" and
                        // textHan = "qs".
                        val segments=rawParts[1].split("@")
                        for (j in segments.indices)
                        {
                            if (segments[j].contains("#"))
                            {
                                // Only the first '#' divides a piece, so "p#q#r" adds "p" to textMiao
                                // and "q#r" to textHan. Pieces without '#' are skipped.
                                val miaoPart=segments[j].substring(0,segments[j].indexOf("#"))
                                textMiao=textMiao+miaoPart//苗文
                                val hanPart=segments[j].substring(segments[j].indexOf("#")+1)
                                textHan=textHan+hanPart//tranlated text
                            }
                        }
                    
                        // Pieces are joined with no separator, so any spacing between them must
                        // already be in the data. trim only strips the ends of the joined text.
                        val textmiaotm=textMiao.trim()
                        val texthantm=textHan.trim()
                        assignTextToButtons(textmiaotm,texthantm)

                    }

                }
            }
        }
        if (content.length>0)
        {
            // lines() splits on "\n", "\r\n" and "\r", so a file with Windows line endings keeps
            // no trailing '\r'.
            val lines=content.lines()
            for (i in lines.indices)
            {
                val parts = lines[i].split(":")
                // Lines with no ':' or more than one are ignored here, unlike the raw scan, which
                // still reads up to the second colon.
                if (parts.size == 2) {
                    // The key is trimmed here but compared untrimmed on the raw path. The value is
                    // trimmed before splitting on '@'.
                    val key = parts[0].trim()
                    val value = parts[1].trim()
                    if (key!=stringtext)
                    {

                        // A non-matching file line falls back to scanning the raw resource for stringtext.
                        // The reader is shared across the loop, so only the first non-matching
                        // line reads anything; later ones find the stream at its end.
                        while (reader.readLine().also { line = it }!=null)
                        {
                            val rawParts=line?.split(":")
                            if (rawParts?.size!! >0) {
                                if (rawParts[0]==stringtext)
                                {
                                    var textMiao=""
                                    var textHan=""
                                    val segments=rawParts[1].split("@")
                                    for (j in segments.indices)
                                    {
                                        if (segments[j].contains("#"))
                                        {
                                            val miaoPart=segments[j].substring(0,segments[j].indexOf("#"))
                                            textMiao=textMiao+miaoPart//苗文
                                            val hanPart=segments[j].substring(segments[j].indexOf("#")+1)
                                            textHan=textHan+hanPart//tranlated text
                                        }
                                    }

                                    val textmiaotm=textMiao.trim()
                                    val texthantm=textHan.trim()
                                    assignTextToButtons(textmiaotm,texthantm)

                                }

                            }
                        }
                    }
                    else {
                        // The file entry itself matched, so its value is parsed with the same '@'
                        // and '#' rules as the raw lines.
                        var textMiao=""
                        var textHan=""
                        val segments=value.split("@")
                        for (j in segments.indices)
                        {
                            if (segments[j].contains("#"))
                            {
                                val miaoPart=segments[j].substring(0,segments[j].indexOf("#"))
                                textMiao=textMiao+miaoPart//苗文
                                val hanPart=segments[j].substring(segments[j].indexOf("#")+1)
                                textHan=textHan+hanPart//tranlated text
                            }
                        }
                    
                        val textmiaotm=textMiao.trim()
                        val texthantm=textHan.trim()
                        assignTextToButtons(textmiaotm,texthantm)
                    }
                }
            }
        }
    }
    // Entries are "key:miao#han@miao#han..."; the external file is read first, the raw resource otherwise
    private fun opentexta21(stringtext:String){
        // Same lookup and parsing as opentexta22, using a21.txt and R.raw.a21.
        val inputStream: InputStream = resources.openRawResource(R.raw.a21)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val filePath = "/storage/emulated/0/Documents/miao/a21.txt"
        var content = ""
        if (filePath.isNotEmpty() )
        {
            try {
                // If reading a21.txt throws, the raw resource a21 is read instead. An empty file
                // falls through to the streaming scan.
                content = File(filePath).readText()
            } catch (e: Exception) {
                e.printStackTrace()
                content =readRawTextFile(R.raw.a21)
            }
        }
        var line: String?
        if (content.length==0)
        {
            while (reader.readLine().also { line = it }!=null)
            {
                val rawParts=line?.split(":")
                if (rawParts?.size!! >0) {
                    if (rawParts[0]==stringtext)
                    {
                        var textMiao=""
                        var textHan=""
                        val segments=rawParts[1].split("@")
                        for (j in segments.indices)
                        {
                            if (segments[j].contains("#"))
                            {
                                val miaoPart=segments[j].substring(0,segments[j].indexOf("#"))
                                textMiao=textMiao+miaoPart//苗文
                                val hanPart=segments[j].substring(segments[j].indexOf("#")+1)
                                textHan=textHan+hanPart//tranlated text
                            }
                        }
                    
                        val textmiaotm=textMiao.trim()
                        val texthantm=textHan.trim()
                        assignTextToButtons(textmiaotm,texthantm)

                    }

                }
            }
        }
        if (content.length>0)
        {
            val lines=content.lines()
            for (i in lines.indices)
            {
                val parts = lines[i].split(":")
                if (parts.size == 2) {
                    val key = parts[0].trim()
                    val value = parts[1].trim()
                    if (key!=stringtext)
                    {

                        // The shared reader is exhausted after the first non-matching file line.
                        while (reader.readLine().also { line = it }!=null)
                        {
                            val rawParts=line?.split(":")
                            if (rawParts?.size!! >0) {
                                if (rawParts[0]==stringtext)
                                {
                                    var textMiao=""
                                    var textHan=""
                                    val segments=rawParts[1].split("@")
                                    for (j in segments.indices)
                                    {
                                        if (segments[j].contains("#"))
                                        {
                                            val miaoPart=segments[j].substring(0,segments[j].indexOf("#"))
                                            textMiao=textMiao+miaoPart//苗文
                                            val hanPart=segments[j].substring(segments[j].indexOf("#")+1)
                                            textHan=textHan+hanPart//tranlated text
                                        }
                                    }

                                    val textmiaotm=textMiao.trim()
                                    val texthantm=textHan.trim()
                                    assignTextToButtons(textmiaotm,texthantm)

                                }

                            }
                        }
                    }
                    else {
                        var textMiao=""
                        var textHan=""
                        val segments=value.split("@")
                        for (j in segments.indices)
                        {
                            if (segments[j].contains("#"))
                            {
                                val miaoPart=segments[j].substring(0,segments[j].indexOf("#"))
                                textMiao=textMiao+miaoPart//苗文
                                val hanPart=segments[j].substring(segments[j].indexOf("#")+1)
                                textHan=textHan+hanPart//tranlated text
                            }
                        }
                    
                        val textmiaotm=textMiao.trim()
                        val texthantm=textHan.trim()
                        assignTextToButtons(textmiaotm,texthantm)
                    }
                }
            }
        }
    }

    // Entries are "key:miao#han@miao#han..."; the external file is read first, the raw resource otherwise
    private fun opentexta20(stringtext:String){
        // Same lookup and parsing as opentexta22, using a20.txt and R.raw.a20.
        val inputStream: InputStream = resources.openRawResource(R.raw.a20)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val filePath = "/storage/emulated/0/Documents/miao/a20.txt"
        var content = ""
        if (filePath.isNotEmpty() )
        {
            try {
                // If reading a20.txt throws, the raw resource a20 is read instead. An empty file
                // falls through to the streaming scan.
                content = File(filePath).readText()
            } catch (e: Exception) {
                e.printStackTrace()
                content =readRawTextFile(R.raw.a20)
            }
        }
        var line: String?
        if (content.length==0)
        {
            while (reader.readLine().also { line = it }!=null)
            {
                val rawParts=line?.split(":")
                if (rawParts?.size!! >0) {
                    if (rawParts[0]==stringtext)
                    {
                        var textMiao=""
                        var textHan=""
                        val segments=rawParts[1].split("@")
                        for (j in segments.indices)
                        {
                            if (segments[j].contains("#"))
                            {
                                val miaoPart=segments[j].substring(0,segments[j].indexOf("#"))
                                textMiao=textMiao+miaoPart//苗文
                                val hanPart=segments[j].substring(segments[j].indexOf("#")+1)
                                textHan=textHan+hanPart//tranlated text
                            }
                        }
                    
                        val textmiaotm=textMiao.trim()
                        val texthantm=textHan.trim()
                        assignTextToButtons(textmiaotm,texthantm)

                    }

                }
            }
        }
        if (content.length>0)
        {
            val lines=content.lines()
            for (i in lines.indices)
            {
                val parts = lines[i].split(":")
                if (parts.size == 2) {
                    val key = parts[0].trim()
                    val value = parts[1].trim()
                    if (key!=stringtext)
                    {

                        // The shared reader is exhausted after the first non-matching file line.
                        while (reader.readLine().also { line = it }!=null)
                        {
                            val rawParts=line?.split(":")
                            if (rawParts?.size!! >0) {
                                if (rawParts[0]==stringtext)
                                {
                                    var textMiao=""
                                    var textHan=""
                                    val segments=rawParts[1].split("@")
                                    for (j in segments.indices)
                                    {
                                        if (segments[j].contains("#"))
                                        {
                                            val miaoPart=segments[j].substring(0,segments[j].indexOf("#"))
                                            textMiao=textMiao+miaoPart//苗文
                                            val hanPart=segments[j].substring(segments[j].indexOf("#")+1)
                                            textHan=textHan+hanPart//tranlated text
                                        }
                                    }

                                    val textmiaotm=textMiao.trim()
                                    val texthantm=textHan.trim()
                                    assignTextToButtons(textmiaotm,texthantm)

                                }

                            }
                        }
                    }
                    else {
                        var textMiao=""
                        var textHan=""
                        val segments=value.split("@")
                        for (j in segments.indices)
                        {
                            if (segments[j].contains("#"))
                            {
                                val miaoPart=segments[j].substring(0,segments[j].indexOf("#"))
                                textMiao=textMiao+miaoPart//苗文
                                val hanPart=segments[j].substring(segments[j].indexOf("#")+1)
                                textHan=textHan+hanPart//tranlated text
                            }
                        }
                    
                        val textmiaotm=textMiao.trim()
                        val texthantm=textHan.trim()
                        assignTextToButtons(textmiaotm,texthantm)
                    }
                }
            }
        }
    }

    // Looks up stringtext in the a19 table (external file first, raw resource as fallback).
    // Entries have the form "key:miao#han@miao#han..."; every matching entry goes to the buttons.
    private fun opentexta19(stringtext:String) {
        // The raw resource is opened before knowing which source is used, because both branches
        // below may read from this reader.
        val inputStream: InputStream = resources.openRawResource(R.raw.a19)
        val reader = BufferedReader(InputStreamReader(inputStream))

        var line: String? = null
        val externalFilePath = "/storage/emulated/0/Documents/miao/a19.txt"
        var fileContent = ""
        // The path is a non-empty literal, so the file read is always attempted.
        if (externalFilePath.length > 0){
            try {
                // A missing or unreadable file lands in the catch and loads the raw resource text
                // instead. fileContent stays empty only when the loaded text itself is empty.
                fileContent = File(externalFilePath).readText()
            }catch (e: Exception){
                e.printStackTrace()
                fileContent = readRawTextFile(R.raw.a19)
            }

        }
        // The raw resource is scanned line by line only when the text read above came back empty.
        if (fileContent.length == 0){
            while ((reader.readLine().also { line = it }) != null) {

                val parts = line!!.split(":")

                // Unlike the external-file path, the key is compared untrimmed here, so "ka :..."
                // does not match "ka".
                if (parts.size > 0 && parts[0] == stringtext) {
                    val value = parts[1]

                    var textMiao = ""
                    var textHan = ""

                    val segments = value.split("@")
                    for (segment in segments) {
                        // Segments without '#' are dropped. Each kept segment splits at its first
                        // '#', so "ka:x#y@z#w" gives miao "xz" and han "yw", and "x#y#z" gives
                        // miao "x" and han "y#z".
                        if (segment.contains("#")) {
                            val miaoPart = segment.substring(0, segment.indexOf("#"))
                            textMiao += miaoPart

                            val hanPart =
                                segment.substring(segment.indexOf("#") + 1)
                            textHan += hanPart
                        }
                    }

                    // Trimming affects only the ends of the joined text. Spaces inside or between
                    // joined segments are kept.
                    val textmiaotm = textMiao.trim()
                    val texthantm = textHan.trim()


                    // This is called once per matching line, so duplicate keys call
                    // assignTextToButtons several times.
                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        }else if (fileContent.length > 0){
            // lines() splits on "\n", "\r\n" and "\r", so files with any of these line endings
            // parse the same way.
            for (everyline in fileContent.lines()){
                val parts = everyline.split(":")


                // Only lines with exactly one ':' are considered here. Lines with no ':' or more
                // than one are skipped, and whitespace around the key and the value is ignored.
                if (parts.size == 2) {
                    val key = parts[0].trim()
                    val value = parts[1].trim()
                    if (key == stringtext){
                        var textMiao = ""
                        var textHan = ""

                        val segments = value.split("@")
                        for (segment in segments) {
                            if (segment.contains("#")) {
                                val miaoPart = segment.substring(0, segment.indexOf("#"))
                                textMiao += miaoPart

                                val hanPart =
                                    segment.substring(segment.indexOf("#") + 1)
                                textHan += hanPart
                            }
                        }

                        val textmiaotm = textMiao.trim()
                        val texthantm = textHan.trim()


                        // Each matching line is passed to assignTextToButtons on its own. Segments
                        // are not merged across lines.
                        assignTextToButtons(textmiaotm, texthantm)
                    } else {
                        // Falls back to scanning the rest of the raw resource
                        while ((reader.readLine().also { line = it }) != null) {

                            val parts2 = line!!.split(":")

                            if (parts2.size > 0 && parts2[0] == stringtext) {
                                val value = parts2[1]

                                var textMiao = ""
                                var textHan = ""

                                val segments = value.split("@")
                                for (segment in segments) {
                                    if (segment.contains("#")) {
                                        val miaoPart =
                                            segment.substring(0, segment.indexOf("#"))
                                        textMiao += miaoPart

                                        val hanPart =
                                            segment.substring(segment.indexOf("#") + 1)
                                        textHan += hanPart
                                    }
                                }

                                val textmiaotm = textMiao.trim()
                                val texthantm = textHan.trim()


                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                    }
                }

            }
        }
    }
    // Looks up stringtext in the a18 table (external file first, raw resource as fallback).
    private fun opentexta18(stringtext:String) {
        val inputStream: InputStream = resources.openRawResource(R.raw.a18)
        val reader = BufferedReader(InputStreamReader(inputStream))

        var line: String? = null
        val externalFilePath = "/storage/emulated/0/Documents/miao/a18.txt"
        var fileContent = ""
        if (externalFilePath.length > 0){
            try {
                fileContent = File(externalFilePath).readText()
            }catch (e: Exception){
                e.printStackTrace()
                fileContent = readRawTextFile(R.raw.a18)
            }

        }
        // Same rules as opentexta19: the resource is scanned line by line only when the loaded
        // text is empty.
        if (fileContent.length == 0){
            while ((reader.readLine().also { line = it }) != null) {

                val parts = line!!.split(":")

                // The key is compared untrimmed here, unlike the trimmed comparison at the
                // external-file branch.
                if (parts.size > 0 && parts[0] == stringtext) {
                    val value = parts[1]

                    var textMiao = ""
                    var textHan = ""

                    val segments = value.split("@")
                    for (segment in segments) {
                        if (segment.contains("#")) {
                            val miaoPart = segment.substring(0, segment.indexOf("#"))
                            textMiao += miaoPart

                            val hanPart =
                                segment.substring(segment.indexOf("#") + 1)
                            textHan += hanPart
                        }
                    }

                    val textmiaotm = textMiao.trim()
                    val texthantm = textHan.trim()


                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        } else if (fileContent.length > 0){
            for (everyline in fileContent.lines()){
                val parts = everyline.split(":")

                // Only lines with exactly one ':' are considered, and the key and value are
                // trimmed before use.
                if (parts.size == 2) {
                    val key = parts[0].trim()
                    val value = parts[1].trim()
                    if (key == stringtext){
                        var textMiao = ""
                        var textHan = ""

                        val segments = value.split("@")
                        for (segment in segments) {
                            // Same split as opentexta19: segments without '#' are dropped, and the
                            // split happens at the first '#' of each segment.
                            if (segment.contains("#")) {
                                val miaoPart = segment.substring(0, segment.indexOf("#"))
                                textMiao += miaoPart

                                val hanPart =
                                    segment.substring(segment.indexOf("#") + 1)
                                textHan += hanPart
                            }
                        }

                        val textmiaotm = textMiao.trim()
                        val texthantm = textHan.trim()


                        assignTextToButtons(textmiaotm, texthantm)
                    } else {
                        // Falls back to scanning the rest of the raw resource
                        while ((reader.readLine().also { line = it }) != null) {

                            val parts2 = line!!.split(":")

                            if (parts2.size > 0 && parts2[0] == stringtext) {
                                val value = parts2[1]

                                var textMiao = ""
                                var textHan = ""

                                val segments = value.split("@")
                                for (segment in segments) {
                                    if (segment.contains("#")) {
                                        val miaoPart =
                                            segment.substring(0, segment.indexOf("#"))
                                        textMiao += miaoPart

                                        val hanPart =
                                            segment.substring(segment.indexOf("#") + 1)
                                        textHan += hanPart
                                    }
                                }

                                val textmiaotm = textMiao.trim()
                                val texthantm = textHan.trim()


                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                    }
                }

            }
        }

    }
    // Looks up stringtext in the a17 table (external file first, raw resource as fallback).
    private fun opentexta17(stringtext:String) {
        val inputStream: InputStream = resources.openRawResource(R.raw.a17)
        val reader = BufferedReader(InputStreamReader(inputStream))

        var line: String? = null
        val externalFilePath = "/storage/emulated/0/Documents/miao/a17.txt"
        var fileContent = ""
        if (externalFilePath.length > 0){
            try {
                fileContent = File(externalFilePath).readText()
            }catch (e: Exception){
                e.printStackTrace()
                fileContent = readRawTextFile(R.raw.a17)
            }

        }
        // Same rules as opentexta19: the resource is scanned line by line only when the loaded
        // text is empty.
        if (fileContent.length == 0){
            while ((reader.readLine().also { line = it }) != null) {

                val parts = line!!.split(":")

                // The key is compared untrimmed here, unlike the trimmed comparison at the
                // external-file branch.
                if (parts.size > 0 && parts[0] == stringtext) {
                    val value = parts[1]

                    var textMiao = ""
                    var textHan = ""

                    val segments = value.split("@")
                    for (segment in segments) {
                        if (segment.contains("#")) {
                            val miaoPart = segment.substring(0, segment.indexOf("#"))
                            textMiao += miaoPart

                            val hanPart =
                                segment.substring(segment.indexOf("#") + 1)
                            textHan += hanPart
                        }
                    }

                    val textmiaotm = textMiao.trim()
                    val texthantm = textHan.trim()


                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        } else if (fileContent.length > 0){
            for (everyline in fileContent.lines()){
                val parts = everyline.split(":")

                // Only lines with exactly one ':' are considered, and the key and value are
                // trimmed before use.
                if (parts.size == 2) {
                    val key = parts[0].trim()
                    val value = parts[1].trim()
                    if (key == stringtext){
                        var textMiao = ""
                        var textHan = ""

                        val segments = value.split("@")
                        for (segment in segments) {
                            // Same split as opentexta19: segments without '#' are dropped, and the
                            // split happens at the first '#' of each segment.
                            if (segment.contains("#")) {
                                val miaoPart = segment.substring(0, segment.indexOf("#"))
                                textMiao += miaoPart

                                val hanPart =
                                    segment.substring(segment.indexOf("#") + 1)
                                textHan += hanPart
                            }
                        }

                        val textmiaotm = textMiao.trim()
                        val texthantm = textHan.trim()


                        assignTextToButtons(textmiaotm, texthantm)
                    } else {
                        // Falls back to scanning the rest of the raw resource
                        while ((reader.readLine().also { line = it }) != null) {

                            val parts2 = line!!.split(":")

                            if (parts2.size > 0 && parts2[0] == stringtext) {
                                val value = parts2[1]

                                var textMiao = ""
                                var textHan = ""

                                val segments = value.split("@")
                                for (segment in segments) {
                                    if (segment.contains("#")) {
                                        val miaoPart =
                                            segment.substring(0, segment.indexOf("#"))
                                        textMiao += miaoPart

                                        val hanPart =
                                            segment.substring(segment.indexOf("#") + 1)
                                        textHan += hanPart
                                    }
                                }

                                val textmiaotm = textMiao.trim()
                                val texthantm = textHan.trim()


                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Looks up stringtext as a key and passes the joined Miao and Han text of each matching entry
     * to assignTextToButtons. The copy under Documents/miao is preferred over the bundled a16
     * resource.
     */
    private fun opentexta16(stringtext: String) {
        val inputStream = resources.openRawResource(R.raw.a16) // 输入流
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        // The file at this path takes precedence, so entries can be changed without rebuilding the
        // app.
        val filePath = "/storage/emulated/0/Documents/miao/a16.txt"
        var fileContent = ""
        if (filePath.isNotEmpty()) {
            try {
                fileContent = File(filePath).readText()
            } catch (e: Exception) {
                e.printStackTrace()
                // If the external file is missing or unreadable, readText throws and the bundled
                // a16 text is used in its place.
                fileContent = readRawTextFile(R.raw.a16)
            }
        }
        // Only one of this block and the block below runs. An existing but empty file, or empty
        // fallback text, leads here, and the raw stream is read line by line.
        if (fileContent.isEmpty()) {
            // 逐行读取数据
            while (true) {
                val line = bufferedReader.readLine() ?: break
                val parts = line.split(":") // 使用冒号作为分隔符

                if (parts.isNotEmpty()) {
                    val key = parts[0] // 获取关键词
                    // The key is compared as written here, without trim. So "ab :x#y" matches "ab
                    // " but not "ab".
                    if (key == stringtext) {
                        val value = parts[1] // 获取内容并以@为分割符合
                        var textmiao = ""
                        var texthan = ""

                        // Entries are split on "@" and each one is split at its first "#". For
                        // example, "ab#cd@ef#gh" gives Miao text "abef" and Han text "cdgh",
                        // joined with no separator.
                        val segments = value.split("@")
                        // An entry without "#" adds nothing to either side. Any "#" after the
                        // first stays in the Han part.
                        segments.forEach { segment ->
                            if (segment.contains("#")) {
                                val miaoPart = segment.substring(0, segment.indexOf("#")) // 获取内容并以#为分割符，分割苗文字和汉语
                                textmiao += miaoPart
                                val hanPart = segment.substring(segment.indexOf("#") + 1)
                                texthan += hanPart
                            }
                        }
                        val textmiaotm = textmiao.trim() // 去除换行符、回车符和空格
                        val texthantm = texthan.trim() // 去除换行符、回车符和空格


                        // This is called once for every matching line, not only for the first
                        // match.
                        assignTextToButtons(textmiaotm, texthantm)
                    }
                }
            }
        }
        if (fileContent.length >0) {
            val lines = fileContent.lines()
            for (line in lines) {
                val parts = line.split(":") // 使用冒号作为分隔符
                // Only lines with exactly one colon are used. For example, "k:a:b" splits into
                // three parts and is skipped, even in the else branch.
                if (parts.size == 2) {
                    // Unlike the raw-stream path, key and value are trimmed here, so "k : a#b"
                    // matches "k".
                    val key = parts[0].trim() // 获取关键词并去除空格
                    val value = parts[1].trim() // 获取内容并去除空格
                    if (key == stringtext) {
                        var textmiao = ""
                        var texthan = ""

                        val segments = value.split("@")
                        segments.forEach { segment ->
                            if (segment.contains("#")) {
                                val miaoPart = segment.substring(0, segment.indexOf("#")) // 获取内容并以#为分割符，分割苗文字和汉语
                                textmiao += miaoPart
                                val hanPart = segment.substring(segment.indexOf("#") + 1)
                                texthan += hanPart
                            }
                        }
                        val textmiaotm = textmiao.trim() // 去除换行符、回车符和空格
                        val texthantm = texthan.trim() // 去除换行符、回车符和空格


                        assignTextToButtons(textmiaotm, texthantm)
                    }
                    else
                    {
                        // bufferedReader is shared across loop iterations. The first non-matching
                        // file line drains the whole a16 stream, and later ones hit end of stream
                        // at once. A match in the file can therefore also trigger
                        // assignTextToButtons from the bundled resource.
                        while (true) {
                            val line = bufferedReader.readLine() ?: break
                            val parts = line.split(":") // 使用冒号作为分隔符

                            if (parts.isNotEmpty()) {
                                val key = parts[0] // 获取关键词
                                if (key == stringtext) {
                                    val value = parts[1] // 获取内容并以@为分割符合
                                    var textmiao = ""
                                    var texthan = ""
                                    val segments = value.split("@")
                                    segments.forEach { segment ->
                                        if (segment.contains("#")) {
                                            val miaoPart = segment.substring(0, segment.indexOf("#")) // 获取内容并以#为分割符，分割苗文字和汉语
                                            textmiao += miaoPart
                                            val hanPart = segment.substring(segment.indexOf("#") + 1)
                                            texthan += hanPart
                                        }
                                    }
                                    val textmiaotm = textmiao.trim() // 去除换行符、回车符和空格
                                    val texthantm = texthan.trim() // 去除换行符、回车符和空格
                                    assignTextToButtons(textmiaotm, texthantm)

                                }
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * Same lookup as opentexta16, against Documents/miao/a15.txt with R.raw.a15 as the fallback
     * and stream source.
     */
    private fun opentexta15(stringtext: String) {
        val inputStream = resources.openRawResource(R.raw.a15) // 输入流
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        val filePath = "/storage/emulated/0/Documents/miao/a15.txt"
        var fileContent = ""
        if (filePath.isNotEmpty()) {
            try {
                fileContent = File(filePath).readText()
            } catch (e: Exception) {
                e.printStackTrace()
                // A read failure on the external a15 file falls back to the bundled a15 text.
                fileContent = readRawTextFile(R.raw.a15)
            }
        }
        // This runs only when no a15 text was obtained, and then it scans the raw a15 stream.
        if (fileContent.isEmpty()) {
            // 逐行读取数据
            while (true) {
                val line = bufferedReader.readLine() ?: break
                val parts = line.split(":") // 使用冒号作为分隔符

                if (parts.isNotEmpty()) {
                    val key = parts[0] // 获取关键词
                    if (key == stringtext) {
                        val value = parts[1] // 获取内容并以@为分割符合
                        var textmiao = ""
                        var texthan = ""

                        // For example, "ab#cd@ef#gh" yields Miao text "abef" and Han text "cdgh".
                        val segments = value.split("@")
                        segments.forEach { segment ->
                            if (segment.contains("#")) {
                                val miaoPart = segment.substring(0, segment.indexOf("#")) // 获取内容并以#为分割符，分割苗文字和汉语
                                textmiao += miaoPart
                                val hanPart = segment.substring(segment.indexOf("#") + 1)
                                texthan += hanPart
                            }
                        }
                        val textmiaotm = textmiao.trim() // 去除换行符、回车符和空格
                        val texthantm = texthan.trim() // 去除换行符、回车符和空格


                        assignTextToButtons(textmiaotm, texthantm)
                    }
                }
            }
        }
        if (fileContent.length >0) {
            val lines = fileContent.lines()
            for (line in lines) {
                val parts = line.split(":") // 使用冒号作为分隔符
                // Lines with no colon, or with more than one, are skipped.
                if (parts.size == 2) {
                    val key = parts[0].trim() // 获取关键词并去除空格
                    val value = parts[1].trim() // 获取内容并去除空格
                    if (key == stringtext) {
                        var textmiao = ""
                        var texthan = ""

                        val segments = value.split("@")
                        segments.forEach { segment ->
                            if (segment.contains("#")) {
                                val miaoPart = segment.substring(0, segment.indexOf("#")) // 获取内容并以#为分割符，分割苗文字和汉语
                                textmiao += miaoPart
                                val hanPart = segment.substring(segment.indexOf("#") + 1)
                                texthan += hanPart
                            }
                        }
                        val textmiaotm = textmiao.trim() // 去除换行符、回车符和空格
                        val texthantm = texthan.trim() // 去除换行符、回车符和空格


                        assignTextToButtons(textmiaotm, texthantm)
                    }
                    else
                    {
                        // The a15 stream is consumed by the first non-matching line with exactly
                        // one colon. Later iterations read nothing.
                        while (true) {
                            val line = bufferedReader.readLine() ?: break
                            val parts = line.split(":") // 使用冒号作为分隔符

                            if (parts.isNotEmpty()) {
                                val key = parts[0] // 获取关键词
                                if (key == stringtext) {
                                    val value = parts[1] // 获取内容并以@为分割符合
                                    var textmiao = ""
                                    var texthan = ""
                                    val segments = value.split("@")
                                    segments.forEach { segment ->
                                        if (segment.contains("#")) {
                                            val miaoPart = segment.substring(0, segment.indexOf("#")) // 获取内容并以#为分割符，分割苗文字和汉语
                                            textmiao += miaoPart
                                            val hanPart = segment.substring(segment.indexOf("#") + 1)
                                            texthan += hanPart
                                        }
                                    }
                                    val textmiaotm = textmiao.trim() // 去除换行符、回车符和空格
                                    val texthantm = texthan.trim() // 去除换行符、回车符和空格
                                    assignTextToButtons(textmiaotm, texthantm)

                                }
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * Same lookup as opentexta16, against Documents/miao/a14.txt with R.raw.a14 as the fallback
     * and stream source.
     */
    private fun opentexta14(stringtext: String) {
        val inputStream = resources.openRawResource(R.raw.a14) // 输入流
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        val filePath = "/storage/emulated/0/Documents/miao/a14.txt"
        var fileContent = ""
        if (filePath.isNotEmpty()) {
            try {
                fileContent = File(filePath).readText()
            } catch (e: Exception) {
                e.printStackTrace()
                // A read failure on the external a14 file falls back to the bundled a14 text.
                fileContent = readRawTextFile(R.raw.a14)
            }
        }
        // This runs only when no a14 text was obtained, and then it scans the raw a14 stream.
        if (fileContent.isEmpty()) {
            // 逐行读取数据
            while (true) {
                val line = bufferedReader.readLine() ?: break
                val parts = line.split(":") // 使用冒号作为分隔符

                if (parts.isNotEmpty()) {
                    val key = parts[0] // 获取关键词
                    if (key == stringtext) {
                        val value = parts[1] // 获取内容并以@为分割符合
                        var textmiao = ""
                        var texthan = ""

                        // For example, "ab#cd@ef#gh" yields Miao text "abef" and Han text "cdgh".
                        val segments = value.split("@")
                        segments.forEach { segment ->
                            if (segment.contains("#")) {
                                val miaoPart = segment.substring(0, segment.indexOf("#")) // 获取内容并以#为分割符，分割苗文字和汉语
                                textmiao += miaoPart
                                val hanPart = segment.substring(segment.indexOf("#") + 1)
                                texthan += hanPart
                            }
                        }
                        val textmiaotm = textmiao.trim() // 去除换行符、回车符和空格
                        val texthantm = texthan.trim() // 去除换行符、回车符和空格


                        assignTextToButtons(textmiaotm, texthantm)
                    }
                }
            }
        }
        if (fileContent.length >0) {
            val lines = fileContent.lines()
            for (line in lines) {
                val parts = line.split(":") // 使用冒号作为分隔符
                // Lines with no colon, or with more than one, are skipped.
                if (parts.size == 2) {
                    val key = parts[0].trim() // 获取关键词并去除空格
                    val value = parts[1].trim() // 获取内容并去除空格
                    if (key == stringtext) {
                        var textmiao = ""
                        var texthan = ""

                        val segments = value.split("@")
                        segments.forEach { segment ->
                            if (segment.contains("#")) {
                                val miaoPart = segment.substring(0, segment.indexOf("#")) // 获取内容并以#为分割符，分割苗文字和汉语
                                textmiao += miaoPart
                                val hanPart = segment.substring(segment.indexOf("#") + 1)
                                texthan += hanPart
                            }
                        }
                        val textmiaotm = textmiao.trim() // 去除换行符、回车符和空格
                        val texthantm = texthan.trim() // 去除换行符、回车符和空格


                        assignTextToButtons(textmiaotm, texthantm)
                    }
                    else
                    {
                        // The a14 stream is consumed by the first non-matching line with exactly
                        // one colon. Later iterations read nothing.
                        while (true) {
                            val line = bufferedReader.readLine() ?: break
                            val parts = line.split(":") // 使用冒号作为分隔符

                            if (parts.isNotEmpty()) {
                                val key = parts[0] // 获取关键词
                                if (key == stringtext) {
                                    val value = parts[1] // 获取内容并以@为分割符合
                                    var textmiao = ""
                                    var texthan = ""
                                    val segments = value.split("@")
                                    segments.forEach { segment ->
                                        if (segment.contains("#")) {
                                            val miaoPart = segment.substring(0, segment.indexOf("#")) // 获取内容并以#为分割符，分割苗文字和汉语
                                            textmiao += miaoPart
                                            val hanPart = segment.substring(segment.indexOf("#") + 1)
                                            texthan += hanPart
                                        }
                                    }
                                    val textmiaotm = textmiao.trim() // 去除换行符、回车符和空格
                                    val texthantm = texthan.trim() // 去除换行符、回车符和空格
                                    assignTextToButtons(textmiaotm, texthantm)

                                }
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * Looks up the entry whose key equals stringtext in the a13 source and passes its Miao and Han
     * texts to the buttons. A key that is never found leaves the buttons unchanged.
     */
    private fun opentexta13(stringtext: String) {
        val filePath = "/storage/emulated/0/Documents/miao/a13.txt"
        val inputStream: InputStream = resources.openRawResource(R.raw.a13)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        // The file on shared storage comes first. If reading it throws, for example because it is
        // missing or not readable, the bundled a13 resource is read as a whole instead.
        val content = try {
            if (filePath.isNotEmpty()) {
                File(filePath).readText()
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            readRawTextFile(R.raw.a13)
        }
        // An existing but empty file also gives empty content, and the bundled resource is then
        // scanned line by line through the reader opened above.
        if (content.isEmpty()) {
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null ) {
                // split keeps every colon-separated field. Only the first field is the key and the
                // second holds the pairs.
                val parts = line!!.split(":")
                if (parts.isNotEmpty() && parts[0] == stringtext) {
                    val miaoAndHanText = parts[1]
                    var textmiao = ""
                    var texthan = ""
                    // Each "@"-separated piece is one Miao#Han pair. The pairs are joined in order
                    // with no separator.
                    val segments = miaoAndHanText.split("@")
                    for (segment in segments) {
                        // A pair with no "#" adds nothing to either text.
                        if (segment.contains("#")) {
                            // Only the first "#" splits a pair, so any later "#" stays inside the
                            // Han part. For example, "ab#XY@cd#ZW" gives Miao "abcd" and Han
                            // "XYZW".
                            val hashIndex = segment.indexOf("#")
                            val miaoPart = segment.substring(0, hashIndex)
                            textmiao += miaoPart
                            val hanPart = segment.substring(hashIndex + 1)
                            texthan += hanPart
                        }
                    }
                    // Only the ends of the joined text are trimmed. Spaces inside each pair are
                    // kept as written.
                    val textmiaotm = textmiao.trim()
                    val texthantm = texthan.trim()
                    // This is called once for each matching line, so a key that appears on several
                    // lines sets the buttons several times.
                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        }
        // Only one of the two branches runs, since content is either empty or not.
        if (content.isNotEmpty()) {
            val lines = content.lines()
            for (linestr in lines) {
                val parts = linestr.split(":")
                // Lines with no colon, or with a second colon inside the text, are skipped in this
                // path.
                if (parts.size == 2) {
                    // Key and value are trimmed here, so " key : ..." still matches. The
                    // raw-stream path compares parts[0] untrimmed.
                    val key = parts[0].trim()
                    val miaoandhanText = parts[1].trim()
                    if (key == stringtext) {
                        var textmiao = ""
                        var texthan = ""
                        val segments = miaoandhanText.split("@")
                        for (segment in segments) {
                            if (segment.contains("#")) {
                                val hashIndex = segment.indexOf("#")
                                val miaoPart = segment.substring(0, hashIndex)
                                textmiao += miaoPart
                                val hanPart = segment.substring(hashIndex + 1)
                                texthan += hanPart
                            }
                        }
                        val textmiaotm = textmiao.trim()
                        val texthantm = texthan.trim()
                        assignTextToButtons(textmiaotm, texthantm)
                    } else {
                        var line: String?
                        while (bufferedReader.readLine().also { line = it } != null ) {
                            val part = line!!.split(":")
                            if (part.isNotEmpty() && part[0] == stringtext) {
                                val miaoandhanText = part[1]
                                var textmiao = ""
                                var texthan = ""
                                val segments = miaoandhanText.split("@")
                                for (segment in segments) {
                                    if (segment.contains("#")) {
                                        val hashIndex = segment.indexOf("#")
                                        val miaoPart = segment.substring(0, hashIndex)
                                        textmiao += miaoPart
                                        val hanPart = segment.substring(hashIndex + 1)
                                        texthan += hanPart
                                    }
                                }
                                val textmiaotm = textmiao.trim()
                                val texthantm = texthan.trim()
                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same lookup as for a13, over the a12 file with the bundled a12 resource as fallback.
     */
    private fun opentexta12(stringtext: String) {
        val filePath = "/storage/emulated/0/Documents/miao/a12.txt"
        val inputStream: InputStream = resources.openRawResource(R.raw.a12)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        // Shared storage first. Any exception while reading falls back to the bundled a12 text.
        val content = try {
            if (filePath.isNotEmpty()) {
                File(filePath).readText()
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            readRawTextFile(R.raw.a12)
        }
        // Empty content, from a thrown read that yields nothing or from an empty file, scans the
        // bundled a12 stream.
        if (content.isEmpty()) {
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null ) {
                val parts = line!!.split(":")
                if (parts.isNotEmpty() && parts[0] == stringtext) {
                    val miaoAndHanText = parts[1]
                    var textmiao = ""
                    var texthan = ""
                    val segments = miaoAndHanText.split("@")
                    for (segment in segments) {
                        if (segment.contains("#")) {
                            // Split at the first "#". For example, "ab#XY@cd#ZW" gives Miao "abcd"
                            // and Han "XYZW".
                            val hashIndex = segment.indexOf("#")
                            val miaoPart = segment.substring(0, hashIndex)
                            textmiao += miaoPart
                            val hanPart = segment.substring(hashIndex + 1)
                            texthan += hanPart
                        }
                    }
                    val textmiaotm = textmiao.trim()
                    val texthantm = texthan.trim()
                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        }
        if (content.isNotEmpty()) {
            val lines = content.lines()
            for (linestr in lines) {
                val parts = linestr.split(":")
                // Exactly one colon per line is required here. Other lines are skipped.
                if (parts.size == 2) {
                    val key = parts[0].trim()
                    val miaoandhanText = parts[1].trim()
                    if (key == stringtext) {
                        var textmiao = ""
                        var texthan = ""
                        val segments = miaoandhanText.split("@")
                        for (segment in segments) {
                            if (segment.contains("#")) {
                                val hashIndex = segment.indexOf("#")
                                val miaoPart = segment.substring(0, hashIndex)
                                textmiao += miaoPart
                                val hanPart = segment.substring(hashIndex + 1)
                                texthan += hanPart
                            }
                        }
                        val textmiaotm = textmiao.trim()
                        val texthantm = texthan.trim()
                        assignTextToButtons(textmiaotm, texthantm)
                    } else {
                        var line: String?
                        while (bufferedReader.readLine().also { line = it } != null ) {
                            val part = line!!.split(":")
                            if (part.isNotEmpty() && part[0] == stringtext) {
                                val miaoandhanText = part[1]
                                var textmiao = ""
                                var texthan = ""
                                val segments = miaoandhanText.split("@")
                                for (segment in segments) {
                                    if (segment.contains("#")) {
                                        val hashIndex = segment.indexOf("#")
                                        val miaoPart = segment.substring(0, hashIndex)
                                        textmiao += miaoPart
                                        val hanPart = segment.substring(hashIndex + 1)
                                        texthan += hanPart
                                    }
                                }
                                val textmiaotm = textmiao.trim()
                                val texthantm = texthan.trim()
                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same lookup as for a13, over the a11 file with the bundled a11 resource as fallback.
     */
    private fun opentexta11(stringtext: String) {
        val filePath = "/storage/emulated/0/Documents/miao/a11.txt"
        val inputStream: InputStream = resources.openRawResource(R.raw.a11)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        // Shared storage first. Any exception while reading falls back to the bundled a11 text.
        val content = try {
            if (filePath.isNotEmpty()) {
                File(filePath).readText()
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            readRawTextFile(R.raw.a11)
        }
        // Empty content scans the bundled a11 stream line by line.
        if (content.isEmpty()) {
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null ) {
                val parts = line!!.split(":")
                if (parts.isNotEmpty() && parts[0] == stringtext) {
                    val miaoAndHanText = parts[1]
                    var textmiao = ""
                    var texthan = ""
                    val segments = miaoAndHanText.split("@")
                    for (segment in segments) {
                        if (segment.contains("#")) {
                            // Split at the first "#". A pair without "#" is left out of both
                            // texts.
                            val hashIndex = segment.indexOf("#")
                            val miaoPart = segment.substring(0, hashIndex)
                            textmiao += miaoPart
                            val hanPart = segment.substring(hashIndex + 1)
                            texthan += hanPart
                        }
                    }
                    val textmiaotm = textmiao.trim()
                    val texthantm = texthan.trim()
                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        }
        if (content.isNotEmpty()) {
            val lines = content.lines()
            for (linestr in lines) {
                val parts = linestr.split(":")
                // Exactly one colon per line is required here. Other lines are skipped.
                if (parts.size == 2) {
                    // Trimmed key, so surrounding spaces in the file do not stop a match.
                    val key = parts[0].trim()
                    val miaoandhanText = parts[1].trim()
                    if (key == stringtext) {
                        var textmiao = ""
                        var texthan = ""
                        val segments = miaoandhanText.split("@")
                        for (segment in segments) {
                            if (segment.contains("#")) {
                                val hashIndex = segment.indexOf("#")
                                val miaoPart = segment.substring(0, hashIndex)
                                textmiao += miaoPart
                                val hanPart = segment.substring(hashIndex + 1)
                                texthan += hanPart
                            }
                        }
                        val textmiaotm = textmiao.trim()
                        val texthantm = texthan.trim()
                        assignTextToButtons(textmiaotm, texthantm)
                    } else {
                        var line: String?
                        while (bufferedReader.readLine().also { line = it } != null ) {
                            val part = line!!.split(":")
                            if (part.isNotEmpty() && part[0] == stringtext) {
                                val miaoandhanText = part[1]
                                var textmiao = ""
                                var texthan = ""
                                val segments = miaoandhanText.split("@")
                                for (segment in segments) {
                                    if (segment.contains("#")) {
                                        val hashIndex = segment.indexOf("#")
                                        val miaoPart = segment.substring(0, hashIndex)
                                        textmiao += miaoPart
                                        val hanPart = segment.substring(hashIndex + 1)
                                        texthan += hanPart
                                    }
                                }
                                val textmiaotm = textmiao.trim()
                                val texthantm = texthan.trim()
                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                    }
                }
            }
        }
    }

/**
 * Table lines have the form key:entry@entry@..., and each entry is miaoText#hanText. If no line
 * matches stringtext, assignTextToButtons is never called. If several lines match, it is called
 * once per match.
 */
private fun opentexta10(stringtext: String) {

            // The bundled stream is opened before the file is tried because either branch below
            // may read it, the first as its only source and the second as an extra scan.
            val inputStream = resources.openRawResource(R.raw.a10)
            // InputStreamReader without a charset uses the platform default, which on Android is
            // UTF-8, the same charset File.readText uses by default.
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))

            // An empty string here selects the streaming scan of the bundled resource at the first
            // branch. A file that exists but is empty leads there too.
            var fileContent: String = ""
                                    val filePath: String
                                    // Fixed path in shared storage. When this file can be read and
                                    // has content, its lines are processed by the second branch
                                    // instead of the first.
                                    filePath = "/storage/emulated/0/Documents/miao/a10.txt"
                                    //there are three variable here one is stringtext other is filePath and fileContent
                                    if (filePath.length > 0)
                                    {
                                        // readText loads the whole file as UTF-8. A missing file,
                                        // a directory or a denied storage permission all throw and
                                        // end up in the catch.
                                        try {
                                        fileContent = File(filePath).readText()
                                          }catch (e: Exception) {
                                             e.printStackTrace()
                                             // Any failure of the file read, not just a missing
                                             // file, falls back to this content. If it is
                                             // non-empty the second branch handles it, so the
                                             // first branch runs only when this also yields an
                                             // empty string.
                                             fileContent = readRawTextFile(R.raw.a10)
                                                               }
                                    }



                                    // This branch and the one below exclude each other, because
                                    // fileContent is not changed between the two checks, so
                                    // exactly one of them runs.
                                    if (fileContent.length == 0)
                                    {


                                           // Nothing has read from bufferedReader yet, so this
                                           // scan starts at the first line of the resource.
                                           var line: String?
                                                    while (bufferedReader.readLine()
                                                               .also { line = it } != null) {
                                                        line?.let {
                                                            // Only the text before the first ':' is the key, and
                                                            // only the text between the first and second ':' is
                                                            // used as the value. A value containing ':' is cut
                                                            // there.
                                                            val parts = it.split(":")
                                                            if (parts.isNotEmpty()) {
                                                                // Exact, case-sensitive comparison with no trimming,
                                                                // so a resource line "ka :..." does not match "ka".
                                                                if (parts[0] == stringtext) {
                                                                    var textHan = ""
                                                                    var textMiao = ""
                                                                    // Example: for the line "ka:a#X:tail", value is "a#X"
                                                                    // and ":tail" is dropped.
                                                                    val value = parts[1]

                                                                    // '@' separates entries. Empty pieces from "@@" or a
                                                                    // trailing '@' have no '#' and are skipped below.
                                                                    val segments =
                                                                        value.split("@")

                                                                    segments.forEach { segment ->
                                                                        val hashIndex =
                                                                            segment.indexOf("#")
                                                                        // An entry without '#' adds nothing to either text.
                                                                        if (hashIndex != -1) {
                                                                            val miaoPart =
                                                                                segment.substring(
                                                                                    0,
                                                                                    hashIndex
                                                                                )
                                                                            // Entries are joined with no separator, so any
                                                                            // spacing between them has to be in the data itself.
                                                                            textMiao += miaoPart

                                                                            // Only the first '#' splits. For "a#X#Y" the han
                                                                            // part is "X#Y".
                                                                            val hanPart = segment.substring(
                                                                                hashIndex + 1
                                                                            )
                                                                            textHan += hanPart
                                                                        }
                                                                    }
                                                                    // Trimming acts on the joined text only. For "ka:
                                                                    // a#X@b #Y " the parts join to " ab " and "XY ",
                                                                    // which trim to "ab" and "XY". Inner spaces would
                                                                    // stay.
                                                                    val textmiaotm = textMiao.trim()
                                                                    val texthantm = textHan.trim()

                                                                     // The loop does not stop after a match, so repeated
                                                                     // keys in the resource produce one call each, in
                                                                     // line order.
                                                                     assignTextToButtons(textmiaotm,texthantm)
                                                                }
                                                            }
                                                        }
                                                    }
                                    }



                                    if (fileContent.length > 0)
                                    {

                                           var line: String?
                                                    fileContent.lines().forEach{
                                                         // lines() splits on \n, \r\n and \r, so the file may
                                                         // use any of these line endings.
                                                         line=it
                                                        line?.let {
                                                            // Unlike the resource scan, only lines with exactly
                                                            // one ':' are used here. Blank lines, lines without
                                                            // a colon and lines whose value holds a ':' are
                                                            // ignored.
                                                            val parts = it.split(":")
                                                            if (parts.size == 2) {
                                                                // Key and value are trimmed here, so a file line "ka
                                                                // : a#X" matches "ka", while the resource comparison
                                                                // below stays untrimmed.
                                                                val currentKey = parts[0].trim()
                                                                val value =   parts[1].trim()
                                                                // The resource is scanned from inside the loop over
                                                                // file lines, and the reader is never reset. So only
                                                                // the first well-formed file line with a different
                                                                // key reads the resource, and later ones find it
                                                                // exhausted. As a result, resource matches are
                                                                // reported as well as file matches. Example: with
                                                                // file lines "kb:..." then "ka:..." and stringtext
                                                                // "ka", the resource matches are reported first and
                                                                // the file's own "ka" line after them.
                                                                if (currentKey != stringtext) {
                                                                    // scan the rest of the bundled resource for the requested key
                                                                    while (bufferedReader.readLine()
                                                                            .also { line = it } !=
                                                                        null
                                                                    ) {
                                                                        // Inside this let, 'it' and 'parts' are the resource
                                                                        // line and its pieces, shadowing the file line's.
                                                                        line?.let {
                                                                            val parts =
                                                                                it.split(":")
                                                                            if (parts.isNotEmpty()) {

                                                                                // Same untrimmed, exact key rule as the streaming
                                                                                // scan above.
                                                                                if (parts[0] ==
                                                                                    stringtext
                                                                                ) {

                                                                                    var textHan =
                                                                                        ""
                                                                                    var textMiao =
                                                                                        ""
                                                                                    val value =
                                                                                        parts[1]

                                                                                    val
                                                                                    segments =
                                                                                        value.split(
                                                                                            "@"
                                                                                        )

                                                                                    // Same entry parsing as above: split on '@', take
                                                                                    // each entry's first '#', and skip entries without
                                                                                    // one.
                                                                                    for (segment in
                                                                                    segments) {
                                                                                        val hashIndex =
                                                                                            segment.indexOf(
                                                                                                "#"
                                                                                            )
                                                                                        if (hashIndex != -1) {
                                                                                            val miaoPart =
                                                                                                segment.substring(
                                                                                                    0,
                                                                                                    hashIndex
                                                                                                )
                                                                                            textMiao +=
                                                                                                miaoPart

                                                                                            val hanPart = segment.substring(
                                                                                                hashIndex + 1
                                                                                            )
                                                                                            textHan +=
                                                                                                hanPart
                                                                                        }
                                                                                    }
                                                                                    // Trimmed after joining, just as above.
                                                                                    val textmiaotm2 =
                                                                                        textMiao.trim()
                                                                                    val texthantm2 =
                                                                                        textHan.trim()

                                                                                    // One call per matching resource line. These calls
                                                                                    // come before any match from file lines after the
                                                                                    // first non-matching one.
                                                                                    assignTextToButtons(textmiaotm2,texthantm2)
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }else{
                                                                    // This branch handles the file's own matching line,
                                                                    // using the value that was already trimmed above.
                                                                    var textHan = ""
                                                                    var textMiao = ""

                                                                    // Because value was trimmed, a space after the ':'
                                                                    // in the file does not reach the miao text, unlike
                                                                    // an untrimmed resource value.
                                                                    val segments =
                                                                        value.split("@")

                                                                    segments.forEach { segment ->
                                                                        val hashIndex =
                                                                            segment.indexOf("#")
                                                                        // Entries without '#' are skipped here as well.
                                                                        if (hashIndex != -1) {
                                                                            val miaoPart =
                                                                                segment.substring(
                                                                                    0,
                                                                                    hashIndex
                                                                                )
                                                                            // Joined with no separator. For "a#X@b#Y" the result
                                                                            // is "ab" and "XY".
                                                                            textMiao += miaoPart

                                                                            val hanPart = segment.substring(
                                                                                hashIndex + 1
                                                                            )
                                                                            textHan += hanPart
                                                                        }
                                                                    }
                                                                    val textmiaotm = textMiao.trim()
                                                                    val texthantm = textHan.trim()

                                                                    // One call per matching file line, so duplicate keys
                                                                    // in the file each trigger their own call.
                                                                    assignTextToButtons(textmiaotm,texthantm)

                                                                }
                                                            }
                                                        }
                                                    }
                                    }
    }

/**
 * Same lookup as opentexta10, but it reads a9.txt and falls back to R.raw.a9. The matching,
 * splitting and trimming rules are identical.
 */
private fun opentexta9(stringtext: String) {

            // Opened up front because both branches below may read it.
            val inputStream = resources.openRawResource(R.raw.a9)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))

            var fileContent: String = ""
                                    val filePath: String
                                    // When this file can be read and is non-empty, it is processed
                                    // line by line and the resource is scanned as well.
                                    filePath = "/storage/emulated/0/Documents/miao/a9.txt"
                                    //there are three variable here one is stringtext other is filePath and fileContent
                                    if (filePath.length > 0)
                                    {
                                        try {
                                        fileContent = File(filePath).readText()
                                          }catch (e: Exception) {
                                             e.printStackTrace()
                                             // Any read failure falls back to this content, and an
                                             // empty result selects the streaming scan below.
                                             fileContent = readRawTextFile(R.raw.a9)
                                                               }
                                    }



                                    if (fileContent.length == 0)
                                    {


                                           var line: String?
                                                    while (bufferedReader.readLine()
                                                               .also { line = it } != null) {
                                                        line?.let {
                                                            val parts = it.split(":")
                                                            if (parts.isNotEmpty()) {
                                                                // Exact, untrimmed key match against the text before
                                                                // the first ':'.
                                                                if (parts[0] == stringtext) {
                                                                    var textHan = ""
                                                                    var textMiao = ""
                                                                    // Only the text between the first and second ':' is
                                                                    // used.
                                                                    val value = parts[1]

                                                                    val segments =
                                                                        value.split("@")

                                                                    segments.forEach { segment ->
                                                                        val hashIndex =
                                                                            segment.indexOf("#")
                                                                        if (hashIndex != -1) {
                                                                            val miaoPart =
                                                                                segment.substring(
                                                                                    0,
                                                                                    hashIndex
                                                                                )
                                                                            textMiao += miaoPart

                                                                            val hanPart = segment.substring(
                                                                                hashIndex + 1
                                                                            )
                                                                            textHan += hanPart
                                                                        }
                                                                    }
                                                                    val textmiaotm = textMiao.trim()
                                                                    val texthantm = textHan.trim()

                                                                     // Called for every matching resource line, not only
                                                                     // the first.
                                                                     assignTextToButtons(textmiaotm,texthantm)
                                                                }
                                                            }
                                                        }
                                                    }
                                    }



                                    if (fileContent.length > 0)
                                    {

                                           var line: String?
                                                    fileContent.lines().forEach{
                                                         line=it
                                                        line?.let {
                                                            val parts = it.split(":")
                                                            // Only file lines with exactly one ':' take part.
                                                            if (parts.size == 2) {
                                                                val currentKey = parts[0].trim()
                                                                val value =   parts[1].trim()
                                                                // The shared reader means only the first well-formed
                                                                // non-matching file line scans the resource, and
                                                                // that scan runs to the end.
                                                                if (currentKey != stringtext) {
                                                                    // scan the rest of the bundled resource for the requested key
                                                                    while (bufferedReader.readLine()
                                                                            .also { line = it } !=
                                                                        null
                                                                    ) {
                                                                        line?.let {
                                                                            val parts =
                                                                                it.split(":")
                                                                            if (parts.isNotEmpty()) {

                                                                                if (parts[0] ==
                                                                                    stringtext
                                                                                ) {

                                                                                    var textHan =
                                                                                        ""
                                                                                    var textMiao =
                                                                                        ""
                                                                                    val value =
                                                                                        parts[1]

                                                                                    val
                                                                                    segments =
                                                                                        value.split(
                                                                                            "@"
                                                                                        )

                                                                                    for (segment in
                                                                                    segments) {
                                                                                        val hashIndex =
                                                                                            segment.indexOf(
                                                                                                "#"
                                                                                            )
                                                                                        if (hashIndex != -1) {
                                                                                            val miaoPart =
                                                                                                segment.substring(
                                                                                                    0,
                                                                                                    hashIndex
                                                                                                )
                                                                                            textMiao +=
                                                                                                miaoPart

                                                                                            val hanPart = segment.substring(
                                                                                                hashIndex + 1
                                                                                            )
                                                                                            textHan +=
                                                                                                hanPart
                                                                                        }
                                                                                    }
                                                                                    val textmiaotm2 =
                                                                                        textMiao.trim()
                                                                                    val texthantm2 =
                                                                                        textHan.trim()

                                                                                    // Resource matches found during that scan are
                                                                                    // reported alongside the file's own matches.
                                                                                    assignTextToButtons(textmiaotm2,texthantm2)
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }else{
                                                                    var textHan = ""
                                                                    var textMiao = ""

                                                                    val segments =
                                                                        value.split("@")

                                                                    segments.forEach { segment ->
                                                                        val hashIndex =
                                                                            segment.indexOf("#")
                                                                        if (hashIndex != -1) {
                                                                            val miaoPart =
                                                                                segment.substring(
                                                                                    0,
                                                                                    hashIndex
                                                                                )
                                                                            textMiao += miaoPart

                                                                            val hanPart = segment.substring(
                                                                                hashIndex + 1
                                                                            )
                                                                            textHan += hanPart
                                                                        }
                                                                    }
                                                                    val textmiaotm = textMiao.trim()
                                                                    val texthantm = textHan.trim()

                                                                    // One call per matching file line.
                                                                    assignTextToButtons(textmiaotm,texthantm)

                                                                }
                                                            }
                                                        }
                                                    }
                                    }
    }

/**
 * Same lookup as opentexta10, but it reads a8.txt and falls back to R.raw.a8. The matching,
 * splitting and trimming rules are identical.
 */
private fun opentexta8(stringtext: String) {

            // Opened up front because both branches below may read it.
            val inputStream = resources.openRawResource(R.raw.a8)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))

            var fileContent: String = ""
                                    val filePath: String
                                    // When this file can be read and is non-empty, it is processed
                                    // line by line and the resource is scanned as well.
                                    filePath = "/storage/emulated/0/Documents/miao/a8.txt"
                                    //there are three variable here one is stringtext other is filePath and fileContent
                                    if (filePath.length > 0)
                                    {
                                        try {
                                        fileContent = File(filePath).readText()
                                          }catch (e: Exception) {
                                             e.printStackTrace()
                                             // Any read failure falls back to this content, and an
                                             // empty result selects the streaming scan below.
                                             fileContent = readRawTextFile(R.raw.a8)
                                                               }
                                    }



                                    if (fileContent.length == 0)
                                    {


                                           var line: String?
                                                    while (bufferedReader.readLine()
                                                               .also { line = it } != null) {
                                                        line?.let {
                                                            val parts = it.split(":")
                                                            if (parts.isNotEmpty()) {
                                                                // Exact, untrimmed key match against the text before
                                                                // the first ':'.
                                                                if (parts[0] == stringtext) {
                                                                    var textHan = ""
                                                                    var textMiao = ""
                                                                    // Only the text between the first and second ':' is
                                                                    // used.
                                                                    val value = parts[1]

                                                                    val segments =
                                                                        value.split("@")

                                                                    segments.forEach { segment ->
                                                                        val hashIndex =
                                                                            segment.indexOf("#")
                                                                        if (hashIndex != -1) {
                                                                            val miaoPart =
                                                                                segment.substring(
                                                                                    0,
                                                                                    hashIndex
                                                                                )
                                                                            textMiao += miaoPart

                                                                            val hanPart = segment.substring(
                                                                                hashIndex + 1
                                                                            )
                                                                            textHan += hanPart
                                                                        }
                                                                    }
                                                                    val textmiaotm = textMiao.trim()
                                                                    val texthantm = textHan.trim()

                                                                     // Called for every matching resource line, not only
                                                                     // the first.
                                                                     assignTextToButtons(textmiaotm,texthantm)
                                                                }
                                                            }
                                                        }
                                                    }
                                    }



                                    if (fileContent.length > 0)
                                    {

                                           var line: String?
                                                    fileContent.lines().forEach{
                                                         line=it
                                                        line?.let {
                                                            val parts = it.split(":")
                                                            // Only file lines with exactly one ':' take part.
                                                            if (parts.size == 2) {
                                                                val currentKey = parts[0].trim()
                                                                val value =   parts[1].trim()
                                                                // The shared reader means only the first well-formed
                                                                // non-matching file line scans the resource, and
                                                                // that scan runs to the end.
                                                                if (currentKey != stringtext) {
                                                                    // scan the rest of the bundled resource for the requested key
                                                                    while (bufferedReader.readLine()
                                                                            .also { line = it } !=
                                                                        null
                                                                    ) {
                                                                        line?.let {
                                                                            val parts =
                                                                                it.split(":")
                                                                            if (parts.isNotEmpty()) {

                                                                                if (parts[0] ==
                                                                                    stringtext
                                                                                ) {

                                                                                    var textHan =
                                                                                        ""
                                                                                    var textMiao =
                                                                                        ""
                                                                                    val value =
                                                                                        parts[1]

                                                                                    val
                                                                                    segments =
                                                                                        value.split(
                                                                                            "@"
                                                                                        )

                                                                                    for (segment in
                                                                                    segments) {
                                                                                        val hashIndex =
                                                                                            segment.indexOf(
                                                                                                "#"
                                                                                            )
                                                                                        if (hashIndex != -1) {
                                                                                            val miaoPart =
                                                                                                segment.substring(
                                                                                                    0,
                                                                                                    hashIndex
                                                                                                )
                                                                                            textMiao +=
                                                                                                miaoPart

                                                                                            val hanPart = segment.substring(
                                                                                                hashIndex + 1
                                                                                            )
                                                                                            textHan +=
                                                                                                hanPart
                                                                                        }
                                                                                    }
                                                                                    val textmiaotm2 =
                                                                                        textMiao.trim()
                                                                                    val texthantm2 =
                                                                                        textHan.trim()

                                                                                    // Resource matches found during that scan are
                                                                                    // reported alongside the file's own matches.
                                                                                    assignTextToButtons(textmiaotm2,texthantm2)
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }else{
                                                                    var textHan = ""
                                                                    var textMiao = ""

                                                                    val segments =
                                                                        value.split("@")

                                                                    segments.forEach { segment ->
                                                                        val hashIndex =
                                                                            segment.indexOf("#")
                                                                        if (hashIndex != -1) {
                                                                            val miaoPart =
                                                                                segment.substring(
                                                                                    0,
                                                                                    hashIndex
                                                                                )
                                                                            textMiao += miaoPart

                                                                            val hanPart = segment.substring(
                                                                                hashIndex + 1
                                                                            )
                                                                            textHan += hanPart
                                                                        }
                                                                    }
                                                                    val textmiaotm = textMiao.trim()
                                                                    val texthantm = textHan.trim()

                                                                    // One call per matching file line.
                                                                    assignTextToButtons(textmiaotm,texthantm)

                                                                }
                                                            }
                                                        }
                                                    }
                                    }
    }

    /**
     * Finds the a6 entry whose key equals stringtext and passes its two joined strings to
     * assignTextToButtons. Lines take the form key:x#1@y#2, and the copy under Documents/miao is
     * read before the bundled raw resource.
     */
    private fun opentexta6(stringtext: String) {
        // 打开资源文件
        val inputStream = resources.openRawResource(R.raw.a6)

        // 读取文件内容
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        var line: String?

        val filePath = "/storage/emulated/0/Documents/miao/a6.txt"

        var textContent = "" // 初始化为空字符串

        if (filePath.isNotEmpty()) {
            try {
                // readText decodes the whole file as UTF-8.
                textContent = File(filePath).readText()
            } catch (e: Exception) {
                // Any failure, such as a missing file or denied storage access, falls back to the
                // bundled resource content.
                e.printStackTrace()
                // 处理文件读取失败的情况
                textContent = readRawTextFile(R.raw.a6) // 使用内置文件内容
            }
        }

        // The raw stream is scanned directly only when the text is empty, for example when the
        // external file exists but is empty.
        if (textContent.isEmpty()) {
            // 读取指定的key内容
            while (bufferedReader.readLine().also { line = it } != null) {
                // line is non-null here because the loop condition has just checked it.
                val parts = line!!.split(":")
                // The key is compared untrimmed here, unlike the trimmed comparison in the file
                // branch.
                if (parts.isNotEmpty() && parts[0] == stringtext) {
                    // Only the segment between the first and second colon is read.
                    val segments = parts[1].split("@")
                    var textMiao = ""
                    var textHan = ""
                    for (segment in segments) {
                        // Entries without '#' are skipped and add nothing to either string.
                        if (segment.contains("#")) {
                            // Splits at the first '#', so "a#b#c" gives "a" and "b#c". Example:
                            // "x#1@y#2" joins to "xy" and "12".
                            val miaoPart =
                                segment.substring(0, segment.indexOf("#"))
                            textMiao += miaoPart
                            val hanPart =
                                segment.substring(segment.indexOf("#") + 1)
                            textHan += hanPart
                        }
                    }
                    // 去除整个字符串中首尾的空格
                    val textmiaotm = textMiao.trim()
                    val texthantm = textHan.trim()

                    // Called once for every matching line, in the order the lines appear.
                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        }

        // textContent is not changed after the read above, so exactly one of the two lookups runs.
        if (textContent.isNotEmpty()) {
            for (line in textContent.lines()) {
                val parts = line.split(":")
                // Lines with no colon or more than one are skipped and never start the resource
                // scan below.
                if (parts.size == 2) {
                    // Key and value are trimmed before matching, so "k : x#1" matches the key "k".
                    val key = parts[0].trim()
                    val value = parts[1].trim()
                    if (key == stringtext) {
                        val segments = value.split("@")

                        var textMiao = ""
                        var textHan = ""

                        for (segment in segments) {
                            if (segment.contains("#")) {
                                val miaoPart =
                                    segment.substring(0, segment.indexOf("#"))
                                textMiao += miaoPart

                                val hanPart =
                                    segment.substring(segment.indexOf("#") + 1)
                                textHan += hanPart
                            }
                        }

                        // 去除整个字符串中首尾的空格
                        val textmiaotm = textMiao.trim()
                        val texthantm = textHan.trim()

                        assignTextToButtons(textmiaotm, texthantm)
                    } else {
                        // 该行不匹配时, 从内置资源的剩余行中读取指定的key内容
                        while (true) {
                            // The reader is shared across lines, so the first non-matching line
                            // reads the resource to its end and later ones break at once. Matches
                            // found here are passed on in addition to any from the file.
                            val line1 = bufferedReader.readLine() ?: break
                            val parts1 = line1.split(":")
                            if (parts1.isNotEmpty() && parts1[0] == stringtext) {
                                val segments = parts1[1].split("@")
                                var textMiao = ""
                                var textHan = ""
                                for (segment in segments) {
                                    if (segment.contains("#")) {
                                        val miaoPart =
                                            segment.substring(0, segment.indexOf("#"))
                                        textMiao += miaoPart
                                        val hanPart =
                                            segment.substring(segment.indexOf("#") + 1)
                                        textHan += hanPart
                                    }
                                }
                                // 去除整个字符串中首尾的空格
                                val textmiaotm = textMiao.trim()
                                val texthantm = textHan.trim()

                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same lookup as opentexta6, using the a5 file and resource.
     */
    private fun opentexta5(stringtext: String) {
        // 打开资源文件
        val inputStream = resources.openRawResource(R.raw.a5)

        // 读取文件内容
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        var line: String?

        val filePath = "/storage/emulated/0/Documents/miao/a5.txt"

        var textContent = "" // 初始化为空字符串

        if (filePath.isNotEmpty()) {
            try {
                textContent = File(filePath).readText()
            } catch (e: Exception) {
                e.printStackTrace()
                // 处理文件读取失败的情况
                textContent = readRawTextFile(R.raw.a5) // 使用内置文件内容
            }
        }

        if (textContent.isEmpty()) {
            // 读取指定的key内容
            while (bufferedReader.readLine().also { line = it } != null) {
                val parts = line!!.split(":")
                if (parts.isNotEmpty() && parts[0] == stringtext) {
                    val segments = parts[1].split("@")
                    var textMiao = ""
                    var textHan = ""
                    for (segment in segments) {
                        if (segment.contains("#")) {
                            val miaoPart =
                                segment.substring(0, segment.indexOf("#"))
                            textMiao += miaoPart
                            val hanPart =
                                segment.substring(segment.indexOf("#") + 1)
                            textHan += hanPart
                        }
                    }
                    // 去除整个字符串中首尾的空格
                    val textmiaotm = textMiao.trim()
                    val texthantm = textHan.trim()

                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        }

        if (textContent.isNotEmpty()) {
            for (line in textContent.lines()) {
                val parts = line.split(":")
                if (parts.size == 2) {
                    val key = parts[0].trim()
                    val value = parts[1].trim()
                    if (key == stringtext) {
                        val segments = value.split("@")

                        var textMiao = ""
                        var textHan = ""

                        for (segment in segments) {
                            if (segment.contains("#")) {
                                val miaoPart =
                                    segment.substring(0, segment.indexOf("#"))
                                textMiao += miaoPart

                                val hanPart =
                                    segment.substring(segment.indexOf("#") + 1)
                                textHan += hanPart
                            }
                        }

                        // 去除整个字符串中首尾的空格
                        val textmiaotm = textMiao.trim()
                        val texthantm = textHan.trim()

                        assignTextToButtons(textmiaotm, texthantm)
                    } else {
                        // 该行不匹配时, 从内置资源的剩余行中读取指定的key内容
                        while (true) {
                            val line1 = bufferedReader.readLine() ?: break
                            val parts1 = line1.split(":")
                            if (parts1.isNotEmpty() && parts1[0] == stringtext) {
                                val segments = parts1[1].split("@")
                                var textMiao = ""
                                var textHan = ""
                                for (segment in segments) {
                                    if (segment.contains("#")) {
                                        val miaoPart =
                                            segment.substring(0, segment.indexOf("#"))
                                        textMiao += miaoPart
                                        val hanPart =
                                            segment.substring(segment.indexOf("#") + 1)
                                        textHan += hanPart
                                    }
                                }
                                // 去除整个字符串中首尾的空格
                                val textmiaotm = textMiao.trim()
                                val texthantm = textHan.trim()

                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same lookup as opentexta6, using the a4 file and resource.
     */
    private fun opentexta4(stringtext: String) {
        // 打开资源文件
        val inputStream = resources.openRawResource(R.raw.a4)

        // 读取文件内容
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        var line: String?

        val filePath = "/storage/emulated/0/Documents/miao/a4.txt"

        var textContent = "" // 初始化为空字符串

        if (filePath.isNotEmpty()) {
            try {
                textContent = File(filePath).readText()
            } catch (e: Exception) {
                e.printStackTrace()
                // 处理文件读取失败的情况
                textContent = readRawTextFile(R.raw.a4) // 使用内置文件内容
            }
        }

        if (textContent.isEmpty()) {
            // 读取指定的key内容
            while (bufferedReader.readLine().also { line = it } != null) {
                val parts = line!!.split(":")
                if (parts.isNotEmpty() && parts[0] == stringtext) {
                    val segments = parts[1].split("@")
                    var textMiao = ""
                    var textHan = ""
                    for (segment in segments) {
                        if (segment.contains("#")) {
                            val miaoPart =
                                segment.substring(0, segment.indexOf("#"))
                            textMiao += miaoPart
                            val hanPart =
                                segment.substring(segment.indexOf("#") + 1)
                            textHan += hanPart
                        }
                    }
                    // 去除整个字符串中首尾的空格
                    val textmiaotm = textMiao.trim()
                    val texthantm = textHan.trim()

                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        }

        if (textContent.isNotEmpty()) {
            for (line in textContent.lines()) {
                val parts = line.split(":")
                if (parts.size == 2) {
                    val key = parts[0].trim()
                    val value = parts[1].trim()
                    if (key == stringtext) {
                        val segments = value.split("@")

                        var textMiao = ""
                        var textHan = ""

                        for (segment in segments) {
                            if (segment.contains("#")) {
                                val miaoPart =
                                    segment.substring(0, segment.indexOf("#"))
                                textMiao += miaoPart

                                val hanPart =
                                    segment.substring(segment.indexOf("#") + 1)
                                textHan += hanPart
                            }
                        }

                        // 去除整个字符串中首尾的空格
                        val textmiaotm = textMiao.trim()
                        val texthantm = textHan.trim()

                        assignTextToButtons(textmiaotm, texthantm)
                    } else {
                        // 该行不匹配时, 从内置资源的剩余行中读取指定的key内容
                        while (true) {
                            val line1 = bufferedReader.readLine() ?: break
                            val parts1 = line1.split(":")
                            if (parts1.isNotEmpty() && parts1[0] == stringtext) {
                                val segments = parts1[1].split("@")
                                var textMiao = ""
                                var textHan = ""
                                for (segment in segments) {
                                    if (segment.contains("#")) {
                                        val miaoPart =
                                            segment.substring(0, segment.indexOf("#"))
                                        textMiao += miaoPart
                                        val hanPart =
                                            segment.substring(segment.indexOf("#") + 1)
                                        textHan += hanPart
                                    }
                                }
                                // 去除整个字符串中首尾的空格
                                val textmiaotm = textMiao.trim()
                                val texthantm = textHan.trim()

                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up stringtext in the a7 table and passes the joined Miao and Han text of each matching
     * line to assignTextToButtons. Lines have the form key:miao#han@miao#han. The reader on
     * R.raw.a7 is opened before the external file is tried.
     */
    private fun opentexta7(stringtext: String) {
        val rawres = R.raw.a7
        val inputStream: InputStream = resources.openRawResource(rawres)
        val reader = BufferedReader(InputStreamReader(inputStream))
        var line: String?
        val filePath = "/storage/emulated/0/Documents/miao/a7.txt"
        val externalFile = File(filePath)
        var content = ""  // 用来存储文件内容

        // 读取外部文件内容
        if (filePath.isNotEmpty()) {
            try {
                // readText throws when the file is missing or unreadable. The catch then loads the
                // content from readRawTextFile on the same raw resource, so the external file
                // takes precedence over the bundled one.
                content = externalFile.readText() // 如果文件存在且路径不为空，则读取文件内容
            } catch (e: Exception) {
                e.printStackTrace()
                content = readRawTextFile(R.raw.a7)
            }
        }
        // This stream loop runs only when content is empty, for example when a7.txt exists but
        // holds no text. Any non-empty content goes to the branch below instead.
        if (content.isEmpty()) {
            while (reader.readLine().also { line = it } != null) {
                // line is a var captured by the lambda, so Kotlin can't smart-cast it to non-null.
                // The ?: continue only satisfies the type check, because the loop condition
                // already ruled out null.
                val parts = line?.split(":") ?: continue

                // The key is compared untrimmed here, unlike the trimmed key in the content
                // branch. For "ab:x#甲@y#乙" with stringtext "ab", textmiao becomes "xy" and texthan
                // becomes "甲乙".
                if (parts.isNotEmpty() && parts[0] == stringtext) {
                    val textPart = parts[1]
                    val pairs = textPart.split("@")

                    var textmiao = ""
                    var texthan = ""

                    for (pair in pairs) {
                        if (pair.contains("#")) {
                            // Only the first '#' splits a pair, so "a#b#c" adds "a" to the Miao
                            // text and "b#c" to the Han text. Pairs without '#' add nothing.
                            val miao = pair.substring(0, pair.indexOf("#"))
                            textmiao += miao
                            val han = pair.substring(pair.indexOf("#") + 1)
                            texthan += han
                        }
                    }

                    val textmiaotm = textmiao.trim()
                    val texthantm = texthan.trim()
                    // Every matching line makes its own call, so a key that appears twice calls
                    // assignTextToButtons twice. The texts are trimmed only at the ends, and
                    // spaces inside the joined pairs stay.
                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        }
        if (content.isNotEmpty()) {
            // 文件内容逐行读取
           val lines = content.lines()  // 不使用 readLine，直接逐行读取

            // lines() splits on \n, \r\n and \r, so files with Windows line endings parse the same
            // way.
            for (line in lines) {
                val parts = line.split(":")
                // A line with no colon or with more than one colon is skipped, so a value
                // containing ':' can never match in this branch.
                if (parts.size == 2) {  // 防止空行
                    val key = parts[0].trim()  // 去除空格
                    val value = parts[1].trim()  // 去除多余空格

                    // Both sides were trimmed, so " ab : x#甲" matches stringtext "ab".
                    if (key == stringtext) {
                        val pairs = value.split("@")
                        var textmiao = ""
                        var texthan = ""
                        for (pair in pairs) {
                            if (pair.contains("#")) {
                                val miao = pair.substring(0, pair.indexOf("#"))
                                textmiao += miao
                                val han = pair.substring(pair.indexOf("#") + 1)
                                texthan += han
                            }
                        }
                        val textmiaotm = textmiao.trim()
                        val texthantm = texthan.trim()
                        assignTextToButtons(textmiaotm, texthantm)
                    } else {
                        // This branch reads on from the raw resource stream, which is shared by
                        // every pass of the outer loop. The first non-matching line reads it to
                        // the end, so later non-matching lines find it empty and break at once.
                        while (true) {
                            val line1 = reader.readLine() ?: break
                            val parts = line1.split(":")

                            if (parts.isNotEmpty() && parts[0] == stringtext) {
                                val textPart = parts[1]
                                val pairs = textPart.split("@")

                                var textmiao = ""
                                var texthan = ""

                                for (pair in pairs) {
                                    if (pair.contains("#")) {
                                        val miao = pair.substring(0, pair.indexOf("#"))
                                        textmiao += miao
                                        val han = pair.substring(pair.indexOf("#") + 1)
                                        texthan += han
                                    }
                                }

                                val textmiaotm = textmiao.trim()
                                val texthantm = texthan.trim()
                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same lookup as opentexta7, using a3.txt and R.raw.a3.
     */
    private fun opentexta3(stringtext: String) {
        val rawres = R.raw.a3
        val inputStream: InputStream = resources.openRawResource(rawres)
        val reader = BufferedReader(InputStreamReader(inputStream))
        var line: String?
        val filePath = "/storage/emulated/0/Documents/miao/a3.txt"
        val externalFile = File(filePath)
        var content = ""  // 用来存储文件内容

        // 读取外部文件内容
        if (filePath.isNotEmpty()) {
            try {
                content = externalFile.readText() // 如果文件存在且路径不为空，则读取文件内容
            } catch (e: Exception) {
                e.printStackTrace()
                content = readRawTextFile(R.raw.a3)
            }
        }
        if (content.isEmpty()) {
            while (reader.readLine().also { line = it } != null) {
                val parts = line?.split(":") ?: continue

                if (parts.isNotEmpty() && parts[0] == stringtext) {
                    val textPart = parts[1]
                    val pairs = textPart.split("@")

                    var textmiao = ""
                    var texthan = ""

                    for (pair in pairs) {
                        if (pair.contains("#")) {
                            val miao = pair.substring(0, pair.indexOf("#"))
                            textmiao += miao
                            val han = pair.substring(pair.indexOf("#") + 1)
                            texthan += han
                        }
                    }

                    val textmiaotm = textmiao.trim()
                    val texthantm = texthan.trim()
                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        }
        if (content.isNotEmpty()) {
            // 文件内容逐行读取
            val lines = content.lines()  // 不使用 readLine，直接逐行读取

            for (line in lines) {
                val parts = line.split(":")
                if (parts.size == 2) {  // 防止空行
                    val key = parts[0].trim()  // 去除空格
                    val value = parts[1].trim()  // 去除多余空格

                    if (key == stringtext) {
                        val pairs = value.split("@")
                        var textmiao = ""
                        var texthan = ""
                        for (pair in pairs) {
                            if (pair.contains("#")) {
                                val miao = pair.substring(0, pair.indexOf("#"))
                                textmiao += miao
                                val han = pair.substring(pair.indexOf("#") + 1)
                                texthan += han
                            }
                        }
                        val textmiaotm = textmiao.trim()
                        val texthantm = texthan.trim()
                        assignTextToButtons(textmiaotm, texthantm)
                    } else {
                        while (true) {
                            val line1 = reader.readLine() ?: break
                            val parts = line1.split(":")

                            if (parts.isNotEmpty() && parts[0] == stringtext) {
                                val textPart = parts[1]
                                val pairs = textPart.split("@")

                                var textmiao = ""
                                var texthan = ""

                                for (pair in pairs) {
                                    if (pair.contains("#")) {
                                        val miao = pair.substring(0, pair.indexOf("#"))
                                        textmiao += miao
                                        val han = pair.substring(pair.indexOf("#") + 1)
                                        texthan += han
                                    }
                                }

                                val textmiaotm = textmiao.trim()
                                val texthantm = texthan.trim()
                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same lookup as opentexta7, using a2.txt and R.raw.a2.
     */
    private fun opentexta2(stringtext: String) {
        val rawres = R.raw.a2
        val inputStream: InputStream = resources.openRawResource(rawres)
        val reader = BufferedReader(InputStreamReader(inputStream))
        var line: String?
        val filePath = "/storage/emulated/0/Documents/miao/a2.txt"
        val externalFile = File(filePath)
        var content = ""  // 用来存储文件内容
        // 读取外部文件内容
        if (filePath.isNotEmpty()) {
            try {
                content = externalFile.readText() // 如果文件存在且路径不为空，则读取文件内容
                // This logs the whole file content at error level on every call.
                Log.e(TAG, "opentexa2"+content + ": ")
            } catch (e: Exception) {
                e.printStackTrace()
                content = readRawTextFile(R.raw.a2)
            }
        }
        if (content.isEmpty()) {
            while (reader.readLine().also { line = it } != null) {
                val parts = line?.split(":") ?: continue

                if (parts.isNotEmpty() && parts[0] == stringtext) {
                    val textPart = parts[1]
                    val pairs = textPart.split("@")

                    var textmiao = ""
                    var texthan = ""

                    for (pair in pairs) {
                        if (pair.contains("#")) {
                            val miao = pair.substring(0, pair.indexOf("#"))
                            textmiao += miao
                            val han = pair.substring(pair.indexOf("#") + 1)
                            texthan += han
                        }
                    }

                    val textmiaotm = textmiao.trim()
                    val texthantm = texthan.trim()
                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        }
        if (content.isNotEmpty()) {
            // 文件内容逐行读取
            val lines = content.lines()  // 不使用 readLine，直接逐行读取

            for (line in lines) {
                val parts = line.split(":")
                if (parts.size == 2) {  // 防止空行
                    val key = parts[0].trim()  // 去除空格
                    val value = parts[1].trim()  // 去除多余空格

                    if (key == stringtext) {
                        val pairs = value.split("@")
                        var textmiao = ""
                        var texthan = ""
                        for (pair in pairs) {
                            if (pair.contains("#")) {
                                val miao = pair.substring(0, pair.indexOf("#"))
                                textmiao += miao
                                val han = pair.substring(pair.indexOf("#") + 1)
                                texthan += han
                            }
                        }
                        val textmiaotm = textmiao.trim()
                        val texthantm = texthan.trim()
                        assignTextToButtons(textmiaotm, texthantm)
                    } else {
                        while (true) {
                            val line1 = reader.readLine() ?: break
                            val parts = line1.split(":")

                            if (parts.isNotEmpty() && parts[0] == stringtext) {
                                val textPart = parts[1]
                                val pairs = textPart.split("@")

                                var textmiao = ""
                                var texthan = ""

                                for (pair in pairs) {
                                    if (pair.contains("#")) {
                                        val miao = pair.substring(0, pair.indexOf("#"))
                                        textmiao += miao
                                        val han = pair.substring(pair.indexOf("#") + 1)
                                        texthan += han
                                    }
                                }

                                val textmiaotm = textmiao.trim()
                                val texthantm = texthan.trim()
                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                    }
                }
            }
        }
    }

    /*
     * Looks up stringtext in the a1 text source (the file on storage, or the raw
     * resource as a fallback). Each entry is "key:miao#han@miao#han...", and the
     * joined Miao and Han texts are handed to the buttons.
     */
    private fun opentexta1(stringtext: String)
    {
        val rawres = R.raw.a1
        val inputStream=resources.openRawResource(rawres)
        var reader = BufferedReader(InputStreamReader(inputStream))
        var line: String?
        val filePath="/storage/emulated/0/Documents/miao/a1.txt"
        var content: String = ""

        // 读取文本文档内容
        if (filePath.isNotEmpty()) {
            try {
                val file = File(filePath)
                content = file.readText()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure reading the file, such as a missing file or no permission, falls
                // back to the bundled a1 text.
                content = readRawTextFile(R.raw.a1)
            }
        }
        if (content.isEmpty()) {
            line = ""
            // Reached only when the file read succeeded but was empty, or the raw fallback was
            // empty. Keys here are compared without trimming.
            while (reader.readLine().also { line = it } != null) {
                val parts = line!!.split(":")
                if (parts.isNotEmpty() && parts[0] == stringtext) {
                    line = parts[1]
                    val segments = line!!.split("@")
                    var texthantm = ""
                    var textmiaotm = ""
                    for (segment in segments) {
                        if (segment.contains("#")) {
                            var part = segment.substring(0, segment.indexOf("#"))
                            textmiaotm += part
                            part =
                                segment.substring(segment.indexOf("#") + 1)
                            texthantm += part
                        }
                    }
                    textmiaotm = textmiaotm.trim()
                    texthantm = texthantm.trim()
                    // Called once per matching line, so a repeated key calls it again.
                    assignTextToButtons(textmiaotm, texthantm)
                }
            }
        }
        else {
            // lines() splits on \n and \r\n, and the trailing empty line from the raw fallback
            // fails the two-part check.
            val paragraphs = content.lines() // 按段落分隔
            for (paragraph in paragraphs) { // 遍历每个段落
                val parts = paragraph.split(":") // 拆分字符串
                // Only lines with exactly one colon count, so a value containing ':' is skipped.
                if (parts.size == 2) {

                    val key = parts[0].trim() // 获取键值并去除空格
                    val value = parts[1].trim() // 获取值并去除空格

                    if (key == stringtext) {
                        val segments = value.split("@")
                        var texthantm = ""
                        var textmiaotm = ""
                        // A part without '#' is dropped. Text before the first '#' is Miao, the
                        // rest is Han: "ab#X@cd#Y" gives "abcd" and "XY".
                        for (segment in segments) {
                            if (segment.contains("#")) {
                                var part = segment.substring(0, segment.indexOf("#"))
                                textmiaotm += part
                                part =
                                    segment.substring(segment.indexOf("#") + 1)
                                texthantm += part
                            }
                        }
                        textmiaotm = textmiaotm.trim()
                        texthantm = texthantm.trim()
                        assignTextToButtons(textmiaotm, texthantm)
                    } else {
                        line = ""
                        // reader is shared across loop passes, so only the first non-matching line
                        // reads the raw resource through; later ones get null at once.
                        while (reader.readLine().also { line = it } != null) {
                            val parts = line!!.split(":")
                            if (parts.isNotEmpty() && parts[0] == stringtext) {
                                line = parts[1]
                                val segments = line!!.split("@")
                                var texthantm = ""
                                var textmiaotm = ""
                                for (segment in segments) {
                                    if (segment.contains("#")) {
                                        var part =
                                            segment.substring(0, segment.indexOf("#"))
                                        textmiaotm += part
                                        part =
                                            segment.substring(segment.indexOf("#") + 1)
                                        texthantm += part
                                    }
                                }
                                textmiaotm = textmiaotm.trim()
                                texthantm = texthantm.trim()
                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun readRawTextFile(rawres: Int): String {
        val inputStream=resources.openRawResource(rawres)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val content = StringBuilder()
        var line: String?
        while (reader.readLine().also{line=it} != null) {
            // readLine drops line endings, so "\n" is put back to keep entries on separate lines.
            content.append(line).append("\n")
        }
        reader.close()
        return content.toString()
    }

/**
 * Fills the two rows of buttons, btmiao2 to btmiao36 and bthan2 to bthan36, from two '*'-separated
 * lists. Every button in each row is written on every call, so labels left from an earlier call
 * never remain.
 */
private fun assignTextToButtons(textmiaotm: String, texthantm: String) {
    // Leading whitespace is trimmed before splitting. Otherwise a space before the first '*' would
    // end up inside element 0 rather than being dropped with it.
    val miao = textmiaotm.trimStart()
    val han = texthantm.trimStart()
    // The split keeps empty pieces. "a**b" gives ["a", "", "b"], so a doubled '*' leaves one
    // button blank instead of shifting the later labels left. A string with no '*' gives a single
    // element, which leaves the whole row blank.
    val miaoArray = miao.split("*")
    // The han list is split on its own. Its count may differ from the miao list, and each row is
    // filled only from its own list.
    val hanArray = han.split("*")
    
    // Assign text to each button using findViewById
    val btmiao2 = rootView.findViewById<Button>(R.id.btmiao2)
    val btmiao3 = rootView.findViewById<Button>(R.id.btmiao3)
    val btmiao4 = rootView.findViewById<Button>(R.id.btmiao4)
    val btmiao5 = rootView.findViewById<Button>(R.id.btmiao5)
    val btmiao6 = rootView.findViewById<Button>(R.id.btmiao6)
    val btmiao7 = rootView.findViewById<Button>(R.id.btmiao7)
    val btmiao8 = rootView.findViewById<Button>(R.id.btmiao8)
    val btmiao9 = rootView.findViewById<Button>(R.id.btmiao9)
    val btmiao10 = rootView.findViewById<Button>(R.id.btmiao10)
    val btmiao11 = rootView.findViewById<Button>(R.id.btmiao11)
    val btmiao12 = rootView.findViewById<Button>(R.id.btmiao12)
    val btmiao13 = rootView.findViewById<Button>(R.id.btmiao13)
    val btmiao14 = rootView.findViewById<Button>(R.id.btmiao14)
    val btmiao15 = rootView.findViewById<Button>(R.id.btmiao15)
    val btmiao16 = rootView.findViewById<Button>(R.id.btmiao16)
    val btmiao17 = rootView.findViewById<Button>(R.id.btmiao17)
    val btmiao18 = rootView.findViewById<Button>(R.id.btmiao18)
    val btmiao19 = rootView.findViewById<Button>(R.id.btmiao19)
    val btmiao20 = rootView.findViewById<Button>(R.id.btmiao20)
    val btmiao21 = rootView.findViewById<Button>(R.id.btmiao21)
    val btmiao22 = rootView.findViewById<Button>(R.id.btmiao22)
    val btmiao23 = rootView.findViewById<Button>(R.id.btmiao23)
    val btmiao24 = rootView.findViewById<Button>(R.id.btmiao24)
    val btmiao25 = rootView.findViewById<Button>(R.id.btmiao25)
    val btmiao26 = rootView.findViewById<Button>(R.id.btmiao26)
    val btmiao27 = rootView.findViewById<Button>(R.id.btmiao27)
    val btmiao28 = rootView.findViewById<Button>(R.id.btmiao28)
    val btmiao29 = rootView.findViewById<Button>(R.id.btmiao29)
    val btmiao30 = rootView.findViewById<Button>(R.id.btmiao30)
    val btmiao31 = rootView.findViewById<Button>(R.id.btmiao31)
    val btmiao32 = rootView.findViewById<Button>(R.id.btmiao32)
    val btmiao33 = rootView.findViewById<Button>(R.id.btmiao33)
    val btmiao34 = rootView.findViewById<Button>(R.id.btmiao34)
    val btmiao35 = rootView.findViewById<Button>(R.id.btmiao35)
    val btmiao36 = rootView.findViewById<Button>(R.id.btmiao36)

    // Button N takes element N-1, so element 0 (the text before the first '*') is never shown. For
    // example, "*x*y" gives ["", "x", "y"], so btmiao2 shows "x", btmiao3 shows "y", and btmiao4
    // to btmiao36 are set to "". Elements after index 35 are ignored, so at most 35 labels are
    // shown per row.
    btmiao2.text = miaoArray.getOrNull(1) ?: ""
    btmiao3.text = miaoArray.getOrNull(2) ?: ""
    btmiao4.text = miaoArray.getOrNull(3) ?: ""
    btmiao5.text = miaoArray.getOrNull(4) ?: ""
    btmiao6.text = miaoArray.getOrNull(5) ?: ""
    btmiao7.text = miaoArray.getOrNull(6) ?: ""
    btmiao8.text = miaoArray.getOrNull(7) ?: ""
    btmiao9.text = miaoArray.getOrNull(8) ?: ""
    btmiao10.text = miaoArray.getOrNull(9) ?: ""
    btmiao11.text = miaoArray.getOrNull(10) ?: ""
    btmiao12.text = miaoArray.getOrNull(11) ?: ""
    btmiao13.text = miaoArray.getOrNull(12) ?: ""
    btmiao14.text = miaoArray.getOrNull(13) ?: ""
    btmiao15.text = miaoArray.getOrNull(14) ?: ""
    btmiao16.text = miaoArray.getOrNull(15) ?: ""
    btmiao17.text = miaoArray.getOrNull(16) ?: ""
    btmiao18.text = miaoArray.getOrNull(17) ?: ""
    btmiao19.text = miaoArray.getOrNull(18) ?: ""
    btmiao20.text = miaoArray.getOrNull(19) ?: ""
    btmiao21.text = miaoArray.getOrNull(20) ?: ""
    btmiao22.text = miaoArray.getOrNull(21) ?: ""
    btmiao23.text = miaoArray.getOrNull(22) ?: ""
    btmiao24.text = miaoArray.getOrNull(23) ?: ""
    btmiao25.text = miaoArray.getOrNull(24) ?: ""
    btmiao26.text = miaoArray.getOrNull(25) ?: ""
    btmiao27.text = miaoArray.getOrNull(26) ?: ""
    btmiao28.text = miaoArray.getOrNull(27) ?: ""
    btmiao29.text = miaoArray.getOrNull(28) ?: ""
    btmiao30.text = miaoArray.getOrNull(29) ?: ""
    btmiao31.text = miaoArray.getOrNull(30) ?: ""
    btmiao32.text = miaoArray.getOrNull(31) ?: ""
    btmiao33.text = miaoArray.getOrNull(32) ?: ""
    btmiao34.text = miaoArray.getOrNull(33) ?: ""
    btmiao35.text = miaoArray.getOrNull(34) ?: ""
    btmiao36.text = miaoArray.getOrNull(35) ?: ""

    // These lookups come after all the miao labels are set. The han row uses the same root view
    // and follows the same index-to-button offset.
    val bthan2 = rootView.findViewById<Button>(R.id.bthan2)
    val bthan3 = rootView.findViewById<Button>(R.id.bthan3)
    val bthan4 = rootView.findViewById<Button>(R.id.bthan4)
    val bthan5 = rootView.findViewById<Button>(R.id.bthan5)
    val bthan6 = rootView.findViewById<Button>(R.id.bthan6)
    val bthan7 = rootView.findViewById<Button>(R.id.bthan7)
    val bthan8 = rootView.findViewById<Button>(R.id.bthan8)
    val bthan9 = rootView.findViewById<Button>(R.id.bthan9)
    val bthan10 = rootView.findViewById<Button>(R.id.bthan10)
    val bthan11 = rootView.findViewById<Button>(R.id.bthan11)
    val bthan12 = rootView.findViewById<Button>(R.id.bthan12)
    val bthan13 = rootView.findViewById<Button>(R.id.bthan13)
    val bthan14 = rootView.findViewById<Button>(R.id.bthan14)
    val bthan15 = rootView.findViewById<Button>(R.id.bthan15)
    val bthan16 = rootView.findViewById<Button>(R.id.bthan16)
    val bthan17 = rootView.findViewById<Button>(R.id.bthan17)
    val bthan18 = rootView.findViewById<Button>(R.id.bthan18)
    val bthan19 = rootView.findViewById<Button>(R.id.bthan19)
    val bthan20 = rootView.findViewById<Button>(R.id.bthan20)
    val bthan21 = rootView.findViewById<Button>(R.id.bthan21)
    val bthan22 = rootView.findViewById<Button>(R.id.bthan22)
    val bthan23 = rootView.findViewById<Button>(R.id.bthan23)
    val bthan24 = rootView.findViewById<Button>(R.id.bthan24)
    val bthan25 = rootView.findViewById<Button>(R.id.bthan25)
    val bthan26 = rootView.findViewById<Button>(R.id.bthan26)
    val bthan27 = rootView.findViewById<Button>(R.id.bthan27)
    val bthan28 = rootView.findViewById<Button>(R.id.bthan28)
    val bthan29 = rootView.findViewById<Button>(R.id.bthan29)
    val bthan30 = rootView.findViewById<Button>(R.id.bthan30)
    val bthan31 = rootView.findViewById<Button>(R.id.bthan31)
    val bthan32 = rootView.findViewById<Button>(R.id.bthan32)
    val bthan33 = rootView.findViewById<Button>(R.id.bthan33)
    val bthan34 = rootView.findViewById<Button>(R.id.bthan34)
    val bthan35 = rootView.findViewById<Button>(R.id.bthan35)
    val bthan36 = rootView.findViewById<Button>(R.id.bthan36)

    // The same offset applies here: bthan2 takes element 1. A short han list clears the rest of
    // the row, and an empty han string clears the whole row.
    bthan2.text = hanArray.getOrNull(1) ?: ""
    bthan3.text = hanArray.getOrNull(2) ?: ""
    bthan4.text = hanArray.getOrNull(3) ?: ""
    bthan5.text = hanArray.getOrNull(4) ?: ""
    bthan6.text = hanArray.getOrNull(5) ?: ""
    bthan7.text = hanArray.getOrNull(6) ?: ""
    bthan8.text = hanArray.getOrNull(7) ?: ""
    bthan9.text = hanArray.getOrNull(8) ?: ""
    bthan10.text = hanArray.getOrNull(9) ?: ""
    bthan11.text = hanArray.getOrNull(10) ?: ""
    bthan12.text = hanArray.getOrNull(11) ?: ""
    bthan13.text = hanArray.getOrNull(12) ?: ""
    bthan14.text = hanArray.getOrNull(13) ?: ""
    bthan15.text = hanArray.getOrNull(14) ?: ""
    bthan16.text = hanArray.getOrNull(15) ?: ""
    bthan17.text = hanArray.getOrNull(16) ?: ""
    bthan18.text = hanArray.getOrNull(17) ?: ""
    bthan19.text = hanArray.getOrNull(18) ?: ""
    bthan20.text = hanArray.getOrNull(19) ?: ""
    bthan21.text = hanArray.getOrNull(20) ?: ""
    bthan22.text = hanArray.getOrNull(21) ?: ""
    bthan23.text = hanArray.getOrNull(22) ?: ""
    bthan24.text = hanArray.getOrNull(23) ?: ""
    bthan25.text = hanArray.getOrNull(24) ?: ""
    bthan26.text = hanArray.getOrNull(25) ?: ""
    bthan27.text = hanArray.getOrNull(26) ?: ""
    bthan28.text = hanArray.getOrNull(27) ?: ""
    bthan29.text = hanArray.getOrNull(28) ?: ""
    bthan30.text = hanArray.getOrNull(29) ?: ""
    bthan31.text = hanArray.getOrNull(30) ?: ""
    bthan32.text = hanArray.getOrNull(31) ?: ""
    bthan33.text = hanArray.getOrNull(32) ?: ""
    bthan34.text = hanArray.getOrNull(33) ?: ""
    bthan35.text = hanArray.getOrNull(34) ?: ""
    bthan36.text = hanArray.getOrNull(35) ?: ""
    }


    /**
     * Attaches click handlers to views under rootView: the candidate buttons and the key pad of
     * the hw_layout_hanyu layout. Handlers are attached only when currentLayout equals
     * hw_layout_hanyu at the time of the call, and nothing here detaches them if currentLayout
     * changes later. Calling this twice on the same rootView replaces each handler rather than
     * adding a second one, since a view holds one click listener.
     */
    private fun onKeyDownhanyu(rootView: View) {
        // Every btmiaoN and bthanN button from 2 to 36 gets the same handler shape. It sends its
        // own label to the app, then runs textmiaoandhanNull over all 35 button pairs and empties
        // the buffer.
        if (currentLayout == hw_layout_hanyu) {
            // The button is looked up again inside the handler instead of being captured. The
            // label sent is therefore the one the button holds at tap time, not the one it held
            // when the handler was attached.
            rootView.findViewById<Button>(R.id.btmiao2).setOnClickListener {
                // Read and sent before the loop, so whatever textmiaoandhanNull does to the
                // buttons cannot change the text that is committed.
                val label = rootView.findViewById<Button>(R.id.btmiao2).text.toString()
                TextView_send_ToApp(label)
                // 2..36 is inclusive, giving 35 indices. Each tap therefore makes 70 getIdentifier
                // lookups and 70 findViewById searches.
                for (i in 2..36) {
                    // Ids are resolved by name at tap time, and getIdentifier returns 0 when no id
                    // has that name. The layout has to define btmiaoN and bthanN for every N from
                    // 2 to 36 for each pair to be found.
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    // Pairs btmiaoN with bthanN of the same N, in ascending order of N.
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    // Leaves the buffer empty once a candidate is committed, so the next symbol
                    // key starts a new entry.
                    textViewmiaokey.text = ""
                }
            }

            // bthan2 mirrors btmiao2. Both rows commit their own label and run the same reset over
            // all pairs.
            rootView.findViewById<Button>(R.id.bthan2).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan2).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            // Same handler for btmiao3.
            rootView.findViewById<Button>(R.id.btmiao3).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao3).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan3).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan3).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao4).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao4).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan4).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan4).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            // From here bthan5 through bthan36 follow in order, then btmiao5 through btmiao36.
            // Registration order has no effect, since each button holds exactly one handler.
            rootView.findViewById<Button>(R.id.bthan5).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan5).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan6).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan6).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan7).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan7).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan8).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan8).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan9).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan9).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan10).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan10).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan11).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan11).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan12).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan12).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan13).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan13).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan14).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan14).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan15).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan15).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan16).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan16).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan17).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan17).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan18).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan18).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan19).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan19).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan20).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan20).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan21).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan21).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan22).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan22).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan23).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan23).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan24).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan24).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan25).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan25).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan26).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan26).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan27).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan27).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan28).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan28).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan29).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan29).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan30).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan30).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan31).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan31).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan32).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan32).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan33).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan33).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan34).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan34).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan35).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan35).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            // 36 is the last bthan index and matches the upper bound of the loop. A button beyond
            // 36 would need both its own handler and a wider loop range for its pair to be reset.
            rootView.findViewById<Button>(R.id.bthan36).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.bthan36).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            // btmiao5 to btmiao36 follow. Together with the blocks above, every btmiaoN and bthanN
            // for N from 2 to 36 has one handler.
            rootView.findViewById<Button>(R.id.btmiao5).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao5).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao6).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao6).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao7).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao7).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao8).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao8).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao9).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao9).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao10).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao10).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao11).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao11).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao12).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao12).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao13).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao13).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao14).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao14).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao15).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao15).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao16).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao16).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao17).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao17).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao18).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao18).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao19).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao19).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao20).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao20).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao21).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao21).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao22).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao22).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao23).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao23).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao24).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao24).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao25).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao25).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao26).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao26).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao27).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao27).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao28).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao28).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao29).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao29).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao30).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao30).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao31).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao31).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao32).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao32).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao33).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao33).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao34).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao34).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao35).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao35).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            // Last candidate handler. btmiao36 is the upper end of the same 2..36 range the loop
            // walks.
            rootView.findViewById<Button>(R.id.btmiao36).setOnClickListener {
                val label = rootView.findViewById<Button>(R.id.btmiao36).text.toString()
                TextView_send_ToApp(label)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }
        }
        // Tested separately from the block above with the same condition. The symbol keys,
        // backspace, space, newline and the btmiao2 commit key below are wired only under it.
        if (currentLayout == hw_layout_hanyu) {

            //水平组合键        hozt

            val keyhitb1 = rootView.findViewById<TextView>(R.id.hitb1)
            // Each hitbN key from 1 to 31, except 20, appends a fixed two-char string to
            // textViewmiaokey and commits nothing itself. While iskeyImage is false these taps do
            // nothing.
            keyhitb1.setOnClickListener {
                if (iskeyImage) {
                    // append adds to the end, so the buffer keeps symbols in tap order, and
                    // backspace removes the most recent one first.
                    textViewmiaokey.append("\ud81b\udf43")
                }
            }


            val keyhitb2 = rootView.findViewById<TextView>(R.id.hitb2)
            keyhitb2.setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf16")
                }
            }




            // Same pattern as hitb1: a fixed two-char string, appended only while iskeyImage is
            // true.
            rootView.findViewById<TextView>(R.id.hitb3).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf00")
                }
            }


            rootView.findViewById<TextView>(R.id.hitb4).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf0a")
                }
            }


            rootView.findViewById<TextView>(R.id.hitb5).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf37")
                }
            }


            rootView.findViewById<TextView>(R.id.hitb6).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf10")
                }
            }


            rootView.findViewById<TextView>(R.id.hitb7).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf04")
                }
            }


            rootView.findViewById<TextView>(R.id.hitb8).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf3b")
                }
            }


            rootView.findViewById<TextView>(R.id.hitb9).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf2e")
                }
            }


            rootView.findViewById<TextView>(R.id.hitb10).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf1e")
                }
            }


            rootView.findViewById<TextView>(R.id.hitb11).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf0e")
                }
            }


            rootView.findViewById<TextView>(R.id.hitb12).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf21")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb13).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf33")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb14).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf3a")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb15).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf1a")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb16).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf18")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb17).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf07")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb18).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf26")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb19).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf23")
                }
            }
            // hitb20 sits among the symbol keys but acts as backspace. A tap removes one symbol
            // from the buffer, or two chars from the app when the buffer is empty. It does nothing
            // while iskeyImage is false.
            rootView.findViewById<TextView>(R.id.hitb20).setOnClickListener {
                if (iskeyImage) {
                    val text = textViewmiaokey.text.toString()
                    // An empty buffer means nothing is being composed, so the tap goes to the
                    // target app instead. A non-empty buffer is edited locally and the app's text
                    // is left as it is.
                    if (text.length > 0) {
                        // each key symbol is a surrogate pair, so remove two chars
                        val newtext = text.dropLast(2)
                        // The buffer stays aligned only if every entry appended to textViewmiaokey
                        // is two chars long. A one-char entry would make the next tap remove it
                        // together with half of the symbol before it. Worked numbers: three
                        // symbols give length 6, one tap leaves 4, three taps leave 0, and the
                        // fourth tap goes to the app.
                        textViewmiaokey.text = newtext
                        // Called with the shortened text right after the view is set, so
                        // updatetextViewmiaokeyText gets the same value the view now shows.
                        updatetextViewmiaokeyText(newtext)
                    } else {
                        // Deletes two UTF-16 chars before the cursor and none after it.
                        // currentInputConnection is null when no editor is bound; the safe call
                        // then skips the deletion without throwing.
                        currentInputConnection?.deleteSurroundingText(2, 0)
                    }
                }
            }
            // Same view as the tap handler above. Click and long-click listeners are separate
            // slots, so setting this one leaves the tap behaviour in place.
            val hibt20long = rootView.findViewById<TextView>(R.id.hitb20)
            // The long press is not gated by iskeyImage and does not check whether the buffer is
            // empty. It always clears text on both sides, up to 1000 chars each: before the cursor
            // in the app, and in the buffer.
            hibt20long.setOnLongClickListener {
                // One limit serves both sides. In the buffer, 1000 chars is 500 two-char symbols.
                val textlength = 1000
                // Runs before the buffer is read, so the app deletion happens even when the buffer
                // was holding text.
                currentInputConnection?.deleteSurroundingText(textlength, 0)
                val text = textViewmiaokey.text.toString()
                // dropLast with a count at or above the length returns an empty string, so any
                // buffer of 1000 chars or fewer is cleared completely. A longer one keeps its
                // first length minus 1000 chars; for example, 1204 leaves 204.
                val newtext = text.dropLast(textlength)
                textViewmiaokey.text = newtext
                updatetextViewmiaokeyText(newtext)
                // Returning true consumes the long press, so the click listener on hitb20 does not
                // also fire and remove two more chars.
                true
            }

            // Symbol keys resume at hitb21 and run to hitb31, each appending one two-char string
            // under the iskeyImage check.
            rootView.findViewById<TextView>(R.id.hitb21).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf28")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb22).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf08")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb23).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf3d")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb24).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf35")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb25).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf42")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb26).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf2c")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb27).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf1c")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb28).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf2a")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb29).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf40")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb30).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf14")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb31).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf32")
                }
            }




            // hbte4 commits a single space straight to the app without touching the buffer or the
            // candidate buttons.
            rootView.findViewById<TextView>(R.id.hbte4).setOnClickListener {
                TextView_send_ToApp(" ")
            }
            // Commits whatever btmiao2 shows at tap time, the lowest-numbered btmiao slot. It does
            // not run the reset loop, so the buffer and all candidate labels stay as they are. The
            // view is read as a TextView, which Button extends.
            rootView.findViewById<TextView>(R.id.hbte7).setOnClickListener {
                val label = rootView.findViewById<TextView>(R.id.btmiao2).text.toString()
                TextView_send_ToApp(label)
            }
            // Sends a newline as text through the same path as the candidates, with no buffer
            // reset.
            rootView.findViewById<TextView>(R.id.hbte6).setOnClickListener {
                TextView_send_ToApp("\n")
            }


        }
    }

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

// TextView包
private fun ByidTextView(rootView: View) {
val keybt = rootView.findViewById<TextView>(R.id.textViewAllkey)
        keybt.setOnClickListener {
            //获取拼音的文字软键盘拼音值，输出送往应用输入框
            var textKey = getText_ViewAllkey().text.toString()

            TextView_send_ToApp(textKey) //输出拼音字符串
            // 获取textViewAllkey（苗文写入键）包中字符，送往应用输入框,输入成功后清空拼音键显示屏数据
            getText_ViewAllkey().setText("")
    }
}
//声调
    private fun Miaotone(rootView: View) {
// 声调
        if (currentLayout == hw_layout_miao) {

            var keyimgbt26 = rootView.findViewById<TextView>(R.id.itb26)
             // Every Miao key registered below is wired only if the Miao layout is current when
             // Miaotone runs; under any other layout these keys get no listener at all.
             val set1: Set<String> = setOf("\uD81B\uDF54","\uD81B\uDF59","\uD81B\uDF73","\uD81B\uDF61","\uD81B\uDF6A","\uD81B\uDF71","\uD81B\uDF79","\uD81B\uDF7A","\uD81B\uDF7B","\uD81B\uDF60","\uD81B\uDF58","\uD81B\uDF57","\uD81B\uDF5C","\uD81B\uDF66","\uD81B\uDF68","\uD81B\uDF62","\uD81B\uDF6B","\uD81B\uDF5E","\uD81B\uDF5F","\uD81B\uDF7E","\uD81B\uDF75","\uD81B\uDF77","\uD81B\uDF5D","\uD81B\uDF69","\uD81B\uDF64")
                val set2: Set<String> = setOf("\uD81B\uDF8F","\uD81B\uDF90","\uD81B\uDF91","\uD81B\uDF92")//规范字母四声
    	        val set3: Set<String> = setOf("\uD81B\uDF93","\uD81B\uDF94","\uD81B\uDF95","\uD81B\uDF96","\uD81B\uDF97","\uD81B\uDF98","\uD81B\uDF99")//规范字母排序
            keyimgbt26.setOnClickListener {

		// The layout is checked again on click because currentLayout can change after the listener
		// was attached.
		val textKey = getText_ViewAllkey().text.toString()
   		if(currentLayout == hw_layout_miao){
       		 for(s in set1){
		  if(textKey.contains(s)){
           		for(ss in set3){
			if(!textKey.contains(ss)){
             			 // Replacing the whole string with itself plus the mark appends the mark;
             			 // textKey is never empty here because it must contain a set1 entry.
             			 val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF91")	
		 updateAllkeyText(uniStr)
		  break;
	        }
	    }
          }
        }
    }
 }
		 
var keyimgbt27 = rootView.findViewById<TextView>(R.id.itb27)
keyimgbt27.setOnClickListener {

		val textKey = getText_ViewAllkey().text.toString()
   		if(currentLayout == hw_layout_miao){
       		 for(s in set1){
		  if(textKey.contains(s)){
           		for(ss in set3){
			if(!textKey.contains(ss)){
             			 val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF90")	
		 updateAllkeyText(uniStr)
		  break;
	        }
	    }
          }
        }
    }
}
var keyimgbt28 = rootView.findViewById<TextView>(R.id.itb28)
keyimgbt28.setOnClickListener {

		val textKey = getText_ViewAllkey().text.toString()
   		if(currentLayout == hw_layout_miao){
       		 for(s in set1){
		  if(textKey.contains(s)){
           		for(ss in set3){
			if(!textKey.contains(ss)){
             			 val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF8F")	
		 updateAllkeyText(uniStr)
		  break;
	        }
	    }
          }
        }
    }
}
 var keyimgbt29 = rootView.findViewById<TextView>(R.id.itb29)
keyimgbt29.setOnClickListener {

		val textKey = getText_ViewAllkey().text.toString()
   		if(currentLayout == hw_layout_miao){
       		 for(s in set1){
		  if(textKey.contains(s)){
           		for(ss in set3){
			if(!textKey.contains(ss)){
             			 val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF92")	
		 updateAllkeyText(uniStr)
		  break;
	        }
	    }
          }
        }
    }
}
//规范字母按键
var keyimgbta1 = rootView.findViewById<TextView>(R.id.itba1)
    // Unlike the tone keys, these keys do not check the layout or existing set3 marks; they append
    // whenever the text holds any set1 character.
    keyimgbta1.setOnClickListener {
        val textKey = getText_ViewAllkey().text.toString()
             for(s in set1){
		  if(textKey.contains(s)){
	val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF93")
	updateAllkeyText(uniStr)		 
		  break;
	        }
	    }

    }
var keyimgbta2  = rootView.findViewById<TextView>(R.id.itba2)
    keyimgbta2 .setOnClickListener {
        val textKey = getText_ViewAllkey().text.toString()
             for(s in set1){
		  if(textKey.contains(s)){
	val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF94")
	updateAllkeyText(uniStr)		 
		  break;
	        }
	    }

    }

var keyimgbta3 = rootView.findViewById<TextView>(R.id.itba3)
    keyimgbta3.setOnClickListener {
        val textKey = getText_ViewAllkey().text.toString()
             for(s in set1){
		  if(textKey.contains(s)){
	val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF95")
	updateAllkeyText(uniStr)		 
		  break;
	        }
	    }

    }

var keyimgbta4 = rootView.findViewById<TextView>(R.id.itba4)
    keyimgbta4.setOnClickListener {
        val textKey = getText_ViewAllkey().text.toString()
             for(s in set1){
		  if(textKey.contains(s)){
	val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF96")
	updateAllkeyText(uniStr)		 
		  break;
	        }
	    }

    }
var keyimgbta5 = rootView.findViewById<TextView>(R.id.itba5)
    keyimgbta5.setOnClickListener {
        val textKey = getText_ViewAllkey().text.toString()
             for(s in set1){
		  if(textKey.contains(s)){
	val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF97")
	updateAllkeyText(uniStr)		 
		  break;
	        }
	    }

    }

var keyimgbta6 = rootView.findViewById<TextView>(R.id.itba6)
    keyimgbta6.setOnClickListener {
        val textKey = getText_ViewAllkey().text.toString()
             for(s in set1){
		  if(textKey.contains(s)){
	val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF98")
	updateAllkeyText(uniStr)		 
		  break;
	        }
	    }

    }
var keyimgbta7 = rootView.findViewById<TextView>(R.id.itba7)
    keyimgbta7.setOnClickListener {
        val textKey = getText_ViewAllkey().text.toString()
             for(s in set1){
		  if(textKey.contains(s)){
	val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF99")
	updateAllkeyText(uniStr)		 
		  break;
	        }
	    }

    }
//加上字头\uD81B\uDF50,首先检查文字框是否为空，如果为空则写入，如不为空则插入。
   
var keyimgbta8 = rootView.findViewById<TextView>(R.id.itba8)
keyimgbta8.setOnClickListener {   
	val textKey = getText_ViewAllkey().text.toString()
	val keycode = "\uD81B\uDF50"     //苗文字头
   	// An empty field gets the prefix written directly, since codePointAt(0) below would throw on
   	// an empty string.
   	if(textKey.length == 0){
   	getText_ViewAllkey().setText("\uD81B\uDF50") //初次输入内容，把字头写入空的苗文输入框
   	val newtext = getText_ViewAllkey().text.toString()
	updateAllkeyText(newtext)
 
   	}else{
           // 获取键码
           val codekey_int = keycode.codePointAt(0)            
           // 获取输入内容的第一个字符
           val keycode_text = textKey.codePointAt(0)  
           // 检查输入内容的第一个字符是否是苗文字头,如果不是则加上字头
         	
           if (keycode_text != codekey_int) {
		   // The prefix is added at most once; pressing again when it already leads the text
		   // changes nothing.
		   getText_ViewAllkey().setText("\uD81B\uDF50"+textKey) // 在输入内容前添加字头,此前如未添加字头的话
           	val newtext = getText_ViewAllkey().text.toString()
		updateAllkeyText(newtext)
          }
	}

}
//调号\uD81B\uDF51，判断如没添加则加上,字母后方输入
  var keyimgbta9 = rootView.findViewById<TextView>(R.id.itba9)
  keyimgbta9.setOnClickListener {   
	var textKey = getText_ViewAllkey().text.toString()
val setA: List<String> = listOf("\uD81B\uDF43","\uD81B\uDF16","\uD81B\uDF00","\uD81B\uDF0A","\uD81B\uDF37","\uD81B\uDF10","\uD81B\uDF04","\uD81B\uDF3B","\uD81B\uDF2E","\uD81B\uDF1E","\uD81B\uDF0E","\uD81B\uDF21","\uD81B\uDF33","\uD81B\uDF3A","\uD81B\uDF1A","\uD81B\uDF18","\uD81B\uDF07","\uD81B\uDF26","\uD81B\uDF23","\uD81B\uDF28","\uD81B\uDF08","\uD81B\uDF3D","\uD81B\uDF35","\uD81B\uDF42","\uD81B\uDF01","\uD81B\uDF05","\uD81B\uDF09","\uD81B\uDF0B","\uD81B\uDF0F","\uD81B\uDF11","\uD81B\uDF15","\uD81B\uDF17","\uD81B\uDF19","\uD81B\uDF1B","\uD81B\uDF1C","\uD81B\uDF1D","\uD81B\uDF1F","\uD81B\uDF22","\uD81B\uDF24","\uD81B\uDF29","\uD81B\uDF2B","\uD81B\uDF2D","\uD81B\uDF2F","\uD81B\uDF36","\uD81B\uDF38","\uD81B\uDF3C","\uD81B\uDF3E","\uD81B\uDF41","\uD81B\uDF44","\uD81B\uDF45","\uD81B\uDF46","\uD81B\uDF47","\uD81B\uDF2A","\uD81B\uDF14","\uD81B\uDF2C","\uD81B\uDF32","\uD81B\uDF64")
    var index = 0
		 // The mark is inserted only once; with it already present the text is left as is.
		 if(!textKey.contains("\uD81B\uDF51")){
		  // List order, not position in the text, decides which letter gets the mark when several
		  // are present.
		  for(s in setA){
		   if(textKey.contains(s)){
	//查找字母在文字中的位置
	index = textKey.indexOf(s)
	// Adding s.length (2 chars for a surrogate pair) inserts after the whole letter. With s found
	// at index 2, the mark goes in at index 4 without splitting the pair.
	index += s.length
	val firstPart = textKey.substring(startIndex = 0, endIndex = index)
	val secondPart = textKey.substring(startIndex = index)
	 textKey = firstPart + "\uD81B\uDF51" + secondPart
	break;
		   }
	       	 }	
		//更新\uD81B\uDF51
	
   	getText_ViewAllkey().setText(textKey)
   	val newtext = getText_ViewAllkey().text.toString()
	updateAllkeyText(newtext)
 
	   	 }
		 // 获取操作后文字框里面的值
   		var ntext = getText_ViewAllkey().text.toString()
		// Any text holding this character is replaced entirely by a single character, discarding
		// the rest; this runs even when the mark was already present.
		if(ntext.contains("\uD81B\uDF40")){    //如果苗文按键中带有触碰语音符\uD81B\uDF40
		val t = "\uD81B\uDF34"
   		getText_ViewAllkey().setText(t)
   		val newtext = getText_ViewAllkey().text.toString()
		updateAllkeyText(newtext)
		}

	}
//判断苗文按键输入框中是否带有可转换的字母
//如果包含则将其转化为对应的字母

//声母
	var keyimgbta10 = rootView.findViewById<TextView>(R.id.itba10)

keyimgbta10.setOnClickListener {   
   	var textKey = getText_ViewAllkey().text.toString()
		// Each entry is "old_new"; split on "_" yields exactly two parts because none of these
		// characters is an underscore.
		val setA: Array<String> = arrayOf("\uD81B\uDF43_\uD81B\uDF44","\uD81B\uDF16_\uD81B\uDF17","\uD81B\uDF00_\uD81B\uDF01","\uD81B\uDF0A_\uD81B\uDF0B","\uD81B\uDF37_\uD81B\uDF38","\uD81B\uDF10_\uD81B\uDF11","\uD81B\uDF04_\uD81B\uDF05","\uD81B\uDF3B_\uD81B\uDF3C","\uD81B\uDF2C_\uD81B\uDF2D","\uD81B\uDF2E_\uD81B\uDF2F","\uD81B\uDF1E_\uD81B\uDF1F","\uD81B\uDF0E_\uD81B\uDF0F","\uD81B\uDF21_\uD81B\uDF22","\uD81B\uDF1A_\uD81B\uDF1B","\uD81B\uDF18_\uD81B\uDF19","\uD81B\uDF23_\uD81B\uDF24","\uD81B\uDF28_\uD81B\uDF29","\uD81B\uDF08_\uD81B\uDF09","\uD81B\uDF3D_\uD81B\uDF3E","\uD81B\uDF35_\uD81B\uDF36","\uD81B\uDF1C_\uD81B\uDF1D","\uD81B\uDF40_\uD81B\uDF41","\uD81B\uDF2A_\uD81B\uDF2B","\uD81B\uDF14_\uD81B\uDF15","\uD81B\uDF33_\uD81B\uDF46")//转换字母
     
  		// No replacement target is also a source in a later pair, so one press converts each
  		// letter at most once and pair order does not matter.
  		for (p in setA){
     			val list = p.split("_")  	 // 使用下划线分割字符串，得到 List<String>
        		val previousValue = list[0]
        		val newValue = list[1]
			// Conversion is skipped entirely once the mark is present; replace never adds the
			// mark, so the result is the same for every pair.
			if(!textKey.contains("\uD81B\uDF51")){//不带有调号的情况
			// 使用字符串的 replace 方法进行替换
	  		 textKey = textKey.replace(previousValue, newValue)
	   		// The field is rewritten once per pair, 25 times per press, even when nothing changed.
	   		getText_ViewAllkey().setText(textKey)
   			val newtext = getText_ViewAllkey().text.toString()
			updateAllkeyText(newtext)
 
			}
             }
     }
  }  
 }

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
            } else if (isShowingArrayA && text_ViewAllkey.text.length == 0) {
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

            TextView_send_ToApp(" ")

        }
        
            val keyimgbt31 = rootView?.findViewById<TextView>(R.id.itb31)
            keyimgbt31?.setOnClickListener {

                // This is the same full stop character the backspace check looks for, so a later
                // backspace deletes one char instead of two.
                TextView_send_ToApp("\u3002")

            }
        
        
            val keyimgbt30 = rootView?.findViewById<TextView>(R.id.itb30)
            keyimgbt30?.setOnClickListener {

                // This comma is also matched by the backspace check.
                TextView_send_ToApp("，")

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
                TextView_send_ToApp(" ")
            }
        
            val view6 = rootView?.findViewById<TextView>(R.id.mbte6)
            view6?.setOnClickListener {
                // The newline is sent as text through the same path as the other keys.
                TextView_send_ToApp("\n")
            }
        
    }

    private fun Get_KeyboardView(): KeyboardView?{
        // The safe cast gives null when the inflated root is not a KeyboardView.
        return layoutInflater.inflate(currentLayout, null) as? KeyboardView
    }

    private fun KeyboardViewChange(rootView: View?) {
        // With no root view, change is null and no toggle listener is attached.
        val change = rootView?.findViewById<TextView>(R.id.mbte1)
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

    @JvmName("textViewAllkeyView")
    fun getText_ViewAllkey(): TextView {
        return rootView.findViewById<TextView>(R.id.textViewAllkey)
    }

    private fun updateTextViews(array: Array<String>) {
        //获取字体
        val typeface = ResourcesCompat.getFont(this, R.font.shimenkanguifan_regular)
        for (i in array.indices) {
            // Key ids are looked up by name, so index i labels the view "itb(i+1)": array[0] goes
            // to itb1 and array[24] to itb25. The layout needs an id for every index.
            val textViewId = resources.getIdentifier("itb${i + 1}", "id", packageName)
            val textView = rootView.findViewById<TextView>(textViewId)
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
        // shown in textViewAllkey.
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
        if(currentLayout == hw_layout_hanyu){
            view.findViewById<TextView>(R.id.To_yingyu).setOnClickListener {
                currentLayout = layout_yingyu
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
        if(currentLayout == layout_hanyu) {
            view.findViewById<Button>(R.id.To_miaoyu).setOnClickListener {
                currentLayout = hw_layout_miao
                setInputView(onCreateInputView())
            }
        }
    }
//以上为输出函数，和切换语言功能
}
