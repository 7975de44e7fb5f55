package app.notificationcenter

import com.braze.ui.contentcards.recycler.SimpleItemTouchHelperCallback

/** Swiping a dismissible card away dismisses it through the adapter. */
class SwipeToDismissCallback(adapter: NotificationCardsAdapter) : SimpleItemTouchHelperCallback(adapter)
