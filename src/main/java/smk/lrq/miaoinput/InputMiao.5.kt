package smk.lrq.miaoinput

import android.inputmethodservice.InputMethodService
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader

class InputMiao : InputMethodService() {

    // Entries are "key:miao#han@miao#han..."; the external file is read first, the raw resource otherwise
    private fun opentexta22(stringtext:String){
        // The raw stream is opened on every call, even when the external file is used. It feeds
        // both the whole-resource scan when the file content is empty and the per-line fallback
        // when a file key does not match.
        val inputStream: InputStream = resources.openRawResource(R.raw.a22)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val filePath = "/storage/emulated/0/Documents/miao/a22.txt"
        var content = ""
        val s=stringtext
        // filePath is a non-empty literal, so this check always passes and the external file is
        // always tried first.
        if (filePath.isNotEmpty() )
        {
            try {
                // readText decodes as UTF-8 by default. If the file is missing or unreadable it
                // throws and the raw resource is read instead. An existing but empty file leaves
                // content as "" and takes the streaming path below.
                content = File(filePath).readText()
            } catch (e: Exception) {
                e.printStackTrace()
                content =readRawTextFile(R.raw.a22)
            }
        }
        var line: String?
        if (content.length==0)
        {
            // Every raw line whose text before the first ':' equals stringtext exactly, untrimmed,
            // calls assignTextToButtons. Duplicate keys produce one call each.
            while (reader.readLine().also { line = it }!=null)
            {
                val content=line?.split(":")
                // split always returns at least one element. A matching line needs a ':' so that
                // content[1] exists. With more than one ':', only the text up to the second colon
                // is parsed.
                if (content?.size!! >0) {
                    if (content[0]==stringtext)
                    {
                        var o2=""
                        var o1=""
                        // For example, "ab:p#q@r#s" gives pieces ["p#q", "r#s"], so o2 = "pr" and
                        // o1 = "qs".
                        val k2=content[1].split("@")
                        for (j in k2.indices)
                        {
                            if (k2[j].contains("#"))
                            {
                                // Only the first '#' divides a piece, so "p#q#r" adds "p" to o2
                                // and "q#r" to o1. Pieces without '#' are skipped.
                                val s1=k2[j].substring(0,k2[j].indexOf("#"))
                                o2=o2+s1//苗文
                                val s2=k2[j].substring(k2[j].indexOf("#")+1)
                                o1=o1+s2//tranlated text
                            }
                        }
                    
                        // Pieces are joined with no separator, so any spacing between them must
                        // already be in the data. trim only strips the ends of the joined text.
                        val textmiaotm=o2.trim()
                        val texthantm=o1.trim()
                        assignTextToButtons(textmiaotm,texthantm)

                    }

                }
            }
        }
        if (content.length>0)
        {
            // lines() splits on "\n", "\r\n" and "\r", so a file with Windows line endings keeps
            // no trailing '\r'.
            val lines=content.lines()
            for (i in lines.indices)
            {
                val parts = lines[i].split(":")
                // Lines with no ':' or more than one are ignored here, unlike the raw scan, which
                // still reads up to the second colon.
                if (parts.size == 2) {
                    // The key is trimmed here but compared untrimmed on the raw path. The value is
                    // trimmed before splitting on '@'.
                    val key = parts[0].trim()
                    val value = parts[1].trim()
                    if (key!=stringtext)
                    {

                        // A non-matching file line falls back to scanning the raw resource for s.
                        // The reader is shared across the loop, so only the first non-matching
                        // line reads anything; later ones find the stream at its end.
                        while (reader.readLine().also { line = it }!=null)
                        {
                            val content=line?.split(":")
                            if (content?.size!! >0) {
                                if (content[0]==s)
                                {
                                    var o2=""
                                    var o1=""
                                    val k2=content[1].split("@")
                                    for (j in k2.indices)
                                    {
                                        if (k2[j].contains("#"))
                                        {
                                            val s1=k2[j].substring(0,k2[j].indexOf("#"))
                                            o2=o2+s1//苗文
                                            val s2=k2[j].substring(k2[j].indexOf("#")+1)
                                            o1=o1+s2//tranlated text
                                        }
                                    }

                                    val textmiaotm=o2.trim()
                                    val texthantm=o1.trim()
                                    assignTextToButtons(textmiaotm,texthantm)

                                }

                            }
                        }
                    }
                    else {
                        // The file entry itself matched, so its value is parsed with the same '@'
                        // and '#' rules as the raw lines.
                        var o2=""
                        var o1=""
                        val k2=value.split("@")
                        for (j in k2.indices)
                        {
                            if (k2[j].contains("#"))
                            {
                                val s1=k2[j].substring(0,k2[j].indexOf("#"))
                                o2=o2+s1//苗文
                                val s2=k2[j].substring(k2[j].indexOf("#")+1)
                                o1=o1+s2//tranlated text
                            }
                        }
                    
                        val textmiaotm=o2.trim()
                        val texthantm=o1.trim()
                        assignTextToButtons(textmiaotm,texthantm)
                    }
                }
            }
        }
    }
    // Entries are "key:miao#han@miao#han..."; the external file is read first, the raw resource otherwise
    private fun opentexta21(stringtext:String){
        // Same lookup and parsing as opentexta22, using a21.txt and R.raw.a21.
        val inputStream: InputStream = resources.openRawResource(R.raw.a21)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val filePath = "/storage/emulated/0/Documents/miao/a21.txt"
        var content = ""
        val s=stringtext
        if (filePath.isNotEmpty() )
        {
            try {
                // If reading a21.txt throws, the raw resource a21 is read instead. An empty file
                // falls through to the streaming scan.
                content = File(filePath).readText()
            } catch (e: Exception) {
                e.printStackTrace()
                content =readRawTextFile(R.raw.a21)
            }
        }
        var line: String?
        if (content.length==0)
        {
            while (reader.readLine().also { line = it }!=null)
            {
                val content=line?.split(":")
                if (content?.size!! >0) {
                    if (content[0]==stringtext)
                    {
                        var o2=""
                        var o1=""
                        val k2=content[1].split("@")
                        for (j in k2.indices)
                        {
                            if (k2[j].contains("#"))
                            {
                                val s1=k2[j].substring(0,k2[j].indexOf("#"))
                                o2=o2+s1//苗文
                                val s2=k2[j].substring(k2[j].indexOf("#")+1)
                                o1=o1+s2//tranlated text
                            }
                        }
                    
                        val textmiaotm=o2.trim()
                        val texthantm=o1.trim()
                        assignTextToButtons(textmiaotm,texthantm)

                    }

                }
            }
        }
        if (content.length>0)
        {
            val lines=content.lines()
            for (i in lines.indices)
            {
                val parts = lines[i].split(":")
                if (parts.size == 2) {
                    val key = parts[0].trim()
                    val value = parts[1].trim()
                    if (key!=stringtext)
                    {

                        // The shared reader is exhausted after the first non-matching file line.
                        while (reader.readLine().also { line = it }!=null)
                        {
                            val content=line?.split(":")
                            if (content?.size!! >0) {
                                if (content[0]==s)
                                {
                                    var o2=""
                                    var o1=""
                                    val k2=content[1].split("@")
                                    for (j in k2.indices)
                                    {
                                        if (k2[j].contains("#"))
                                        {
                                            val s1=k2[j].substring(0,k2[j].indexOf("#"))
                                            o2=o2+s1//苗文
                                            val s2=k2[j].substring(k2[j].indexOf("#")+1)
                                            o1=o1+s2//tranlated text
                                        }
                                    }

                                    val textmiaotm=o2.trim()
                                    val texthantm=o1.trim()
                                    assignTextToButtons(textmiaotm,texthantm)

                                }

                            }
                        }
                    }
                    else {
                        var o2=""
                        var o1=""
                        val k2=value.split("@")
                        for (j in k2.indices)
                        {
                            if (k2[j].contains("#"))
                            {
                                val s1=k2[j].substring(0,k2[j].indexOf("#"))
                                o2=o2+s1//苗文
                                val s2=k2[j].substring(k2[j].indexOf("#")+1)
                                o1=o1+s2//tranlated text
                            }
                        }
                    
                        val textmiaotm=o2.trim()
                        val texthantm=o1.trim()
                        assignTextToButtons(textmiaotm,texthantm)
                    }
                }
            }
        }
    }

    // Entries are "key:miao#han@miao#han..."; the external file is read first, the raw resource otherwise
    private fun opentexta20(stringtext:String){
        // Same lookup and parsing as opentexta22, using a20.txt and R.raw.a20.
        val inputStream: InputStream = resources.openRawResource(R.raw.a20)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val filePath = "/storage/emulated/0/Documents/miao/a20.txt"
        var content = ""
        val s=stringtext
        if (filePath.isNotEmpty() )
        {
            try {
                // If reading a20.txt throws, the raw resource a20 is read instead. An empty file
                // falls through to the streaming scan.
                content = File(filePath).readText()
            } catch (e: Exception) {
                e.printStackTrace()
                content =readRawTextFile(R.raw.a20)
            }
        }
        var line: String?
        if (content.length==0)
        {
            while (reader.readLine().also { line = it }!=null)
            {
                val content=line?.split(":")
                if (content?.size!! >0) {
                    if (content[0]==stringtext)
                    {
                        var o2=""
                        var o1=""
                        val k2=content[1].split("@")
                        for (j in k2.indices)
                        {
                            if (k2[j].contains("#"))
                            {
                                val s1=k2[j].substring(0,k2[j].indexOf("#"))
                                o2=o2+s1//苗文
                                val s2=k2[j].substring(k2[j].indexOf("#")+1)
                                o1=o1+s2//tranlated text
                            }
                        }
                    
                        val textmiaotm=o2.trim()
                        val texthantm=o1.trim()
                        assignTextToButtons(textmiaotm,texthantm)

                    }

                }
            }
        }
        if (content.length>0)
        {
            val lines=content.lines()
            for (i in lines.indices)
            {
                val parts = lines[i].split(":")
                if (parts.size == 2) {
                    val key = parts[0].trim()
                    val value = parts[1].trim()
                    if (key!=stringtext)
                    {

                        // The shared reader is exhausted after the first non-matching file line.
                        while (reader.readLine().also { line = it }!=null)
                        {
                            val content=line?.split(":")
                            if (content?.size!! >0) {
                                if (content[0]==s)
                                {
                                    var o2=""
                                    var o1=""
                                    val k2=content[1].split("@")
                                    for (j in k2.indices)
                                    {
                                        if (k2[j].contains("#"))
                                        {
                                            val s1=k2[j].substring(0,k2[j].indexOf("#"))
                                            o2=o2+s1//苗文
                                            val s2=k2[j].substring(k2[j].indexOf("#")+1)
                                            o1=o1+s2//tranlated text
                                        }
                                    }

                                    val textmiaotm=o2.trim()
                                    val texthantm=o1.trim()
                                    assignTextToButtons(textmiaotm,texthantm)

                                }

                            }
                        }
                    }
                    else {
                        var o2=""
                        var o1=""
                        val k2=value.split("@")
                        for (j in k2.indices)
                        {
                            if (k2[j].contains("#"))
                            {
                                val s1=k2[j].substring(0,k2[j].indexOf("#"))
                                o2=o2+s1//苗文
                                val s2=k2[j].substring(k2[j].indexOf("#")+1)
                                o1=o1+s2//tranlated text
                            }
                        }
                    
                        val textmiaotm=o2.trim()
                        val texthantm=o1.trim()
                        assignTextToButtons(textmiaotm,texthantm)
                    }
                }
            }
        }
    }

}
