/*
 * Enum whose constants record saving or unsaving a coupon as a user-action row, keyed by coupon id
 * and stamped with the current time, and then log that record.
 */
package com.zenviren.fenrevio.database.wrapper;

import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.database.generated.UserAction;
import com.zenviren.fenrevio.database.generated.UserActionDao;
import com.zenviren.fenrevio.util.Logger;

/**
 * Record coupon-type user actions in the UserActions table
 */
public enum OfferUserAction {
  SAVE,
  UNSAVE;

  public static final String ENTITY_TYPE = "coupon";
  private static final String TAG = "CouponUserAction";

  public void registerFor(final String couponId) {
    UserActionDao userActionDao = App.getDaoSession().getUserActionDao();
    UserAction userAction = new UserAction();
    userAction.setEntityId(couponId);
    userAction.setEntityType(ENTITY_TYPE);
    // The constant's name is what gets stored, so rows read SAVE or UNSAVE and renaming a constant
    // changes the value written to new rows.
    userAction.setAction(name());
    userAction.setDate(System.currentTimeMillis());
    userActionDao.insert(userAction);
    Logger.info(TAG, "Registered " + name() + " for coupon id=" + couponId);
  }


}
