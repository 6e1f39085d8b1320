/*
 * Shows the drawable id passed as the "img" extra and, from one image button, opens a store
 * listing page through web_page_open. web_page_open builds an ACTION_VIEW intent from the URL,
 * adds a "new_window" boolean extra and starts it from the given context.
 */
package smoking.bya.com.btsmessenger

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * Opens url in whatever app handles ACTION_VIEW, with "new_window" carried as an extra.
 */
fun web_page_open(url:String, mContext:Context){
    val uri= Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW,uri)
    val b=Bundle()
    b.putBoolean("new_window",true)
    intent.putExtras(b)
    mContext.startActivity(intent)
}

class page6 : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page6)
        findViewById<AdView>(R.id.adView).loadAd(AdRequest.Builder().build())


        // Expects the caller to have put a drawable id under "img".
        val bundle = this.intent.extras
        var img = bundle.getInt("img")
        findViewById<ImageView>(R.id.imagepage6).setImageResource(img)

        findViewById<ImageButton>(R.id.linkreviews).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Handed to web_page_open with this activity as the context that starts the
                // viewer.
                val web = "https://play.google.com/store/apps/details?id=smoking.bya.com.btsmessenger"
                web_page_open(web, this@page6)
            }
        })
    }
}
