/*
 * Drives each screen under Robolectric with an intent carrying a picture's drawable id, then
 * checks which picture the screen shows and which activity and extra a tap starts next. The
 * helpers build a screen with one int extra, read the resource an image came from, click a view
 * and take the intent it fired, and compare that intent's target class and extra. Tests cover the
 * member grid, the name screen, every story branch, the end page's store link, the interstitial's
 * load, show and reload cycle, and the cell layout.
 */
package smoking.bya.com.btsmessenger

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One test for each thing the app does, each through its own screens as they hand on to one another. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Builds the activity from a bare intent holding only key set to img, and runs the full setup
     * lifecycle through resume.
     */
    private fun <T : Activity> open(screen: Class<T>, key: String, img: Int): T =
        Robolectric.buildActivity(screen, Intent().putExtra(key, img)).setup().get()

    /**
     * Gives the drawable id the ImageView's picture was created from, or null when the view holds
     * no drawable.
     */
    private fun Activity.picture(id: Int) = findViewById<ImageView>(id).drawable?.let { shadowOf(it).createdFromResId }

    /**
     * Clicks the view, then takes the next intent the activity started.
     */
    private fun Activity.tap(id: Int): Intent {
        findViewById<View>(id).performClick()
        return shadowOf(this).nextStartedActivity
    }

    /**
     * Compares by class name because the intent records only its component; the default of -1
     * makes a missing extra fail.
     */
    private fun assertOpens(next: Intent, screen: Class<*>, key: String, img: Int) {
        assertEquals(screen.name, next.component!!.className)
        assertEquals(img, next.getIntExtra(key, -1))
    }

    /**
     * Expected grid order: each drawable paired with the label its cell must show.
     */
    private val members = listOf(
        R.drawable.v to "v", R.drawable.jhope to "J-hope", R.drawable.jimin to "jimin",
        R.drawable.jungkook to "jungkook", R.drawable.rm to "rm", R.drawable.seokjin to "seokjin",
        R.drawable.suga to "Suga"
    )

    @Test
    fun memberGridShowsTheSevenMembersInOrder() {
        val grid = Robolectric.setupActivity(MainActivity::class.java).findViewById<GridView>(R.id.membersGrid)
        // The grid's children are the cells it has laid out, so this also requires all seven to be
        // laid out.
        assertEquals(members.size, grid.childCount)
        members.forEachIndexed { i, (img, name) ->
            val cell = grid.getChildAt(i)
            assertEquals(name, cell.findViewById<TextView>(R.id.member_name).text)
            assertEquals(img, shadowOf(cell.findViewById<ImageView>(R.id.member_image).drawable).createdFromResId)
        }
    }

    @Test
    fun pickingAMemberOpensMyNameWithItsPicture() {
        val main = Robolectric.setupActivity(MainActivity::class.java)
        val grid = main.findViewById<GridView>(R.id.membersGrid)
        // Checks the first and last cells, v at index 0 and Suga at index 6, so a shifted position
        // shows up.
        for (i in listOf(0, members.lastIndex)) {
            grid.getChildAt(i).findViewById<ImageView>(R.id.member_image).performClick()
            assertOpens(shadowOf(main).nextStartedActivity, my_name::class.java, "img", members[i].first)
        }
    }

    @Test
    fun myNameShowsThePictureAndStartsThePages() {
        val screen = open(my_name::class.java, "img", R.drawable.jimin)
        assertEquals(R.drawable.jimin, screen.picture(R.id.imgM))
        assertOpens(screen.tap(R.id.Start), page1::class.java, "img1", R.drawable.jimin)
    }

    @Test
    fun everyStoryButtonOpensItsPageWithThePicture() {
        // Each triple is one story choice: the page it starts on, the button tapped, and the page
        // that must open.
        val edges = listOf(
            Triple(page1::class.java, R.id.Really, page2::class.java),
            Triple(page1::class.java, R.id.Ohhh, page4::class.java),
            Triple(page2::class.java, R.id.yourfriendtoldyouthat, page3::class.java),
            Triple(page2::class.java, R.id.thankyou, page4::class.java),
            Triple(page3::class.java, R.id.Ok, page4::class.java),
            Triple(page3::class.java, R.id.myoppa, page4::class.java),
            Triple(page4::class.java, R.id.sorryicant, page5::class.java),
            Triple(page4::class.java, R.id.yeahhh, page7::class.java),
            Triple(page5::class.java, R.id.Okk, page6::class.java),
            Triple(page5::class.java, R.id.emmm, page7::class.java),
            Triple(page7::class.java, R.id.ihave, page6::class.java),
            Triple(page7::class.java, R.id.iwillcome, page8::class.java),
            Triple(page8::class.java, R.id.keppmy, page9::class.java),
            Triple(page8::class.java, R.id.seeyou, page9::class.java),
            Triple(page9::class.java, R.id.iloveyou, page6::class.java)
        )
        // Image view id for each page that appears as a starting page; page6 is never one and is
        // tested on its own.
        val pictures = mapOf(
            page1::class.java to R.id.imgpage1, page2::class.java to R.id.imagepage2, page3::class.java to R.id.imagepage3,
            page4::class.java to R.id.imagepage4, page5::class.java to R.id.imagepage5, page7::class.java to R.id.imagepage7,
            page8::class.java to R.id.imagepage8, page9::class.java to R.id.imagepage9
        )
        for ((from, button, to) in edges) {
            // page1 reads its picture from "img1", the key my_name sends; every other page reads
            // "img".
            val page = open(from, if (from == page1::class.java) "img1" else "img", R.drawable.rm)
            // The class name is the assertion message, so a failure names the page.
            assertEquals(from.simpleName, R.drawable.rm, page.picture(pictures.getValue(from)))
            assertOpens(page.tap(button), to, "img", R.drawable.rm)
        }
        // Extras without "img": the page shows no picture and still leads on, with 0.
        val page = open(page3::class.java, "other", R.drawable.rm)
        assertNull(page.picture(R.id.imagepage3))
        // Without a picture the page still passes "img" on, holding 0.
        assertOpens(page.tap(R.id.Ok), page4::class.java, "img", 0)
    }

    @Test
    fun endPageOpensTheStoreListingInANewWindow() {
        val end = open(page6::class.java, "img", R.drawable.suga)
        assertEquals(R.drawable.suga, end.picture(R.id.imagepage6))
        val web = end.tap(R.id.linkreviews)
        assertEquals(Intent.ACTION_VIEW, web.action)
        // The link opens this app's own store listing.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=smoking.bya.com.btsmessenger"), web.data)
        assertTrue(web.getBooleanExtra("new_window", false))
    }

    @Test
    fun interstitialShowsOnlyOnceLoadedAndReloadsAfterClosing() {
        // create() alone leaves the ad's first fill queued on the main looper; setup() would deliver it.
        val page = Robolectric.buildActivity(page2::class.java, Intent().putExtra("img", R.drawable.v)).create().get()
        val ad = page.mInterstitialAd
        var shown = 0
        // Wraps the app's listener so each close is counted while the app's own close handling
        // still runs.
        val app = ad.adListener!!
        ad.adListener = object : AdListener() {
            override fun onAdClosed() { shown++; app.onAdClosed() }
        }
        // Tapped before the fill arrives: the page still moves on, but no ad is shown, so no close
        // is counted.
        assertOpens(page.tap(R.id.thankyou), page4::class.java, "img", R.drawable.v)
        assertEquals(0, shown)
        // Delivers the posted fill, which sets isLoaded.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ad.isLoaded)
        // Now loaded, the tap shows the ad, which clears isLoaded and fires onAdClosed at once.
        assertOpens(page.tap(R.id.thankyou), page4::class.java, "img", R.drawable.v)
        assertEquals(1, shown)
        // The close triggered a new load; idling delivers that fill, so isLoaded is true again.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ad.isLoaded)
    }

    @Test
    fun cellScreenOpensWithTheCellLayout() {
        // Opens btsmembers_ticket as an activity and checks that its layout holds the grid cell's
        // image and name views.
        val cell = Robolectric.setupActivity(btsmembers_ticket::class.java)
        assertNotNull(cell.findViewById<ImageView>(R.id.member_image))
        assertNotNull(cell.findViewById<TextView>(R.id.member_name))
    }
}
