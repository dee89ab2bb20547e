/*
 * Adds a tag fixed at construction, which BookmarkStore stores and matches when deleting.
 */
package com.quatevan.tntstudio.maps.omnimap.model;

/**
 * A bookmarked place; the tag is the bookmark's id.
 */
public class TaggedPlace extends Place {
    private final String tag;

    public TaggedPlace(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
