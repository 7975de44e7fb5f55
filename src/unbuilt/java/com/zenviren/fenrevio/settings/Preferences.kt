/*
 * Stores app settings and bookkeeping values in Android SharedPreferences, exposed on a singleton
 * with @JvmStatic so Java callers can reach them as static members. Values live in three kinds of
 * store: the app's default preferences (notification switches and permission-prompt timestamps),
 * the general file named by PREFS_FILE, and purpose-specific files such as the dataset-sync,
 * recent-search, onboarding and QSR files. Getters read with a fallback default, so an unset key
 * behaves as that default. Setters open a fresh editor and call apply(), which updates memory at
 * once and writes to disk in the background. Time-based prompt checks compare a stored millisecond
 * timestamp plus an interval against System.currentTimeMillis().
 */
package com.zenviren.fenrevio.settings

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.fenrevio.android.corecontent.types.ContentTypes
import com.calvavik.membercenter.model.Profile
import com.zenviren.fenrevio.App
import com.zenviren.fenrevio.config.ConfigVariables
import com.zenviren.fenrevio.database.NotificationPermission
import com.zenviren.fenrevio.database.NotificationPermissionDatabase
import com.zenviren.fenrevio.database.wrapper.NotificationUserAction
import com.zenviren.fenrevio.location.GeofenceContext
import com.zenviren.fenrevio.utils.AppLog
import com.zenviren.fenrevio.utils.DateUtils
import java.io.IOException
import java.util.Arrays
import java.util.LinkedList

object Preferences {
    private const val TAG = "RMNPreferences"
    private const val UUID_FILE = "device_id"
    private const val PREFS_FILE = "prefs"

    /**
     * Captured once, when the object is first accessed; every store below is opened through this
     * context.
     */
    private val sApp = App.getInstance()

    /**
     * Opened once at object initialisation and reused; holds the notification switches and prompt
     * timestamps, kept apart from the PREFS_FILE store.
     */
    val defaultPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(sApp)
    /**
     * Each read returns a new Editor. Changes meant to land together must be chained on a single
     * read and finished with one apply(); two separate reads give two independent commits.
     */
    val editDefaultPreferences: SharedPreferences.Editor
        get() = defaultPreferences.edit()


    /**
     * Opens any named private store; the sections below that keep data in their own files, such as
     * DATASET_UPDATE_FILE, go through here.
     */
    fun preferences(filename: String): SharedPreferences = sApp.getSharedPreferences(filename, Context.MODE_PRIVATE)

    fun editPreferences(filename: String): SharedPreferences.Editor = preferences(filename).edit()

    /**
     * Re-fetched from the context on every access rather than held in a field; most accessors in
     * this object use this store.
     */
    @JvmStatic
    val preferences: SharedPreferences
        get() = sApp.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)

    /**
     * Same fresh-editor rule as editDefaultPreferences, applied to the PREFS_FILE store.
     */
    val editPreferences: SharedPreferences.Editor
        get() = preferences.edit()

    @JvmStatic
    var debugConfigInUse: Boolean
        get() = preferences.getBoolean(Keys.debugConfigInUseKey(), false)
        set(value) {
            editPreferences.putBoolean(Keys.debugConfigInUseKey(), value).apply()
        }

    @JvmStatic
    var geofenceSendImmediately: Boolean
        get() = preferences.getBoolean(Keys.geofenceSendImmediatelyKey(), false)
        set(sendImmediately) {
            editPreferences.putBoolean(Keys.geofenceSendImmediatelyKey(), sendImmediately).apply()
        }

    @JvmStatic
    var debugSingleOwenEvents: Boolean
        get() = preferences.getBoolean(Keys.debugSingleOwenEventsKey(), false)
        set(singleOwenEvents) {
            editPreferences.putBoolean(Keys.debugSingleOwenEventsKey(), singleOwenEvents).apply()
        }

    /**
     * Unlike the debug flags above, this defaults to true, so persistence stays on until it is
     * explicitly turned off.
     */
    @JvmStatic
    var logPersistenceEnabled: Boolean
        get() = preferences.getBoolean(Keys.logPersistenceEnabledKey(), true)
        set(enabled) {
            editPreferences.putBoolean(Keys.logPersistenceEnabledKey(), enabled).apply()
        }

    @JvmStatic
    fun incrementAppLaunchCounts() {
        // Each count is read and rewritten through its own editor. apply() updates the in-memory
        // value at once, so later reads already see the change. Example: totals 5 and 2 become 6
        // and 3.
        editPreferences.putLong(Keys.totalAppLaunchCountKey(), getTotalAppLaunchCount() + 1).apply()
        editPreferences.putLong(Keys.versionAppLaunchCountKey(), getVersionAppLaunchCount() + 1).apply()
    }

    @JvmStatic
    fun getTotalAppLaunchCount(): Long {
        return preferences.getLong(Keys.totalAppLaunchCountKey(), 0)
    }

    @JvmStatic
    fun getVersionAppLaunchCount(): Long {
        return preferences.getLong(Keys.versionAppLaunchCountKey(), 0)
    }

    /**
     * Resets only the per-version count, which isTimeToShowRateAppPrompt requires to exceed 1; the
     * total count is left untouched.
     */
    @JvmStatic
    fun resetVersionAppLaunchCount() {
        editPreferences.putLong(Keys.versionAppLaunchCountKey(), 0).apply()
    }

    @JvmStatic
    var appInstallTime: Long
        get() = preferences.getLong(Keys.appInstallTimeKey(), 0)
        set(value) = editPreferences.putLong(Keys.appInstallTimeKey(), value).apply()

    @JvmStatic
    var lastConfigUpdate: Long
        get() = preferences.getLong(Keys.lastConfigUpdateKey(), 0)
        set(time) {
            editPreferences.putLong(Keys.lastConfigUpdateKey(), time).apply()
        }

    /**
     * Only ever set to true, by setHasLoggedIn; within this object it is cleared only by
     * clearPreferences, which wipes the whole PREFS_FILE store.
     */
    @JvmStatic
    val hasLoggedIn: Boolean
        get() = preferences.getBoolean(Keys.hasLoggedInKey(), false)

    @JvmStatic
    fun setHasLoggedIn() {
        editPreferences.putBoolean(Keys.hasLoggedInKey(), true).apply()
    }

    // *****************Dataset Files Stuff******************
    private const val DATASET_UPDATE_FILE = "dataset_update"

    /**
     * Builds the per-user key in DATASET_UPDATE_FILE; for example, user 42 maps to
     * "42_account_last_sync".
     */
    @JvmStatic
    private fun userSyncTag(userId: Long): String {
        return "${userId}_account_last_sync"
    }

    /**
     * Anonymous counterpart: bucket "b1" maps to "b1_account_last_sync", stored in the same file
     * as the numeric-user keys.
     */
    @JvmStatic
    private fun userSyncTag(anonBucket: String): String {
        return anonBucket + "_account_last_sync"
    }

    @JvmStatic
    fun getAccountLastSync(anonBucket: String): Long {
        return getAccountLastSyncImpl(userSyncTag(anonBucket))
    }

    @JvmStatic
    fun getAccountLastSync(userId: Long): Long {
        return getAccountLastSyncImpl(userSyncTag(userId))
    }

    @JvmStatic
    private fun getAccountLastSyncImpl(syncTag: String): Long {
        val lastSync = preferences(DATASET_UPDATE_FILE).getLong(syncTag, 0)
        AppLog.log(TAG, "User: $syncTag; last sync = $lastSync")
        return lastSync
    }

    @JvmStatic
    fun setAccountLastSync(anonBucket: String, lastSync: Long) {
        setAccountLastSyncImpl(userSyncTag(anonBucket), lastSync)
    }

    @JvmStatic
    fun setAccountLastSync(userId: Long, lastSync: Long) {
        setAccountLastSyncImpl(userSyncTag(userId), lastSync)
    }

    /**
     * Public, so callers may pass a raw tag directly; the overloads above build the tag first and
     * then delegate here.
     */
    @JvmStatic
    fun setAccountLastSyncImpl(syncTag: String, lastSync: Long) {
        editPreferences(DATASET_UPDATE_FILE).putLong(syncTag, lastSync).apply()
    }

    // *****************Gimbal Notifications Stuff******************
    const val SHOPPING_CENTER_ID_ALL = ""

    @JvmStatic
    fun allowNotificationForShoppingCenter(shoppingCenterId: String): Boolean {
        val prefs = defaultPreferences
        // Three gates are evaluated left to right with short-circuiting. First the master
        // notification switch (default on), then the tracking switch (default off), then either
        // the id equals SHOPPING_CENTER_ID_ALL or the per-entity permission allows it. The
        // database lookup runs only when both switches are on and the id differs from
        // SHOPPING_CENTER_ID_ALL.
        return prefs.getBoolean(Keys.notificationsEnabledKey(), true) &&
                prefs.getBoolean(Keys.gimbalTrackingKey(), false) &&
                (shoppingCenterId == SHOPPING_CENTER_ID_ALL || entityNotificationPermission(shoppingCenterId))
    }

    @JvmStatic
    fun allowNotificationForFeaturedCoupons(): Boolean {
        val prefs = defaultPreferences
        // Both the master switch and this category switch default to true, so with nothing stored
        // these notifications are allowed.
        return prefs.getBoolean(Keys.notificationsEnabledKey(), true) &&
                prefs.getBoolean(Keys.featuredCouponsKey(), true)
    }

    @JvmStatic
    fun allowNotificationForSpecialSales(): Boolean {
        val prefs = defaultPreferences
        return prefs.getBoolean(Keys.notificationsEnabledKey(), true) &&
                prefs.getBoolean(Keys.specialSalesKey(), true)
    }

    @JvmStatic
    fun allowGimbalLocationTracking(): Boolean {
        val prefs = defaultPreferences
        // Needs the master switch as well as its own flag. The tracking flag defaults to off, so
        // this is false until setAllowGimbalLocationTracking(true) has been called.
        return prefs.getBoolean(Keys.notificationsEnabledKey(), true) &&
                prefs.getBoolean(Keys.gimbalTrackingKey(), false)
    }

    @JvmStatic
    fun setAllowGimbalLocationTracking(value: Boolean) {
        editDefaultPreferences.putBoolean(Keys.gimbalTrackingKey(), value).apply()
    }

    @JvmStatic
    fun updateNearbyDealAlerts() {
        val prefs = defaultPreferences
        // One-time migration from the legacy tracking key. If that key exists, the new flag
        // becomes the legacy value AND the current allowGimbalLocationTracking() result. Example:
        // legacy true, master on and current flag false gives false; legacy true with both current
        // switches on keeps true.
        if (prefs.contains(Keys.legacyGimbalTrackingKey())) {
            val legacyGimbalTrackingKey = prefs.getBoolean(Keys.legacyGimbalTrackingKey(), false)
            setAllowGimbalLocationTracking(legacyGimbalTrackingKey && allowGimbalLocationTracking())
            // Removed through a separate editor after the write above; this removal is what stops
            // the migration from running again.
            editDefaultPreferences.remove(Keys.legacyGimbalTrackingKey()).apply()
        }
    }

    @JvmStatic
    fun resetLocationPromptLastTimeShown() {
        // With lastShown at 0, showLocationPrompt's time check reduces to interval milliseconds <
        // now, so only the tracking condition and that comparison decide the next result.
        editDefaultPreferences.putLong(Keys.locationPromptLastTimeShownKey(), 0).apply()
    }

    @JvmStatic
    fun setLocationPromptLastTimeShown() {
        editDefaultPreferences.putLong(Keys.locationPromptLastTimeShownKey(), System.currentTimeMillis()).apply()
    }

    @JvmStatic
    fun showLocationPrompt(): Boolean {
        val prefs = defaultPreferences
        val lastShown = prefs.getLong(Keys.locationPromptLastTimeShownKey(), 0)
        // Shown only while location tracking is not allowed and the configured number of days has
        // passed since the last showing. Example: an interval of 14 days is 14 × 86,400,000 =
        // 1,209,600,000 ms. A prompt shown at time T may appear again once now exceeds T +
        // 1,209,600,000.
        return !allowGimbalLocationTracking() && ConfigVariables.locationPromptIntervalDays.value * (24 * 60 * 60 * 1000L) + lastShown < System.currentTimeMillis()
    }

    @JvmStatic
    fun setRPSSurveyLastTimeShown() {
        editDefaultPreferences.putLong(Keys.rpsSurveyLastTimeShownKey(), System.currentTimeMillis()).apply()
    }

    @JvmStatic
    fun setRPSSurveyCompleted() {
        editDefaultPreferences.putBoolean(Keys.rpsSurveyCompletedKey(), false).apply()
    }

    @JvmStatic
    fun showRPSSurvey(): Boolean {
        val prefs = defaultPreferences
        // True when the completed flag reads true (its default when unset) and the configured
        // number of days has elapsed since the last showing. A survey never shown has a last time
        // of 0, so only the flag matters then.
        return prefs.getBoolean(Keys.rpsSurveyCompletedKey(), true) && (prefs.getLong(Keys.rpsSurveyLastTimeShownKey(), 0) + ConfigVariables.rpsSurveyIntervalDays.value * (24 * 60 * 60 * 1000L) < System.currentTimeMillis())
    }

    private const val RECENT_SEARCHES_PREFS_FILE = "com.zenviren.fenrevio.recent_searches"
    /**
     * Cap on stored searches; both addRecentSearch and forgetRecentSearch truncate to this many
     * entries.
     */
    private const val MAX_RECENT_SEARCHES = 4
    /**
     * Each saved entry is followed by this delimiter, so a non-empty stored string ends with one.
     */
    private const val RECENT_SEARCHES_DELIMITER = ","
    private const val RECENT_SEARCHES = "recent searches"

    @JvmStatic
    val recentSearches: List<String>
        get() {
            val prefs = preferences(RECENT_SEARCHES_PREFS_FILE)
            val searches = prefs.getString(RECENT_SEARCHES, "")
            // Splits the stored string on the delimiter and drops the trailing empty piece left by
            // the final delimiter, so "shoes,bags," yields [shoes, bags]. An unset or empty value
            // yields an empty list. Arrays.asList gives a fixed-size list, which is why callers
            // copy it into a LinkedList before editing.
            return if (!searches.isNullOrEmpty()) Arrays.asList(*searches.split(RECENT_SEARCHES_DELIMITER.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) else ArrayList<String>()
        }

    @JvmStatic
    fun setRecentSearches(searches: String) {
        editPreferences(RECENT_SEARCHES_PREFS_FILE).putString(RECENT_SEARCHES, searches).apply()
    }

    @JvmStatic
    fun clearRecentSearches() {
        // Writing an empty string instead of removing the key is enough, because the getter treats
        // an empty value as no searches.
        setRecentSearches("")
    }

    @JvmStatic
    fun addRecentSearch(searchString: String?) {
        // Null or empty input is ignored. Otherwise the term moves to the front, any earlier copy
        // is dropped so it appears once, and the list is cut to MAX_RECENT_SEARCHES. Example: [a,
        // b, c, d] plus c gives [c, a, b, d]; plus e gives [e, a, b, c], with d dropped.
        if (searchString != null && !searchString.isEmpty()) {
            val recent = recentSearches
            val queue = LinkedList(recent)
            queue.remove(searchString)
            queue.addFirst(searchString)

            // subList is a view backed by the queue; saveRecentSearchStores consumes it at once,
            // before the queue is touched again.
            val toKeep = queue.subList(0, Math.min(queue.size, MAX_RECENT_SEARCHES))
            saveRecentSearchStores(toKeep)
        }
    }

    @JvmStatic
    fun forgetRecentSearch(searchString: String?) {
        val recent = recentSearches
        // Nothing is written unless the term is present. The truncation mirrors addRecentSearch
        // and trims only when the stored string held more entries than the cap.
        if (searchString != null && recent.contains(searchString)) {
            val queue = LinkedList(recent)
            queue.remove(searchString)
            val toKeep = queue.subList(0, Math.min(queue.size, MAX_RECENT_SEARCHES))
            saveRecentSearchStores(toKeep)
        }
    }

    @JvmStatic
    private fun saveRecentSearchStores(stores: List<String>) {
        // Serialises as entry-then-delimiter for each item, so [e, a] becomes "e,a,", the
        // trailing-delimiter form that the getter strips. An empty list saves an empty string.
        val sb = StringBuilder()
        for (Entry in stores) {
            sb.append(Entry).append(RECENT_SEARCHES_DELIMITER)
        }
        setRecentSearches(sb.toString())
    }

    @JvmStatic
    private fun entityNotificationPermission(id: String): Boolean {
        val notificationPermission: NotificationPermission? = NotificationPermissionDatabase.find(id)
        // A missing record, or one whose value is null, counts as permitted, so an entity is
        // allowed until a stored record says otherwise.
        return notificationPermission?.value?.toBoolean() ?: true
    }

    @JvmStatic
    fun allowNotificationForSavedCoupons(): Boolean {
        val prefs = defaultPreferences
        return prefs.getBoolean(Keys.notificationsEnabledKey(), true) &&
                prefs.getBoolean(Keys.savedCouponsKey(), true)
    }

    @JvmStatic
    var lastSelectedSaveTab: Int
        get() = preferences.getInt(Keys.lastSelectedSaveTabKey(), -1)
        set(tab) {
            editPreferences.putInt(Keys.lastSelectedSaveTabKey(), tab).apply()
        }

    @JvmStatic
    fun setEnvironmentPosition(key: Int, position: Int) {
        // key selects an entry of Keys.environmentPositionKeys(), and that entry is the actual
        // preference name; reads fall back to -1 when nothing is stored.
        editPreferences.putInt(Keys.environmentPositionKeys().get(key), position).apply()
    }

    @JvmStatic
    fun getEnvironmentPosition(key: Int): Int {
        return preferences.getInt(Keys.environmentPositionKeys().get(key), -1)
    }

    @JvmStatic
    fun setEnvironmentCustomURL(key: Int, customURL: String) {
        editPreferences.putString(Keys.environmentCustomUrlKeys().get(key), customURL).apply()
    }

    @JvmStatic
    fun getEnvironmentCustomURL(key: Int): String {
        return preferences.getString(Keys.environmentCustomUrlKeys().get(key), "if you see this something is wrong")
    }

    // notification prompt preferences
    @JvmStatic
    fun setNotificationFrequency(minNotificationCount: Int, notificationDuration: Int) {
        // Both values are written through one editor so they change together. The duration is a
        // day count stored as a Long and converted to milliseconds in notificationAllowed.
        editPreferences.putInt(Keys.notificationCountKey(), minNotificationCount).putLong(Keys.notificationDurationKey(), notificationDuration.toLong()).apply()
    }

    @JvmStatic
    val notificationAllowed: Boolean
        get() {
            val prefs = preferences
            val currentTime = System.currentTimeMillis()
            // Window length is the stored days × 86,400,000; for example, 7 days gives 604,800,000
            // ms.
            val milliseconds = prefs.getLong(Keys.notificationDurationKey(), 0) * (24 * 60 * 60 * 1000L)
            val count = prefs.getInt(Keys.notificationCountKey(), 0)
            val notificationCount = NotificationUserAction.getNotificationCountSince(currentTime - milliseconds)

            // A duration of 0, which includes never configured, removes the limit. Otherwise a
            // notification is allowed while the count recorded since the window start is below the
            // stored count. Example: count 3 over 7 days allows a new one after 0, 1 or 2 recent
            // notifications.
            return milliseconds == 0L || notificationCount < count
        }

    // google advertising id
    @JvmStatic
    fun setAdvertisingId() {
        try {
            // AdvertisingIdClient lookups block and must not run on the main thread. The three
            // caught failures only print a stack trace and leave any previously stored id in
            // place.
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(App.appContext())
            val advertisingId = advertisingIdInfo.id
            val isAdvertisingTrackingEnabled = advertisingIdInfo.isLimitAdTrackingEnabled
            // isAdvertisingTrackingEnabled holds isLimitAdTrackingEnabled. A true value stores an
            // empty string, and false stores the real id.
            val id = if (isAdvertisingTrackingEnabled) "" else advertisingId
            editPreferences.putString(Keys.ADVERTISING_ID, id).apply()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        }

    }

    @JvmStatic
    val advertisingId: String
        get() = preferences.getString(Keys.ADVERTISING_ID, "")

    // when the user dismisses the mall notification for a geofence, it stays dismissed for the rest of that day
    @JvmStatic
    fun setMallNotificationDismissedForGeofence(geofence: GeofenceContext?) {
        if (geofence != null) {
            // One key per geofence, made of the prefix plus geofence.id, holding the dismissal
            // time in milliseconds; a null geofence is ignored.
            val key = Keys.mallNotificationDismissedKeyPrefix() + geofence.id
            editPreferences.putLong(key, System.currentTimeMillis()).apply()
        }
    }

    @JvmStatic
    fun getUserDismissedModalForMallToday(geofence: GeofenceContext?): Boolean {
        if (geofence != null) {
            // -1 is the sentinel for no recorded dismissal. A null geofence or a missing record
            // both give false, and a stored time is judged by DateUtils.isToday.
            val timestamp = preferences.getLong(Keys.mallNotificationDismissedKeyPrefix() + geofence.id, -1)
            if (timestamp != -1L) {
                return DateUtils.isToday(timestamp)
            }
        }

        return false
    }

    @JvmStatic
    fun setLogTrackingAllowed(allow: Boolean) {
        editPreferences.putBoolean(Keys.logTrackingAllowedKey(), allow).apply()
    }

    @JvmStatic
    fun allowLogTracking(): Boolean {
        return false
    }

    // rate the app prompt - 6 weeks after it is scheduled,
    // once the app has been launched more than once in this version
    @JvmStatic
    fun isTimeToShowRateAppPrompt(): Boolean {
        val promptTime = preferences.getLong(Keys.rateAppPromptTimeKey(), 0)
        // Both conditions are needed: now is past the scheduled time, and this version has more
        // than one launch. An unscheduled prompt reads 0, so then only the launch count decides;
        // after two launches in a version the count is 2 and the prompt may show.
        return System.currentTimeMillis() > promptTime && getVersionAppLaunchCount() > 1
    }

    @JvmStatic
    fun setTimeToShowRateAppPrompt() {
        // 6 × 7 × 24 × 60 × 60 × 1000 = 3,628,800,000 ms. The trailing L makes the last
        // multiplication Long, since that total exceeds the Int range.
        editPreferences.putLong(Keys.rateAppPromptTimeKey(), System.currentTimeMillis() + 6 * 7 * 24 * 60 * 60 * 1000L).apply()
    }

    // dortevia variation preference
    @JvmStatic
    var dorteviaVariation: String
        get() = preferences.getString(Keys.DORTEVIA_VARIATION, "")
        set(variation) {
            editPreferences.putString(Keys.DORTEVIA_VARIATION, variation).apply()
        }

    @JvmStatic
    fun setSingleUseCodesEmail(offerUuid: String, email: String) {
        // The offer uuid itself is the key in the PREFS_FILE store, so it shares that key space
        // with every other setting there; reads default to an empty string.
        editPreferences.putString(offerUuid, email).apply()
    }

    @JvmStatic
    fun getSingleUseCodesEmail(offerUuid: String): String {
        return preferences.getString(offerUuid, "")
    }

    @JvmStatic
    var setAllEnvCheckboxStatus: Boolean
        get() = preferences.getBoolean(Keys.setAllEnvCheckboxStatusKey(), true)
        set(isChecked) {
            editPreferences.putBoolean(Keys.setAllEnvCheckboxStatusKey(), isChecked).apply()
        }

    @JvmStatic
    var giftCardVerifiedEmail: String
        get() = preferences.getString(Keys.GIFT_CARD_VERIFIED_EMAIL, "")
        set(email) {
            editPreferences.putString(Keys.GIFT_CARD_VERIFIED_EMAIL, email).apply()
        }

    @JvmStatic
    fun setGiftCardEmailVerifiedChecked() {
        editPreferences.putBoolean(Keys.giftCardEmailVerifiedCheckedKey(), true).apply()
    }

    @JvmStatic
    val giftCardEmailVerifiedChecked: Boolean
        get() = preferences.getBoolean(Keys.giftCardEmailVerifiedCheckedKey(), false)

    @JvmStatic
    var customerId: String
        get() = preferences.getString(Keys.STRIPE_CUSTOMER_ID, "")
        set(id) {
            editPreferences.putString(Keys.STRIPE_CUSTOMER_ID, id).apply()
        }

    // location permission prompt
    @JvmStatic
    fun trackLocationPermissionRequestLastShown() {
        editDefaultPreferences.putLong(Keys.locationPermissionRequestLastShownKey(), System.currentTimeMillis()).apply()
    }

    @JvmStatic
    fun showLocationPermissionRequest(): Boolean {
        val prefs = defaultPreferences
        // Allowed again once a full day has passed since the last showing, that is last +
        // 86,400,000 < now. The day constant is Int arithmetic, which fits, widened when added to
        // the Long timestamp. A prompt never shown reads 0, so the first check passes.
        return (prefs.getLong(Keys.locationPermissionRequestLastShownKey(), 0) + 1 * 24 * 60 * 60 * 1000) < System.currentTimeMillis()
    }

    @JvmStatic
    var memberCenterProfile: Profile
        get() {
            val prefs = preferences
            // Built field by field without checking hasSavedProfile: unset text fields come back
            // null, and the timestamp comes back as -1.
            val profile = Profile()

            profile.setFirstName(prefs.getString(Keys.profileFirstNameKey(), null))
            profile.setLastName(prefs.getString(Keys.profileLastNameKey(), null))
            profile.setBirthdate(prefs.getString(Keys.profileBirthdateKey(), null))
            profile.setGender(prefs.getString(Keys.profileGenderKey(), null))
            profile.setPostalCode(prefs.getString(Keys.profilePostalCodeKey(), null))
            profile.setPhotoUrl(prefs.getString(Keys.profilePhotoUrlKey(), null))
            profile.setLocalTimestamp(prefs.getLong(Keys.profileLocalTimestampKey(), -1))

            return profile
        }
        set(profile) {
            // One editor carries every field plus the saved flag, so they are applied together.
            // The stored local timestamp is the time of saving, not a value taken from profile.
            editPreferences.putBoolean(Keys.memberProfileSavedKey(), true)
                    .putString(Keys.profileFirstNameKey(), profile.getFirstName())
                    .putString(Keys.profileLastNameKey(), profile.getLastName())
                    .putString(Keys.profileBirthdateKey(), profile.getBirthdate())
                    .putString(Keys.profileGenderKey(), profile.getGender())
                    .putString(Keys.profilePostalCodeKey(), profile.getPostalCode())
                    .putString(Keys.profilePhotoUrlKey(), profile.getPhotoUrl())
                    .putLong(Keys.profileLocalTimestampKey(), System.currentTimeMillis()).apply()
        }

    @JvmStatic
    fun clearSavedProfile() {
        // Removes the saved flag and the text fields in one commit, after which hasSavedProfile
        // reads false.
        editPreferences.remove(Keys.memberProfileSavedKey())
                .remove(Keys.profileFirstNameKey()).remove(Keys.profileLastNameKey())
                .remove(Keys.profileBirthdateKey()).remove(Keys.profileGenderKey())
                .remove(Keys.profilePostalCodeKey()).remove(Keys.profilePhotoUrlKey())
                .apply()
    }

    @JvmStatic
    fun hasSavedProfile(): Boolean {
        return preferences.getBoolean(Keys.memberProfileSavedKey(), false)
    }

    @JvmStatic
    fun showWhatsNewDialog() {
        editPreferences.putBoolean(Keys.whatsNewDialogShownKey(), true).apply()
    }

    @JvmStatic
    fun trackWhatsNewDialogShown() {
        editPreferences.putBoolean(Keys.whatsNewDialogTrackedKey(), true).apply()
    }

    @JvmStatic
    fun shouldShowWhatsNewDialog(): Boolean {
        val isShown = preferences.getBoolean(Keys.whatsNewDialogShownKey(), false)
        val isTracked = preferences.getBoolean(Keys.whatsNewDialogTrackedKey(), false)
        // True only between the two writes: after showWhatsNewDialog sets the shown flag and
        // before trackWhatsNewDialogShown sets the tracked flag.
        return isShown && !isTracked
    }

    // camera permission prompt
    @JvmStatic
    fun trackCameraPermissionRequestLastShown() {
        editDefaultPreferences.putLong(Keys.cameraPermissionRequestLastShownKey(), System.currentTimeMillis()).apply()
    }

    @JvmStatic
    fun showCameraPermissionRequest(): Boolean {
        val prefs = defaultPreferences
        // Same one-day rule as showLocationPermissionRequest, with its own key, so each permission
        // prompt is throttled separately.
        return (prefs.getLong(Keys.cameraPermissionRequestLastShownKey(), 0) + 1 * 24 * 60 * 60 * 1000) < System.currentTimeMillis()
    }

    // storage permission prompt
    @JvmStatic
    fun trackStoragePermissionRequestLastShown() {
        editDefaultPreferences.putLong(Keys.storagePermissionRequestLastShownKey(), System.currentTimeMillis()).apply()
    }

    @JvmStatic
    fun showStoragePermissionRequest(): Boolean {
        val prefs = defaultPreferences
        return (prefs.getLong(Keys.storagePermissionRequestLastShownKey(), 0) + 1 * 24 * 60 * 60 * 1000) < System.currentTimeMillis()
    }

    @JvmStatic
    fun pushEnabled(): Boolean {
        val prefs = defaultPreferences
        // True when the master switch is on and at least one of the two content categories is on;
        // all three default to true.
        return prefs.getBoolean(Keys.notificationsEnabledKey(), true) && (prefs.getBoolean(Keys.featuredCouponsKey(), true) || prefs.getBoolean(Keys.specialSalesKey(), true))
    }

    @JvmStatic
    var updateAppNextPromptTime: Long
        get() = preferences.getLong(Keys.updateAppNextPromptTimeKey(), 0)
        set(nextTime) {
            editPreferences.putLong(Keys.updateAppNextPromptTimeKey(), nextTime).apply()
        }

    // app version stuff
    @JvmStatic
    var firstInstallVersion: Int
        get() = preferences.getInt(Keys.firstInstallVersionKey(), 0)
        set(version) {
            editPreferences.putInt(Keys.firstInstallVersionKey(), version).apply()
        }

    @JvmStatic
    fun hasShownOnboarding(): Boolean {
        val prefs = preferences
        return prefs.getBoolean(Keys.hasShownOnboardingKey(), false)
    }

    @JvmStatic
    fun setShownOnboarding(hasShown: Boolean) {
        editPreferences.putBoolean(Keys.hasShownOnboardingKey(), hasShown).apply()
    }

    private const val LAST_RUN_VERSION_FILE = "last_run_version"

    @JvmStatic
    var lastRunVersionValue: Int
        get() {
            // Kept in its own file, LAST_RUN_VERSION_FILE, while the major and minor parts live in
            // PREFS_FILE; every read is logged.
            val lastRunValue = preferences(LAST_RUN_VERSION_FILE).getInt(Keys.lastRunVersionKey(), 0)
            AppLog.log(TAG, "Last Run Version Value = $lastRunValue")
            return lastRunValue
        }
        set(lastRunValue) {
            // Writes the version to its own store first, then sets the two properties below in the
            // main store, each with its own apply().
            editPreferences(LAST_RUN_VERSION_FILE).putInt(Keys.lastRunVersionKey(), lastRunValue).apply()
            // the major/minor values are always recorded as 4.16
            lastRunMajorVersionValue = 4
            lastRunMinorVersionValue = 16
        }

    @JvmStatic
    var lastRunMajorVersionValue: Int
        get() = preferences.getInt(Keys.lastRunMajorVersionKey(), 0)
        set(lastRunMajorVersion) {
            editPreferences.putInt(Keys.lastRunMajorVersionKey(), lastRunMajorVersion).apply()
        }

    @JvmStatic
    var lastRunMinorVersionValue: Int
        get() = preferences.getInt(Keys.lastRunMinorVersionKey(), 0)
        set(lastRunMinorVersion) {
            editPreferences.putInt(Keys.lastRunMinorVersionKey(), lastRunMinorVersion).apply()
        }

    @JvmStatic
    fun clearLocationPermissionSettings() {
        // Removing the key makes showLocationPrompt read the default 0, the same effect as
        // resetLocationPromptLastTimeShown.
        editDefaultPreferences.remove(Keys.locationPromptLastTimeShownKey()).apply()
    }

    @JvmStatic
    fun getBeaconLastRunVersion(): Int {
        return defaultPreferences.getInt(Keys.beaconLastRunVersionKey(), 0)
    }

    @JvmStatic
    fun setBeaconLastRunVersion() {
        // Stores App.versionCode() as of this call; getBeaconLastRunVersion returns 0 until this
        // has run once.
        editDefaultPreferences.putInt(Keys.beaconLastRunVersionKey(), App.versionCode()).apply()
    }

    @JvmStatic
    fun getEmailDeclineCount(): Int {
        return preferences.getInt(Keys.emailDeclineCountKey(), 0)
    }

    @JvmStatic
    fun incrEmailDeclineCount(): Int {
        // Returns the new count, so the first decline turns 0 into 1.
        val count = getEmailDeclineCount() + 1
        editPreferences.putInt(Keys.emailDeclineCountKey(), count).apply()
        return count
    }

    @JvmStatic
    fun resetEmailDeclineCount() {
        editPreferences.putInt(Keys.emailDeclineCountKey(), 0).apply()
    }

    @JvmStatic
    fun getEmailSubscriptionAddress(): String? {
        return preferences.getString(Keys.emailSubscriptionAddressKey(), null)
    }

    @JvmStatic
    fun setEmailSubscriptionAddress(emailAddress: String) {
        editPreferences.putString(Keys.emailSubscriptionAddressKey(), emailAddress).apply()
    }

    @JvmStatic
    fun getLastEmailPromptShownTime(): Long {
        return preferences.getLong(Keys.lastEmailPromptShownTimeKey(), 0)
    }

    @JvmStatic
    fun setLastEmailPromptShownTime(time: Long) {
        editPreferences.putLong(Keys.lastEmailPromptShownTimeKey(), time).apply()
    }

    @JvmStatic
    fun getEmailPromptAccepted(): Boolean {
        return preferences.getBoolean(Keys.emailPromptAcceptedKey(), false)
    }

    @JvmStatic
    fun setEmailPromptAccepted(accepted: Boolean) {
        editPreferences.putBoolean(Keys.emailPromptAcceptedKey(), accepted).apply()
    }

    @JvmStatic
    fun getEmailSubscribeAllFavoritesSet(): Boolean {
        val prefs = preferences
        // Uses contains so callers can tell "never chosen" apart from an explicit false, which
        // getEmailSubscribeAllFavorites alone cannot do.
        return prefs.contains(Keys.emailSubscribeAllFavoritesKey())
    }

    @JvmStatic
    fun getEmailSubscribeAllFavorites(): Boolean {
        return preferences.getBoolean(Keys.emailSubscribeAllFavoritesKey(), false)
    }

    @JvmStatic
    fun setEmailSubscribeAllFavorites(subscribeAll: Boolean) {
        editPreferences.putBoolean(Keys.emailSubscribeAllFavoritesKey(), subscribeAll).apply()
    }

    @JvmStatic
    fun resetEmailSubscribeVars() {
        // Clears every email-prompt key in a single commit. The getters above return to their
        // defaults (0, null or false), and getEmailSubscribeAllFavoritesSet becomes false.
        editPreferences
                .remove(Keys.emailPromptAcceptedKey())
                .remove(Keys.lastEmailPromptShownTimeKey())
                .remove(Keys.emailSubscribeAllFavoritesKey())
                .remove(Keys.emailDeclineCountKey())
                .remove(Keys.emailSubscriptionAddressKey())
                .apply()
    }

    /**
     * Store for the save-coupon onboarding section below: the set of prompts shown, the
     * per-session slots and the login prompt counters.
     */
    private val ONBOARDING_FILE = "onboarding"

    // ************* FB Tracking **************
    private val TRACK_FB_FILE = "facebook_user_id"

    @JvmStatic
    private fun getHasTrackedForFile(filename: String): Boolean {
        // Every tracking file uses the same flag key, so only the filename tells what was tracked;
        // the flag defaults to false.
        return preferences(filename).getBoolean(Keys.trackedForFileKey(), false)
    }

    @JvmStatic
    private fun setHasTrackedForFile(filename: String) {
        editPreferences(filename).putBoolean(Keys.trackedForFileKey(), true).apply()
    }

    @JvmStatic
    fun getHasTrackedFacebookId(): Boolean {
        return getHasTrackedForFile(TRACK_FB_FILE)
    }

    // Seasonal Page Titles
    private const val SEASONAL_PAGE_TITLES = "seasonal_page_titles"
    @JvmStatic
    fun getPageTitleForStreamDatasetTag(datasetTag: String): String {
        // One entry per dataset tag; an unknown tag gives an empty string.
        return preferences(SEASONAL_PAGE_TITLES).getString(datasetTag, "")
    }
    @JvmStatic
    fun setPageTitleForStreamDatasetTag(datasetTag: String, pageTitle: String) {
        editPreferences(SEASONAL_PAGE_TITLES).putString(datasetTag, pageTitle).apply()
    }

    // Save Coupon Onboarding
    @JvmStatic
    fun getOnboardingSaveCouponsPromptShownForStoreAndType(id: String, type: String): Boolean {
        // Tests whether type+id is a member of a string set stored in ONBOARDING_FILE; type "t"
        // and id "7" test for "t7". A missing set counts as empty, so the result is then false.
        return getIsInSet(preferences(ONBOARDING_FILE), Keys.onboardingStoreTypeSetKey(), type+id)
    }

    @JvmStatic
    fun getOnboardingSaveCouponsPromptShownThisSessionForType(type: String): Boolean {
        // True only when the session id stored in the type's slot equals the current session id;
        // the STORE type uses one slot and every other type shares the second.
        val sessionId = SessionPreferences.getSessionInfo().sessionId()
        val key: String
        if (type == ContentTypes.STORE) {
            key = Keys.onboardingSessionStoreKey()
        } else {
            key = Keys.onboardingSessionOtherKey()
        }
        return sessionId == preferences(ONBOARDING_FILE).getString(key, null)
    }

    @JvmStatic
    var previousSessionId: String?
        get() = preferences.getString(Keys.previousSessionIdKey(), null)
        set(sessionId) {
            editPreferences.putString(Keys.previousSessionIdKey(), sessionId).apply()
        }

    @JvmStatic
    fun setOnboardingSaveCouponLoginPromptLastShown(time: Long) {
        editPreferences(ONBOARDING_FILE).putLong(Keys.onboardingLoginPromptLastShownKey(), time).apply()
    }
    @JvmStatic
    fun getOnboardingSaveCouponLoginPromptLastShown() : Long {
        return preferences(ONBOARDING_FILE).getLong(Keys.onboardingLoginPromptLastShownKey(), 0)
    }

    @JvmStatic
    fun incrementOnboardingSaveCouponLoginRemindLater() {
        // Read, increment, write: the first call stores 1.
        val newCount = getOnboardingSaveCouponLoginRemindLaterCount() + 1
        editPreferences(ONBOARDING_FILE).putInt(Keys.onboardingLoginRemindLaterCountKey(), newCount).apply()
    }
    @JvmStatic
    fun getOnboardingSaveCouponLoginRemindLaterCount(): Int {
        return preferences(ONBOARDING_FILE).getInt(Keys.onboardingLoginRemindLaterCountKey(), 0)
    }

    // QSR Apology
    private val QSR_FILE = "qsr"

    @JvmStatic
    fun getQSRCategoryLocationPromptShouldShow(): Boolean {
        val last = preferences(QSR_FILE).getLong(Keys.qsrCategoryLocationPromptTimeKey(), 0)
        // The config interval is compared directly with elapsed milliseconds, with no day
        // conversion as in the other prompts. A prompt never shown reads 0, so elapsed time equals
        // the whole clock value.
        return (System.currentTimeMillis() - last) > ConfigVariables.qsrCategoryPromptInterval.value
    }
    @JvmStatic
    fun setLastQSRCategoryLocationPromptTime() {
        editPreferences(QSR_FILE).putLong(Keys.qsrCategoryLocationPromptTimeKey(), System.currentTimeMillis()).apply()
    }
    @JvmStatic
    fun setQSRCategoryApologyDismissed() {
        editPreferences(QSR_FILE).putBoolean(Keys.qsrCategoryApologyDismissedKey(), true).apply()
    }
    @JvmStatic
    fun getQSRCategoryApologyDismissed() : Boolean {
        return preferences(QSR_FILE).getBoolean(Keys.qsrCategoryApologyDismissedKey(), false)
    }
    @JvmStatic
    fun setBranchInitialized() {
        editPreferences.putBoolean(Keys.branchInitializedKey(), true).apply()
    }
    @JvmStatic
    fun getBranchInitialized() : Boolean {
        return preferences.getBoolean(Keys.branchInitializedKey(), false)
    }


    @JvmStatic
    fun getQSRStoreLocationPromptShouldShow(): Boolean {
        val last = preferences(QSR_FILE).getLong(Keys.qsrStoreLocationPromptTimeKey(), 0)
        // Same rule as getQSRCategoryLocationPromptShouldShow, with its own timestamp key and
        // config interval.
        return (System.currentTimeMillis() - last) > ConfigVariables.qsrStorePromptInterval.value
    }
    @JvmStatic
    fun setLastQSRStoreLocationPromptTime() {
        editPreferences(QSR_FILE).putLong(Keys.qsrStoreLocationPromptTimeKey(), System.currentTimeMillis()).apply()
    }

    private fun getIsInSet(preferences: SharedPreferences, key: String, value: String): Boolean {
        // A missing key returns the empty default set instead of null; the platform contract
        // forbids modifying the returned set, and this method only reads it.
        val set = preferences.getStringSet(key, HashSet<String>())
        return set!!.contains(value)
    }

    @JvmStatic
    fun clearPreferences() {
        // Empties each listed file. The default preferences store is not in the list, so
        // notification switches and permission-prompt timestamps remain after this call.
        val prefsFiles = listOf(DATASET_UPDATE_FILE, PREFS_FILE, LAST_RUN_VERSION_FILE, TRACK_FB_FILE, RECENT_SEARCHES_PREFS_FILE, SEASONAL_PAGE_TITLES, ONBOARDING_FILE, QSR_FILE)
        for (prefFileName:String in prefsFiles) {
            editPreferences(prefFileName).clear().apply()
        }
    }
}
