/*
 * Holds an ad's title and image URL, both fixed at construction.
 */
package com.quatevan.tntstudio.maps.omnimap.model;

public class Ad {
    private final String title;
    private final String imageUrl;

    public Ad(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
