package smk.lrq.miaoinput

import android.inputmethodservice.InputMethodService
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

class InputMiao : InputMethodService() {

    /*
     * Looks up stringtext in the a1 text source (the file on storage, or the raw
     * resource as a fallback). Each entry is "key:miao#han@miao#han...", and the
     * joined Miao and Han texts are handed to the buttons.
     */
    private fun opentexta1(stringtext: String)
    {
        val resource = resources
        val rawres = R.raw.a1
        val inputStream=resource.openRawResource(rawres)
        var ready = BufferedReader(InputStreamReader(inputStream))
        var line: String?
        val filePath="/storage/emulated/0/Documents/miao/a1.txt"
        var content: String = ""

        // 读取文本文档内容
        if (filePath.isNotEmpty()) {
            try {
                val file = File(filePath.toString())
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
            while (ready.readLine().also { line = it } != null) {
                val parts = line!!.split(":")
                if (parts.isNotEmpty() && parts[0] == stringtext) {
                    line = parts[1]
                    val texttm1 = line!!.split("@")
                    var texthantm = ""
                    var textmiaotm = ""
                    for (texttm1part in texttm1) {
                        if (texttm1part.contains("#")) {
                            var textmiaopart = texttm1part.substring(0, texttm1part.indexOf("#"))
                            textmiaotm += textmiaopart
                            textmiaopart =
                                texttm1part.substring(texttm1part.indexOf("#") + 1)
                            texthantm += textmiaopart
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
                        val texttm1 = value.split("@")
                        var texthantm = ""
                        var textmiaotm = ""
                        // A part without '#' is dropped. Text before the first '#' is Miao, the
                        // rest is Han: "ab#X@cd#Y" gives "abcd" and "XY".
                        for (texttm1part in texttm1) {
                            if (texttm1part.contains("#")) {
                                var textmiaopart = texttm1part.substring(0, texttm1part.indexOf("#"))
                                textmiaotm += textmiaopart
                                textmiaopart =
                                    texttm1part.substring(texttm1part.indexOf("#") + 1)
                                texthantm += textmiaopart
                            }
                        }
                        textmiaotm = textmiaotm.trim()
                        texthantm = texthantm.trim()
                        assignTextToButtons(textmiaotm, texthantm)
                    } else {
                        line = ""
                        // ready is shared across loop passes, so only the first non-matching line
                        // reads the raw resource through; later ones get null at once.
                        while (ready.readLine().also { line = it } != null) {
                            val parts = line!!.split(":")
                            if (parts.isNotEmpty() && parts[0] == stringtext) {
                                line = parts[1]
                                val texttm1 = line!!.split("@")
                                var texthantm = ""
                                var textmiaotm = ""
                                for (texttm1part in texttm1) {
                                    if (texttm1part.contains("#")) {
                                        var textmiaopart =
                                            texttm1part.substring(0, texttm1part.indexOf("#"))
                                        textmiaotm += textmiaopart
                                        textmiaopart =
                                            texttm1part.substring(texttm1part.indexOf("#") + 1)
                                        texthantm += textmiaopart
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
        val ready = BufferedReader(InputStreamReader(inputStream))
        val content = StringBuilder()
        var line: String?
        while (ready.readLine().also{line=it} != null) {
            // readLine drops line endings, so "\n" is put back to keep entries on separate lines.
            content.append(line).append("\n")
        }
        ready.close()
        return content.toString()
    }

}
