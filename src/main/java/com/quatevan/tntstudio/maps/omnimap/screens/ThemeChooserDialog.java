package com.quatevan.tntstudio.maps.omnimap.screens;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.quatevan.tntstudio.maps.omnimap.R;
import com.quatevan.tntstudio.maps.omnimap.adapter.ThemeAdapter;
import com.quatevan.tntstudio.maps.omnimap.util.ThemeColors;

/**
 * Dialog listing the themes from ThemeColors.primary; picking one saves it and applies it
 * through mapActivity.
 */
public class ThemeChooserDialog extends Dialog {

    private ListView themeList;

    /**
     * Package-visible so ThemeItemClickListener can call applyTheme on it.
     */
    MapActivity mapActivity;

    public ThemeChooserDialog(Context context, MapActivity activity) {
        super(context);
        mapActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_chooser);

        // Get view references
        themeList = (ListView) findViewById(R.id.theme_list);

        // Set list view
        final ThemeAdapter adapter = new ThemeAdapter(getContext(), ThemeColors.primary);
        // List positions equal ThemeColors.primary indices, which ThemeItemClickListener uses for
        // both colour arrays.
        themeList.setAdapter(adapter);

        setTitle(getContext().getResources().getString(R.string.choose_theme));

        // Set click listener to list view
        themeList.setOnItemClickListener(new ThemeItemClickListener(this));
    }
}
