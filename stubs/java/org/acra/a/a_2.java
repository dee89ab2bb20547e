// Stand-in for the crash reporter's configuration annotation, under the names the app's code
// uses: D the toast text resource, o the address that reports are mailed to, q the interaction.
package org.acra.a;

import org.acra.ReportingInteractionMode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface a_2 {
    int D();

    String o();

    ReportingInteractionMode q();
}
