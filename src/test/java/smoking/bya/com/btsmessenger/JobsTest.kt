package smoking.bya.com.btsmessenger

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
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

/** One test a job of the app, each through its own screens as they hand on to one another. */
@RunWith(RobolectricTestRunner::class)
class JobsTest {
    private fun <T : Activity> open(screen: Class<T>, key: String, img: Int): T =
        Robolectric.buildActivity(screen, Intent().putExtra(key, img)).setup().get()

    private fun Activity.picture(id: Int) = findViewById<ImageView>(id).drawable?.let { shadowOf(it).createdFromResId }

    private fun Activity.tap(id: Int): Intent {
        findViewById<android.view.View>(id).performClick()
        return shadowOf(this).nextStartedActivity
    }

    private fun assertOpens(next: Intent, screen: Class<*>, key: String, img: Int) {
        assertEquals(screen.name, next.component!!.className)
        assertEquals(img, next.getIntExtra(key, -1))
    }

    private val members = listOf(
        R.drawable.v to "v", R.drawable.jhope to "J-hope", R.drawable.jimin to "jimin",
        R.drawable.jungkook to "jungkook", R.drawable.rm to "rm", R.drawable.seokjin to "seokjin",
        R.drawable.suga to "Suga"
    )

    @Test
    fun memberGridShowsTheSevenMembersInOrder() {
        val grid = Robolectric.setupActivity(MainActivity::class.java).findViewById<GridView>(R.id.membersGrid)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(members.size, grid.childCount)
        members.forEachIndexed { i, (img, name) ->
            val cell = grid.getChildAt(i)
            assertEquals(name, cell.findViewById<TextView>(R.id.member_name).text)
            assertEquals(img, shadowOf(cell.findViewById<ImageView>(R.id.member_image).drawable).createdFromResId)
        }
    }
}
