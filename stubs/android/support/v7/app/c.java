package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Stand-in for the support library's activity base under its obfuscated name, which no registry
 * serves: a framework Activity whose action bar is the framework's.
 */
public class c extends Activity {

    /** The action bar, or null when the window has none. */
    public Bar g() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new Bar(bar);
    }

    public static class Bar {
        private final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        /** Sets the elevation. */
        public void a(float elevation) {
            bar.setElevation(elevation);
        }
    }
}
