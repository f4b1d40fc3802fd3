package smk.lrq.miaoinput

import android.inputmethodservice.InputMethodService
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class InputMiao : InputMethodService() {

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
                        val contents = value.split("@")
                        // An entry without "#" adds nothing to either side. Any "#" after the
                        // first stays in the Han part.
                        contents.forEach { content ->
                            if (content.contains("#")) {
                                val mcontent = content.substring(0, content.indexOf("#")) // 获取内容并以#为分割符，分割苗文字和汉语
                                textmiao += mcontent
                                val hcontent = content.substring(content.indexOf("#") + 1)
                                texthan += hcontent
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

                        val contents = value.split("@")
                        contents.forEach { content ->
                            if (content.contains("#")) {
                                val mcontent = content.substring(0, content.indexOf("#")) // 获取内容并以#为分割符，分割苗文字和汉语
                                textmiao += mcontent
                                val hcontent = content.substring(content.indexOf("#") + 1)
                                texthan += hcontent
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
                                    val contents = value.split("@")
                                    contents.forEach { content ->
                                        if (content.contains("#")) {
                                            val mcontent = content.substring(0, content.indexOf("#")) // 获取内容并以#为分割符，分割苗文字和汉语
                                            textmiao += mcontent
                                            val hcontent = content.substring(content.indexOf("#") + 1)
                                            texthan += hcontent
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
                        val contents = value.split("@")
                        contents.forEach { content ->
                            if (content.contains("#")) {
                                val mcontent = content.substring(0, content.indexOf("#")) // 获取内容并以#为分割符，分割苗文字和汉语
                                textmiao += mcontent
                                val hcontent = content.substring(content.indexOf("#") + 1)
                                texthan += hcontent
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

                        val contents = value.split("@")
                        contents.forEach { content ->
                            if (content.contains("#")) {
                                val mcontent = content.substring(0, content.indexOf("#")) // 获取内容并以#为分割符，分割苗文字和汉语
                                textmiao += mcontent
                                val hcontent = content.substring(content.indexOf("#") + 1)
                                texthan += hcontent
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
                                    val contents = value.split("@")
                                    contents.forEach { content ->
                                        if (content.contains("#")) {
                                            val mcontent = content.substring(0, content.indexOf("#")) // 获取内容并以#为分割符，分割苗文字和汉语
                                            textmiao += mcontent
                                            val hcontent = content.substring(content.indexOf("#") + 1)
                                            texthan += hcontent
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
                        val contents = value.split("@")
                        contents.forEach { content ->
                            if (content.contains("#")) {
                                val mcontent = content.substring(0, content.indexOf("#")) // 获取内容并以#为分割符，分割苗文字和汉语
                                textmiao += mcontent
                                val hcontent = content.substring(content.indexOf("#") + 1)
                                texthan += hcontent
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

                        val contents = value.split("@")
                        contents.forEach { content ->
                            if (content.contains("#")) {
                                val mcontent = content.substring(0, content.indexOf("#")) // 获取内容并以#为分割符，分割苗文字和汉语
                                textmiao += mcontent
                                val hcontent = content.substring(content.indexOf("#") + 1)
                                texthan += hcontent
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
                                    val contents = value.split("@")
                                    contents.forEach { content ->
                                        if (content.contains("#")) {
                                            val mcontent = content.substring(0, content.indexOf("#")) // 获取内容并以#为分割符，分割苗文字和汉语
                                            textmiao += mcontent
                                            val hcontent = content.substring(content.indexOf("#") + 1)
                                            texthan += hcontent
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

}
