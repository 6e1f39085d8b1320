/*
 * Shows the drawable id received as "img1" and offers two buttons, Really leading to page2 and
 * Ohhh to page4, each carrying the id forward under "img". Like my_name, it loads a banner and an
 * interstitial in onCreate. After starting the next screen it shows the interstitial only when
 * isLoaded is true, and it reloads the interstitial whenever it closes.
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

class page1 : AppCompatActivity() {
    internal lateinit var mInterstitialAd: InterstitialAd
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.page1)
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.admob_inter)
        // Reloading on close means one ad is shown per load; a second tap before the reload
        // finishes finds isLoaded false.
        mInterstitialAd.adListener = object: AdListener() {
            override fun onAdClosed() {
                requestNewInterstitial()

            }
        }
        requestNewInterstitial()
        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView).loadAd(adRequest)

        val bundle = intent.extras
        // my_name sends the id under "img1"; both buttons then switch the key back to "img" for
        // page2 and page4.
        val img1 = bundle.getInt("img1")
        findViewById<ImageView>(R.id.imgpage1).setImageResource(img1)

        findViewById<ImageButton>(R.id.Really).setOnClickListener{
            val intent = Intent(this,page2::class.java)
            intent.putExtra("img",img1)
            startActivity(intent)
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            }
        }
        findViewById<ImageButton>(R.id.Ohhh).setOnClickListener{
            val intent = Intent(this,page4::class.java)
            intent.putExtra("img",img1)
            startActivity(intent)
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            }
        }
    }
    /**
     * Starts a new load on the same ad object; called once at startup and after each close.
     */
    private fun requestNewInterstitial() {
        val adRequest = AdRequest.Builder().build()
        mInterstitialAd.loadAd(adRequest)

    }
}
