/*
 * Shows the image id passed in the "img" extra and branches to page6 or page8, forwarding the id
 * either way. Unlike the other pages, it loads no banner ad; it uses only an interstitial, which
 * is loaded at creation and reloaded from its close listener.
 */
package smoking.bya.com.btsmessenger

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

class page7 : AppCompatActivity() {
    internal lateinit var mInterstitialAd: InterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page7)
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.admob_inter)
        // Preload the next interstitial once the current one is dismissed
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                requestNewInterstitial()
            }
        }
        requestNewInterstitial()
        val bundle = this.intent.extras
        // Both listeners capture this value; Bundle.getInt gives 0 if the extra is missing.
        var img = bundle.getInt("img")
        findViewById<ImageView>(R.id.imagepage7).setImageResource(img)
        findViewById<ImageButton>(R.id.ihave).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(this@page7, page6::class.java)
                intent.putExtra("img", img)
                // Navigation happens first, and the ad is then shown over the new page only if a
                // load has completed.
                startActivity(intent)
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                }

            }
        })
        // The second branch leads onward to page8 rather than to page6.
        findViewById<ImageButton>(R.id.iwillcome).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(this@page7, page8::class.java)
                intent.putExtra("img", img)
                startActivity(intent)
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                }
            }
        })

    }

    /**
     * Called from onCreate and from onAdClosed, so each dismissed ad is followed by a new load.
     */
    private fun requestNewInterstitial() {
        val adRequest = AdRequest.Builder().build()

        mInterstitialAd.loadAd(adRequest)
    }

}
