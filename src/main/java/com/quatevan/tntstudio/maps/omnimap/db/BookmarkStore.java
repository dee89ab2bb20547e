/*
 * Keeps bookmarked places in a single SQLite table and reads them back as TaggedPlace objects.
 * save writes one row per call, getBookmarks returns every row in the order it was inserted, and
 * deleteBookmark removes rows by tag. Each method opens the database itself and closes it before
 * returning, so no connection is held between calls.
 */
package com.quatevan.tntstudio.maps.omnimap.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quatevan.tntstudio.maps.omnimap.model.TaggedPlace;

import java.util.ArrayList;

/**
 * Bookmarks kept in the app's SQLite database, in the order they were saved.
 */
public class BookmarkStore extends SQLiteOpenHelper {

    public BookmarkStore(Context context) {
        // SQLiteOpenHelper uses the file name and schema version 1 to decide whether onCreate must
        // run; it runs once, when the database file does not yet exist.
        super(context, "bookmarks.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is used only to order the rows in getBookmarks. tag is not unique, so the same tag
        // can be saved more than once.
        db.execSQL("CREATE TABLE bookmarks (id INTEGER PRIMARY KEY AUTOINCREMENT, tag TEXT, name TEXT,"
                + " vicinity TEXT, location TEXT, rating REAL, icon TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(TaggedPlace place) {
        ContentValues values = new ContentValues();
        values.put("tag", place.getTag());
        values.put("name", place.getName());
        values.put("vicinity", place.getVicinity());
        values.put("location", place.getLocation());
        values.put("rating", place.getRating());
        values.put("icon", place.getIcon());
        SQLiteDatabase db = getWritableDatabase();
        db.insert("bookmarks", null, values);
        db.close();
    }

    public ArrayList<TaggedPlace> getBookmarks() {
        ArrayList<TaggedPlace> bookmarks = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        try (Cursor cursor = db.query("bookmarks", new String[]{"tag", "name", "vicinity", "location", "rating", "icon"},
                null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                TaggedPlace place = new TaggedPlace(cursor.getString(0));
                place.setName(cursor.getString(1));
                place.setVicinity(cursor.getString(2));
                place.setLocation(cursor.getString(3));
                // Columns are read by their position in the projection above, so the two lists
                // must change together. rating is stored as REAL and narrowed to float here.
                place.setRating(cursor.getFloat(4));
                place.setIcon(cursor.getString(5));
                bookmarks.add(place);
            }
        }
        db.close();
        return bookmarks;
    }

    public void deleteBookmark(String tag) {
        SQLiteDatabase db = getWritableDatabase();
        // Every row with this tag is removed, so a tag saved twice goes in one call; an unknown
        // tag deletes nothing.
        db.delete("bookmarks", "tag = ?", new String[]{tag});
        db.close();
    }
}
