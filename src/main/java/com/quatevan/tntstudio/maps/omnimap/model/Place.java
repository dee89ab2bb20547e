/*
 * A mutable bean for one place, filled field by field through its setters: by
 * PlacesService.parsePlaces from the web response, and by BookmarkStore from a stored row.
 */
package com.quatevan.tntstudio.maps.omnimap.model;

import java.io.Serializable;

/**
 * A place from the places web service. location is "lat,lng"; a rating of 0 means none.
 */
public class Place implements Serializable {
    private String name;
    private String vicinity;
    /**
     * Kept as text rather than numbers, for example "10.777,106.7009", in the same "lat,lng" form
     * the nearby search takes as its location parameter.
     */
    private String location;
    /**
     * parsePlaces stores 0 when the response has no rating.
     */
    private float rating;
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVicinity() {
        return vicinity;
    }

    public void setVicinity(String vicinity) {
        this.vicinity = vicinity;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
