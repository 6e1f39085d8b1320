/*
 * Shows the picture whose resource id comes in the "img" extra and offers a branch: one button
 * leads to page5, the other to page7, and both forward the same id. An interstitial is loaded at
 * creation and reloaded from its close listener, so a ready ad can be shown after each navigation.
 * A banner ad loads separately.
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

class page4 : AppCompatActivity() {
    internal lateinit var mInterstitialAd: InterstitialAd
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page4)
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
        // Captured by both listeners, so whichever branch is taken receives the same image id;
        // Bundle.getInt gives 0 if the extra is absent.
        var img = bundle.getInt("img")
        findViewById<ImageView>(R.id.imagepage4).setImageResource(img)
        findViewById<ImageButton>(R.id.sorryicant).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(this@page4, page5::class.java)
                intent.putExtra("img", img)
                // The target page starts first and the ad is then shown over it, but only when a
                // load has completed.
                startActivity(intent)
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                }

            }
        })
        // This is the branch that skips page5 and goes directly to page7.
        findViewById<ImageButton>(R.id.yeahhh).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(this@page4, page7::class.java)
                intent.putExtra("img", img)
                startActivity(intent)
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                }
            }
        })





    }
    /**
     * Called once in onCreate and again after each ad is closed, which keeps one ad loading or
     * loaded between taps.
     */
    private fun requestNewInterstitial() {
        val adRequest = AdRequest.Builder().build()

        mInterstitialAd.loadAd(adRequest)
    }

}
