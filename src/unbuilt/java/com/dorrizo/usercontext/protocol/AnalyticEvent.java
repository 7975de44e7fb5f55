/*
 * Base for analytic events. It holds an optional timestamp and a string attribute map that
 * subclasses fill through setAttribute, and each subclass must give a type name and a validity
 * check. Equality and hash code depend only on the runtime class and the time. Two events of the
 * same class with equal times therefore compare equal even when their attributes differ.
 */
package com.dorrizo.usercontext.protocol;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract analytic event.
 *
 */
public abstract class AnalyticEvent {

    private Long time;
    /**
     * Keys added through setAttribute overwrite earlier values for the same key, so the map holds
     * the last value set for each one.
     */
    private Map<String,String> attributes = new HashMap<String,String>();

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }


    /**
     * Gets the type of the event.
     */
    public abstract String getType();

    @SuppressWarnings("unused")
    private Map<String, String> getAttributes() {
        return attributes;
    }

    protected void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public abstract boolean checkValidity() throws InvalidParameterException;


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null time hashes as 0, giving 31 * 1 + 0 = 31. This matches equals, which treats two
        // null times as equal.
        result = prime * result + ((time == null) ? 0 : time.hashCode());
        return result;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares exact runtime classes, so a ContentClickedEvent never equals a
        // ContentDisplayedEvent even when their times match.
        if (getClass() != obj.getClass())
            return false;
        AnalyticEvent other = (AnalyticEvent) obj;
        if (time == null) {
            if (other.time != null)
                return false;
        } else if (!time.equals(other.time))
            return false;
        return true;
    }


    @Override
    public String toString() {
        return "AnalyticEvent [time=" + time + "]";
    }


}
