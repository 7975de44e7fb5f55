/*
 * Turns region and placement enter, ping and exit events into dwell timing, and uses that timing
 * to decide when to ask the platform for content. Per-key Tracker objects in mTrackers count
 * nested enters and sum dwell time, and each holds RequestState entries that gate requests by a
 * delay and a dwell threshold. Responses go through processContentResponse, which records
 * impression ids in mContent, queues LocalNotification objects, persists the raw response and
 * raises per-location expiration times. In the foreground the ids are published as a
 * ContentReceivedEvent; in the background the newest notification is posted, or held on its
 * tracker until a later enter or ping. start() must run first: it resets state, restores persisted
 * expirations and content, and only then subscribes to events; stop() undoes this.
 */
package com.briveto.sdk;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Handles content fetching and displaying of local notifications.
 */
public class ContentManager extends Manager {

  private static final String TAG = "ContentManager";
  /**
   * File store key for mContentExpirations; it is written after each raised expiration and deleted
   * only by stop(true).
   */
  private static final String CONTENT_EXPIRATIONS = "content_expirations";

  /**
   * Posts and cancels every local notification; all of them share ID 0 and differ only by tag.
   */
  private OS.NotificationManager mNotificationManager =
      OS.getNotificationManager();

  // tracks dwell and placement information for content requests
  private class Tracker {
    /**
     * Set only when the tracker is first created by a placement enter; region and location
     * trackers are created with null, and recentContext skips trackers without a placement.
     */
    Placement placement;
    /**
     * Nesting depth of enters minus exits; timing starts when it goes from 0 to 1 and stops when
     * it returns to 0.
     */
    int enterCount;
    /**
     * Start of the current stay, or 0.0 when not inside; dwell() uses 0.0 to mean no in-progress
     * time.
     */
    double enterTime;
    /**
     * Time of the last exit that brought enterCount to zero, reset to 0.0 on the next first enter;
     * trackEnter uses it to measure the gap.
     */
    double exitTime;
    /**
     * Dwell summed over completed stays; zeroed when the gap between an exit and the next enter
     * exceeds the dwell_window option.
     */
    double dwellTimeByPlacement;
    /**
     * Like the placement dwell, but gaps shorter than dwell_window are also added, so short
     * absences still count as presence.
     */
    double dwellTimeByWindow;
    /**
     * Keyed by the tracker id of whatever is requesting (region or placement), so one location
     * tracker can hold a separate state for each placement in it.
     */
    private Map<String, RequestState> mRequestStates;
    /**
     * Notification that canSendNotification refused while in the background;
     * sendDelayedNotificationIfNecessary retries it on the next enter or ping for this tracker.
     */
    LocalNotification notification;

    Tracker() {
      mRequestStates = new HashMap<>();
    }

    /**
     * Completed dwell plus any in-progress stay. Example: dwellTimeByPlacement 30, enterTime 100,
     * time 115 gives 30 + 15 = 45; with enterTime 0.0 it gives just 30.
     */
    double dwell(double time, boolean window) {
      return (window ? dwellTimeByWindow : dwellTimeByPlacement)
          + (enterTime > 0.0 ? (time - enterTime) : 0.0);
    }

    /**
     * Created lazily with all fields 0.0, so a new state's delay has already expired for any time
     * above 0, and its zero threshold passes as soon as dwell is strictly positive.
     */
    RequestState getRequestState(String trackerId) {
      RequestState rs = mRequestStates.get(trackerId);
      if (rs == null) {
        rs = new RequestState();
        mRequestStates.put(trackerId, rs);
        Logger.d2(TAG, "rs create " + trackerId);
      }
      return rs;
    }

    /**
     * Single-line dump of counters, live dwell values and every request state, used when
     * recentContext logs its choice.
     */
    String getDebugDescription() {
      double time = Util.currentTime();
      StringBuilder sb = new StringBuilder();
      sb.append("enter(")
          .append("count=")
          .append(enterCount)
          .append(" time=");
      Util.appendFormatDouble(sb, enterTime);
      sb.append(") exit_time=");
      Util.appendFormatDouble(sb, exitTime);
      sb.append(" dwell_placement=");
      Util.appendFormatDouble(sb, dwell(time, false));
      sb.append(" dwell_window=");
      Util.appendFormatDouble(sb, dwell(time, true));
      sb.append(" placement(");
      if (placement != null) {
        sb.append(placement.getName())
            .append('|')
            .append(placement.getIdentifier());
      }
      sb.append(") request_states=[ ");
      for (Map.Entry<String, RequestState> e : mRequestStates.entrySet()) {
        RequestState rs = e.getValue();
        sb.append(e.getKey())
            .append("(request_time=");
        Util.appendFormatDouble(sb, rs.requestTime);
        sb.append(" request_delay=");
        Util.appendFormatDouble(sb, rs.requestDelay);
        sb.append(" dwell_threshold=");
        Util.appendFormatDouble(sb, rs.dwellThreshold);
        sb.append(") ");
      }
      sb.append(']');
      return sb.toString();
    }

    // maintains dwell and request time for a single request type
    class RequestState {
      /**
       * Seconds after requestTime before another request is allowed; set from the response, or to
       * 60 after a failed placement request.
       */
      double requestDelay;
      /**
       * Time of the last request made for this state, stamped before the asynchronous call so
       * repeated events during the call don't send duplicates.
       */
      double requestTime;
      /**
       * Dwell in seconds that must be strictly exceeded before a placement-driven request; 0.0
       * means any positive dwell.
       */
      double dwellThreshold;

      /**
       * Strictly greater. Example: requestTime 1000 and delay 60 give false at 1060 and true at
       * 1061.
       */
      boolean requestDelayExpired(double time) {
        return time > requestTime + requestDelay;
      }

      double dwell(double time, boolean window) {
        return Tracker.this.dwell(time, window);
      }

      /**
       * window selects the window dwell (location trackers) or the placement dwell (placement
       * trackers), including any stay still in progress.
       */
      boolean dwellThresholdExceeded(double time, boolean window) {
        // an ongoing enter counts toward dwell
        return Tracker.this.dwell(time, window) > dwellThreshold;
      }

      /**
       * Reads "<prefix>_request_delay" and "<prefix>_total_dwell" from the response's
       * request_lifetime. A missing delay falls back to the request_delay option, or 60 when there
       * are no options. The dwell key is read second because a positive threshold overrides the
       * delay. Example: {placement_request_delay: 300, placement_total_dwell: 20} leaves delay 0
       * and threshold 20. A null lifetime gives the default delay and threshold 0.
       */
      void updateRequestLifetime(JSONObject lifetime, String prefix) {
        // delay
        if (lifetime != null && lifetime.containsKey(prefix + "_request_delay")) {
          requestDelay = lifetime.getDouble(prefix + "_request_delay");
        } else {
          Options options = ContentManager.this.getOptions();
          requestDelay = (options != null ? options.getDouble("request_delay") : 60.0);
        }
        if (lifetime != null && lifetime.containsKey(prefix + "_total_dwell")) {
          dwellThreshold = lifetime.getDouble(prefix + "_total_dwell");
          if (dwellThreshold > 0.0) {
            // a dwell threshold replaces the request delay
            requestDelay = 0.0;
          }
        } else {
          // A missing dwell key clears any earlier threshold, so a later response without it
          // removes the dwell gate.
          dwellThreshold = 0.0;
        }
      }
    }
  }

  // tracking data for enter/exit events
  private Map<String, Tracker> mTrackers = new HashMap<>();

  // contains requested content impression ids
  private List<String> mContent;

  // map of locations to content expiration times
  private JSONObject mContentExpirations = new JSONObject();

  // contains content displayable as notifications when moving to background
  private List<LocalNotification> mNotifications = new ArrayList<>();

  private double mNotificationSent;

  /**
   * Events this manager publishes through getDelegates().
   */
  public static class Events {

    /**
     * Dispatched when content is received.
     */
    public static class ContentReceivedEvent extends Delegates.Event {

      /**
       * Impression ids of the received content.
       */
      public List<String> content;

      /**
       * Keeps the given list; dispatchContentIfNecessary passes a fresh copy, so later changes to
       * mContent don't reach subscribers.
       */
      public ContentReceivedEvent(List<String> content) {
        this.content = content;
      }
    }
  }

  //-----------------------------------------------------------------------------------------------
  // Public Interface
  //-----------------------------------------------------------------------------------------------

  public ContentManager(SwirlService service) {
    // Construction neither subscribes nor loads state; start() does both.
    super(service);
  }

  //-----------------------------------------------------------------------------------------------
  // EDs
  //-----------------------------------------------------------------------------------------------

  @Delegates.Subscribe
  protected void onEnterRegions(final RegionManager.Events.EnterRegionEvent event) {
    // handle content request for each region
    if (event != null && event.entered != null) {
      // Each entered region is timed under its own tracker id, with no placement.
      for (Region region : event.entered) {
        final Tracker tracker =
            trackEnter(region.getTrackerId(), null, Util.currentTime());
        final Tracker.RequestState requestState = tracker.getRequestState(region.getTrackerId());
        // Retries any held notification before deciding on a new request, while in the background.
        sendDelayedNotificationIfNecessary(tracker);
        double time = Util.currentTime();
        // Regions are gated only by the request delay, not by dwell, and only when the region has
        // content.
        if (region.hasContent() && requestState.requestDelayExpired(time)) {
          // Stamped before the call, so another enter within the delay window won't send a second
          // request.
          requestState.requestTime = time;
          getPlatform().content(null, new Platform.OnJSONCompletionListener() {
            @Override
            public void onComplete(JSONObject json) {
              // On error nothing is updated; a new state keeps delay 0, so the next enter after
              // this time tries again.
              if (Platform.errorCode(json) == 0) {
                // The region tracker has no placement, so this response adds no location
                // expiration; the tracker still receives any delayed notification.
                processContentResponse(json, tracker);
                requestState.updateRequestLifetime(
                    json.getJSONObject("request_lifetime"), "location");
              }
            }
          });
        }
      }
    }
  }

  @Delegates.Subscribe
  protected void onExitedRegions(RegionManager.Events.ExitRegionEvent event) {
    if (event != null && event.exited != null) {
      for (Region region : event.exited) {
        // Each exit closes the stay opened by the matching onEnterRegions enter.
        trackExit(region.getTrackerId(), Util.currentTime());
      }
    }
  }

  /**
   * Decides whether to request content for a placement. It is called on enter with newly entered
   * trackers and on ping with the existing ones. Either tracker may be null, and then its state is
   * skipped.
   */
  private void content(final Placement p, final Tracker tracker, final Tracker ltracker) {
    double time = Util.currentTime();
    // Only logs; the method goes on with whatever is not null, and does nothing more when p is
    // null.
    if (p == null || tracker == null || ltracker == null) {
      Logger.w(TAG, "incomplete placement, ptracker %b ltracker %b placement %s",
          tracker != null, ltracker != null, p);
    }
    // Retries the placement tracker's held notification; the location tracker's is not retried
    // here.
    sendDelayedNotificationIfNecessary(tracker);
    if (p != null) {
      // Both states are keyed by the placement's tracker id, so the location tracker keeps one
      // state per placement.
      final Tracker.RequestState pstate = tracker != null ? tracker.getRequestState(p.getTrackerId()) : null;
      final Tracker.RequestState lstate = ltracker != null ? ltracker.getRequestState(p.getTrackerId()) : null;
      // either the placement or the location state may trigger the request
      if ((pstate != null && pstate.requestDelayExpired(time) &&
          pstate.dwellThresholdExceeded(time, false))
          || (lstate != null && lstate.requestDelayExpired(time) &&
          lstate.dwellThresholdExceeded(time, true))) {
        // Request parameters start from the placement's beacon and add both dwell totals as
        // strings with three decimals. Locale.US keeps '.' as the separator on any device; 12.3456
        // becomes "12.346".
        JSONObject params = new JSONObject(p.getBeacon())
            .put("placement_total_dwell", String.format(Locale.US, "%.3f",
                pstate != null ? pstate.dwell(time, false) : 0.0))
            .put("location_total_dwell", String.format(Locale.US, "%.3f",
                lstate != null ? lstate.dwell(time, true) : 0.0));
        // Seconds to wait after a failed request before retrying.
        final double RETRY_DELAY = 60.0;
        // Both states are stamped before the call, so the retry delay and response lifetimes count
        // from this request time.
        if (pstate != null) pstate.requestTime = time;
        if (lstate != null) lstate.requestTime = time;
        getPlatform().content(params, new Platform.OnJSONCompletionListener() {
            @Override
            public void onComplete(JSONObject json) {
              // Failure: with requestTime stamped at 500, neither state allows another request
              // until time exceeds 560.
              if (Platform.errorCode(json) != 0) {
                if (pstate != null) pstate.requestDelay = RETRY_DELAY;
                if (lstate != null) lstate.requestDelay = RETRY_DELAY;
              } else {
                // Success: each state reads its own prefix from the same request_lifetime object.
                processContentResponse(json, tracker);
                if (pstate != null) pstate.updateRequestLifetime(
                    json.getJSONObject("request_lifetime"), "placement");
                if (lstate != null) lstate.updateRequestLifetime(
                    json.getJSONObject("request_lifetime"), "location");
              }
            }
        });
      } else {
        // Logs why no request was made: remaining delay and remaining dwell for each state. 0
        // means never requested or no threshold; a negative value means that gate has already
        // passed.
        StringBuilder sb = new StringBuilder();
        sb.append("no content request made, pstate(");
        if (pstate != null) {
          sb.append("rem_delay=");
          Util.appendFormatDouble(sb, pstate.requestTime > 0.0 ?
              pstate.requestTime + pstate.requestDelay - time : 0.0);
          sb.append(" rem_dwell=");
          Util.appendFormatDouble(sb, pstate.dwellThreshold > 0.0 ?
              pstate.dwellThreshold - pstate.dwell(time, false) : 0.0);
        } else {
          sb.append("null");
        }
        sb.append(") lstate(");
        if (lstate != null) {
          sb.append("rem_delay=");
          Util.appendFormatDouble(sb, lstate.requestTime > 0.0 ?
              lstate.requestTime + lstate.requestDelay - time : 0.0);
          sb.append(" rem_dwell=");
          Util.appendFormatDouble(sb, lstate.dwellThreshold > 0.0 ?
              lstate.dwellThreshold - lstate.dwell(time, true) : 0.0);
        } else {
          sb.append("null");
        }
        sb.append(')');
        Logger.i(TAG, sb.toString());
      }
    }
  }

  @Delegates.Subscribe
  protected void onPlacementEnter(BeaconManager.Events.EnterPlacementEvent event) {
    // Enters both the placement tracker (which records the placement) and its location tracker
    // (which does not), using the event's own time, then evaluates a request.
    Logger.i(TAG, "ENTER-PLACEMENT %s %s", event.placement.getName(), event.placement);
    content(event.placement,
        trackEnter(event.placement.getTrackerId(), event.placement, event.time),
        trackEnter(event.placement.getLocationTrackerId(), null, event.time));
  }

  @Delegates.Subscribe
  protected synchronized void onPlacementPing(
      BeaconManager.Events.PingPlacementEvent event) {
    // Uses existing trackers only; a ping with no prior enter passes nulls, so both states are
    // null and no request is made.
    Logger.i(TAG, "PING-PLACEMENT %s", event.placement.getName());
    // trackers are not added or removed by pings
    content(event.placement,
        mTrackers.get(event.placement.getTrackerId()),
        mTrackers.get(event.placement.getLocationTrackerId()));
  }

  @Delegates.Subscribe
  protected void onPlacementExit(BeaconManager.Events.ExitPlacementEvent event) {
    Logger.i(TAG, "EXIT-PLACEMENT %s", event.placement.getName());
    // Exits both trackers opened by onPlacementEnter, at the event's time.
    trackExit(event.placement.getTrackerId(), event.time);
    trackExit(event.placement.getLocationTrackerId(), event.time);
  }

  @Delegates.Subscribe
  protected void onForeground(Platform.Events.EnterForegroundEvent event) {
    Logger.d(TAG, "onForeground");
    // Cancels posted notifications and forgets held ones before publishing pending ids, so content
    // is not shown both ways.
    clearNotifications();
    dispatchContentIfNecessary();
  }

  /**
   * Returns null for a null key. Otherwise it returns the tracker for the key, creating it if
   * needed. The placement is recorded only at creation.
   */
  private synchronized Tracker trackEnter(String key, Placement placement, double time) {
    if (key == null) {
      Logger.e(TAG, "trackEnter -- identifier null");
      return null;
    }
    Tracker tracker = mTrackers.get(key);
    if (tracker == null) {
      tracker = new Tracker();
      tracker.placement = placement;
      tracker.enterCount = 0;
      mTrackers.put(key, tracker);
      Logger.d2(TAG, "tracker create " + key);
    }
    // Only the enter that raises the count from 0 starts timing; nested enters only increase the
    // count.
    if (++tracker.enterCount == 1) {
      // counter was previously zero
      Logger.d2(TAG, "tracker enter " + key);
      // Re-entry after an exit. With dwell_window 300 and an exit at 1000: an enter at 1200 gives
      // dt 200, which is added to window dwell only. An enter at 1400 gives dt 400, which zeroes
      // both dwell sums.
      if (tracker.exitTime > 0.0) {
        // an exit event occurred
        double dt = (time - tracker.exitTime);
        if (dt > getOptions().getDouble("dwell_window")) {
          Logger.d(TAG, "resetting dwell, time since exit " + dt);
          // exit time outside window, restart dwell
          tracker.dwellTimeByPlacement = 0.0;
          tracker.dwellTimeByWindow = 0.0;
        } else {
          Logger.d(TAG, "extending window dwell, time since exit " + dt);
          // extend window dwell time across enter-exit gap
          tracker.dwellTimeByWindow += dt;
        }
      }
      // Opens a new stay; a 0.0 exitTime marks it as in progress.
      tracker.enterTime = time;
      tracker.exitTime = 0.0;
    }
    return tracker;
  }

  /**
   * Returns true only when this exit ends the stay, i.e. the count reaches zero. Unknown keys and
   * extra exits are logged and change nothing.
   */
  private synchronized boolean trackExit(String key, double time) {
    if (key == null) {
      Logger.e(TAG, "trackExit -- identifier null");
      return false;
    }
    Tracker tracker = mTrackers.get(key);
    if (tracker != null) {
      if (tracker.enterCount > 0) {
        if (--tracker.enterCount == 0) {
          // counter has decremented to zero
          double dt = time - tracker.enterTime;
          tracker.dwellTimeByPlacement += dt;
          tracker.dwellTimeByWindow += dt;
          tracker.enterTime = 0.0;
          tracker.exitTime = time;
          Logger.d2(TAG, "tracker exit " + key);
          return true;
        }
      } else {
        Logger.w(TAG, "trackExit: %s time:%.3f: too many exits", key, time);
      }
    } else {
      Logger.w(TAG, "trackExit: %s time:%.3f: exit with no enter", key, time);
    }
    return false;
  }

  /**
   * Among trackers whose placement has a beacon, prefers those currently inside, picking the
   * latest enterTime. Otherwise it picks the latest exitTime. The context carries that placement
   * and its exitTime (0.0 while inside). With no match it returns (null, 0.0).
   */
  protected synchronized ContentContext recentContext() {
    // find most recent placement among those with beacons that have been
    // entered or exited
    Tracker best = null;
    Tracker exited = null;
    for (Tracker tracker : mTrackers.values()) {
      if (tracker.placement != null && tracker.placement.getBeacon() != null) {
        if (tracker.enterCount > 0) {
          // new best enter
          if (best == null || tracker.enterTime > best.enterTime) {
            best = tracker;
          }
        } else if (tracker.exitTime > 0.0) {
          // new best exit
          if (exited == null || tracker.exitTime > exited.exitTime) {
            exited = tracker;
          }
        }
      }
    }
    if (best == null) {
      best = exited;
    }
    if (best != null && best.placement != null) {
      Logger.d2(TAG, "since_beacon_exit %.3f context:%s",
          best.exitTime > 0.0 ? Util.currentTime() - best.exitTime : 0.0, best.getDebugDescription());
      return new ContentContext(best.placement, best.exitTime);
    } else {
      return new ContentContext(null, 0.0);
    }
  }

  /**
   * Copies and clears the pending ids before publishing, so ids added afterwards start a new list.
   * It then deletes every persisted content object so start() won't restore them again. Returns
   * whether anything was published.
   */
  private boolean dispatchContentIfNecessary() {
    if (mContent != null) {
      List<String> ids = new ArrayList<>(mContent);
      mContent = null;
      Logger.v(TAG, "dispatching content... " + ids);
      getDelegates().publish(new Events.ContentReceivedEvent(ids));
      // Clear content
      for (String key : getFileStore().objectsWithKeyPrefix("content.", true)) {
        getFileStore().remove(key);
      }
      return true;
    }
    return false;
  }

  /**
   * Handles a successful content response. Pending ids and the notification queue are updated
   * first, then the response is persisted and the location expiration raised. The content is then
   * published in the foreground, or notified in the background.
   */
  final void processContentResponse(JSONObject response, final Tracker tracker) {
    final ProcessContentResult result = processContent(response);
    if (result == null) {
      Logger.v(TAG, "no content/impression_id");
    } else {
      // content is valid
      getPlatform().logEvent("content", result.getImpressionID());
      // Persisted under "content.<impression id>" so loadContentIfNecessary can restore it after a
      // restart, until dispatch or stop(true) removes it.
      getFileStore().storeObject("content." + result.getImpressionID(), response, true);
      // update location expirations
      String location = tracker != null && tracker.placement != null ?
          tracker.placement.getLocation() : null;
      if (location != null) {
        // Default is now plus the content_expiration option; the response's context.expiration
        // replaces it when present. Any exception reading it keeps the default.
        double expiration = Util.currentTime() + getOptions().getDouble("content_expiration");
        try {
          expiration = response.getJSONObject("context").getDouble("expiration", expiration);
        } catch (Exception e) {
          // keep the default expiration
        }
        Logger.v(TAG, "expiration %.3f for %s", expiration, result.getImpressionID());
        synchronized (this) {
          // Expirations only move later. A stored 2000 with a new 1800 stays 2000; the file is
          // rewritten only when the value rises.
          if (expiration > mContentExpirations.getDouble(location)) {
            mContentExpirations.put(location, expiration);
            storeContentExpirations();
          }
        }
      }
      if (!isBackground()) {
        dispatchContentIfNecessary();
      } else {
        // app is in the background
        if (!result.hasNotification()) {
          getPlatform().logEvent("notification_absent", result.getImpressionID());
          Logger.w(TAG, "no notification defined for " + result.getImpressionID());
        }  else {
          // notification most recently added by processContent
          final LocalNotification notification =
              mNotifications.get(mNotifications.size() - 1);
          // Runs on the main thread. If refused, the notification is held on the tracker and
          // replaces any earlier held one; with a null tracker it is not retried.
          getPlatform().dispatchMain(new Runnable() {
            public void run() {
              if (canSendNotification(notification)) {
                sendNotification(notification);
              } else {
                Logger.v(TAG, "delaying notification");
                synchronized (ContentManager.this) {
                  // remember notification for delayed sending
                  if (tracker != null) tracker.notification = notification;
                }
              }
            }
          });
        }
      }
    }
  }

  /**
   * Returns null when the response, its context or impression_id is missing. Otherwise it queues
   * the id in mContent and returns whether a notification was queued. A notification needs
   * non-empty text; an empty title falls back to the app label. start() also uses this to restore
   * content, which queues notifications without showing them.
   */
  private ProcessContentResult processContent(JSONObject response) {
    ProcessContentResult result = null;
    if (response != null) {
      JSONObject context = response.getJSONObject("context");
      if (context != null) {
        String impressionID = context.getString("impression_id");
        if (impressionID != null) {
          // store content id for later dispatch
          if (mContent == null) mContent = new ArrayList<>();
          mContent.add(impressionID);
          JSONObject notification = response.getJSONObject("notification");
          if (notification != null) {
            // this content has a notification
            String message = notification.getString("text");
            if (message != null && message.length() != 0) {
              // notifications must have a message
              String title = notification.getString("title");
              String imageId = notification.getString("image");
              mNotifications.add(new LocalNotification(response, impressionID,
                  TextUtils.isEmpty(title) ? Util.getAppLabel(getContext()) : title, message,
                  imageId));
              return new ProcessContentResult(impressionID, true);
            }
          }
          result =  new ProcessContentResult(impressionID, false);
        }
      }
    }
    return result;
  }
  
  /**
   * Merges the stored map into mContentExpirations; start() and stop() replace the map before
   * this, so stale in-memory entries don't survive.
   */
  private synchronized void loadContentExpirations() {
    JSONObject expirations =
        getFileStore().loadJSONObject(CONTENT_EXPIRATIONS, true);
    mContentExpirations.putAll(expirations);
    Logger.v(TAG, "Loaded %d expirations",
        expirations != null ? expirations.length() : 0);
  }

  /**
   * Writes the whole map under CONTENT_EXPIRATIONS.
   */
  private synchronized void storeContentExpirations() {
    getFileStore().storeObject(CONTENT_EXPIRATIONS,
        mContentExpirations, true);
    Logger.v(TAG, "Storing %d expirations",
        mContentExpirations.length());
  }

  /**
   * Replays each stored response through processContent, so its id is pending again for the next
   * foreground dispatch. Expirations come from their own file, not from here.
   */
  private void loadContentIfNecessary() {
    // restore any unviewed content from prior sessions
    for (String lid : getFileStore().objectsWithKeyPrefix("content.", true)) {
      Logger.v(TAG, "loading content object " + lid);
      processContent(getFileStore().loadJSONObject(lid, true));
    }
  }

  /**
   * Expiration time for the given location key; a null key gives 0.0.
   */
  protected synchronized double contentExpiration(String uid) {
    return (uid != null ? mContentExpirations.getDouble(uid) : 0.0);
  }

  /**
   * Cancels each queued notification by its tag and shared ID 0. It then drops the queue and every
   * tracker's held reference, so nothing cancelled is re-sent later.
   */
  private void clearNotifications() {
    for (LocalNotification notification : mNotifications) {
      Logger.v(TAG, "removing notification " + notification.getImpressionID());
      mNotificationManager.cancel(notification.getTag(), notification.getID());
    }
    mNotifications.clear();
    synchronized (this) {
      for (Tracker tracker : mTrackers.values()) {
        tracker.notification = null;
      }
    }
  }

  /**
   * Only acts in the background. It posts the held notification on the main thread and clears the
   * hold only if it was actually sent, so a refused one waits for the next enter or ping.
   */
  private void sendDelayedNotificationIfNecessary(final Tracker tracker) {
    if (tracker != null && isBackground()) {
      synchronized (this) {
        final LocalNotification notification = tracker.notification;
        if (notification != null) {
          getPlatform().dispatchMain(new Runnable() {
            public void run() {
              // caller dispatches only in background
              if (canSendNotification(notification)) {
                Logger.v(TAG, "sending delayed notification");
                sendNotification(notification);
                synchronized (ContentManager.this) {
                  tracker.notification = null;
                }
              }
            }
          });
        }
      }
    }
  }

  /**
   * Checks in order: the notification_enabled option, the notification_delay throttle since the
   * last send, then the delegate's veto on a built Notification. Each refusal logs its own event.
   * Example: delay 300, last sent at 1000 is refused at 1200 (300 >= 200) and allowed at 1301. A
   * null notification returns false without logging.
   */
  final boolean canSendNotification(LocalNotification notification) {
    if (notification != null) {
      if (!getOptions().getBoolean("notification_enabled")) {
        Logger.v(TAG, "notifications disabled");
        getPlatform().logEvent("notification_disable", notification.getImpressionID());
      } else if (getOptions().getDouble("notification_delay")
          >= Util.currentTime() - mNotificationSent) {
        Logger.v(TAG, "delay notification, too recent");
        getPlatform().logEvent("notification_delay", notification.getImpressionID());
      } else if (getSwirlDelegate() != null &&
          !getSwirlDelegate().shouldShowNotification(notification.asNotification(getContext()))) {
        Logger.v(TAG, "delegate denied display of notification");
        getPlatform().logEvent("notification_rejected", notification.getImpressionID());
      } else {
        return true;
      }
    }
    return false;
  }

  final void sendNotification(final LocalNotification notification) {
    // Stamped before any image load, so the throttle counts from the send attempt, not from
    // display.
    mNotificationSent = Util.currentTime();
    // Load image if required
    if (notification.hasImage()) {
      // Loads the image asynchronously and presents the notification from the callback, with or
      // without the bitmap.
      getPlatform().notificationImage(notification.getImageID(),
          new Platform.OnBitmapCompletionListener() {
            @Override
            public void onComplete(Bitmap bitmap) {
              if (bitmap == null) {
                Logger.d(TAG, "notification bitmap null");
              } else {
                Logger.d(TAG, "notification bitmap, w:%d h:%d s:%d d:%d",
                    bitmap.getWidth(), bitmap.getHeight(), bitmap.getByteCount(),
                    bitmap.getDensity());
                // resize to a size appropriate for the notification
                bitmap = Bitmap.createScaledBitmap(bitmap,
                    getContext().getResources().getDimensionPixelSize(
                        android.R.dimen.notification_large_icon_width),
                    getContext().getResources().getDimensionPixelSize(
                        android.R.dimen.notification_large_icon_height),
                    true);
                notification.setBitmap(bitmap);
              }
              presentNotification(notification);
            }
          });

    } else {
      presentNotification(notification);
    }
  }

  /**
   * Posts under tag and ID 0, so a notification with the same impression id replaces the earlier
   * one. The logged event reflects the blocked state: unknown (null), blocked, or not blocked.
   */
  final void presentNotification(LocalNotification notification) {
    mNotificationManager.notify(notification.getTag(), notification.getID(),
        notification.asNotification(getContext()));
    Boolean notificationsBlocked = Util.areNotificationsBlocked(getContext());
    if (notificationsBlocked == null) {
      getPlatform().logEvent("notification", notification.getImpressionID());
      Logger.v(TAG, "notification %s %s",
          notification.getImpressionID(), notification.getMessage());
    } else if (notificationsBlocked) {
      getPlatform().logEvent("notification_sent_blocked", notification.getImpressionID());
      Logger.v(TAG, "notification presented but blocked. silent: %b enabled: %s",
          Util.isSilent(getContext()), Util.areNotificationsEnabled(getContext()));
    } else {
      getPlatform().logEvent("notification_sent", notification.getImpressionID());
      Logger.v(TAG, "notification presented %s %s",
          notification.getImpressionID(), notification.getMessage());
    }
  }


  /**
   * Pairs an impression id with whether processContent queued a notification for it.
   */
  static class ProcessContentResult {

    private String mImpressionID;
    private boolean mHasNotification;

    public ProcessContentResult(String impressionID, boolean hasNotification) {
      mImpressionID = impressionID;
      mHasNotification = hasNotification;
    }

    public String getImpressionID() {
      return mImpressionID;
    }

    public boolean hasNotification() {
      return mHasNotification;
    }
  }

  // This is reflective of the state of current dominant placement dwell/content request
  public static class ContentContext {

    private Placement mPlacement;
    /**
     * Exit time of the chosen placement tracker, 0.0 while still inside.
     */
    private double mExited;

    public ContentContext(Placement placement, double exited) {
      mPlacement = placement;
      mExited = exited;
    }

    public Placement getPlacement() {
      return mPlacement;
    }

    public double getExited() {
      return mExited;
    }
  }

  /**
   * A queued content notification: the raw response, its display text and image id, plus the
   * bitmap set by sendNotification once the image loads.
   */
  static class LocalNotification {
    private String mTag;
    private JSONObject mContent;
    private String mImpressionID;
    private String mTitle;
    private String mMessage;
    private String mImageID;
    private Bitmap mBitmap;

    public LocalNotification(JSONObject content, String impressionID, String title,
                                    String message, String imageID) {
      // The tag carries the impression id; since every ID is 0, the tag alone tells notifications
      // apart.
      mTag = Swirl.PACKAGE + "." + impressionID;
      mContent = content;
      mImpressionID = impressionID;
      mTitle = title;
      mMessage = message;
      mImageID = imageID;
    }

    public String getTag() {
      return mTag;
    }

    public int getID() {
      return 0;  // same ID used for all content
    }

    public JSONObject getContent() {
      return mContent;
    }

    public String getImpressionID() {
      return mImpressionID;
    }

    public String getTitle() {
      return mTitle;
    }

    public String getMessage() {
      return mMessage;
    }

    public String getImageID() {
      return mImageID;
    }

    /**
     * True for a non-null, non-empty image id.
     */
    public boolean hasImage() {
      return mImageID != null && mImageID.length() > 0;
    }

    public void setBitmap(Bitmap bitmap) {
      mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
      return mBitmap;
    }

    /**
     * Builds a high-priority big-text notification that cancels on tap. Tag, ID, impression id,
     * reason and the full content JSON go into the extras of both intents. They go into the
     * notification's own extras only where that field exists.
     */
    public Notification asNotification(Context context) {
      Bundle extras = new Bundle();
      extras.putString("com.briveto.sdk.extra.EXTRA_NOTIF_TAG", mTag);
      extras.putInt("com.briveto.sdk.extra.EXTRA_NOTIF_ID", getID());
      extras.putString("com.briveto.sdk.extra.EXTRA_NOTIF_IMPRESSION_ID", mImpressionID);
      extras.putString("com.briveto.sdk.extra.EXTRA_NOTIF_REASON", "content");
      extras.putString("com.briveto.sdk.extra.EXTRA_NOTIF_CONTENT", mContent.toString());
      Notification notification = new Notification.BigTextStyle(new Notification.Builder(context)
          .setTicker(getTitle())
          .setContentTitle(getTitle())
          .setContentText(getMessage())
          .setSubText(Util.getAppLabel(context))
          .setWhen(System.currentTimeMillis())
          .setAutoCancel(true)
          .setDefaults(Notification.DEFAULT_ALL)
          .setSmallIcon(Util.getAppIcon(context))
          .setLargeIcon(getBitmap())
          .setPriority(Notification.PRIORITY_HIGH))
          .bigText(getMessage())
          .build();
      // Below API 19 the values still reach the service through the delete and content intents.
      if (Build.VERSION.SDK_INT >= 19) {
        // extras were introduced in API 19
        notification.extras.putAll(extras);
      }
      notification.deleteIntent = createDeleteIntent(context, extras);
      notification.contentIntent = createContentIntent(context, extras);
      return notification;
    }

    /**
     * Targets the service class with the dismiss action. The data URI repeats tag, ID and
     * impression id, so each impression and each action gets its own PendingIntent, since Intent
     * matching compares action and data but not extras.
     */
    private PendingIntent createDeleteIntent(Context context, Bundle extras) {
      Intent i = new Intent(context, Swirl.SERVICE_CLASS);
      i.setAction("com.briveto.sdk.action.ACTION_NOTIF_DISMISS");
      i.setData(new Uri.Builder().scheme("swirl").path("notification")
          .appendQueryParameter("tag", mTag)
          .appendQueryParameter("id", Integer.toString(getID()))
          .appendQueryParameter("impression_id", mImpressionID)
          .build());
      i.putExtras(extras);
      return PendingIntent.getService(context, 0, i, 0);
    }

    /**
     * Same as the delete intent but with the open action, used when the notification is tapped.
     */
    private PendingIntent createContentIntent(Context context, Bundle extras) {
      Intent i = new Intent(context, Swirl.SERVICE_CLASS);
      i.setAction("com.briveto.sdk.action.ACTION_NOTIF_OPEN");
      i.setData(new Uri.Builder().scheme("swirl").path("notification")
          .appendQueryParameter("tag", mTag)
          .appendQueryParameter("id", Integer.toString(getID()))
          .appendQueryParameter("impression_id", mImpressionID)
          .build());
      i.putExtras(extras);
      return PendingIntent.getService(context, 0, i, 0);
    }
  }

  //-----------------------------------------------------------------------------------------------
  // Manager
  //-----------------------------------------------------------------------------------------------

  @Override
  public ContentManager start() {
    // Resets in-memory trackers, expirations and the throttle before restoring persisted data.
    // Subscribing last means no event arrives before restore finishes.
    mTrackers.clear();
    mContentExpirations = new JSONObject();
    mNotificationSent = 0;
    loadContentExpirations();
    loadContentIfNecessary();
    getDelegates().subscribe(this);
    return this;
  }

  @Override
  public void stop(boolean reset) {
    // Unsubscribes first so no new events change state during teardown. A reset also deletes
    // persisted content objects and the expirations file. Trackers and in-memory expirations are
    // cleared and notifications cancelled either way.
    getDelegates().unsubscribe(this);
    if (reset) {
      Logger.v(TAG, "reset");
      // clear persistent content
      for (String key : getFileStore().objectsWithKeyPrefix("content.", true)) {
        Logger.v(TAG, "removing object " + key);
        getFileStore().remove(key);
      }
    }
    synchronized (this) {
      mTrackers.clear();
      mContentExpirations = new JSONObject();
      if (reset) {
        Logger.v(TAG, "removing expirations");
        getFileStore().remove(CONTENT_EXPIRATIONS);
      }
    }
    clearNotifications();
  }
}
