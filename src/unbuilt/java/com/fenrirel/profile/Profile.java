/*
 * Gathers the raw inputs of a profile: a creation timestamp, a map of attributes keyed by each
 * attribute's own key, and optional custom attributes. The attribute map is final and owned by the
 * profile. setAttributes replaces its contents in place rather than replacing the map.
 * getAttributes hands out that same live map.
 */
package com.fenrirel.profile;

import java.util.HashMap;
import java.util.Map;

/**
 * Profile encapsulates all raw input values that determine a profile
 */
public class Profile {

    private long creationTime;
    private final Map<String,ProfileAttribute> attributes = new HashMap<String,ProfileAttribute>();
    private CustomAttributes customAttributes;

    public long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(long timestamp) {
        creationTime = timestamp;
    }

    public Map<String,ProfileAttribute> getAttributes() {
        return attributes;
    }


    public void setAttributes(Map<String,ProfileAttribute> attributes) {
        // Clears first, so passing null empties the profile's attributes rather than keeping the
        // old ones.
        this.attributes.clear();
        if (attributes!=null) {
            this.attributes.putAll(attributes);
        }
    }

    public ProfileAttribute getAttribute(String key) {
        return attributes.get(key);
    }


    /**
     * A second attribute with the same key replaces the first; a null attribute or null key is
     * rejected with a RuntimeException.
     */
    public void addAttribute(ProfileAttribute attribute) {
        if (attribute==null || attribute.getKey()==null) {
            throw new RuntimeException("null attribute or key");
        }

        attributes.put(attribute.getKey(),attribute);
    }

    /**
     * Returns null when no custom attributes are set.
     */
    public CustomAttributes getCustomAttributes() {
        // An empty instance is reported as null too.
        if (customAttributes==null || customAttributes.size()==0) return null;

        return customAttributes;
    }

    /**
     * Stores a new CustomAttributes built from the argument, not the argument itself.
     */
    public void setCustomAttributes(CustomAttributes attributes) {
        customAttributes = new CustomAttributes(attributes);
    }

}
