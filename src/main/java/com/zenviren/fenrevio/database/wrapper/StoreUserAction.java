/*
 * Enum of store interactions, each tied to a configured score, that records the interaction and
 * keeps a running user score on the store row. registerFor sums every earlier store-type row for
 * that id, adds this action's score, then caps and thresholds the total. It then inserts the
 * action row and writes the total to the store, creating the store when it is absent.
 * getStoreActionCount counts recent rows of one action for one store.
 */
package com.zenviren.fenrevio.database.wrapper;

import com.fenrevio.config.ConfigValue;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.config.AppConfig;
import com.zenviren.fenrevio.database.generated.DaoSession;
import com.zenviren.fenrevio.database.generated.Store;
import com.zenviren.fenrevio.database.generated.UserAction;
import com.zenviren.fenrevio.database.generated.UserActionDao;
import com.zenviren.fenrevio.util.Logger;

import java.util.List;

/**
 * Record store-type user actions in the UserActions table
 */
public enum StoreUserAction {
  SAVE(AppConfig.SAVE_SCORE),
  WANT(AppConfig.WANT_SCORE),
  SEARCH(AppConfig.SEARCH_SCORE),
  FAVORITE(AppConfig.FAVORITE_SCORE),
  UNFAVORITE(AppConfig.UNFAVORITE_SCORE),
  VISIT(AppConfig.VISIT_SCORE),
  VIEW(AppConfig.VIEW_SCORE),
  OUTCLICK(AppConfig.OUTCLICK_SCORE),
  THREAD(AppConfig.THREAD_SCORE);

  public static final String ENTITY_TYPE = "store";
  private static final String TAG = "StoreUserAction";

  private final ConfigValue<Integer> mScoreConfig;

  StoreUserAction(ConfigValue<Integer> scoreConfig) {
    mScoreConfig = scoreConfig;
  }

  public void registerFor(final String storeId) {
    registerFor(storeId, System.currentTimeMillis());
  }

  /**
   * Lets the caller choose the row's date; the one-argument form passes the current time.
   */
  public void registerFor(final String storeId, final long timestamp) {
    DaoSession daoSession = App.getDaoSession();
    UserActionDao userActionDao = daoSession.getUserActionDao();

    List<UserAction> existingScores = userActionDao
        .queryBuilder()
        .where(UserActionDao.Properties.EntityId.eq(storeId),
            UserActionDao.Properties.EntityType.eq(ENTITY_TYPE))
        .build().list();

    // The sum covers rows of every action type for the store. Example: earlier rows of 3 and 4
    // give 7, and a score of 5 makes 12. A cap of 10 brings that to 10, which a threshold of 8
    // keeps and a threshold of 15 resets to 0.
    long userScore = 0;
    for (UserAction ua : existingScores) {
      userScore += ua.getScore();
    }

    // stores whose accumulated score is negative are ignored
    if (userScore >= 0) {

      // Reached only with a non-negative sum; otherwise nothing is written, neither the action row
      // nor the store score.
      long cap = AppConfig.MAX_USER_SCORE.get();

      userScore += mScoreConfig.get();
      userScore = Math.min(userScore, cap);

      Logger.debug(TAG, "New user score for " + storeId + ": " + userScore);

      if (userScore >= AppConfig.USER_SCORE_THRESHOLD.get()) {
        Logger.debug(TAG, "New user score is above effective threshold.  Applying to store " + storeId);
      } else {
        Logger.debug(TAG, "New user score is below threshold.  Resetting to zero");
        userScore = 0;
      }

      UserAction userAction = new UserAction();
      userAction.setEntityId(storeId);
      userAction.setEntityType(ENTITY_TYPE);
      userAction.setAction(name());
      // The row keeps the raw action score, not the capped total, so in the example above the next
      // sum is 12 even though the store shows 10.
      userAction.setScore(mScoreConfig.get());
      userAction.setDate(timestamp);

      userActionDao.insert(userAction);

      Store store = daoSession.getStoreDao().load(storeId);
      if (store != null) {
        // set user score to the capped value
        store.setUserScore(userScore);
        store.update();
      } else {
        // store doesn't exist, create a store object instead of just a user action
        store = new Store(storeId);
        store.setUserScore(userScore);
        store.setTitle("");
        daoSession.getStoreDao().insert(store);
      }
    }
  }

  /**
   * Counts rows for this constant only, dated strictly after now minus timeSpanInMillis; the long
   * count is cast to int.
   */
  public int getStoreActionCount(final long storeId, final long timeSpanInMillis) {
    long minTimeInMillis = System.currentTimeMillis() - timeSpanInMillis;

    return (int) App.getDaoSession().getUserActionDao().queryBuilder()
        .where(UserActionDao.Properties.EntityType.eq(ENTITY_TYPE),
            UserActionDao.Properties.EntityId.eq(storeId),
            UserActionDao.Properties.Date.gt(minTimeInMillis),
            UserActionDao.Properties.Action.eq(name())
            )
        .orderAsc(UserActionDao.Properties.Date)
        .buildCount()
        .count();
  }

}
