// Stand-in for the crash reporter's interaction modes; TOAST: a toast, then the report.
package org.acra;

public enum ReportingInteractionMode {
    TOAST
}
