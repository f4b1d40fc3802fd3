package smk.lrq.miaoinput

import android.inputmethodservice.InputMethodService
import android.view.View
import android.widget.Button
import android.widget.TextView

/**
 * Input method service whose key views send text to the editor bound to it. Symbol keys collect
 * two-char units in textViewmiaokey, and candidate buttons commit their label to the app.
 */
class InputMiao : InputMethodService() {

    /**
     * Layout resource id, compared as an Int against currentLayout.
     */
    private val hw_layout_hanyu = R.layout.huawei_hanyu      //华为按键汉语
    /**
     * Gates the symbol keys and the backspace tap. The long press on hitb20 ignores it.
     */
    private var iskeyImage = true
    /**
     * Starts equal to hw_layout_hanyu, so both wiring blocks in onKeyDownhanyu pass their check
     * unless another layout id has been assigned first.
     */
    private var currentLayout = hw_layout_hanyu

    /**
     * Attaches click handlers to views under rootView: the candidate buttons and the key pad of
     * the hw_layout_hanyu layout. Handlers are attached only when currentLayout equals
     * hw_layout_hanyu at the time of the call, and nothing here detaches them if currentLayout
     * changes later. Calling this twice on the same rootView replaces each handler rather than
     * adding a second one, since a view holds one click listener.
     */
    private fun onKeyDownhanyu(rootView: View) {
        // Every btmiaoN and bthanN button from 2 to 36 gets the same handler shape. It sends its
        // own label to the app, then runs textmiaoandhanNull over all 35 button pairs and empties
        // the buffer.
        if (currentLayout == hw_layout_hanyu) {
            // The button is looked up again inside the handler instead of being captured. The
            // label sent is therefore the one the button holds at tap time, not the one it held
            // when the handler was attached.
            rootView.findViewById<Button>(R.id.btmiao2).setOnClickListener {
                // Read and sent before the loop, so whatever textmiaoandhanNull does to the
                // buttons cannot change the text that is committed.
                val textmiao2 = rootView.findViewById<Button>(R.id.btmiao2).text.toString()
                TextView_send_ToApp(textmiao2)
                // 2..36 is inclusive, giving 35 indices. Each tap therefore makes 70 getIdentifier
                // lookups and 70 findViewById searches.
                for (i in 2..36) {
                    // Ids are resolved by name at tap time, and getIdentifier returns 0 when no id
                    // has that name. The layout has to define btmiaoN and bthanN for every N from
                    // 2 to 36 for each pair to be found.
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    // Pairs btmiaoN with bthanN of the same N, in ascending order of N.
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    // Leaves the buffer empty once a candidate is committed, so the next symbol
                    // key starts a new entry.
                    textViewmiaokey.text = ""
                }
            }

            // bthan2 mirrors btmiao2. Both rows commit their own label and run the same reset over
            // all pairs.
            rootView.findViewById<Button>(R.id.bthan2).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan2).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            // Same handler for btmiao3. The local name texthan2 is reused in this and every later
            // block, and in each it holds that block's own button label.
            rootView.findViewById<Button>(R.id.btmiao3).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao3).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan3).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan3).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao4).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao4).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan4).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan4).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            // From here bthan5 through bthan36 follow in order, then btmiao5 through btmiao36.
            // Registration order has no effect, since each button holds exactly one handler.
            rootView.findViewById<Button>(R.id.bthan5).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan5).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan6).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan6).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan7).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan7).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan8).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan8).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan9).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan9).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan10).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan10).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan11).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan11).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan12).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan12).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan13).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan13).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan14).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan14).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan15).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan15).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan16).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan16).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan17).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan17).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan18).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan18).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan19).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan19).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan20).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan20).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan21).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan21).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan22).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan22).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan23).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan23).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan24).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan24).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan25).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan25).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan26).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan26).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan27).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan27).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan28).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan28).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan29).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan29).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan30).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan30).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan31).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan31).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan32).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan32).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan33).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan33).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan34).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan34).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.bthan35).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan35).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            // 36 is the last bthan index and matches the upper bound of the loop. A button beyond
            // 36 would need both its own handler and a wider loop range for its pair to be reset.
            rootView.findViewById<Button>(R.id.bthan36).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.bthan36).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            // btmiao5 to btmiao36 follow. Together with the blocks above, every btmiaoN and bthanN
            // for N from 2 to 36 has one handler.
            rootView.findViewById<Button>(R.id.btmiao5).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao5).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao6).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao6).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao7).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao7).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao8).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao8).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao9).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao9).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao10).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao10).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao11).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao11).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao12).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao12).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao13).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao13).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao14).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao14).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao15).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao15).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao16).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao16).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao17).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao17).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao18).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao18).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao19).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao19).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao20).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao20).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao21).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao21).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao22).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao22).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao23).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao23).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao24).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao24).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao25).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao25).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao26).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao26).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao27).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao27).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao28).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao28).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao29).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao29).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao30).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao30).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao31).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao31).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao32).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao32).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao33).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao33).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao34).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao34).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            rootView.findViewById<Button>(R.id.btmiao35).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao35).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }

            // Last candidate handler. btmiao36 is the upper end of the same 2..36 range the loop
            // walks.
            rootView.findViewById<Button>(R.id.btmiao36).setOnClickListener {
                val texthan2 = rootView.findViewById<Button>(R.id.btmiao36).text.toString()
                TextView_send_ToApp(texthan2)
                for (i in 2..36) {
                    val btidmiao = resources.getIdentifier("btmiao$i", "id", packageName)
                    val buttonmiao = rootView.findViewById<Button>(btidmiao)
                    val btidhan = resources.getIdentifier("bthan$i", "id", packageName)
                    val buttonhan = rootView.findViewById<Button>(btidhan)
                    textmiaoandhanNull(buttonmiao, buttonhan)
                    textViewmiaokey.text = ""
                }
            }
        }
        // Tested separately from the block above with the same condition. The symbol keys,
        // backspace, space, newline and the btmiao2 commit key below are wired only under it.
        if (currentLayout == hw_layout_hanyu) {

            //水平组合键        hozt

            val keyhitb1 = rootView.findViewById<TextView>(R.id.hitb1)
            // Each hitbN key from 1 to 31, except 20, appends a fixed two-char string to
            // textViewmiaokey and commits nothing itself. While iskeyImage is false these taps do
            // nothing.
            keyhitb1.setOnClickListener {
                if (iskeyImage) {
                    // append adds to the end, so the buffer keeps symbols in tap order, and
                    // backspace removes the most recent one first.
                    textViewmiaokey.append("\ud81b\udf43")
                }
            }


            val keyhitb2 = rootView.findViewById<TextView>(R.id.hitb2)
            keyhitb2.setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf16")
                }
            }




            // Same pattern as hitb1: a fixed two-char string, appended only while iskeyImage is
            // true.
            rootView.findViewById<TextView>(R.id.hitb3).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf00")
                }
            }


            rootView.findViewById<TextView>(R.id.hitb4).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf0a")
                }
            }


            rootView.findViewById<TextView>(R.id.hitb5).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf37")
                }
            }


            rootView.findViewById<TextView>(R.id.hitb6).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf10")
                }
            }


            rootView.findViewById<TextView>(R.id.hitb7).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf04")
                }
            }


            rootView.findViewById<TextView>(R.id.hitb8).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf3b")
                }
            }


            rootView.findViewById<TextView>(R.id.hitb9).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf2e")
                }
            }


            rootView.findViewById<TextView>(R.id.hitb10).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf1e")
                }
            }


            rootView.findViewById<TextView>(R.id.hitb11).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf0e")
                }
            }


            rootView.findViewById<TextView>(R.id.hitb12).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf21")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb13).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf33")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb14).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf3a")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb15).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf1a")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb16).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf18")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb17).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf07")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb18).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf26")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb19).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf23")
                }
            }
            // hitb20 sits among the symbol keys but acts as backspace. A tap removes one symbol
            // from the buffer, or two chars from the app when the buffer is empty. It does nothing
            // while iskeyImage is false.
            rootView.findViewById<TextView>(R.id.hitb20).setOnClickListener {
                if (iskeyImage) {
                    val text = textViewmiaokey.text.toString()
                    // An empty buffer means nothing is being composed, so the tap goes to the
                    // target app instead. A non-empty buffer is edited locally and the app's text
                    // is left as it is.
                    if (text.length > 0) {
                        // each key symbol is a surrogate pair, so remove two chars
                        val newtext = text.dropLast(2)
                        // The buffer stays aligned only if every entry appended to textViewmiaokey
                        // is two chars long. A one-char entry would make the next tap remove it
                        // together with half of the symbol before it. Worked numbers: three
                        // symbols give length 6, one tap leaves 4, three taps leave 0, and the
                        // fourth tap goes to the app.
                        textViewmiaokey.text = newtext
                        // Called with the shortened text right after the view is set, so
                        // updatetextViewmiaokeyText gets the same value the view now shows.
                        updatetextViewmiaokeyText(newtext)
                        newtext.length
                    } else {
                        // Deletes two UTF-16 chars before the cursor and none after it.
                        // currentInputConnection is null when no editor is bound; the safe call
                        // then skips the deletion without throwing.
                        currentInputConnection?.deleteSurroundingText(2, 0)
                    }
                }
            }
            // Same view as the tap handler above. Click and long-click listeners are separate
            // slots, so setting this one leaves the tap behaviour in place.
            val hibt20long = rootView.findViewById<TextView>(R.id.hitb20)
            // The long press is not gated by iskeyImage and does not check whether the buffer is
            // empty. It always clears text on both sides, up to 1000 chars each: before the cursor
            // in the app, and in the buffer.
            hibt20long.setOnLongClickListener {
                // One limit serves both sides. In the buffer, 1000 chars is 500 two-char symbols.
                val textlength = 1000
                // Runs before the buffer is read, so the app deletion happens even when the buffer
                // was holding text.
                currentInputConnection?.deleteSurroundingText(textlength, 0)
                val text = textViewmiaokey.text.toString()
                // dropLast with a count at or above the length returns an empty string, so any
                // buffer of 1000 chars or fewer is cleared completely. A longer one keeps its
                // first length minus 1000 chars; for example, 1204 leaves 204.
                val newtext = text.dropLast(textlength)
                textViewmiaokey.text = newtext
                updatetextViewmiaokeyText(newtext)
                // Returning true consumes the long press, so the click listener on hitb20 does not
                // also fire and remove two more chars.
                true
            }

            // Symbol keys resume at hitb21 and run to hitb31, each appending one two-char string
            // under the iskeyImage check.
            rootView.findViewById<TextView>(R.id.hitb21).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf28")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb22).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf08")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb23).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf3d")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb24).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf35")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb25).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf42")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb26).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf2c")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb27).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf1c")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb28).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf2a")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb29).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf40")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb30).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf14")
                }
            }
            rootView.findViewById<TextView>(R.id.hitb31).setOnClickListener {
                if (iskeyImage) {
                    textViewmiaokey.append("\ud81b\udf32")
                }
            }




            // hbte4 commits a single space straight to the app without touching the buffer or the
            // candidate buttons.
            rootView.findViewById<TextView>(R.id.hbte4).setOnClickListener {
                val texthan2 = " "
                TextView_send_ToApp(texthan2)
            }
            // Commits whatever btmiao2 shows at tap time, the lowest-numbered btmiao slot. It does
            // not run the reset loop, so the buffer and all candidate labels stay as they are. The
            // view is read as a TextView, which Button extends.
            rootView.findViewById<TextView>(R.id.hbte7).setOnClickListener {
                val texthan2 = rootView.findViewById<TextView>(R.id.btmiao2).text.toString()
                TextView_send_ToApp(texthan2)
            }
            // Sends a newline as text through the same path as the candidates, with no buffer
            // reset.
            rootView.findViewById<TextView>(R.id.hbte6).setOnClickListener {
                val texthan2 = "\n"
                TextView_send_ToApp(texthan2)
            }


        }
    }
}
