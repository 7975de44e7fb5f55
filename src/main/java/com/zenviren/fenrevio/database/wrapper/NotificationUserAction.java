/*
 * Writes notification events into the shared user-action table and counts them. Each row gets the
 * current time, the notification entity type and an empty entity id, and the count looks only at
 * rows whose action is the shown value.
 */
package com.zenviren.fenrevio.database.wrapper;

import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.database.generated.UserAction;
import com.zenviren.fenrevio.database.generated.UserActionDao;

/**
 * Record notification-type user actions in the UserActions table
 */
public class NotificationUserAction {
  public static final String ACTION_SHOWN = "shown";
  public static final String ACTION_CLICKED = "clicked";
  public static final String ENTITY_TYPE = "notification";


  /**
   * Any action string is stored as given, but only ACTION_SHOWN rows are ever counted below.
   */
  public static void register(String action) {
    UserActionDao userActionDao = App.getDaoSession().getUserActionDao();
    UserAction userAction = new UserAction();
    userAction.setDate(System.currentTimeMillis());
    userAction.setEntityId("");
    userAction.setEntityType(ENTITY_TYPE);
    userAction.setAction(action);
    userActionDao.insert(userAction);
  }

  /**
   * The date test is strictly greater, so a row stamped exactly at minTimeInMillis is left out.
   */
  public static int getNotificationCountSince(long minTimeInMillis) {
    return (int) App.getDaoSession().getUserActionDao().queryBuilder()
        .where(UserActionDao.Properties.Date.gt(minTimeInMillis),
            UserActionDao.Properties.EntityType.eq(ENTITY_TYPE),
            UserActionDao.Properties.Action.eq(ACTION_SHOWN))
        .count();
  }
}
