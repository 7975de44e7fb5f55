package com.zenviren.fenrevio.database;

import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.database.generated.Offer;
import com.zenviren.fenrevio.database.generated.OfferDao;

import java.util.List;

/**
 * Queries over the older versions' stored offers.
 */
public final class OfferRepository {

    private OfferRepository() {
    }

    /** The offers that the user saved. */
    public static List<Offer> getSavedOffers() {
        return App.getDaoSession().getOfferDao().queryBuilder()
                .where(OfferDao.Properties.IsSaved.eq(true)).list();
    }
}
