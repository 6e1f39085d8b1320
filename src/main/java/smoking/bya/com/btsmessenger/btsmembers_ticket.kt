/*
 * Shows the layout activity_btsmembers_ticket alone; the grid adapter inflates that same layout
 * for each card.
 */
package smoking.bya.com.btsmessenger

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

class btsmembers_ticket: AppCompatActivity() {
     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_btsmembers_ticket)

}}
