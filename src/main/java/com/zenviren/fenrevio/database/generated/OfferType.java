/*
 * Holds how one offer is delivered, namely its format and redemption channel, along with a JSON
 * text of extra details and the id of its offer. It can be filled from two API response shapes:
 * the V1 path derives the channel from the coupon type, while the V4 path copies format and
 * channel and stores the details object serialized to JSON. The is* predicates compare the stored
 * strings against the constants, and getDetailMap parses the details text back into a map. delete,
 * update and refresh work only after __setDaoSession has supplied a session.
 */
package com.zenviren.fenrevio.database.generated;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.api.responses.ApiObject;
import com.zenviren.fenrevio.util.Logger;

import de.greenrobot.dao.DaoException;

import java.util.Collections;
import java.util.Map;

public class OfferType {

    /**
     * Keys read from a V4 response; the redemption channel comes from the "location" key.
     */
    public static final String KEY_FORMAT = "type";
    public static final String KEY_REDEMPTION = "location";
    public static final String KEY_DETAILS = "details";

    /**
     * Values compared against format by the is* predicates; only printable, code and sale also set
     * a channel in the V1 path.
     */
    public static final String FORMAT_CODE = "code";
    public static final String FORMAT_PRINTABLE = "printable";
    public static final String FORMAT_SINGLE_USE = "single_use";
    public static final String FORMAT_SALE = "sale";

    public static final String REDEMPTION_ONLINE = "online";
    public static final String REDEMPTION_INSTORE = "instore";
    public static final String REDEMPTION_ALL = "all";

    /**
     * Keys looked up in the map returned by getDetailMap; only the display link has an accessor
     * here.
     */
    public static final String DETAILS_DISPLAY_LINK = "displayLink";
    public static final String DETAILS_CODE = "code";
    public static final String DETAILS_APP_TO_APP_ENABLED = "appToAppEnabled";
    public static final String DETAILS_IMAGE_URL = "couponImageUrl";

    private Long id;
    private String format;
    private String redemptionChannel;
    /**
     * JSON text produced by updateFromApiV4 and parsed again on each call to getDetailMap.
     */
    private String details;
    private String offerId;
    /**
     * Transient, so serialization skips the session and DAO; they are restored only through
     * __setDaoSession.
     */
    private transient DaoSession daoSession;
    private transient OfferTypeDao myDao;

    public OfferType() {
    }

    public OfferType(Long id) {
        this.id = id;
    }

    public OfferType(Long id, String format, String redemptionChannel, String details, String offerId) {
        this.id = id;
        this.format = format;
        this.redemptionChannel = redemptionChannel;
        this.details = details;
        this.offerId = offerId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, and delete, update and refresh then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getOfferTypeDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getRedemptionChannel() {
        return redemptionChannel;
    }

    public void setRedemptionChannel(String redemptionChannel) {
        this.redemptionChannel = redemptionChannel;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)} on the primary key.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)} on the primary key.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)} on the primary key.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public static OfferType newFromApiV1(ApiObject json) {
        OfferType newOfferType = new OfferType();
        updateFromApiV1(newOfferType, json);
        return newOfferType;
    }

    public static void updateFromApiV1(OfferType offerType, ApiObject json) {
        // A missing couponType leaves the object unchanged; a non-string value there makes this
        // cast throw ClassCastException.
        String format = (String) json.get("couponType");
        if (format != null) {
            offerType.setFormat(format);
            // Printable maps to in-store, and code or sale maps to online; any other format, such
            // as single_use, sets only the format and keeps the previous channel.
            switch (format) {
                case FORMAT_PRINTABLE:
                    offerType.setRedemptionChannel(REDEMPTION_INSTORE);
                    break;
                case FORMAT_CODE:
                case FORMAT_SALE:
                    offerType.setRedemptionChannel(REDEMPTION_ONLINE);
                    break;
            }
        }
    }


    public static OfferType newFromApiV4(ApiObject json) {
        OfferType newOfferType = new OfferType();
        updateFromApiV4(newOfferType, json);
        return newOfferType;
    }

    public static void updateFromApiV4(OfferType offerType, ApiObject json) {
        // Each field is written only when its key is present, so an update keeps the existing
        // values for keys that are absent.
        Object format = json.get(KEY_FORMAT);
        if (format != null) {
            offerType.setFormat((String) format);
        }

        Object redemption = json.get(KEY_REDEMPTION);
        if (redemption != null) {
            offerType.setRedemptionChannel((String) redemption);
        }

        Object details = json.get(KEY_DETAILS);
        if (details != null) {
            try {
                // Details are stored as JSON text through the shared mapper; if serialization
                // fails, an error is logged and the previous details are kept.
                offerType.setDetails(App.getObjectMapper().writeValueAsString(details));
            } catch (JsonProcessingException e) {
                Logger.error("OfferType", "Error serializing offer type details");
            }
        }
    }

    public boolean isInstore() {
        // Calling equals on the constant means a null channel yields false instead of throwing.
        return REDEMPTION_INSTORE.equals(redemptionChannel);
    }

    public boolean isOnline() {
        return REDEMPTION_ONLINE.equals(redemptionChannel);
    }

    public boolean isCode() {
        return FORMAT_CODE.equals(format);
    }

    public boolean isPrintable() {
        return FORMAT_PRINTABLE.equals(format);
    }

    public boolean isSale() {
        return FORMAT_SALE.equals(format);
    }

    public boolean isSingleUse() {
        return FORMAT_SINGLE_USE.equals(format);
    }

    public Map<String, String> getDetailMap() {
        // This empty map is returned whenever parsing throws, e.g. when the details are malformed
        // JSON.
        Map<String, String> detailMap = Collections.emptyMap();
        try {
            // The parsed object is cast unchecked to a string map, so its entries keep whatever
            // types the parser produced and are not converted.
            detailMap = (Map) App.getObjectMapper().readValue(details, new TypeReference<ApiObject>() {
            });
        } catch (Exception e) {
            Logger.error("OfferType", "Error deserializing details for offer: " + offerId, e);
        }

        return detailMap;
    }

    public String getDisplayLink() {
        // Returns null when the key is absent or when parsing failed and the empty map was
        // returned.
        return getDetailMap().get(DETAILS_DISPLAY_LINK);
    }
}
