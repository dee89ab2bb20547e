/*
 * Binds a list of ads to list rows, each showing a title and an image that the shared ImageLoader
 * loads in the background. The adapter keeps a reference to the caller's list, so getCount
 * reflects that list's current size. Rows are recycled through an AdViewHolder stored as the row's
 * tag.
 */
package com.quatevan.tntstudio.maps.omnimap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quatevan.tntstudio.maps.omnimap.R;
import com.quatevan.tntstudio.maps.omnimap.model.Ad;

import java.util.ArrayList;

public class AdAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is raw, and getView casts each element to Ad, so an element of any other type
     * throws ClassCastException.
     */
    private ArrayList ads;
    /**
     * Overwritten on every getView call, so it only means something during that call.
     */
    private AdViewHolder holder;


    public AdAdapter(Context c, ArrayList a) {
        context = c;
        ads = a;
    }

    @Override
    public int getCount() {
        return ads.size();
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
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // child views are cached in the tag. A recycled row reuses that tag, so findViewById runs
        // only once per row view.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            holder = new AdViewHolder();
            convertView = inflater.inflate(R.layout.aditem, null);
            holder.image = (ImageView) convertView.findViewById(R.id.ad_image);
            holder.title = (TextView) convertView.findViewById(R.id.ad_title);

            convertView.setTag(holder);
        } else {
            holder = (AdViewHolder) convertView.getTag();
        }

        // These options replace the application defaults for this call. The app icon shows while
        // loading, when loading fails, and when the URL is empty.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .showImageForEmptyUri(R.mipmap.ic_apps)
                .showImageOnFail(R.mipmap.ic_apps)
                .showImageOnLoading(R.mipmap.ic_apps)
                .build();
        // displayImage ties the URL to this ImageView, so a recycled row shows the new ad's image
        // and not the previous one.
        ImageLoader.getInstance().displayImage(((Ad) ads.get(i)).getImageUrl(), holder.image, options);
        holder.title.setText(((Ad) ads.get(i)).getTitle());
        return convertView;
    }

}
