/*
 * Displays the image id from the "img" extra and sends the user to page9 from either of two
 * buttons, carrying the id forward. An interstitial is loaded when the screen is created and
 * reloaded each time it is closed, and a banner ad loads separately.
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

class page8 : AppCompatActivity() {
    internal lateinit var mInterstitialAd: InterstitialAd
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page8)
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.admob_inter)
        // Preload the next interstitial once the current one is dismissed
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                requestNewInterstitial()
            }
        }
        requestNewInterstitial()
        findViewById<AdView>(R.id.adView).loadAd(AdRequest.Builder().build())
        val bundle = this.intent.extras
        // Captured by both listeners; Bundle.getInt gives 0 when the key is absent.
        var img = bundle.getInt("img")
        findViewById<ImageView>(R.id.imagepage8).setImageResource(img)
        findViewById<ImageButton>(R.id.keppmy).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(this@page8, page9::class.java)
                intent.putExtra("img", img)
                // Starts page9 before showing the ad, so the ad appears over it, and only when a
                // load has already completed.
                startActivity(intent)
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                }

            }
        })
        // This button has the same target and extra as the first one, so both lead to page9.
        findViewById<ImageButton>(R.id.seeyou).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(this@page8, page9::class.java)
                intent.putExtra("img", img)
                startActivity(intent)
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                }
            }
        })
    }

    /**
     * Runs at creation and after every close, and each call starts a new load on the same
     * InterstitialAd object.
     */
    private fun requestNewInterstitial() {
        val adRequest = AdRequest.Builder().build()

        mInterstitialAd.loadAd(adRequest)
    }

}
