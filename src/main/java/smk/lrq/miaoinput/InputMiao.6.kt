package smk.lrq.miaoinput

import android.inputmethodservice.InputMethodService
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader

/**
 * An input method service that turns a typed key into miao and han text by looking it up in the
 * a17, a18 and a19 tables.
 */
class InputMiao : InputMethodService() {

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
                    val partstwo = parts[1]

                    var textMiao = ""
                    var textHan = ""

                    val firsttext = partstwo.split("@")
                    for (firstSinglet in firsttext) {
                        // Segments without '#' are dropped. Each kept segment splits at its first
                        // '#', so "ka:x#y@z#w" gives miao "xz" and han "yw", and "x#y#z" gives
                        // miao "x" and han "y#z".
                        if (firstSinglet.contains("#")) {
                            val textMiaoish = firstSinglet.substring(0, firstSinglet.indexOf("#"))
                            textMiao += textMiaoish

                            val textHanish =
                                firstSinglet.substring(firstSinglet.indexOf("#") + 1)
                            textHan += textHanish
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
                    val datatwo = parts[0].trim()
                    val textscl = parts[1].trim()
                    if (datatwo == stringtext){
                        var textMiao = ""
                        var textHan = ""

                        val firsttext = textscl.split("@")
                        for (firstSinglet in firsttext) {
                            if (firstSinglet.contains("#")) {
                                val textMiaoish = firstSinglet.substring(0, firstSinglet.indexOf("#"))
                                textMiao += textMiaoish

                                val textHanish =
                                    firstSinglet.substring(firstSinglet.indexOf("#") + 1)
                                textHan += textHanish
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
                                val partstwo = parts2[1]

                                var textMiao = ""
                                var textHan = ""

                                val firsttext = partstwo.split("@")
                                for (firstSinglet in firsttext) {
                                    if (firstSinglet.contains("#")) {
                                        val textMiaoish =
                                            firstSinglet.substring(0, firstSinglet.indexOf("#"))
                                        textMiao += textMiaoish

                                        val textHanish =
                                            firstSinglet.substring(firstSinglet.indexOf("#") + 1)
                                        textHan += textHanish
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
                    val partstwo = parts[1]

                    var textMiao = ""
                    var textHan = ""

                    val firsttext = partstwo.split("@")
                    for (firstSinglet in firsttext) {
                        if (firstSinglet.contains("#")) {
                            val textMiaoish = firstSinglet.substring(0, firstSinglet.indexOf("#"))
                            textMiao += textMiaoish

                            val textHanish =
                                firstSinglet.substring(firstSinglet.indexOf("#") + 1)
                            textHan += textHanish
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
                    val datatwo = parts[0].trim()
                    val textscl = parts[1].trim()
                    if (datatwo == stringtext){
                        var textMiao = ""
                        var textHan = ""

                        val firsttext = textscl.split("@")
                        for (firstSinglet in firsttext) {
                            // Same split as opentexta19: segments without '#' are dropped, and the
                            // split happens at the first '#' of each segment.
                            if (firstSinglet.contains("#")) {
                                val textMiaoish = firstSinglet.substring(0, firstSinglet.indexOf("#"))
                                textMiao += textMiaoish

                                val textHanish =
                                    firstSinglet.substring(firstSinglet.indexOf("#") + 1)
                                textHan += textHanish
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
                                val partstwo = parts2[1]

                                var textMiao = ""
                                var textHan = ""

                                val firsttext = partstwo.split("@")
                                for (firstSinglet in firsttext) {
                                    if (firstSinglet.contains("#")) {
                                        val textMiaoish =
                                            firstSinglet.substring(0, firstSinglet.indexOf("#"))
                                        textMiao += textMiaoish

                                        val textHanish =
                                            firstSinglet.substring(firstSinglet.indexOf("#") + 1)
                                        textHan += textHanish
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
                    val partstwo = parts[1]

                    var textMiao = ""
                    var textHan = ""

                    val firsttext = partstwo.split("@")
                    for (firstSinglet in firsttext) {
                        if (firstSinglet.contains("#")) {
                            val textMiaoish = firstSinglet.substring(0, firstSinglet.indexOf("#"))
                            textMiao += textMiaoish

                            val textHanish =
                                firstSinglet.substring(firstSinglet.indexOf("#") + 1)
                            textHan += textHanish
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
                    val datatwo = parts[0].trim()
                    val textscl = parts[1].trim()
                    if (datatwo == stringtext){
                        var textMiao = ""
                        var textHan = ""

                        val firsttext = textscl.split("@")
                        for (firstSinglet in firsttext) {
                            // Same split as opentexta19: segments without '#' are dropped, and the
                            // split happens at the first '#' of each segment.
                            if (firstSinglet.contains("#")) {
                                val textMiaoish = firstSinglet.substring(0, firstSinglet.indexOf("#"))
                                textMiao += textMiaoish

                                val textHanish =
                                    firstSinglet.substring(firstSinglet.indexOf("#") + 1)
                                textHan += textHanish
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
                                val partstwo = parts2[1]

                                var textMiao = ""
                                var textHan = ""

                                val firsttext = partstwo.split("@")
                                for (firstSinglet in firsttext) {
                                    if (firstSinglet.contains("#")) {
                                        val textMiaoish =
                                            firstSinglet.substring(0, firstSinglet.indexOf("#"))
                                        textMiao += textMiaoish

                                        val textHanish =
                                            firstSinglet.substring(firstSinglet.indexOf("#") + 1)
                                        textHan += textHanish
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
