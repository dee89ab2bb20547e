// Stand-in for the crash reporter's configuration annotation: resToastText the toast text
// resource, mailTo the address that reports are mailed to, mode the interaction.
package org.acra.annotation;

import org.acra.ReportingInteractionMode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ReportsCrashes {
    int resToastText();

    String mailTo();

    ReportingInteractionMode mode();
}
