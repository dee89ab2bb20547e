/*
 * Lists categories as single-line rows, each showing a KeyValuePair's value. getItem returns the
 * pair itself, so a caller handling a click gets the whole entry. Rows are recycled through a
 * CategoryViewHolder kept in the row's tag.
 */
package com.quatevan.tntstudio.maps.omnimap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatevan.tntstudio.maps.omnimap.R;
import com.quatevan.tntstudio.maps.omnimap.model.KeyValuePair;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {
    private Context context;
    /**
     * Elements must be KeyValuePair; getView casts each one.
     */
    private ArrayList categories;
    private CategoryViewHolder holder;

    public CategoryAdapter(Context c, ArrayList a) {
        context = c;
        categories = a;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int i) {
        return categories.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        // Inflates and caches the text view only when there is no recycled row to reuse.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            holder = new CategoryViewHolder();

            convertView = inflater.inflate(R.layout.list_categories, null);
            holder.name = (TextView) convertView.findViewById(R.id.list_categories_item);

            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }

        // Only the value is shown; the key stays available through getItem.
        holder.name.setText(((KeyValuePair)categories.get(i)).getValue());

        return convertView;
    }
}
