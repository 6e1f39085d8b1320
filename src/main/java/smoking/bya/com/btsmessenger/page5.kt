/*
 * Displays the image id received in the "img" extra and branches: one button opens page6, the
 * other opens page7, and each passes the id on. The banner and the image are set up before the
 * interstitial is created. This order works because the listeners only read mInterstitialAd when a
 * click happens, and onCreate has finished by then.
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

class page5 : AppCompatActivity() {
    internal lateinit var mInterstitialAd: InterstitialAd
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page5)
        findViewById<AdView>(R.id.adView).loadAd(AdRequest.Builder().build())
        val bundle = this.intent.extras
        // Captured by both listeners below; Bundle.getInt gives 0 when the key is missing.
        var img = bundle.getInt("img")
        findViewById<ImageView>(R.id.imagepage5).setImageResource(img)
        // Must be assigned before requestNewInterstitial runs a few lines below, because that call
        // reads this lateinit property.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.admob_inter)
        // Preload the next interstitial once the current one is dismissed
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                requestNewInterstitial()
            }
        }
        requestNewInterstitial()
        findViewById<ImageButton>(R.id.Okk).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(this@page5, page6::class.java)
                intent.putExtra("img", img)
                // The target page starts before the ad, so the ad covers it; when no ad is loaded,
                // only the navigation happens.
                startActivity(intent)
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                }

            }
        })
        findViewById<ImageButton>(R.id.emmm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(this@page5, page7::class.java)
                intent.putExtra("img", img)
                startActivity(intent)
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                }
            }


        })

    }

    /**
     * Runs at creation and again after each close, starting a new load on the same ad object.
     */
    private fun requestNewInterstitial() {
        val adRequest = AdRequest.Builder().build()

        mInterstitialAd.loadAd(adRequest)
    }

}
