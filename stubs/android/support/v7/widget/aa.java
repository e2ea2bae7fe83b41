package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the support library's text view under its obfuscated name, which no registry serves:
 * a framework TextView.
 */
public class aa extends TextView {
    public aa(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public aa(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public aa(Context context) {
        super(context);
    }
}
