/*
 * Shows one color swatch per entry of an array of color resource ids, painting each row's view
 * with the color of its entry. Rows are recycled through a ThemeViewHolder kept in the row's tag,
 * and the background is set on every bind.
 */
package com.quatevan.tntstudio.maps.omnimap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quatevan.tntstudio.maps.omnimap.R;

public class ThemeAdapter extends BaseAdapter {
    private Context context;
    /**
     * Entries are color resource ids, not color values; getView resolves them through getColor.
     */
    private int[] colors;
    private ThemeViewHolder holder;

    public ThemeAdapter(Context c, int[] a) {
        context = c;
        colors = a;
    }

    @Override
    public int getCount() {
        // One row per array entry; an empty array gives no rows.
        return colors.length;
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

        // Inflates the swatch layout only when there is no recycled row.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            holder = new ThemeViewHolder();
            convertView = inflater.inflate(R.layout.theme_item, null);

            holder.view = convertView.findViewById(R.id.theme_item);

            convertView.setTag(holder);
        } else {
            holder = (ThemeViewHolder) convertView.getTag();
        }

        // Set on every bind, so a recycled row never keeps the previous swatch's color.
        holder.view.setBackgroundColor(context.getResources().getColor(colors[i]));

        return convertView;
    }
}
