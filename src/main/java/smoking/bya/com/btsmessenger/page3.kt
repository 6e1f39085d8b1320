/*
 * Shows the picture whose drawable resource id arrives in the "img" intent extra, and sends the
 * user to page4 from either of two buttons, passing the same id along. An interstitial ad is built
 * and loaded during onCreate, and its close listener loads a fresh one, so each tap can show a
 * ready ad. A banner ad loads on its own.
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

class page3 : AppCompatActivity() {
    /**
     * Assigned in onCreate before the first requestNewInterstitial call, which reads it; Kotlin
     * throws if a lateinit property is read before it is assigned.
     */
    internal lateinit var mInterstitialAd: InterstitialAd
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page3)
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
        // Read once and captured by both click listeners; Bundle.getInt gives 0 when the key is
        // missing.
        var img = bundle.getInt("img")
        findViewById<ImageView>(R.id.imagepage3).setImageResource(img)
        findViewById<ImageButton>(R.id.Ok).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(this@page3, page4::class.java)
                intent.putExtra("img", img)
                // The next page is started before the ad is shown, so the interstitial appears
                // over page4; if no ad has finished loading, the tap only navigates.
                startActivity(intent)
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                }
            }


        })



        // Same target and extra as the Ok button, so both buttons lead to page4.
        findViewById<ImageButton>(R.id.myoppa).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(this@page3, page4::class.java)
                intent.putExtra("img", img)
                startActivity(intent)
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                }

            }
        })


    }

    /**
     * Runs at creation and from onAdClosed; each call starts a new load on the same InterstitialAd
     * object.
     */
    private fun requestNewInterstitial() {
        val adRequest = AdRequest.Builder().build()

        mInterstitialAd.loadAd(adRequest)
    }
}
