// Stand-in for the rate dialog library's dialog: a plain alert dialog whose buttons call k.
package a.a.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class g extends AlertDialog {
    private k listener;
    private final int positiveColor;

    g(Context context, String title, int titleColor, String message, String positive, int positiveColor, String negative) {
        super(context);
        SpannableString coloredTitle = new SpannableString(title);
        coloredTitle.setSpan(new ForegroundColorSpan(titleColor), 0, title.length(), 0);
        setTitle(coloredTitle);
        setMessage(message);
        this.positiveColor = positiveColor;
        setButton(BUTTON_POSITIVE, positive, (DialogInterface d, int which) -> listener.a());
        setButton(BUTTON_NEGATIVE, negative, (DialogInterface d, int which) -> listener.b());
    }

    public void a(k listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        getButton(BUTTON_POSITIVE).setTextColor(positiveColor);
    }
}
