/*
 * Stores four offers, schedules the alarm, and takes the next scheduled alarm from the shadow
 * AlarmManager, checking that it repeats daily. It then rebuilds the service from the intent saved
 * in the alarm's PendingIntent and calls onHandleIntent directly, so its work finishes on the test
 * thread before the checks run. The notification is looked up by tag and id and checked together
 * with the notification log. Every offer is then unsaved, and a second run must remove the
 * notification.
 */
package com.zenviren.fenrevio.services

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.zenviren.fenrevio.App
import com.zenviren.fenrevio.database.generated.Offer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/**
 * The daily saved-coupon alarm as the app schedules it, fired into the service: the saved coupons that end today
 * make one notification that counts them, logged in the notification log; a run with none takes it down.
 */
@RunWith(RobolectricTestRunner::class)
class SavedCouponNotificationServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun offer(id: String, saved: Boolean, endDate: Long) = Offer().apply {
        setId(id)
        type = "coupon"
        setIsSaved(saved)
        setEndDate(endDate)
    }

    @Test
    fun notifiesOfTheSavedCouponsEndingToday() {
        // The last second of today, 23:59:59.000, in the default time zone.
        val endOfToday = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59); set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val offers = App.getDaoSession().offerDao
        // Only saved-1 and saved-2 are saved and end today. saved-later ends 86,400,000 ms later
        // and not-saved is not saved, so the expected count is 2.
        offers.insert(offer("saved-1", true, endOfToday))
        offers.insert(offer("saved-2", true, endOfToday))
        offers.insert(offer("saved-later", true, endOfToday + AlarmManager.INTERVAL_DAY))
        offers.insert(offer("not-saved", false, endOfToday))

        SavedCouponNotificationService.scheduleAlarms(app)
        // The !! throws if scheduleAlarms set no alarm.
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        val intent = shadowOf(alarm.operation).savedIntent
        val service = Robolectric.buildService(SavedCouponNotificationService::class.java, intent).create().get()
        // A direct call, not a started command, so the effects are in place when the next line
        // runs.
        service.onHandleIntent(intent)

        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(notificationManager).getNotification("SavedCouponNotificationService", 1002)
        assertEquals("Saved coupons expire today", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("2 of your saved coupons expire today.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // One run writes exactly one log row, holding the same text as the notification.
        assertEquals(listOf("2 of your saved coupons expire today."), App.getDaoSession().notificationLogDao.loadAll().map { it.alertText })

        // Once no saved coupon ends today, the next run takes the notification down.
        offers.queryBuilder().list().forEach { it.setIsSaved(false); offers.update(it) }
        // The same service instance and intent run again, now with no saved offers at all.
        service.onHandleIntent(intent)
        assertNull(shadowOf(notificationManager).getNotification("SavedCouponNotificationService", 1002))
    }
}
