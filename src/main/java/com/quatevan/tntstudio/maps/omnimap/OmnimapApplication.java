package com.quatevan.tntstudio.maps.omnimap;

import android.app.Application;

import com.a.a.a.b.a.c;
import com.a.a.b.a.e;
import com.a.a.b.c.b;
import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.a.a.b.h;
import com.a.a.b.j;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.a.a_2;

/**
 * Crash reports go out through ACRA, configured by this annotation, and the user is told by a
 * toast.
 */
@a_2(
        D = R.string.error,
        o = "crash-reports@mail.example",
        q = ReportingInteractionMode.TOAST)
public class OmnimapApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // ACRA starts first so that an exception thrown by the setup below is still reported.
        ACRA.init(this);

        d_2 defaultOptions = new f_2()
                .c(true)
                .b(true)
                .a(e.EXACTLY)
                .a(new b(300))
                .a();

        // 100 * 1024 * 1024 = 104857600. This runs once per process, before any activity or
        // adapter calls g_2.a().
        h config = new j(getApplicationContext())
                .a(defaultOptions)
                .a(new c())
                .a(100 * 1024 * 1024).a();

        g_2.a().a(config);
    }
}
