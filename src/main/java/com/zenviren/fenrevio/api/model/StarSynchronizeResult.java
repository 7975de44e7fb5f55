/*
 * Holds the star rows returned by a star synchronize; stays null until setStars is called.
 */
package com.zenviren.fenrevio.api.model;

import java.util.List;

public class StarSynchronizeResult {

    private List<List<Object>> stars;

    public List<List<Object>> getStars() {
        return stars;
    }

    public void setStars(List<List<Object>> stars) {
        this.stars = stars;
    }
}
