// Stand-in for the support library's app-compat activity, under the name the app's code calls it:
// an Activity whose a(Toolbar) makes the toolbar the screen's action bar.
package android.support.v7.app;

import android.app.Activity;
import android.widget.Toolbar;

public class e extends Activity {
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
