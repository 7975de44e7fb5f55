/*
 * Holds the stars and favourite-site lists returned from a synchronize, each as rows of untyped
 * values; both stay null until their setters are called.
 */
package com.zenviren.fenrevio.api.model;

import java.util.List;

public class LikeSynchronizeResult {

    private List<List<Object>> stars;
    private List<List<Object>> favSites;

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
