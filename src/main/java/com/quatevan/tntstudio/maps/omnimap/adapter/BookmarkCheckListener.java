/*
 * Forwards a bookmark checkbox click to MapActivity, calling markChecked or unmarkChecked with the
 * row position captured when the row was bound.
 */
package com.quatevan.tntstudio.maps.omnimap.adapter;

import android.view.View;
import android.widget.CheckBox;

class BookmarkCheckListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // The click arrives after the checkbox toggles, so this is the new state.
        boolean checked = ((CheckBox) view).isChecked();

        if (checked) {
            adapter.activity.markChecked(position);
        } else {
            adapter.activity.unmarkChecked(position);
        }
    }

    final BookmarkAdapter adapter;
    final int position;

    BookmarkCheckListener(BookmarkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
