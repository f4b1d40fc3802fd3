package smk.lrq.miaoinput

import android.inputmethodservice.InputMethodService
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader

// These functions open a raw text resource, read an optional override file, and assign the parsed
// Miao and Han texts to buttons.
class InputMiao : InputMethodService() {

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
                            val substr1 =
                                value.substring(0, value.indexOf("#"))
                            textmiao+=substr1

                            val substr2 =
                                value.substring(value.indexOf("#") + 1)
                            texthan+=substr2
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
                                        val substr1 =
                                            value.substring(0, value.indexOf("#"))
                                        textmiao += substr1
                                        val substr2 =
                                            value.substring(value.indexOf("#") + 1)
                                        texthan += substr2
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
                            val substr1 =
                                value.substring(0, value.indexOf("#"))
                            textmiao += substr1
                            val substr2 =
                                value.substring(value.indexOf("#") + 1)
                            texthan += substr2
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
                            val substr1 =
                                value.substring(0, value.indexOf("#"))
                            textmiao+=substr1

                            val substr2 =
                                value.substring(value.indexOf("#") + 1)
                            texthan+=substr2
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
                                        val substr1 =
                                            value.substring(0, value.indexOf("#"))
                                        textmiao += substr1
                                        val substr2 =
                                            value.substring(value.indexOf("#") + 1)
                                        texthan += substr2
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
                            val substr1 =
                                value.substring(0, value.indexOf("#"))
                            textmiao += substr1
                            val substr2 =
                                value.substring(value.indexOf("#") + 1)
                            texthan += substr2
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
                            val substr1 =
                                value.substring(0, value.indexOf("#"))
                            textmiao+=substr1

                            val substr2 =
                                value.substring(value.indexOf("#") + 1)
                            texthan+=substr2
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
                                        val substr1 =
                                            value.substring(0, value.indexOf("#"))
                                        textmiao += substr1
                                        val substr2 =
                                            value.substring(value.indexOf("#") + 1)
                                        texthan += substr2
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
                            val substr1 =
                                value.substring(0, value.indexOf("#"))
                            textmiao += substr1
                            val substr2 =
                                value.substring(value.indexOf("#") + 1)
                            texthan += substr2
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
