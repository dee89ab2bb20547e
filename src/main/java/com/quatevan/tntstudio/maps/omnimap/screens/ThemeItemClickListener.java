package com.quatevan.tntstudio.maps.omnimap.screens;

import android.view.View;
import android.widget.AdapterView;

import com.quatevan.tntstudio.maps.omnimap.util.AppHelper;
import com.quatevan.tntstudio.maps.omnimap.util.MarkerIcons;

class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    final ThemeChooserDialog activity;

    ThemeItemClickListener(ThemeChooserDialog activity) {
        this.activity = activity;
    }

    /**
     * position indexes both MarkerIcons arrays, so they must stay parallel to the list built from
     * iconIdsNormal.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // Store theme id
        AppHelper.putIntPref(activity.getContext(), "omnimap",
                "app_theme", MarkerIcons.iconIdsNormal[position]);
        // Both theme preferences are stored before applyTheme runs, so it sees the new values.
        AppHelper.putIntPref(activity.getContext(), "omnimap",
                "app_theme_transparent", MarkerIcons.iconIdsSelected[position]);

        // Apply the theme
        activity.mapActivity.applyTheme();

        // Close dialog
        activity.dismiss();
    }
}
