package com.zenviren.fenrevio.database.generated;

import de.greenrobot.dao.Property;

/**
 * Ordinals must equal the column positions in OfferTypeDao.createTable and readEntity; Id alone is
 * the primary key, mapped to _id.
 */
public class OfferTypeDao$Properties {
     public final static Property Id = new Property(0, Long.class, "id", true, "_id");
          public final static Property Format = new Property(1, String.class, "format", false, "format");
          public final static Property RedemptionChannel = new Property(2, String.class, "redemptionChannel", false, "redemption_channel");
          public final static Property Details = new Property(3, String.class, "details", false, "details");
          public final static Property OfferId = new Property(4, String.class, "offerId", false, "offer_id");

}
