package smk.lrq.miaoinput

import android.inputmethodservice.InputMethodService
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

/**
 * Input method service whose opentexta10, opentexta9 and opentexta8 look up a key in a
 * colon-separated table and hand the two texts found for it to assignTextToButtons; the three
 * functions differ only in the file name and the raw resource they read.
 */
class InputMiao : InputMethodService() {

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



                                    // This branch and the one at 79 exclude each other, because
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
                                                                    var textHanA = ""
                                                                    var textMiaoA = ""
                                                                    // Example: for the line "ka:a#X:tail", atap is "a#X"
                                                                    // and ":tail" is dropped.
                                                                    val atap = parts[1]

                                                                    // '@' separates entries. Empty pieces from "@@" or a
                                                                    // trailing '@' have no '#' and are skipped below.
                                                                    val stringtextAtmap =
                                                                        atap.split("@")

                                                                    stringtextAtmap.forEach { text ->
                                                                        val aIndex =
                                                                            text.indexOf("#")
                                                                        // An entry without '#' adds nothing to either text.
                                                                        if (aIndex != -1) {
                                                                            val aMiao =
                                                                                text.substring(
                                                                                    0,
                                                                                    aIndex
                                                                                )
                                                                            // Entries are joined with no separator, so any
                                                                            // spacing between them has to be in the data itself.
                                                                            textMiaoA += aMiao

                                                                            // Only the first '#' splits. For "a#X#Y" the han
                                                                            // part is "X#Y".
                                                                            val aHan = text.substring(
                                                                                aIndex + 1
                                                                            )
                                                                            textHanA += aHan
                                                                        }
                                                                    }
                                                                    // Trimming acts on the joined text only. For "ka:
                                                                    // a#X@b #Y " the parts join to " ab " and "XY ",
                                                                    // which trim to "ab" and "XY". Inner spaces would
                                                                    // stay.
                                                                    val textmiaotm = textMiaoA.trim()
                                                                    val texthantm = textHanA.trim()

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
                                                                // at 101 stays untrimmed.
                                                                val currentKey = parts[0].trim()
                                                                val textan =   parts[1].trim()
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
                                                                                // scan at 42.
                                                                                if (parts[0] ==
                                                                                    stringtext
                                                                                ) {

                                                                                    var textHanA =
                                                                                        ""
                                                                                    var textMiaoA =
                                                                                        ""
                                                                                    val atap =
                                                                                        parts[1]

                                                                                    val
                                                                                    stringtextAtmap =
                                                                                        atap.split(
                                                                                            "@"
                                                                                        )

                                                                                    // Same entry parsing as at 50: split on '@', take
                                                                                    // each entry's first '#', and skip entries without
                                                                                    // one.
                                                                                    for (text in
                                                                                    stringtextAtmap) {
                                                                                        val aIndex =
                                                                                            text.indexOf(
                                                                                                "#"
                                                                                            )
                                                                                        if (aIndex != -1) {
                                                                                            val aMiao =
                                                                                                text.substring(
                                                                                                    0,
                                                                                                    aIndex
                                                                                                )
                                                                                            textMiaoA +=
                                                                                                aMiao

                                                                                            val aHan = text.substring(
                                                                                                aIndex + 1
                                                                                            )
                                                                                            textHanA +=
                                                                                                aHan
                                                                                        }
                                                                                    }
                                                                                    // Trimmed after joining, just as at 67.
                                                                                    val textmiaotm2 =
                                                                                        textMiaoA.trim()
                                                                                    val texthantm2 =
                                                                                        textHanA.trim()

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
                                                                    // using the value that was already trimmed at 89.
                                                                    var textHanA = ""
                                                                    var textMiaoA = ""

                                                                    // Because textan was trimmed, a space after the ':'
                                                                    // in the file does not reach the miao text, unlike
                                                                    // an untrimmed resource value.
                                                                    val stringtextAtmap =
                                                                        textan.split("@")

                                                                    stringtextAtmap.forEach { text ->
                                                                        val aIndex =
                                                                            text.indexOf("#")
                                                                        // Entries without '#' are skipped here as well.
                                                                        if (aIndex != -1) {
                                                                            val aMiao =
                                                                                text.substring(
                                                                                    0,
                                                                                    aIndex
                                                                                )
                                                                            // Joined with no separator. For "a#X@b#Y" the result
                                                                            // is "ab" and "XY".
                                                                            textMiaoA += aMiao

                                                                            val aHan = text.substring(
                                                                                aIndex + 1
                                                                            )
                                                                            textHanA += aHan
                                                                        }
                                                                    }
                                                                    val textmiaotm = textMiaoA.trim()
                                                                    val texthantm = textHanA.trim()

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
                                             // empty result selects the streaming scan at 207.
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
                                                                    var textHanA = ""
                                                                    var textMiaoA = ""
                                                                    // Only the text between the first and second ':' is
                                                                    // used.
                                                                    val atap = parts[1]

                                                                    val stringtextAtmap =
                                                                        atap.split("@")

                                                                    stringtextAtmap.forEach { text ->
                                                                        val aIndex =
                                                                            text.indexOf("#")
                                                                        if (aIndex != -1) {
                                                                            val aMiao =
                                                                                text.substring(
                                                                                    0,
                                                                                    aIndex
                                                                                )
                                                                            textMiaoA += aMiao

                                                                            val aHan = text.substring(
                                                                                aIndex + 1
                                                                            )
                                                                            textHanA += aHan
                                                                        }
                                                                    }
                                                                    val textmiaotm = textMiaoA.trim()
                                                                    val texthantm = textHanA.trim()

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
                                                                val textan =   parts[1].trim()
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

                                                                                    var textHanA =
                                                                                        ""
                                                                                    var textMiaoA =
                                                                                        ""
                                                                                    val atap =
                                                                                        parts[1]

                                                                                    val
                                                                                    stringtextAtmap =
                                                                                        atap.split(
                                                                                            "@"
                                                                                        )

                                                                                    for (text in
                                                                                    stringtextAtmap) {
                                                                                        val aIndex =
                                                                                            text.indexOf(
                                                                                                "#"
                                                                                            )
                                                                                        if (aIndex != -1) {
                                                                                            val aMiao =
                                                                                                text.substring(
                                                                                                    0,
                                                                                                    aIndex
                                                                                                )
                                                                                            textMiaoA +=
                                                                                                aMiao

                                                                                            val aHan = text.substring(
                                                                                                aIndex + 1
                                                                                            )
                                                                                            textHanA +=
                                                                                                aHan
                                                                                        }
                                                                                    }
                                                                                    val textmiaotm2 =
                                                                                        textMiaoA.trim()
                                                                                    val texthantm2 =
                                                                                        textHanA.trim()

                                                                                    // Resource matches found during that scan are
                                                                                    // reported alongside the file's own matches.
                                                                                    assignTextToButtons(textmiaotm2,texthantm2)
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }else{
                                                                    var textHanA = ""
                                                                    var textMiaoA = ""

                                                                    val stringtextAtmap =
                                                                        textan.split("@")

                                                                    stringtextAtmap.forEach { text ->
                                                                        val aIndex =
                                                                            text.indexOf("#")
                                                                        if (aIndex != -1) {
                                                                            val aMiao =
                                                                                text.substring(
                                                                                    0,
                                                                                    aIndex
                                                                                )
                                                                            textMiaoA += aMiao

                                                                            val aHan = text.substring(
                                                                                aIndex + 1
                                                                            )
                                                                            textHanA += aHan
                                                                        }
                                                                    }
                                                                    val textmiaotm = textMiaoA.trim()
                                                                    val texthantm = textHanA.trim()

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
                                             // empty result selects the streaming scan at 382.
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
                                                                    var textHanA = ""
                                                                    var textMiaoA = ""
                                                                    // Only the text between the first and second ':' is
                                                                    // used.
                                                                    val atap = parts[1]

                                                                    val stringtextAtmap =
                                                                        atap.split("@")

                                                                    stringtextAtmap.forEach { text ->
                                                                        val aIndex =
                                                                            text.indexOf("#")
                                                                        if (aIndex != -1) {
                                                                            val aMiao =
                                                                                text.substring(
                                                                                    0,
                                                                                    aIndex
                                                                                )
                                                                            textMiaoA += aMiao

                                                                            val aHan = text.substring(
                                                                                aIndex + 1
                                                                            )
                                                                            textHanA += aHan
                                                                        }
                                                                    }
                                                                    val textmiaotm = textMiaoA.trim()
                                                                    val texthantm = textHanA.trim()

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
                                                                val textan =   parts[1].trim()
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

                                                                                    var textHanA =
                                                                                        ""
                                                                                    var textMiaoA =
                                                                                        ""
                                                                                    val atap =
                                                                                        parts[1]

                                                                                    val
                                                                                    stringtextAtmap =
                                                                                        atap.split(
                                                                                            "@"
                                                                                        )

                                                                                    for (text in
                                                                                    stringtextAtmap) {
                                                                                        val aIndex =
                                                                                            text.indexOf(
                                                                                                "#"
                                                                                            )
                                                                                        if (aIndex != -1) {
                                                                                            val aMiao =
                                                                                                text.substring(
                                                                                                    0,
                                                                                                    aIndex
                                                                                                )
                                                                                            textMiaoA +=
                                                                                                aMiao

                                                                                            val aHan = text.substring(
                                                                                                aIndex + 1
                                                                                            )
                                                                                            textHanA +=
                                                                                                aHan
                                                                                        }
                                                                                    }
                                                                                    val textmiaotm2 =
                                                                                        textMiaoA.trim()
                                                                                    val texthantm2 =
                                                                                        textHanA.trim()

                                                                                    // Resource matches found during that scan are
                                                                                    // reported alongside the file's own matches.
                                                                                    assignTextToButtons(textmiaotm2,texthantm2)
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }else{
                                                                    var textHanA = ""
                                                                    var textMiaoA = ""

                                                                    val stringtextAtmap =
                                                                        textan.split("@")

                                                                    stringtextAtmap.forEach { text ->
                                                                        val aIndex =
                                                                            text.indexOf("#")
                                                                        if (aIndex != -1) {
                                                                            val aMiao =
                                                                                text.substring(
                                                                                    0,
                                                                                    aIndex
                                                                                )
                                                                            textMiaoA += aMiao

                                                                            val aHan = text.substring(
                                                                                aIndex + 1
                                                                            )
                                                                            textHanA += aHan
                                                                        }
                                                                    }
                                                                    val textmiaotm = textMiaoA.trim()
                                                                    val texthantm = textHanA.trim()

                                                                    // One call per matching file line.
                                                                    assignTextToButtons(textmiaotm,texthantm)

                                                                }
                                                            }
                                                        }
                                                    }
                                    }
    }
}
