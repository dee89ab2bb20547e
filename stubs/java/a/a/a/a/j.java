// Stand-in for the rate dialog library's builder, under the names the app's code calls.
package a.a.a.a;

import android.content.Context;

public class j {
    private final Context context;
    private final String title, positive;
    private String message, negative;
    private int titleColor, positiveColor;

    public j(Context context, String title, String positive) {
        this.context = context;
        this.title = title;
        this.positive = positive;
    }

    /** The title's colour. */
    public j b(int color) {
        titleColor = color;
        return this;
    }

    public j a(String message) {
        this.message = message;
        return this;
    }

    /** The positive button's colour. */
    public j a(int color) {
        positiveColor = color;
        return this;
    }

    /** The negative button's text. */
    public j b(String negative) {
        this.negative = negative;
        return this;
    }

    public g a() {
        return new g(context, title, titleColor, message, positive, positiveColor, negative);
    }
}
