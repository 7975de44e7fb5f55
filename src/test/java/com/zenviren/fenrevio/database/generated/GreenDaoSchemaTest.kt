/*
 * Checks the greenDAO entities and DAOs through App.getDaoSession by writing rows, clearing the
 * session's cache and loading them back. The related store, offer types, restrictions and places
 * then have to come from the database, not from objects already in memory. The second test runs
 * each upgrade controller for version 15 on the session's database, in the order before
 * statements, optional table creation, then after statements. It checks that offers and their
 * types survive.
 */
package com.zenviren.fenrevio.database.generated

import com.zenviren.fenrevio.App
import com.zenviren.fenrevio.api.responses.ApiObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older versions' greenDAO schema through App.getDaoSession(): an offer from the API, stored and read back. */
@RunWith(RobolectricTestRunner::class)
class GreenDaoSchemaTest {

    @Test
    fun offerIsStoredAndLoadedWithItsStoreRestrictionsTypesAndPlace() {
        val session = App.getDaoSession()
        session.storeDao.insert(Store("s-1").apply { title = "Target" })
        val api = ApiObject(mapOf("uuid" to "o-1", "title" to "20% off", "couponType" to "code", "storeUuid" to "s-1"))
        // newFromApi builds the offer from the API object's keys; its storeUuid links it to the
        // store row inserted just above.
        val offer = Offer.newFromApi(api)
        session.offerDao.insert(offer)
        // The last arguments tie the offer type and the restriction to offer o-1, and tie the
        // restriction also to place p-1; the to-many lists read back below are resolved through
        // these keys.
        session.offerTypeDao.insert(OfferType(null, "code", "online", null, "o-1"))
        session.placeDao.insert(Place("p-1", "Target Downtown", "store", 40.7, -74.0, null, null, null, null, "s-1"))
        session.restrictionDao.insert(Restriction(null, "geo", 40.7, -74.0, "o-1", 2.0, null, null, "p-1"))
        // clear empties the session's identity scope, so the following load builds new objects
        // from the rows, which assertNotSame checks.
        session.clear()

        val loaded = App.getDaoSession().offerDao.load("o-1")
        assertNotSame(offer, loaded)
        assertEquals("20% off", loaded.title)
        assertEquals("Target", loaded.store.title)
        assertEquals(listOf("online"), loaded.offerTypes.map { it.redemptionChannel })
        assertEquals(listOf(2.0), loaded.restrictions.map { it.radiusMiles })
        // The same session is used after clear, so the place and its store are also read from the
        // database.
        val place = session.placeDao.load("p-1")
        assertEquals("Target", place.store.title)
        assertEquals(listOf("o-1"), place.restrictions.map { it.offerId })
    }

    /** An upgrade reaching version 15 rebuilds offers and offer_type; their rows are copied back. */
    @Test
    fun offersAndTheirTypesSurviveTheRebuildAtVersion15() {
        val session = App.getDaoSession()
        session.offerDao.insert(Offer.newFromApi(ApiObject(mapOf("uuid" to "o-2", "title" to "Half off", "couponType" to "sale"))))
        session.offerTypeDao.insert(OfferType(null, "sale", "instore", null, "o-2"))
        val db = session.database
        // Each controller runs its before statements, then creates its table only if
        // shouldCreateTable asks for it, then its after statements, so rows set aside before the
        // rebuild can be copied back into the new table.
        for (controller in listOf(OfferUpgradeController(), OfferTypeUpgradeController())) {
            controller.getBeforeStatements(15).forEach(db::execSQL)
            if (controller.shouldCreateTable(15)) controller.createTable(db)
            controller.getAfterStatements(15).forEach(db::execSQL)
        }
        session.clear()

        val loaded = session.offerDao.load("o-2")
        // Safe calls keep a missing row from throwing here, so the failure shows up as an
        // assertion mismatch instead.
        assertEquals("Half off", loaded?.title)
        assertEquals(listOf("instore"), loaded?.offerTypes?.map { it.redemptionChannel })
    }
}
