/*
 * Shows a grid of seven member cards, each a drawable and a name, and starts my_name with the
 * tapped card's drawable id. onCreate loads a banner ad, fills ListOfBtsMembers through
 * Loadmembers, then binds that list to the grid through btsadapter, which gets the activity both
 * as mainActivity and as context. When a picture is tapped, the adapter reads the activity's
 * mInterstitialAd and shows it only if it has loaded. The activity's listener reloads the ad each
 * time it is closed, so taps rely on onCreate having set mInterstitialAd first.
 */
package smoking.bya.com.btsmessenger

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

import java.util.ArrayList

class MainActivity : AppCompatActivity() {
    /**
     * Filled once by Loadmembers; the adapter holds a reference to this same list, so grid order
     * follows insertion order.
     */
    var ListOfBtsMembers:ArrayList<btsmembers> = ArrayList<btsmembers>()
    var adapter: btsadapter?=null
    internal lateinit var mInterstitialAd: InterstitialAd
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView).loadAd(adRequest)
        // Adds seven entries before the grid is bound, so getCount reports 7.
        Loadmembers()
        adapter = btsadapter(this,ListOfBtsMembers,this)
        findViewById<GridView>(R.id.membersGrid).setAdapter(adapter)
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.admob_inter)
        // Reloading on close keeps an ad pending for the next tap in the grid.
        mInterstitialAd.adListener = object: AdListener() {
            override fun onAdClosed() {
                requestNewInterstitial()

            }
        }
        // First load; until it completes, isLoaded is false and taps navigate without an ad.
        requestNewInterstitial()

    }
    /**
     * Appends one entry per call, so a second call would list every card twice; grid position 0 is
     * the first entry added here.
     */
    fun Loadmembers(){
        ListOfBtsMembers.add(btsmembers(R.drawable.v,"v"))
        ListOfBtsMembers.add(btsmembers(R.drawable.jhope,"J-hope"))
        ListOfBtsMembers.add(btsmembers(R.drawable.jimin,"jimin"))
        ListOfBtsMembers.add(btsmembers(R.drawable.jungkook,"jungkook"))
        ListOfBtsMembers.add(btsmembers(R.drawable.rm,"rm"))
        ListOfBtsMembers.add(btsmembers(R.drawable.seokjin,"seokjin"))
        ListOfBtsMembers.add(btsmembers(R.drawable.suga,"Suga"))

    }
// adapter class for the members grid
    class btsadapter : BaseAdapter{
        var ListOfBtsMembersLocal = ArrayList<btsmembers>()
        var context : Context? = null
        private var mainActivity: MainActivity

        /**
         * mainActivity and context receive the same activity from onCreate; the first gives access
         * to mInterstitialAd, the second to system services and startActivity.
         */
        constructor(mainActivity: MainActivity, ListOfBtsMembersLocal:ArrayList<btsmembers>, context: Context){
            this.mainActivity = mainActivity
            this.ListOfBtsMembersLocal = ListOfBtsMembersLocal
            this.context = context
        }
        /**
         * Builds a card for the entry at position; for position 2 that is the third item added by
         * Loadmembers, with its drawable and name.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val member = this.ListOfBtsMembersLocal[position]
            var inflator = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            var btsview = inflator.inflate(R.layout.activity_btsmembers_ticket,null)
            val image = btsview.findViewById<ImageView>(R.id.member_image)
            image.setImageResource(member.btsimage!!)
            btsview.findViewById<TextView>(R.id.member_name).setText(member.btsname)

            // Only the picture is clickable, not the name; the drawable id travels as the "img"
            // extra, the key my_name reads back.
            btsview.findViewById<ImageView>(R.id.member_image).setOnClickListener{
                val intent = Intent(context,my_name::class.java)
                intent.putExtra("img",member.btsimage!!)
                context!!.startActivity(intent)
                if (mainActivity.mInterstitialAd.isLoaded) {
                    mainActivity.mInterstitialAd.show()
                }
            }


            return btsview

        }
        /**
         * Returns the btsmembers entry itself, while getItemId reuses the position as the id.
         */
        override fun getItem(position: Int): Any {
            return ListOfBtsMembersLocal[position]

        }

        override fun getItemId(position: Int): Long {
            return position.toLong()

        }

        override fun getCount(): Int {
            return ListOfBtsMembersLocal.size

        }

    }

    /**
     * Each call starts a fresh load on the same InterstitialAd; it runs at startup and after every
     * close.
     */
    private fun requestNewInterstitial() {
        val adRequest = AdRequest.Builder().build()
        mInterstitialAd.loadAd(adRequest)

    }
}
