/*
 * Binds search-result places to list rows showing the name in the theme color, the address, an
 * optional rating and the distance from a given location. The adapter keeps a reference to the
 * caller's list, so getCount follows that list's size. Rows are recycled through a PlaceViewHolder
 * stored as the row's tag, so each bind must reset every field it sets.
 */
package com.quatevan.tntstudio.maps.omnimap.adapter;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quatevan.tntstudio.maps.omnimap.R;
import com.quatevan.tntstudio.maps.omnimap.model.Place;
import com.quatevan.tntstudio.maps.omnimap.util.AppHelper;

import java.util.ArrayList;

public class PlaceAdapter extends BaseAdapter {
    private Context context;
    /**
     * Elements must be Place; getView casts each one.
     */
    private ArrayList places;
    private PlaceViewHolder holder;
    /**
     * The origin for every row's distance; getView reads it on each call, so it must not be null.
     */
    private Location location;

    public PlaceAdapter(Context c, ArrayList a, Location l) {
        context = c;
        places = a;
        location = l;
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
        // Inflates and looks up child views only when there is no recycled row.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.places_item, null);

            holder = new PlaceViewHolder();

            holder.name = (TextView) convertView.findViewById(R.id.places_txt_name);
            holder.rating = (RatingBar) convertView.findViewById(R.id.places_rating);
            holder.address = (TextView) convertView.findViewById(R.id.places_txt_address);
            holder.distance = (TextView) convertView.findViewById(R.id.places_txt_distance);

            convertView.setTag(holder);
        } else {
            holder = (PlaceViewHolder) convertView.getTag();
        }

        holder.name.setText(((Place) places.get(i)).getName());
        // The "app_theme" value in the "omnimap" preferences is used as a color resource id, with
        // blue_primary when it is unset.
        holder.name.setTextColor(context.getResources().getColor(
                AppHelper.getIntPref(context, "omnimap",
                        "app_theme",
                        R.color.blue_primary)));
        holder.address.setText(((Place) places.get(i)).getVicinity());
        // Both branches set visibility, because a recycled row may have hidden the bar for a place
        // rated 0.
        if (((Place) places.get(i)).getRating() != 0) {
            holder.rating.setVisibility(View.VISIBLE);
            holder.rating.setRating(((Place) places.get(i)).getRating());
        } else {
            holder.rating.setVisibility(View.GONE);
        }

        // getLocation is a "lat,lng" string; for example "48.85,2.35" gives lat2 48.85 and lng2
        // 2.35. A missing comma makes index 1 throw ArrayIndexOutOfBoundsException.
        double lat2 = Double.parseDouble(((Place) places.get(i)).getLocation().split(",")[0]);
        double lng2 = Double.parseDouble(((Place) places.get(i)).getLocation().split(",")[1]);

        double distance = AppHelper.distanceKm(location.getLatitude(), location.getLongitude(), lat2, lng2);
        // Two decimals in the default locale; for example 0.4567 shows as "0.46km".
        holder.distance.setText(String.format("%.2f", distance) + "km");

        return convertView;
    }
}
