package android.support.v4.b;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the support library's context helper under its obfuscated name, which no registry
 * serves.
 */
public class a_2 {
    /** The drawable with the given resource id, through the framework. */
    public static Drawable a(Context context, int id) {
        return context.getDrawable(id);
    }
}
