/*
 * Shows the drawable id received as "img" and routes onward: yourfriendtoldyouthat goes to page3
 * and thankyou to page4, both carrying the same id as "img". onCreate sets up the interstitial
 * before the banner and loads both. Each button shows the interstitial after starting the next
 * screen, but only if it has finished loading, and closing it requests a fresh one.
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

class page2 : AppCompatActivity() {
    internal lateinit var mInterstitialAd: InterstitialAd
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page2)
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
        // Reached from page1's Really button, which sends the id under "img".
        val img = bundle.getInt("img")
        findViewById<ImageView>(R.id.imagepage2).setImageResource(img)
        // Both handlers pass the id unchanged, so the id from the original grid tap reaches page3
        // and page4.
        findViewById<ImageButton>(R.id.yourfriendtoldyouthat).setOnClickListener{
            val intent = Intent(this,page3 ::class.java)
            intent.putExtra("img",img)
            startActivity(intent)
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            }
        }
        findViewById<ImageButton>(R.id.thankyou).setOnClickListener{
            val intent = Intent(this,page4::class.java)
            intent.putExtra("img",img)
            startActivity(intent)
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            }
        }
    }
    /**
     * Same reload routine as in page1 and my_name; it reuses the one InterstitialAd set up in
     * onCreate.
     */
    private fun requestNewInterstitial() {
        val adRequest = AdRequest.Builder().build()
        mInterstitialAd.loadAd(adRequest)

    }
}
