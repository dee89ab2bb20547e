/*
 * Renders bookmarked places as rows showing the name in the theme color, the address, an optional
 * rating, the distance from a given location and a checkbox. Clicks on the place area and on the
 * checkbox go through PlaceClickListener and BookmarkCheckListener to MapActivity's selectPlace,
 * markChecked and unmarkChecked, each with the row position. The checked list parallels places:
 * entry i is the Boolean state of place i's checkbox, and getView reads it on every bind.
 */
package com.quatevan.tntstudio.maps.omnimap.adapter;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatevan.tntstudio.maps.omnimap.R;
import com.quatevan.tntstudio.maps.omnimap.model.TaggedPlace;
import com.quatevan.tntstudio.maps.omnimap.screens.MapActivity;
import com.quatevan.tntstudio.maps.omnimap.util.AppHelper;

import java.util.ArrayList;

public class BookmarkAdapter extends BaseAdapter {
    private ArrayList places;
    /**
     * The constructor replaces this empty list with the caller's. That list needs a Boolean at
     * every index below places.size(), or getView throws.
     */
    private ArrayList checked = new ArrayList<>();
    private Context context;
    /**
     * The origin for every row's distance; getView reads it on each call, so it must not be null.
     */
    private Location location;
    private BookmarkViewHolder holder;
    /**
     * Package-private so the click listeners can call back into the activity.
     */
    MapActivity activity;

    public BookmarkAdapter(Context c, MapActivity a, ArrayList b, ArrayList chk, Location l) {
        context = c;
        places = b;
        location = l;
        activity = a;
        checked = chk;
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.bookmark_item, null);
            holder = new BookmarkViewHolder();

            holder.name = (TextView) convertView.findViewById(R.id.bookmark_txt_name);
            holder.rating = (RatingBar) convertView.findViewById(R.id.bookmark_rating);
            holder.address = (TextView) convertView.findViewById(R.id.bookmark_txt_address);

            holder.distance = (TextView) convertView.findViewById(R.id.bookmark_txt_distance);
            holder.place = (RelativeLayout) convertView.findViewById(R.id.bookmark_place);
            holder.checkbox = (CheckBox) convertView.findViewById(R.id.checkbox_bookmark);

            convertView.setTag(holder);

        } else {
            holder = (BookmarkViewHolder) convertView.getTag();
        }

        holder.name.setText(((TaggedPlace) places.get(i)).getName());
        // The "app_theme" value in the "omnimap" preferences is used as a color resource id, with
        // blue_primary when it is unset.
        holder.name.setTextColor(context.getResources().getColor(
                AppHelper.getIntPref(context, "omnimap",
                        "app_theme",
                        R.color.blue_primary)));
        holder.address.setText(((TaggedPlace) places.get(i)).getVicinity());
        // Visibility is set in both branches because a recycled row may still carry the previous
        // place's state.
        if (((TaggedPlace) places.get(i)).getRating() != 0) {
            holder.rating.setVisibility(View.VISIBLE);
            holder.rating.setRating(((TaggedPlace) places.get(i)).getRating());
        } else {
            holder.rating.setVisibility(View.GONE);
        }

        // The location is a "lat,lng" string; for example "1.5,103.8" gives lat2 1.5 and lng2
        // 103.8. A string without a comma makes index 1 throw ArrayIndexOutOfBoundsException.
        double lat2 = Double.parseDouble(((TaggedPlace) places.get(i)).getLocation().split(",")[0]);
        double lng2 = Double.parseDouble(((TaggedPlace) places.get(i)).getLocation().split(",")[1]);

        double distance = AppHelper.distanceKm(location.getLatitude(), location.getLongitude(), lat2, lng2);
        // Two decimals in the default locale; for example 3.14159 shows as "3.14km".
        holder.distance.setText(String.format("%.2f", distance) + "km");

        // Fresh listeners on each bind capture this position and replace those left from the row
        // the view showed before.
        holder.place.setOnClickListener(new PlaceClickListener(this, i));
        holder.checkbox.setOnClickListener(new BookmarkCheckListener(this, i));
        // setChecked does not fire the click listener, so restoring the state does not call
        // markChecked or unmarkChecked.
        holder.checkbox.setChecked((Boolean) checked.get(i));

        return convertView;
    }
}
