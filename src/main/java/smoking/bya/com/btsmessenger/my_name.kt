/*
 * Shows the drawable id received as "img" and, when Start is tapped, passes it on to page1 under
 * "img1". A banner ad and an interstitial load in onCreate. If the interstitial has loaded, it is
 * shown right after page1 starts, and closing it calls requestNewInterstitial so that another one
 * is pending.
 */
package smoking.bya.com.btsmessenger

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.ImageButton
import android.widget.ImageView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

class my_name: AppCompatActivity() {
    internal lateinit var mInterstitialAd: InterstitialAd
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_name)
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.admob_inter)
        mInterstitialAd.adListener = object: AdListener() {
            override fun onAdClosed() {
                requestNewInterstitial()

            }
        }
        requestNewInterstitial()
        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView).loadAd(adRequest)

        val bundle = intent.extras
        // The key must match what btsadapter puts, and the id is reused unchanged for the next
        // screen.
        val img = bundle.getInt("img")
        findViewById<ImageView>(R.id.imgM).setImageResource(img)

        // page1 reads "img1", not "img", so the key here has to stay in step with it.
        findViewById<ImageButton>(R.id.Start).setOnClickListener{
            val intent = Intent(this,page1::class.java)
            intent.putExtra("img1",img)
            startActivity(intent)
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            }

        }

    }
    private fun requestNewInterstitial() {
        val adRequest = AdRequest.Builder().build()
        mInterstitialAd.loadAd(adRequest)

    }
}
