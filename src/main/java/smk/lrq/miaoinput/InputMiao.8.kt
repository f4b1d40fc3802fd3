package smk.lrq.miaoinput

import android.inputmethodservice.InputMethodService
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader

// This file shows part 8 of 19 of the InputMiao class. It holds three routines that open the
// a13, a12 and a11 text sources, read matching entries, and pass the Miao and Han texts to the buttons.
// Each entry line has the form "key:miao#han@miao#han...".
// Members used here and declared in other parts:
//   private fun readRawTextFile(rawres: Int): String
//   private fun assignTextToButtons(textmiaotm: String, texthantm: String)
class InputMiao : InputMethodService() {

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
                val parts = line!!.split(":".toRegex()).toTypedArray()
                if (parts.isNotEmpty() && parts[0] == stringtext) {
                    val miaoAndHanText = parts[1]
                    var textmiao = ""
                    var texthan = ""
                    // Each "@"-separated piece is one Miao#Han pair. The pairs are joined in order
                    // with no separator.
                    val linesmiaohans = miaoAndHanText.split("@".toRegex()).toTypedArray()
                    for (linetexts in linesmiaohans) {
                        // A pair with no "#" adds nothing to either text.
                        if (linetexts.contains("#")) {
                            // Only the first "#" splits a pair, so any later "#" stays inside the
                            // Han part. For example, "ab#XY@cd#ZW" gives Miao "abcd" and Han
                            // "XYZW".
                            val breturn = linetexts.indexOf("#")
                            val linemiao = linetexts.substring(0, breturn)
                            textmiao += linemiao
                            val linehan = linetexts.substring(breturn + 1)
                            texthan += linehan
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
            for ((_, linestr) in lines.withIndex()) {
                val parts = linestr.split(":")
                // Lines with no colon, or with a second colon inside the text, are skipped in this
                // path.
                if (parts.size == 2) {
                    // Key and value are trimmed here, so " key : ..." still matches. The
                    // raw-stream path compares parts[0] untrimmed.
                    val line = parts[0].trim()
                    val miaoandhanText = parts[1].trim()
                    if (line == stringtext) {
                        var textmiao = ""
                        var texthan = ""
                        val linesmiaohans = miaoandhanText.split("@")
                        for (linetexts in linesmiaohans) {
                            if (linetexts.contains("#")) {
                                val breturn = linetexts.indexOf("#")
                                val linemiao = linetexts.substring(0, breturn)
                                textmiao += linemiao
                                val linehan = linetexts.substring(breturn + 1)
                                texthan += linehan
                            }
                        }
                        val textmiaotm = textmiao.trim()
                        val texthantm = texthan.trim()
                        assignTextToButtons(textmiaotm, texthantm)
                    } else {
                        var line: String?
                        while (bufferedReader.readLine().also { line = it } != null ) {
                            val part = line!!.split(":".toRegex()).toTypedArray()
                            if (part.isNotEmpty() && part[0] == stringtext) {
                                val miaoandhanText = part[1]
                                var textmiao = ""
                                var texthan = ""
                                val linesmiaohans = miaoandhanText.split("@".toRegex()).toTypedArray()
                                for (linetexts in linesmiaohans) {
                                    if (linetexts.contains("#")) {
                                        val breturn = linetexts.indexOf("#")
                                        val linemiao = linetexts.substring(0, breturn)
                                        textmiao += linemiao
                                        val linehan = linetexts.substring(breturn + 1)
                                        texthan += linehan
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
                val parts = line!!.split(":".toRegex()).toTypedArray()
                if (parts.isNotEmpty() && parts[0] == stringtext) {
                    val miaoAndHanText = parts[1]
                    var textmiao = ""
                    var texthan = ""
                    val linesmiaohans = miaoAndHanText.split("@".toRegex()).toTypedArray()
                    for (linetexts in linesmiaohans) {
                        if (linetexts.contains("#")) {
                            // Split at the first "#". For example, "ab#XY@cd#ZW" gives Miao "abcd"
                            // and Han "XYZW".
                            val breturn = linetexts.indexOf("#")
                            val linemiao = linetexts.substring(0, breturn)
                            textmiao += linemiao
                            val linehan = linetexts.substring(breturn + 1)
                            texthan += linehan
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
            for ((_, linestr) in lines.withIndex()) {
                val parts = linestr.split(":")
                // Exactly one colon per line is required here. Other lines are skipped.
                if (parts.size == 2) {
                    val line = parts[0].trim()
                    val miaoandhanText = parts[1].trim()
                    if (line == stringtext) {
                        var textmiao = ""
                        var texthan = ""
                        val linesmiaohans = miaoandhanText.split("@")
                        for (linetexts in linesmiaohans) {
                            if (linetexts.contains("#")) {
                                val breturn = linetexts.indexOf("#")
                                val linemiao = linetexts.substring(0, breturn)
                                textmiao += linemiao
                                val linehan = linetexts.substring(breturn + 1)
                                texthan += linehan
                            }
                        }
                        val textmiaotm = textmiao.trim()
                        val texthantm = texthan.trim()
                        assignTextToButtons(textmiaotm, texthantm)
                    } else {
                        var line: String?
                        while (bufferedReader.readLine().also { line = it } != null ) {
                            val part = line!!.split(":".toRegex()).toTypedArray()
                            if (part.isNotEmpty() && part[0] == stringtext) {
                                val miaoandhanText = part[1]
                                var textmiao = ""
                                var texthan = ""
                                val linesmiaohans = miaoandhanText.split("@".toRegex()).toTypedArray()
                                for (linetexts in linesmiaohans) {
                                    if (linetexts.contains("#")) {
                                        val breturn = linetexts.indexOf("#")
                                        val linemiao = linetexts.substring(0, breturn)
                                        textmiao += linemiao
                                        val linehan = linetexts.substring(breturn + 1)
                                        texthan += linehan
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
                val parts = line!!.split(":".toRegex()).toTypedArray()
                if (parts.isNotEmpty() && parts[0] == stringtext) {
                    val miaoAndHanText = parts[1]
                    var textmiao = ""
                    var texthan = ""
                    val linesmiaohans = miaoAndHanText.split("@".toRegex()).toTypedArray()
                    for (linetexts in linesmiaohans) {
                        if (linetexts.contains("#")) {
                            // Split at the first "#". A pair without "#" is left out of both
                            // texts.
                            val breturn = linetexts.indexOf("#")
                            val linemiao = linetexts.substring(0, breturn)
                            textmiao += linemiao
                            val linehan = linetexts.substring(breturn + 1)
                            texthan += linehan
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
            for ((_, linestr) in lines.withIndex()) {
                val parts = linestr.split(":")
                // Exactly one colon per line is required here. Other lines are skipped.
                if (parts.size == 2) {
                    // Trimmed key, so surrounding spaces in the file do not stop a match.
                    val line = parts[0].trim()
                    val miaoandhanText = parts[1].trim()
                    if (line == stringtext) {
                        var textmiao = ""
                        var texthan = ""
                        val linesmiaohans = miaoandhanText.split("@")
                        for (linetexts in linesmiaohans) {
                            if (linetexts.contains("#")) {
                                val breturn = linetexts.indexOf("#")
                                val linemiao = linetexts.substring(0, breturn)
                                textmiao += linemiao
                                val linehan = linetexts.substring(breturn + 1)
                                texthan += linehan
                            }
                        }
                        val textmiaotm = textmiao.trim()
                        val texthantm = texthan.trim()
                        assignTextToButtons(textmiaotm, texthantm)
                    } else {
                        var line: String?
                        while (bufferedReader.readLine().also { line = it } != null ) {
                            val part = line!!.split(":".toRegex()).toTypedArray()
                            if (part.isNotEmpty() && part[0] == stringtext) {
                                val miaoandhanText = part[1]
                                var textmiao = ""
                                var texthan = ""
                                val linesmiaohans = miaoandhanText.split("@".toRegex()).toTypedArray()
                                for (linetexts in linesmiaohans) {
                                    if (linetexts.contains("#")) {
                                        val breturn = linetexts.indexOf("#")
                                        val linemiao = linetexts.substring(0, breturn)
                                        textmiao += linemiao
                                        val linehan = linetexts.substring(breturn + 1)
                                        texthan += linehan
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
