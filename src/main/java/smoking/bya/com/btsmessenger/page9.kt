/*
 * Shows the image id passed in the "img" extra, and its single button leads to page6 with that id.
 * The interstitial is created, given its listener and asked to load before super.onCreate and
 * setContentView run. The banner and the views are set up after those calls.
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
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

class page9 : AppCompatActivity() {
    internal lateinit var mInterstitialAd: InterstitialAd
    override fun onCreate(savedInstanceState: Bundle?) {
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.admob_inter)
        // Preload the next interstitial once the current one is dismissed
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                requestNewInterstitial()
            }
        }
        requestNewInterstitial()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page9)
        findViewById<AdView>(R.id.adView).loadAd(AdRequest.Builder().build())
        val bundle = this.intent.extras
        // Captured by the click listener; Bundle.getInt gives 0 if the extra is missing.
        var img = bundle.getInt("img")
        findViewById<ImageView>(R.id.imagepage9).setImageResource(img)
        findViewById<ImageButton>(R.id.iloveyou).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(this@page9, page6::class.java)
                intent.putExtra("img", img)
                // The page6 screen starts first, and the interstitial is shown over it only if one
                // has finished loading.
                startActivity(intent)
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                }

            }
        })
    }

    /**
     * Runs from onCreate and from onAdClosed, so a new ad starts loading after each dismissal.
     */
    private fun requestNewInterstitial() {
        val adRequest = AdRequest.Builder().build()

        mInterstitialAd.loadAd(adRequest)
    }

}
