package smk.lrq.miaoinput

import android.inputmethodservice.InputMethodService
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader

/**
 * The three opentexta methods share one body and differ only in the file name and the raw resource
 * they read.
 */
class InputMiao : InputMethodService() {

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
}
