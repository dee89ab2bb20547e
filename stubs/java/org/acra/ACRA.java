// Stand-in for the crash reporter: init reads the application's ReportsCrashes annotation and sets
// an uncaught-exception handler that shows the toast, opens a mail report and hands the exception on.
package org.acra;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import org.acra.annotation.ReportsCrashes;

public class ACRA {
    public static void init(final Application app) {
        final ReportsCrashes config = app.getClass().getAnnotation(ReportsCrashes.class);
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((Thread thread, Throwable error) -> {
            if (config.mode() == ReportingInteractionMode.TOAST) {
                Toast.makeText(app, config.resToastText(), Toast.LENGTH_LONG).show();
            }
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + config.mailTo()));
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
