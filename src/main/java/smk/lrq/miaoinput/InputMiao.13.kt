package smk.lrq.miaoinput

import android.inputmethodservice.InputMethodService
import android.widget.Button

class InputMiao : InputMethodService() {

/**
 * Fills the two rows of buttons, btmiao2 to btmiao36 and bthan2 to bthan36, from two '*'-separated
 * lists. Every button in each row is written on every call, so labels left from an earlier call
 * never remain.
 */
private fun assignTextToButtons(textmiaotm: String, texthantm: String) {
    // Leading whitespace is trimmed before splitting. Otherwise a space before the first '*' would
    // end up inside element 0 rather than being dropped with it.
    val miao = textmiaotm.trimStart()
    val han = texthantm.trimStart()
    // The split keeps empty pieces. "a**b" gives ["a", "", "b"], so a doubled '*' leaves one
    // button blank instead of shifting the later labels left. A string with no '*' gives a single
    // element, which leaves the whole row blank.
    val miaoArray = miao.split("*")
    // The han list is split on its own. Its count may differ from the miao list, and each row is
    // filled only from its own list.
    val hanArray = han.split("*")
    
    // Assign text to each button using findViewById
    val btmiao2 = getRootView().findViewById<Button>(R.id.btmiao2)
    val btmiao3 = getRootView().findViewById<Button>(R.id.btmiao3)
    val btmiao4 = getRootView().findViewById<Button>(R.id.btmiao4)
    val btmiao5 = getRootView().findViewById<Button>(R.id.btmiao5)
    val btmiao6 = getRootView().findViewById<Button>(R.id.btmiao6)
    val btmiao7 = getRootView().findViewById<Button>(R.id.btmiao7)
    val btmiao8 = getRootView().findViewById<Button>(R.id.btmiao8)
    val btmiao9 = getRootView().findViewById<Button>(R.id.btmiao9)
    val btmiao10 = getRootView().findViewById<Button>(R.id.btmiao10)
    val btmiao11 = getRootView().findViewById<Button>(R.id.btmiao11)
    val btmiao12 = getRootView().findViewById<Button>(R.id.btmiao12)
    val btmiao13 = getRootView().findViewById<Button>(R.id.btmiao13)
    val btmiao14 = getRootView().findViewById<Button>(R.id.btmiao14)
    val btmiao15 = getRootView().findViewById<Button>(R.id.btmiao15)
    val btmiao16 = getRootView().findViewById<Button>(R.id.btmiao16)
    val btmiao17 = getRootView().findViewById<Button>(R.id.btmiao17)
    val btmiao18 = getRootView().findViewById<Button>(R.id.btmiao18)
    val btmiao19 = getRootView().findViewById<Button>(R.id.btmiao19)
    val btmiao20 = getRootView().findViewById<Button>(R.id.btmiao20)
    val btmiao21 = getRootView().findViewById<Button>(R.id.btmiao21)
    val btmiao22 = getRootView().findViewById<Button>(R.id.btmiao22)
    val btmiao23 = getRootView().findViewById<Button>(R.id.btmiao23)
    val btmiao24 = getRootView().findViewById<Button>(R.id.btmiao24)
    val btmiao25 = getRootView().findViewById<Button>(R.id.btmiao25)
    val btmiao26 = getRootView().findViewById<Button>(R.id.btmiao26)
    val btmiao27 = getRootView().findViewById<Button>(R.id.btmiao27)
    val btmiao28 = getRootView().findViewById<Button>(R.id.btmiao28)
    val btmiao29 = getRootView().findViewById<Button>(R.id.btmiao29)
    val btmiao30 = getRootView().findViewById<Button>(R.id.btmiao30)
    val btmiao31 = getRootView().findViewById<Button>(R.id.btmiao31)
    val btmiao32 = getRootView().findViewById<Button>(R.id.btmiao32)
    val btmiao33 = getRootView().findViewById<Button>(R.id.btmiao33)
    val btmiao34 = getRootView().findViewById<Button>(R.id.btmiao34)
    val btmiao35 = getRootView().findViewById<Button>(R.id.btmiao35)
    val btmiao36 = getRootView().findViewById<Button>(R.id.btmiao36)

    // Button N takes element N-1, so element 0 (the text before the first '*') is never shown. For
    // example, "*x*y" gives ["", "x", "y"], so btmiao2 shows "x", btmiao3 shows "y", and btmiao4
    // to btmiao36 are set to "". Elements after index 35 are ignored, so at most 35 labels are
    // shown per row.
    btmiao2.text = miaoArray.getOrNull(1) ?: ""
    btmiao3.text = miaoArray.getOrNull(2) ?: ""
    btmiao4.text = miaoArray.getOrNull(3) ?: ""
    btmiao5.text = miaoArray.getOrNull(4) ?: ""
    btmiao6.text = miaoArray.getOrNull(5) ?: ""
    btmiao7.text = miaoArray.getOrNull(6) ?: ""
    btmiao8.text = miaoArray.getOrNull(7) ?: ""
    btmiao9.text = miaoArray.getOrNull(8) ?: ""
    btmiao10.text = miaoArray.getOrNull(9) ?: ""
    btmiao11.text = miaoArray.getOrNull(10) ?: ""
    btmiao12.text = miaoArray.getOrNull(11) ?: ""
    btmiao13.text = miaoArray.getOrNull(12) ?: ""
    btmiao14.text = miaoArray.getOrNull(13) ?: ""
    btmiao15.text = miaoArray.getOrNull(14) ?: ""
    btmiao16.text = miaoArray.getOrNull(15) ?: ""
    btmiao17.text = miaoArray.getOrNull(16) ?: ""
    btmiao18.text = miaoArray.getOrNull(17) ?: ""
    btmiao19.text = miaoArray.getOrNull(18) ?: ""
    btmiao20.text = miaoArray.getOrNull(19) ?: ""
    btmiao21.text = miaoArray.getOrNull(20) ?: ""
    btmiao22.text = miaoArray.getOrNull(21) ?: ""
    btmiao23.text = miaoArray.getOrNull(22) ?: ""
    btmiao24.text = miaoArray.getOrNull(23) ?: ""
    btmiao25.text = miaoArray.getOrNull(24) ?: ""
    btmiao26.text = miaoArray.getOrNull(25) ?: ""
    btmiao27.text = miaoArray.getOrNull(26) ?: ""
    btmiao28.text = miaoArray.getOrNull(27) ?: ""
    btmiao29.text = miaoArray.getOrNull(28) ?: ""
    btmiao30.text = miaoArray.getOrNull(29) ?: ""
    btmiao31.text = miaoArray.getOrNull(30) ?: ""
    btmiao32.text = miaoArray.getOrNull(31) ?: ""
    btmiao33.text = miaoArray.getOrNull(32) ?: ""
    btmiao34.text = miaoArray.getOrNull(33) ?: ""
    btmiao35.text = miaoArray.getOrNull(34) ?: ""
    btmiao36.text = miaoArray.getOrNull(35) ?: ""

    // These lookups come after all the miao labels are set. The han row uses the same root view
    // and follows the same index-to-button offset.
    val bthan2 = getRootView().findViewById<Button>(R.id.bthan2)
    val bthan3 = getRootView().findViewById<Button>(R.id.bthan3)
    val bthan4 = getRootView().findViewById<Button>(R.id.bthan4)
    val bthan5 = getRootView().findViewById<Button>(R.id.bthan5)
    val bthan6 = getRootView().findViewById<Button>(R.id.bthan6)
    val bthan7 = getRootView().findViewById<Button>(R.id.bthan7)
    val bthan8 = getRootView().findViewById<Button>(R.id.bthan8)
    val bthan9 = getRootView().findViewById<Button>(R.id.bthan9)
    val bthan10 = getRootView().findViewById<Button>(R.id.bthan10)
    val bthan11 = getRootView().findViewById<Button>(R.id.bthan11)
    val bthan12 = getRootView().findViewById<Button>(R.id.bthan12)
    val bthan13 = getRootView().findViewById<Button>(R.id.bthan13)
    val bthan14 = getRootView().findViewById<Button>(R.id.bthan14)
    val bthan15 = getRootView().findViewById<Button>(R.id.bthan15)
    val bthan16 = getRootView().findViewById<Button>(R.id.bthan16)
    val bthan17 = getRootView().findViewById<Button>(R.id.bthan17)
    val bthan18 = getRootView().findViewById<Button>(R.id.bthan18)
    val bthan19 = getRootView().findViewById<Button>(R.id.bthan19)
    val bthan20 = getRootView().findViewById<Button>(R.id.bthan20)
    val bthan21 = getRootView().findViewById<Button>(R.id.bthan21)
    val bthan22 = getRootView().findViewById<Button>(R.id.bthan22)
    val bthan23 = getRootView().findViewById<Button>(R.id.bthan23)
    val bthan24 = getRootView().findViewById<Button>(R.id.bthan24)
    val bthan25 = getRootView().findViewById<Button>(R.id.bthan25)
    val bthan26 = getRootView().findViewById<Button>(R.id.bthan26)
    val bthan27 = getRootView().findViewById<Button>(R.id.bthan27)
    val bthan28 = getRootView().findViewById<Button>(R.id.bthan28)
    val bthan29 = getRootView().findViewById<Button>(R.id.bthan29)
    val bthan30 = getRootView().findViewById<Button>(R.id.bthan30)
    val bthan31 = getRootView().findViewById<Button>(R.id.bthan31)
    val bthan32 = getRootView().findViewById<Button>(R.id.bthan32)
    val bthan33 = getRootView().findViewById<Button>(R.id.bthan33)
    val bthan34 = getRootView().findViewById<Button>(R.id.bthan34)
    val bthan35 = getRootView().findViewById<Button>(R.id.bthan35)
    val bthan36 = getRootView().findViewById<Button>(R.id.bthan36)

    // The same offset applies here: bthan2 takes element 1. A short han list clears the rest of
    // the row, and an empty han string clears the whole row.
    bthan2.text = hanArray.getOrNull(1) ?: ""
    bthan3.text = hanArray.getOrNull(2) ?: ""
    bthan4.text = hanArray.getOrNull(3) ?: ""
    bthan5.text = hanArray.getOrNull(4) ?: ""
    bthan6.text = hanArray.getOrNull(5) ?: ""
    bthan7.text = hanArray.getOrNull(6) ?: ""
    bthan8.text = hanArray.getOrNull(7) ?: ""
    bthan9.text = hanArray.getOrNull(8) ?: ""
    bthan10.text = hanArray.getOrNull(9) ?: ""
    bthan11.text = hanArray.getOrNull(10) ?: ""
    bthan12.text = hanArray.getOrNull(11) ?: ""
    bthan13.text = hanArray.getOrNull(12) ?: ""
    bthan14.text = hanArray.getOrNull(13) ?: ""
    bthan15.text = hanArray.getOrNull(14) ?: ""
    bthan16.text = hanArray.getOrNull(15) ?: ""
    bthan17.text = hanArray.getOrNull(16) ?: ""
    bthan18.text = hanArray.getOrNull(17) ?: ""
    bthan19.text = hanArray.getOrNull(18) ?: ""
    bthan20.text = hanArray.getOrNull(19) ?: ""
    bthan21.text = hanArray.getOrNull(20) ?: ""
    bthan22.text = hanArray.getOrNull(21) ?: ""
    bthan23.text = hanArray.getOrNull(22) ?: ""
    bthan24.text = hanArray.getOrNull(23) ?: ""
    bthan25.text = hanArray.getOrNull(24) ?: ""
    bthan26.text = hanArray.getOrNull(25) ?: ""
    bthan27.text = hanArray.getOrNull(26) ?: ""
    bthan28.text = hanArray.getOrNull(27) ?: ""
    bthan29.text = hanArray.getOrNull(28) ?: ""
    bthan30.text = hanArray.getOrNull(29) ?: ""
    bthan31.text = hanArray.getOrNull(30) ?: ""
    bthan32.text = hanArray.getOrNull(31) ?: ""
    bthan33.text = hanArray.getOrNull(32) ?: ""
    bthan34.text = hanArray.getOrNull(33) ?: ""
    bthan35.text = hanArray.getOrNull(34) ?: ""
    bthan36.text = hanArray.getOrNull(35) ?: ""
    }
}
