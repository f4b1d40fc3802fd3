package smk.lrq.miaoinput

import android.inputmethodservice.InputMethodService
import android.view.View
import android.widget.TextView

// Wires the click handlers of the Miao keyboard keys to the text shown in the input field.
class InputMiao : InputMethodService() {
// 随时切换键盘布局
 private val hw_layout_miao = R.layout.hw_keyboard_miaoyu
 
 private var currentLayout = hw_layout_hanyu

// TextView包
private fun ByidTextView(rootView: View) {
val keybt = rootView.findViewById<TextView>(R.id.textViewAllkey)
        keybt.setOnClickListener {
            //获取拼音的文字软键盘拼音值，输出送往应用输入框
            var textKey = getText_ViewAllkey().text.toString()

            TextView_send_ToApp(textKey) //输出拼音字符串
            // 获取textViewAllkey（苗文写入键）包中字符，送往应用输入框,输入成功后清空拼音键显示屏数据
            getText_ViewAllkey().setText("")
    }
}
//声调
    private fun Miaotone(rootView: View) {
// 声调
        if (currentLayout == hw_layout_miao) {

            var keyimgbt26 = rootView.findViewById<TextView>(R.id.itb26)
             // Every Miao key registered below is wired only if the Miao layout is current when
             // Miaotone runs; under any other layout these keys get no listener at all.
             val set1: Set<String> = setOf("\uD81B\uDF54","\uD81B\uDF59","\uD81B\uDF73","\uD81B\uDF61","\uD81B\uDF6A","\uD81B\uDF71","\uD81B\uDF79","\uD81B\uDF7A","\uD81B\uDF7B","\uD81B\uDF60","\uD81B\uDF58","\uD81B\uDF57","\uD81B\uDF5C","\uD81B\uDF66","\uD81B\uDF68","\uD81B\uDF62","\uD81B\uDF6B","\uD81B\uDF5E","\uD81B\uDF5F","\uD81B\uDF7E","\uD81B\uDF75","\uD81B\uDF77","\uD81B\uDF5D","\uD81B\uDF69","\uD81B\uDF64")
                val set2: Set<String> = setOf("\uD81B\uDF8F","\uD81B\uDF90","\uD81B\uDF91","\uD81B\uDF92")//规范字母四声
    	        val set3: Set<String> = setOf("\uD81B\uDF93","\uD81B\uDF94","\uD81B\uDF95","\uD81B\uDF96","\uD81B\uDF97","\uD81B\uDF98","\uD81B\uDF99")//规范字母排序
            keyimgbt26.setOnClickListener {

		// The layout is checked again on click because currentLayout can change after the listener
		// was attached.
		val textKey = getText_ViewAllkey().text.toString()
   		if(currentLayout == hw_layout_miao){
       		 for(s in set1){
		  if(textKey.contains(s)){
           		for(ss in set3){
			if(!textKey.contains(ss)){
             			 // Replacing the whole string with itself plus the mark appends the mark;
             			 // textKey is never empty here because it must contain a set1 entry.
             			 val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF91")	
		 updateAllkeyText(uniStr)
		  break;
	        }
	    }
          }
        }
    }
 }
		 
var keyimgbt27 = rootView.findViewById<TextView>(R.id.itb27)
keyimgbt27.setOnClickListener {

		val textKey = getText_ViewAllkey().text.toString()
   		if(currentLayout == hw_layout_miao){
       		 for(s in set1){
		  if(textKey.contains(s)){
           		for(ss in set3){
			if(!textKey.contains(ss)){
             			 val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF90")	
		 updateAllkeyText(uniStr)
		  break;
	        }
	    }
          }
        }
    }
}
var keyimgbt28 = rootView.findViewById<TextView>(R.id.itb28)
keyimgbt28.setOnClickListener {

		val textKey = getText_ViewAllkey().text.toString()
   		if(currentLayout == hw_layout_miao){
       		 for(s in set1){
		  if(textKey.contains(s)){
           		for(ss in set3){
			if(!textKey.contains(ss)){
             			 val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF8F")	
		 updateAllkeyText(uniStr)
		  break;
	        }
	    }
          }
        }
    }
}
 var keyimgbt29 = rootView.findViewById<TextView>(R.id.itb29)
keyimgbt29.setOnClickListener {

		val textKey = getText_ViewAllkey().text.toString()
   		if(currentLayout == hw_layout_miao){
       		 for(s in set1){
		  if(textKey.contains(s)){
           		for(ss in set3){
			if(!textKey.contains(ss)){
             			 val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF92")	
		 updateAllkeyText(uniStr)
		  break;
	        }
	    }
          }
        }
    }
}
//规范字母按键
var keyimgbta1 = rootView.findViewById<TextView>(R.id.itba1)
    // Unlike the tone keys, these keys do not check the layout or existing set3 marks; they append
    // whenever the text holds any set1 character.
    keyimgbta1.setOnClickListener {
        val textKey = getText_ViewAllkey().text.toString()
             for(s in set1){
		  if(textKey.contains(s)){
	val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF93")
	updateAllkeyText(uniStr)		 
		  break;
	        }
	    }

    }
var keyimgbta2  = rootView.findViewById<TextView>(R.id.itba2)
    keyimgbta2 .setOnClickListener {
        val textKey = getText_ViewAllkey().text.toString()
             for(s in set1){
		  if(textKey.contains(s)){
	val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF94")
	updateAllkeyText(uniStr)		 
		  break;
	        }
	    }

    }

var keyimgbta3 = rootView.findViewById<TextView>(R.id.itba3)
    keyimgbta3.setOnClickListener {
        val textKey = getText_ViewAllkey().text.toString()
             for(s in set1){
		  if(textKey.contains(s)){
	val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF95")
	updateAllkeyText(uniStr)		 
		  break;
	        }
	    }

    }

var keyimgbta4 = rootView.findViewById<TextView>(R.id.itba4)
    keyimgbta4.setOnClickListener {
        val textKey = getText_ViewAllkey().text.toString()
             for(s in set1){
		  if(textKey.contains(s)){
	val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF96")
	updateAllkeyText(uniStr)		 
		  break;
	        }
	    }

    }
var keyimgbta5 = rootView.findViewById<TextView>(R.id.itba5)
    keyimgbta5.setOnClickListener {
        val textKey = getText_ViewAllkey().text.toString()
             for(s in set1){
		  if(textKey.contains(s)){
	val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF97")
	updateAllkeyText(uniStr)		 
		  break;
	        }
	    }

    }

var keyimgbta6 = rootView.findViewById<TextView>(R.id.itba6)
    keyimgbta6.setOnClickListener {
        val textKey = getText_ViewAllkey().text.toString()
             for(s in set1){
		  if(textKey.contains(s)){
	val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF98")
	updateAllkeyText(uniStr)		 
		  break;
	        }
	    }

    }
var keyimgbta7 = rootView.findViewById<TextView>(R.id.itba7)
    keyimgbta7.setOnClickListener {
        val textKey = getText_ViewAllkey().text.toString()
             for(s in set1){
		  if(textKey.contains(s)){
	val uniStr = textKey.replace(textKey, textKey + "\uD81B\uDF99")
	updateAllkeyText(uniStr)		 
		  break;
	        }
	    }

    }
//加上字头\uD81B\uDF50,首先检查文字框是否为空，如果为空则写入，如不为空则插入。
   
var keyimgbta8 = rootView.findViewById<TextView>(R.id.itba8)
keyimgbta8.setOnClickListener {   
	val textKey = getText_ViewAllkey().text.toString()
	val keycode = "\uD81B\uDF50"     //苗文字头
   	// An empty field gets the prefix written directly, since codePointAt(0) below would throw on
   	// an empty string.
   	if(textKey.length == 0){
   	getText_ViewAllkey().setText("\uD81B\uDF50") //初次输入内容，把字头写入空的苗文输入框
   	val newtext = getText_ViewAllkey().text.toString()
	updateAllkeyText(newtext)
 
   	}else{
           // 获取键码
           val codekey_int = keycode.codePointAt(0)            
           // 获取输入内容的第一个字符
           val keycode_text = textKey.codePointAt(0)  
           // 检查输入内容的第一个字符是否是苗文字头,如果不是则加上字头
         	
           if (keycode_text != codekey_int) {
		   // The prefix is added at most once; pressing again when it already leads the text
		   // changes nothing.
		   getText_ViewAllkey().setText("\uD81B\uDF50"+textKey) // 在输入内容前添加字头,此前如未添加字头的话
           	val newtext = getText_ViewAllkey().text.toString()
		updateAllkeyText(newtext)
          }
	}

}
//调号\uD81B\uDF51，判断如没添加则加上,字母后方输入
  var keyimgbta9 = rootView.findViewById<TextView>(R.id.itba9)
  keyimgbta9.setOnClickListener {   
	var textKey = getText_ViewAllkey().text.toString()
val setA: List<String> = listOf("\uD81B\uDF43","\uD81B\uDF16","\uD81B\uDF00","\uD81B\uDF0A","\uD81B\uDF37","\uD81B\uDF10","\uD81B\uDF04","\uD81B\uDF3B","\uD81B\uDF2E","\uD81B\uDF1E","\uD81B\uDF0E","\uD81B\uDF21","\uD81B\uDF33","\uD81B\uDF3A","\uD81B\uDF1A","\uD81B\uDF18","\uD81B\uDF07","\uD81B\uDF26","\uD81B\uDF23","\uD81B\uDF28","\uD81B\uDF08","\uD81B\uDF3D","\uD81B\uDF35","\uD81B\uDF42","\uD81B\uDF01","\uD81B\uDF05","\uD81B\uDF09","\uD81B\uDF0B","\uD81B\uDF0F","\uD81B\uDF11","\uD81B\uDF15","\uD81B\uDF17","\uD81B\uDF19","\uD81B\uDF1B","\uD81B\uDF1C","\uD81B\uDF1D","\uD81B\uDF1F","\uD81B\uDF22","\uD81B\uDF24","\uD81B\uDF29","\uD81B\uDF2B","\uD81B\uDF2D","\uD81B\uDF2F","\uD81B\uDF36","\uD81B\uDF38","\uD81B\uDF3C","\uD81B\uDF3E","\uD81B\uDF41","\uD81B\uDF44","\uD81B\uDF45","\uD81B\uDF46","\uD81B\uDF47","\uD81B\uDF2A","\uD81B\uDF14","\uD81B\uDF2C","\uD81B\uDF32","\uD81B\uDF64")
    var index = 0
		 // The mark is inserted only once; with it already present the text is left as is.
		 if(!textKey.contains("\uD81B\uDF51")){
		  // List order, not position in the text, decides which letter gets the mark when several
		  // are present.
		  for(s in setA){
		   if(textKey.contains(s)){
	//查找字母在文字中的位置
	index = textKey.indexOf(s)
	// Adding s.length (2 chars for a surrogate pair) inserts after the whole letter. With s found
	// at index 2, the mark goes in at index 4 without splitting the pair.
	index += s.length
	val firstPart = textKey.substring(startIndex = 0, endIndex = index)
	val secondPart = textKey.substring(startIndex = index)
	 textKey = firstPart + "\uD81B\uDF51" + secondPart
	break;
		   }
	       	 }	
		//更新\uD81B\uDF51
	
   	getText_ViewAllkey().setText(textKey)
   	val newtext = getText_ViewAllkey().text.toString()
	updateAllkeyText(newtext)
 
	   	 }
		 // 获取操作后文字框里面的值
   		var ntext = getText_ViewAllkey().text.toString()
		// Any text holding this character is replaced entirely by a single character, discarding
		// the rest; this runs even when the mark was already present.
		if(ntext.contains("\uD81B\uDF40")){    //如果苗文按键中带有触碰语音符\uD81B\uDF40
		val t = "\uD81B\uDF34"
   		getText_ViewAllkey().setText(t)
   		val newtext = getText_ViewAllkey().text.toString()
		updateAllkeyText(newtext)
		}

	}
//判断苗文按键输入框中是否带有可转换的字母
//如果包含则将其转化为对应的字母

//声母
	var keyimgbta10 = rootView.findViewById<TextView>(R.id.itba10)

keyimgbta10.setOnClickListener {   
   	var textKey = getText_ViewAllkey().text.toString()
		// Each entry is "old_new"; split on "_" yields exactly two parts because none of these
		// characters is an underscore.
		val setA: Array<String> = arrayOf("\uD81B\uDF43_\uD81B\uDF44","\uD81B\uDF16_\uD81B\uDF17","\uD81B\uDF00_\uD81B\uDF01","\uD81B\uDF0A_\uD81B\uDF0B","\uD81B\uDF37_\uD81B\uDF38","\uD81B\uDF10_\uD81B\uDF11","\uD81B\uDF04_\uD81B\uDF05","\uD81B\uDF3B_\uD81B\uDF3C","\uD81B\uDF2C_\uD81B\uDF2D","\uD81B\uDF2E_\uD81B\uDF2F","\uD81B\uDF1E_\uD81B\uDF1F","\uD81B\uDF0E_\uD81B\uDF0F","\uD81B\uDF21_\uD81B\uDF22","\uD81B\uDF1A_\uD81B\uDF1B","\uD81B\uDF18_\uD81B\uDF19","\uD81B\uDF23_\uD81B\uDF24","\uD81B\uDF28_\uD81B\uDF29","\uD81B\uDF08_\uD81B\uDF09","\uD81B\uDF3D_\uD81B\uDF3E","\uD81B\uDF35_\uD81B\uDF36","\uD81B\uDF1C_\uD81B\uDF1D","\uD81B\uDF40_\uD81B\uDF41","\uD81B\uDF2A_\uD81B\uDF2B","\uD81B\uDF14_\uD81B\uDF15","\uD81B\uDF33_\uD81B\uDF46")//转换字母
     
  		// No replacement target is also a source in a later pair, so one press converts each
  		// letter at most once and pair order does not matter.
  		for (p in setA){
     			val list = p.split("_")  	 // 使用下划线分割字符串，得到 List<String>
        		val previousValue = list[0]
        		val newValue = list[1]
			// Conversion is skipped entirely once the mark is present; replace never adds the
			// mark, so the result is the same for every pair.
			if(!textKey.contains("\uD81B\uDF51")){//不带有调号的情况
			// 使用字符串的 replace 方法进行替换
	  		 textKey = textKey.replace(previousValue, newValue)
	   		// The field is rewritten once per pair, 25 times per press, even when nothing changed.
	   		getText_ViewAllkey().setText(textKey)
   			val newtext = getText_ViewAllkey().text.toString()
			updateAllkeyText(newtext)
 
			}
             }
     }
  }  
 }
}
