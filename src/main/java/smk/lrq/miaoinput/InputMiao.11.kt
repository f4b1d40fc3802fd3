package smk.lrq.miaoinput

import android.content.ContentValues.TAG
import android.inputmethodservice.InputMethodService
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader

// The opentexta* functions read a raw resource and a text file under Documents/miao, split their
// lines into Miao and Han text, and pass each pair to the buttons.
class InputMiao : InputMethodService() {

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
                        val textPart = value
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
                        val textPart = value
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
                        val textPart = value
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
}
