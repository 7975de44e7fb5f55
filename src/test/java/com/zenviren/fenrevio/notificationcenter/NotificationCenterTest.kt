/*
 * Opens the notification center inside HomeActivity, with a StubBraze in use, and checks the inbox
 * lists three cards with the newest first. Phone.startProviders runs before each test. The test
 * navigates through the NavHostFragment directly rather than by a tap, then polls the list until
 * the adapter has items.
 */
package com.zenviren.fenrevio.notificationcenter

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.Phone
import com.zenviren.fenrevio.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubBraze

@RunWith(RobolectricTestRunner::class)
class NotificationCenterTest {

    @Before
    fun startProcess() = Phone.startProviders()

    @Test
    fun theInboxListsTheServicesCardsNewestFirst() {
        StubBraze().use {
            val app = RuntimeEnvironment.getApplication()
            val home = Phone.start(Intent(app, HomeActivity::class.java)).first as HomeActivity
            val host = home.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment
            host.navController.navigate(R.id.notification_center_fragment)
            Phone.idle()

            val list = home.findViewById<RecyclerView>(R.id.recycler)
            // Polls up to 300 times at 100 ms, about 30 s, breaking once the adapter has any item;
            // on timeout it falls through and the count assertion fails.
            for (i in 0 until 300) {
                if (list.adapter!!.itemCount > 0) break
                Thread.sleep(100)
                Phone.idle()
            }
            // The service's three cards, the newest on top: two fit on the screen.
            assertEquals(3, list.adapter!!.itemCount)
            val titles = listOf("Double cash back", "Spring sale", "Welcome")
            // Filtering the visible texts to the known titles keeps their screen order; only the
            // first two are expected, so the newest must be on top and the third must be off
            // screen.
            assertEquals(titles.take(2), Phone.texts(home).filter { it in titles })
        }
    }
}
