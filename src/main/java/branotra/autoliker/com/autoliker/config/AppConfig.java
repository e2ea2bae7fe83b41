package branotra.autoliker.com.autoliker.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Values the splash screen sets for the later screens, and its network check.
 */
public class AppConfig {

    public static String deviceModel;
    // The review flag from the config server; MainActivity shows ads unless it is "false".
    public static String reviewMode;

    private Context context;

    public AppConfig(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
