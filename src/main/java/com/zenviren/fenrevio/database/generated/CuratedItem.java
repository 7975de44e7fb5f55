/*
 * Holds one curated placement built from an API response and persisted through CuratedItemDao,
 * with lazy to-one links to an Offer and a Store. newFromApi takes the id from placementUuid,
 * falling back to placementId, then updateFromApi copies each field the response carries and
 * stamps lastUpdated. Once __setDaoSession attaches a session, getOffer and getStore load their
 * targets by offerId and storeId, and delete, update and refresh delegate to the DAO; without a
 * session these calls throw DaoException whenever they need it. The two Visibility helpers turn
 * the stored visibility strings into enum constants, defaulting to ALWAYS.
 */
package com.zenviren.fenrevio.database.generated;

import com.zenviren.fenrevio.api.responses.ApiObject;

import de.greenrobot.dao.DaoException;

/**
 * 
 * Represents a curated item loaded from the API
 * 
 */
public class CuratedItem {

	private String id;
	public final static String TYPE_OFFER = "offer";
	public final static String TYPE_STORE = "store";
	public final static String TYPE_LINK = "link";

	private String type;
	private String context;
	private String tag;
	private boolean overridePersonalization;
	private String titleOverride;
	private String pageTitle;
	private String imageUrl;
	private boolean featured;
	/**
	 * Milliseconds since the epoch, reset to System.currentTimeMillis() by every updateFromApi
	 * call.
	 */
	private long lastUpdated;
	private boolean showTitle;
	private boolean showLogo;
	private String backgroundColor;
	private String wideImageUrl;
	private String clickTrackingURL;
	private String impressionTrackingURL;
	private String subtitleOverride;
	private String logoImageURL;
	private String logoVisibility;
	private String titleVisibility;
	private String placementUuid;
	private String placementContext;
	private String offerId;
	private String storeId;
	private Offer offer;
	/**
	 * The offerId value the cached offer was loaded or set for; null means nothing has been
	 * resolved yet.
	 */
	private String offer__resolvedKey;

	private Store store;
	private String store__resolvedKey;

	private String trackingUrl;

	/** Used to resolve relations */
	private transient DaoSession daoSession;

	/** Used for active entity operations. */
	private transient CuratedItemDao myDao;

	public CuratedItem() {
	}

	public CuratedItem( String id ) {
		this.id = id;
	}

	/**
	 * Takes every persisted column; the cached offer and store and the session stay unset until
	 * resolved or attached.
	 */
	public CuratedItem( String id, String type, String context, String tag, boolean overridePersonalization,
			String titleOverride, String pageTitle, String imageUrl,
			boolean featured, long lastUpdated, boolean showTitle, boolean showLogo, String backgroundColor,
			String wideImageUrl, String clickTrackingURL, String impressionTrackingURL, String subtitleOverride,
			String logoImageURL, String logoVisibility, String titleVisibility, String placementUuid,
			String placementContext, String offerId, String storeId, String trackingUrl ) {
		this.id = id;
		this.type = type;
		this.context = context;
		this.tag = tag;
		this.overridePersonalization = overridePersonalization;
		this.titleOverride = titleOverride;
		this.pageTitle = pageTitle;
		this.imageUrl = imageUrl;
		this.featured = featured;
		this.lastUpdated = lastUpdated;
		this.showTitle = showTitle;
		this.showLogo = showLogo;
		this.backgroundColor = backgroundColor;
		this.wideImageUrl = wideImageUrl;
		this.clickTrackingURL = clickTrackingURL;
		this.impressionTrackingURL = impressionTrackingURL;
		this.subtitleOverride = subtitleOverride;
		this.logoImageURL = logoImageURL;
		this.logoVisibility = logoVisibility;
		this.titleVisibility = titleVisibility;
		this.placementUuid = placementUuid;
		this.placementContext = placementContext;
		this.offerId = offerId;
		this.storeId = storeId;
		this.trackingUrl = trackingUrl;
	}

	/**
	 * Passing null detaches the entity: myDao becomes null, so delete, update and refresh throw
	 * DaoException, and getOffer or getStore throw whenever they must load.
	 */
	public void __setDaoSession( DaoSession daoSession ) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getCuratedItemDao() : null;
	}

	public String getId() {
		return id;
	}

	public void setId( String id ) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType( String type ) {
		this.type = type;
	}

	public String getContext() {
		return context;
	}

	public void setContext( String context ) {
		this.context = context;
	}

	public String getTag() {
		return tag;
	}

	public void setTag( String tag ) {
		this.tag = tag;
	}

	public boolean getOverridePersonalization() {
		return overridePersonalization;
	}

	public void setOverridePersonalization( boolean overridePersonalization ) {
		this.overridePersonalization = overridePersonalization;
	}

	public String getTitleOverride() {
		return titleOverride;
	}

	public void setTitleOverride( String titleOverride ) {
		this.titleOverride = titleOverride;
	}

	public String getPageTitle() {
		return pageTitle;
	}

	public void setPageTitle( String pageTitle ) {
		this.pageTitle = pageTitle;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl( String imageUrl ) {
		this.imageUrl = imageUrl;
	}

	public boolean getFeatured() {
		return featured;
	}

	public void setFeatured( boolean featured ) {
		this.featured = featured;
	}

	public long getLastUpdated() {
		return lastUpdated;
	}

	public void setLastUpdated( long lastUpdated ) {
		this.lastUpdated = lastUpdated;
	}

	public boolean getShowTitle() {
		return showTitle;
	}

	public void setShowTitle( boolean showTitle ) {
		this.showTitle = showTitle;
	}

	public boolean getShowLogo() {
		return showLogo;
	}

	public void setShowLogo( boolean showLogo ) {
		this.showLogo = showLogo;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor( String backgroundColor ) {
		this.backgroundColor = backgroundColor;
	}

	public String getWideImageUrl() {
		return wideImageUrl;
	}

	public void setWideImageUrl( String wideImageUrl ) {
		this.wideImageUrl = wideImageUrl;
	}

	public String getClickTrackingURL() {
		return clickTrackingURL;
	}

	public void setClickTrackingURL( String clickTrackingURL ) {
		this.clickTrackingURL = clickTrackingURL;
	}

	public String getImpressionTrackingURL() {
		return impressionTrackingURL;
	}

	public void setImpressionTrackingURL( String impressionTrackingURL ) {
		this.impressionTrackingURL = impressionTrackingURL;
	}

	public String getSubtitleOverride() {
		return subtitleOverride;
	}

	public void setSubtitleOverride( String subtitleOverride ) {
		this.subtitleOverride = subtitleOverride;
	}

	public String getLogoImageURL() {
		return logoImageURL;
	}

	public void setLogoImageURL( String logoImageURL ) {
		this.logoImageURL = logoImageURL;
	}

	public String getLogoVisibility() {
		return logoVisibility;
	}

	public void setLogoVisibility( String logoVisibility ) {
		this.logoVisibility = logoVisibility;
	}

	public String getTitleVisibility() {
		return titleVisibility;
	}

	public void setTitleVisibility( String titleVisibility ) {
		this.titleVisibility = titleVisibility;
	}

	public String getPlacementUuid() {
		return placementUuid;
	}

	public void setPlacementUuid( String placementUuid ) {
		this.placementUuid = placementUuid;
	}

	public String getPlacementContext() {
		return placementContext;
	}

	public void setPlacementContext( String placementContext ) {
		this.placementContext = placementContext;
	}

	public String getOfferId() {
		return offerId;
	}

	public void setOfferId( String offerId ) {
		this.offerId = offerId;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId( String storeId ) {
		this.storeId = storeId;
	}

	/** To-one relationship, loaded again whenever the key has changed. */
	public Offer getOffer() {
		String __key = this.offerId;
		// Loads when nothing has been resolved or the resolved key is not the same String
		// reference as offerId; a null offerId keeps the resolved key null, so each call loads
		// again. The DAO load runs outside the lock, and only storing the result together with its
		// key is synchronized.
		if ( offer__resolvedKey == null || offer__resolvedKey != __key ) {
			if ( daoSession == null ) {
				throw new DaoException( "Entity is detached from DAO context" );
			}
			OfferDao targetDao = daoSession.getOfferDao();
			Offer offerNew = targetDao.load( __key );
			synchronized ( this ) {
				offer = offerNew;
				offer__resolvedKey = __key;
			}
		}
		return offer;
	}

	public void setOffer( Offer offer ) {
		synchronized ( this ) {
			this.offer = offer;
			// Records the offer's own id String as both offerId and resolved key, so the next
			// getOffer returns this offer without a load; a null offer clears both, so the next
			// getOffer loads again.
			offerId = offer == null ? null : offer.getId();
			offer__resolvedKey = offerId;
		}
	}

	/** To-one relationship, loaded again whenever the key has changed. */
	public Store getStore() {
		String __key = this.storeId;
		// Same resolution rule as getOffer, keyed by storeId and loaded through the session's
		// StoreDao.
		if ( store__resolvedKey == null || store__resolvedKey != __key ) {
			if ( daoSession == null ) {
				throw new DaoException( "Entity is detached from DAO context" );
			}
			StoreDao targetDao = daoSession.getStoreDao();
			Store storeNew = targetDao.load( __key );
			synchronized ( this ) {
				store = storeNew;
				store__resolvedKey = __key;
			}
		}
		return store;
	}

	public void setStore( Store store ) {
		synchronized ( this ) {
			this.store = store;
			// Mirrors setOffer: storeId and the resolved key become the same String, so getStore
			// skips loading until storeId is reassigned.
			storeId = store == null ? null : store.getId();
			store__resolvedKey = storeId;
		}
	}

	/** Convenient call for {@link AbstractDao#delete(Object)}. */
	public void delete() {
		// myDao is set only by __setDaoSession, so an item made by newFromApi or a constructor
		// must be attached before delete, update or refresh.
		if ( myDao == null ) {
			throw new DaoException( "Entity is detached from DAO context" );
		}
		myDao.delete( this );
	}

	/** Convenient call for {@link AbstractDao#update(Object)}. */
	public void update() {
		if ( myDao == null ) {
			throw new DaoException( "Entity is detached from DAO context" );
		}
		myDao.update( this );
	}

	/** Convenient call for {@link AbstractDao#refresh(Object)}. */
	public void refresh() {
		if ( myDao == null ) {
			throw new DaoException( "Entity is detached from DAO context" );
		}
		myDao.refresh( this );
	}

	public String getTrackingUrl() {
		return trackingUrl;
	}

	public void setTrackingUrl(String trackingUrl) {
		this.trackingUrl = trackingUrl;
	}

	public static String getIdFromApi( ApiObject item ) {
		// placementUuid wins whenever the key is present; either value becomes the id via
		// toString, so an Integer 42 under placementId gives the id "42".
		if ( item.containsKey( "placementUuid" ) ) {
			return item.get( "placementUuid" ).toString();
		} else {
			return item.get( "placementId" ).toString();
		}
	}

	public static CuratedItem newFromApi( ApiObject item ) {
		CuratedItem result = new CuratedItem();
		// The id is set before the other fields, and updateFromApi never touches id, offerId or
		// storeId, so the offer and store links must be set separately.
		result.setId( getIdFromApi( item ) );
		updateFromApi( result, item );
		return result;
	}

	public static void updateFromApi( CuratedItem result, ApiObject item ) {
		// Only keys with non-null values overwrite, so updating an existing item keeps earlier
		// values for fields the response omits; showTitle and showLogo are the exceptions and
		// reset to true when absent.
		if ( item.get( "type" ) != null ) {
			result.setType( (String) item.get( "type" ) );
		}
		if ( item.get( "context" ) != null ) {
			result.setContext( (String) item.get( "context" ) );
		}
		if ( item.get( "tag" ) != null ) {
			result.setTag( (String) item.get( "tag" ) );
		}
		if ( item.get( "overridePersonalization" ) != null ) {
			// The value must be a String; Boolean.valueOf gives true only for "true" in any letter
			// case, so "yes" or "1" give false.
			result.setOverridePersonalization( Boolean.valueOf( (String) item.get( "overridePersonalization" ) ) );
		}
		if ( item.get( "titleOverride" ) != null ) {
			result.setTitleOverride( (String) item.get( "titleOverride" ) );
		}
		if ( item.get( "pageTitle" ) != null ) {
			result.setPageTitle( (String) item.get( "pageTitle" ) );
		}
		if ( item.get( "imageURL" ) != null ) {
			result.setImageUrl( (String) item.get( "imageURL" ) );
		}
		if ( item.get( "showTitle" ) != null ) {
			// Unlike overridePersonalization, this value is cast to Boolean, so it must arrive as
			// a Boolean object or the cast throws ClassCastException.
			result.setShowTitle( (Boolean) item.get( "showTitle" ) );
		} else {
			result.setShowTitle( true );
		}
		if ( item.get( "showLogo" ) != null ) {
			result.setShowLogo( (Boolean) item.get( "showLogo" ) );
		} else {
			result.setShowLogo( true );
		}
		if ( item.get( "featured" ) != null ) {
			// featured arrives as numeric text: "0" gives false, "1" or "2" give true, and
			// non-numeric text throws NumberFormatException.
			result.setFeatured( Integer.valueOf( (String) item.get( "featured" ) ) != 0 );
		}
		if ( item.get( "backgroundColor" ) != null ) {
			result.setBackgroundColor( (String) item.get( "backgroundColor" ) );
		}
		if ( item.get( "wideImageURL" ) != null ) {
			result.setWideImageUrl( (String) item.get( "wideImageURL" ) );
		}
		if ( item.get( "trackingURL" ) != null ) {
			result.setTrackingUrl( (String) item.get( "trackingURL" ) );
		}
		if ( item.get( "clickTrackingURL" ) != null ) {
			result.setClickTrackingURL( (String) item.get( "clickTrackingURL" ) );
		}
		if ( item.get( "impressionTrackingURL" ) != null ) {
			result.setImpressionTrackingURL( (String) item.get( "impressionTrackingURL" ) );
		}
		if ( item.get( "subtitleOverride" ) != null ) {
			result.setSubtitleOverride( (String) item.get( "subtitleOverride" ) );
		}
		if ( item.get( "logoImageURL" ) != null ) {
			result.setLogoImageURL( (String) item.get( "logoImageURL" ) );
		}
		if ( item.get( "logoVisibility" ) != null ) {
			result.setLogoVisibility( (String) item.get( "logoVisibility" ) );
		}
		if ( item.get( "titleVisibility" ) != null ) {
			result.setTitleVisibility( (String) item.get( "titleVisibility" ) );
		}
		if ( item.get( "placementUuid" ) != null ) {
			result.setPlacementUuid( (String) item.get( "placementUuid" ) );
		}
		if ( item.get( "placementContext" ) != null ) {
			result.setPlacementContext( (String) item.get( "placementContext" ) );
		}
		// Stamped on every call, even when the response carried none of the keys above.
		result.setLastUpdated( System.currentTimeMillis() );
	}

	public Visibility getLogoVisibilityImpl() {
		try {
			// valueOf needs an exact constant name, so "EXPANDED" maps to EXPANDED while
			// "expanded", an unknown name or null all throw and fall back to ALWAYS.
			return Visibility.valueOf( getLogoVisibility() );
		} catch ( Exception e ) {
			return Visibility.ALWAYS;
		}
	}

	public Visibility getTitleVisibilityImpl() {
		try {
			// Same parsing and ALWAYS fallback as getLogoVisibilityImpl, applied to
			// titleVisibility.
			return Visibility.valueOf( getTitleVisibility() );
		} catch ( Exception e ) {
			return Visibility.ALWAYS;
		}
	}

	public static enum Visibility {
		NEVER, EXPANDED, COLLAPSED, ALWAYS
	}

}
