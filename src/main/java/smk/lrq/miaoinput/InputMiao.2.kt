package smk.lrq.miaoinput

import android.inputmethodservice.InputMethodService
import android.view.View
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class InputMiao : InputMethodService() {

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
                        var aa = ""
                        var az = ""
                        //取出每个和汉字
                        val modifiedTextmiao = textmiaoandhan.split("@")
                        // Content "ab#X@cd#Y" splits on "@" into "ab#X" and "cd#Y", giving aa =
                        // "abcd" and az = "XY". Segments without "#" are skipped. Only the first
                        // "#" splits a segment, so "a#b#c" gives "a" and "b#c".
                        for (i: String in modifiedTextmiao) {
                            if (i.contains("#")) {
                                val eachPartmiao = i.substring(0, i.indexOf("#"))
                                aa += eachPartmiao
                                val eachPartHan = i.substring(i.indexOf("#") + 1)
                                az += eachPartHan
                            }
                        }
                        // Trimming removes spaces only at the ends. Spaces between joined segments
                        // stay.
                        val textmiaotm = aa.trim()
                        val texthantm = az.trim()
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
                        val textmiaoandhan: String = content.toString()
                        var aa = ""
                        var az = ""
                        //取出每个和汉字
                        val modifiedTextmiao = textmiaoandhan.split("@")
                        for (i: String in modifiedTextmiao) {
                            if (i.contains("#")) {
                                val eachPartmiao = i.substring(0, i.indexOf("#"))
                                aa += eachPartmiao
                                val eachPartHan = i.substring(i.indexOf("#") + 1)
                                az += eachPartHan
                            }
                        }
                        val textmiaotm = aa.trim()
                        val texthantm = az.trim()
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
                                var aa = ""
                                var az = ""
                                //取出每个和汉字
                                val modifiedTextmiao = textmiaoandhan.split("@")
                                for (i: String in modifiedTextmiao) {
                                    if (i.contains("#")) {
                                        val eachPartmiao = i.substring(0, i.indexOf("#"))
                                        aa += eachPartmiao
                                        val eachPartHan = i.substring(i.indexOf("#") + 1)
                                        az += eachPartHan
                                    }
                                }
                                val textmiaotm = aa.trim()
                                val texthantm = az.trim()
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
                        var aa = ""
                        var az = ""
                        //取出每个和汉字
                        val modifiedTextmiao = textmiaoandhan.split("@")
                        for (i: String in modifiedTextmiao) {
                            if (i.contains("#")) {
                                val eachPartmiao = i.substring(0, i.indexOf("#"))
                                aa += eachPartmiao
                                val eachPartHan = i.substring(i.indexOf("#") + 1)
                                az += eachPartHan
                            }
                        }
                        val textmiaotm = aa.trim()
                        val texthantm = az.trim()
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
                        val textmiaoandhan: String = content.toString()
                        var aa = ""
                        var az = ""
                        //取出每个和汉字
                        val modifiedTextmiao = textmiaoandhan.split("@")
                        for (i: String in modifiedTextmiao) {
                            if (i.contains("#")) {
                                val eachPartmiao = i.substring(0, i.indexOf("#"))
                                aa += eachPartmiao
                                val eachPartHan = i.substring(i.indexOf("#") + 1)
                                az += eachPartHan
                            }
                        }
                        val textmiaotm = aa.trim()
                        val texthantm = az.trim()
                        //操作数组---按钮分配miao和汉
                        assignTextToButtons(textmiaotm, texthantm)
                    } else {
                        //不匹配时，继续逐行读取软件内部文件查找
                        while (true) {
                            val rawLine = bufferedReader.readLine() ?: break
                            val rawParts = rawLine.split(":")
                            if (rawParts.isNotEmpty() && rawParts[0] == stringtext) {
                                val textmiaoandhan: String = rawParts[1]
                                var aa = ""
                                var az = ""
                                //取出每个和汉字
                                val modifiedTextmiao = textmiaoandhan.split("@")
                                for (i: String in modifiedTextmiao) {
                                    if (i.contains("#")) {
                                        val eachPartmiao = i.substring(0, i.indexOf("#"))
                                        aa += eachPartmiao
                                        val eachPartHan = i.substring(i.indexOf("#") + 1)
                                        az += eachPartHan
                                    }
                                }
                                val textmiaotm = aa.trim()
                                val texthantm = az.trim()
                                //操作数组---按钮分配miao和汉
                                assignTextToButtons(textmiaotm, texthantm)
                            }
                        }
                    }
                }
            }


        }


    }

}
