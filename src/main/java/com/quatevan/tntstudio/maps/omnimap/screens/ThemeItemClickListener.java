package com.quatevan.tntstudio.maps.omnimap.screens;

import android.view.View;
import android.widget.AdapterView;

import com.quatevan.tntstudio.maps.omnimap.util.AppHelper;
import com.quatevan.tntstudio.maps.omnimap.util.ThemeColors;

class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    final ThemeChooserDialog dialog;

    ThemeItemClickListener(ThemeChooserDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * position indexes both ThemeColors arrays, so they must stay parallel to the list built from
     * ThemeColors.primary.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // Store theme id
        AppHelper.putIntPref(dialog.getContext(), "omnimap",
                "app_theme", ThemeColors.primary[position]);
        // Both theme preferences are stored before applyTheme runs, so it sees the new values.
        AppHelper.putIntPref(dialog.getContext(), "omnimap",
                "app_theme_transparent", ThemeColors.transparent[position]);

        // Apply the theme
        dialog.mapActivity.applyTheme();

        // Close dialog
        dialog.dismiss();
    }
}
