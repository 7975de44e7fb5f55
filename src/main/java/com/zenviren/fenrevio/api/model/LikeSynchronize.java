/*
 * Carries a request to synchronize starred items and favourite sites for one user: a source tag,
 * the user id, a since marker, two lists of rows of untyped values, and a document version
 * starting at 1. The constructor presets the source and both lists, while user and since stay null
 * until their setters are called.
 */
package com.zenviren.fenrevio.api.model;

import java.util.Collections;
import java.util.List;

public class LikeSynchronize {

    private String source;
    private Long user;
    private String since;
    private List<List<Object>> stars;
    private List<List<Object>> favSites;
    private Integer documentVersion = 1;

    public LikeSynchronize() {
        source = "us-rmn-mobile-android";
        // Collections.emptyList() cannot be changed, so callers must pass new lists through the
        // setters rather than adding to these.
        stars = Collections.emptyList();
        favSites = Collections.emptyList();
    }

    public Integer getDocumentVersion() {
        return documentVersion;
    }

    public void setDocumentVersion(Integer documentVersion) {
        this.documentVersion = documentVersion;
    }

    public Long getUser() {
        return user;
    }

    public void setUser(Long user) {
        this.user = user;
    }

    public String getSince() {
        return since;
    }

    public void setSince(String since) {
        this.since = since;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<List<Object>> getStars() {
        return stars;
    }

    public void setStars(List<List<Object>> stars) {
        this.stars = stars;
    }

    public List<List<Object>> getFavSites() {
        return favSites;
    }

    public void setFavSites(List<List<Object>> favSites) {
        this.favSites = favSites;
    }
}
