// Stand-in for the crash reporter: init reads the application's a_2 annotation and sets an
// uncaught-exception handler that shows the toast, opens a mail report and hands the exception on.
package org.acra;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import org.acra.a.a_2;

public class ACRA {
    public static void init(final Application app) {
        final a_2 config = app.getClass().getAnnotation(a_2.class);
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((Thread thread, Throwable error) -> {
            if (config.q() == ReportingInteractionMode.TOAST) {
                Toast.makeText(app, config.D(), Toast.LENGTH_LONG).show();
            }
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + config.o()));
            mail.putExtra(Intent.EXTRA_SUBJECT, app.getPackageName() + " crash report");
            mail.putExtra(Intent.EXTRA_TEXT, Log.getStackTraceString(error));
            mail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(mail);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
