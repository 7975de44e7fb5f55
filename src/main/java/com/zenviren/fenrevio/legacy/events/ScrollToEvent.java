package com.zenviren.fenrevio.legacy.events;

/**
 * Posted on the EventBus before a VerticalScrollView scrolls; subscribers may change x and y, and the view scrolls
 * to the values the event holds afterwards.
 */
public class ScrollToEvent {
    public int x;
    public int y;

    public ScrollToEvent(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
