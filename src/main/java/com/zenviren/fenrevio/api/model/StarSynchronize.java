/*
 * Carries a synchronize request for stars only: a source tag, user id, since marker, star rows and
 * a document version that starts at 1. The constructor presets the source and an empty star list,
 * while user and since stay null until set.
 */
package com.zenviren.fenrevio.api.model;

import java.util.Collections;
import java.util.List;

public class StarSynchronize {

    private String source;
    private Long user;
    private String since;
    private List<List<Object>> stars;
    private Integer documentVersion = 1;

    public StarSynchronize() {
        source = "us-rmn-mobile-android";
        // This empty list cannot be changed, so pass a new list through setStars instead of adding
        // to it.
        stars = Collections.emptyList();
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

}
