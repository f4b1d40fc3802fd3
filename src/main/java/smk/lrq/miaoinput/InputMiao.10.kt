package smk.lrq.miaoinput

import android.inputmethodservice.InputMethodService
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

/**
 * Input method service that fills button text from the a4, a5 and a6 key tables.
 */
class InputMiao : InputMethodService() {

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
                    val strings = parts[1].split("@")
                    var text1 = ""
                    var text2 = ""
                    for (string in strings) {
                        // Entries without '#' are skipped and add nothing to either string.
                        if (string.contains("#")) {
                            // Splits at the first '#', so "a#b#c" gives "a" and "b#c". Example:
                            // "x#1@y#2" joins to "xy" and "12".
                            val part1 =
                                string.substring(0, string.indexOf("#"))
                            text1 += part1
                            val part2 =
                                string.substring(string.indexOf("#") + 1)
                            text2 += part2
                        }
                    }
                    // 去除整个字符串中首尾的空格
                    val trimmedText1 = text1.trim()
                    val trimmedText2 = text2.trim()

                    // Called once for every matching line, in the order the lines appear.
                    assignTextToButtons(trimmedText1, trimmedText2)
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
                    val part1 = parts[0].trim()
                    val part2 = parts[1].trim()
                    if (part1 == stringtext) {
                        val strings = part2.split("@")

                        var text1 = ""
                        var text2 = ""

                        for (string in strings) {
                            if (string.contains("#")) {
                                val part1 =
                                    string.substring(0, string.indexOf("#"))
                                text1 += part1

                                val part2 =
                                    string.substring(string.indexOf("#") + 1)
                                text2 += part2
                            }
                        }

                        // 去除整个字符串中首尾的空格
                        val trimmedText1 = text1.trim()
                        val trimmedText2 = text2.trim()

                        assignTextToButtons(trimmedText1, trimmedText2)
                    } else {
                        // 该行不匹配时, 从内置资源的剩余行中读取指定的key内容
                        while (true) {
                            // The reader is shared across lines, so the first non-matching line
                            // reads the resource to its end and later ones break at once. Matches
                            // found here are passed on in addition to any from the file.
                            val line1 = bufferedReader.readLine() ?: break
                            val parts1 = line1.split(":")
                            if (parts1.isNotEmpty() && parts1[0] == stringtext) {
                                val strings = parts1[1].split("@")
                                var text1 = ""
                                var text2 = ""
                                for (string in strings) {
                                    if (string.contains("#")) {
                                        val part1 =
                                            string.substring(0, string.indexOf("#"))
                                        text1 += part1
                                        val part2 =
                                            string.substring(string.indexOf("#") + 1)
                                        text2 += part2
                                    }
                                }
                                // 去除整个字符串中首尾的空格
                                val trimmedText1 = text1.trim()
                                val trimmedText2 = text2.trim()

                                assignTextToButtons(trimmedText1, trimmedText2)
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
                    val strings = parts[1].split("@")
                    var text1 = ""
                    var text2 = ""
                    for (string in strings) {
                        if (string.contains("#")) {
                            val part1 =
                                string.substring(0, string.indexOf("#"))
                            text1 += part1
                            val part2 =
                                string.substring(string.indexOf("#") + 1)
                            text2 += part2
                        }
                    }
                    // 去除整个字符串中首尾的空格
                    val trimmedText1 = text1.trim()
                    val trimmedText2 = text2.trim()

                    assignTextToButtons(trimmedText1, trimmedText2)
                }
            }
        }

        if (textContent.isNotEmpty()) {
            for (line in textContent.lines()) {
                val parts = line.split(":")
                if (parts.size == 2) {
                    val part1 = parts[0].trim()
                    val part2 = parts[1].trim()
                    if (part1 == stringtext) {
                        val strings = part2.split("@")

                        var text1 = ""
                        var text2 = ""

                        for (string in strings) {
                            if (string.contains("#")) {
                                val part1 =
                                    string.substring(0, string.indexOf("#"))
                                text1 += part1

                                val part2 =
                                    string.substring(string.indexOf("#") + 1)
                                text2 += part2
                            }
                        }

                        // 去除整个字符串中首尾的空格
                        val trimmedText1 = text1.trim()
                        val trimmedText2 = text2.trim()

                        assignTextToButtons(trimmedText1, trimmedText2)
                    } else {
                        // 该行不匹配时, 从内置资源的剩余行中读取指定的key内容
                        while (true) {
                            val line1 = bufferedReader.readLine() ?: break
                            val parts1 = line1.split(":")
                            if (parts1.isNotEmpty() && parts1[0] == stringtext) {
                                val strings = parts1[1].split("@")
                                var text1 = ""
                                var text2 = ""
                                for (string in strings) {
                                    if (string.contains("#")) {
                                        val part1 =
                                            string.substring(0, string.indexOf("#"))
                                        text1 += part1
                                        val part2 =
                                            string.substring(string.indexOf("#") + 1)
                                        text2 += part2
                                    }
                                }
                                // 去除整个字符串中首尾的空格
                                val trimmedText1 = text1.trim()
                                val trimmedText2 = text2.trim()

                                assignTextToButtons(trimmedText1, trimmedText2)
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
                    val strings = parts[1].split("@")
                    var text1 = ""
                    var text2 = ""
                    for (string in strings) {
                        if (string.contains("#")) {
                            val part1 =
                                string.substring(0, string.indexOf("#"))
                            text1 += part1
                            val part2 =
                                string.substring(string.indexOf("#") + 1)
                            text2 += part2
                        }
                    }
                    // 去除整个字符串中首尾的空格
                    val trimmedText1 = text1.trim()
                    val trimmedText2 = text2.trim()

                    assignTextToButtons(trimmedText1, trimmedText2)
                }
            }
        }

        if (textContent.isNotEmpty()) {
            for (line in textContent.lines()) {
                val parts = line.split(":")
                if (parts.size == 2) {
                    val part1 = parts[0].trim()
                    val part2 = parts[1].trim()
                    if (part1 == stringtext) {
                        val strings = part2.split("@")

                        var text1 = ""
                        var text2 = ""

                        for (string in strings) {
                            if (string.contains("#")) {
                                val part1 =
                                    string.substring(0, string.indexOf("#"))
                                text1 += part1

                                val part2 =
                                    string.substring(string.indexOf("#") + 1)
                                text2 += part2
                            }
                        }

                        // 去除整个字符串中首尾的空格
                        val trimmedText1 = text1.trim()
                        val trimmedText2 = text2.trim()

                        assignTextToButtons(trimmedText1, trimmedText2)
                    } else {
                        // 该行不匹配时, 从内置资源的剩余行中读取指定的key内容
                        while (true) {
                            val line1 = bufferedReader.readLine() ?: break
                            val parts1 = line1.split(":")
                            if (parts1.isNotEmpty() && parts1[0] == stringtext) {
                                val strings = parts1[1].split("@")
                                var text1 = ""
                                var text2 = ""
                                for (string in strings) {
                                    if (string.contains("#")) {
                                        val part1 =
                                            string.substring(0, string.indexOf("#"))
                                        text1 += part1
                                        val part2 =
                                            string.substring(string.indexOf("#") + 1)
                                        text2 += part2
                                    }
                                }
                                // 去除整个字符串中首尾的空格
                                val trimmedText1 = text1.trim()
                                val trimmedText2 = text2.trim()

                                assignTextToButtons(trimmedText1, trimmedText2)
                            }
                        }
                    }
                }
            }
        }
    }
}
