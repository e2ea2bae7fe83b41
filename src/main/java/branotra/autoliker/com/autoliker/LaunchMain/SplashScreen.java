/*
 * The fetch runs on an AsyncTask while a CountDownTimer swaps the splash backgrounds on the main
 * thread. Its result is written to default SharedPreferences under "mIsReview" and copied into the
 * static AppConfig.reviewMode, which MainActivity reads later to decide whether to request
 * interstitial ads. MainActivity is opened from onPostExecute whether or not the fetch succeeded,
 * so a failed request only leaves the flag as it was.
 */
package branotra.autoliker.com.autoliker.LaunchMain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import branotra.autoliker.com.autoliker.MainActivity;
import branotra.autoliker.com.autoliker.R;
import branotra.autoliker.com.autoliker.config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cycles background images while fetching the remote review flag, then opens MainActivity.
 * Without a network it shows an error and goes no further.
 */
public class SplashScreen extends Activity {
    /**
     * Created in onCreate on the main thread, so the launch runnable posted to it also runs on the
     * main thread.
     */
    Handler handler;
    private Context context;
    AppConfig config;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splashscreen);
        context=this;
        // Stored in a static field of AppConfig, so it is visible to other code without passing
        // this activity around.
        AppConfig.deviceModel = Build.MODEL;
        handler=new Handler();
        config=new AppConfig(this);
        if (config.isNetworkAvailable())
        {
            new ReviewCheckTask().execute();
        }else
        {
            showNetworkError();
        }

    }
    public void showNetworkError() {

        SweetAlertDialog oDialog=new SweetAlertDialog(SplashScreen.this, SweetAlertDialog.WARNING_TYPE);
        // Only taps outside the dialog are blocked here; the OK button is what closes both the
        // dialog and the activity.
        oDialog.setCanceledOnTouchOutside(false);
        oDialog.setTitleText("OOps!")
                .setContentText("Network Not Available! Please Check your Internet Connection!!")
                .setConfirmText("OK")
                .showCancelButton(false)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                        finish();
                    }
                }).show();
    }
    public class ReviewCheckTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Ticks every 500 ms for 4000 ms, about eight image changes, and runs on its own: the
            // fetch may finish and start MainActivity before the timer ends.
            new CountDownTimer(4000, 500) {

                int i=0;
                int images[] = {R.drawable.fondo01, R.drawable.fondo02,
                                    R.drawable.fondo03, R.drawable.fondo04  };

                public void onTick(long millisUntilFinished)
                {
                    ImageView oBackground=findViewById(R.id.background_splash);

                    oBackground.setImageDrawable(ContextCompat.getDrawable(context,images[i]));
                    // The indices shown run 0,1,2,3,0,1,2,3.
                    i++;
                    if (i==4)
                    {
                        i=0;
                    }
                }

                public void onFinish()
                {

                }

            }.start();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread; the result is always null, so onPostExecute cannot tell
            // success from failure.
            return fetchReviewStatus(params);
        }

        protected Void fetchReviewStatus(Void... params){
try
{
    StringBuilder builder = new StringBuilder();
    HttpURLConnection conn = null;
    try {
        URL url = new URL("http://app-config.example/JsonFile/HashLikes.json");
        conn = (HttpURLConnection) url.openConnection();
        InputStream in = new BufferedInputStream(conn.getInputStream());
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(in));
        String line;
        // Lines are joined with no separator, which is enough for a JSON body but drops line
        // breaks.
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        reader.close();
        if (builder.toString() != null) {

            JSONObject json = new JSONObject(builder.toString());
            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = mPrefs.edit();

            // On first launch nothing is stored yet, so the default "false" sends the code into
            // the server branch.
            String isReview = mPrefs.getString("mIsReview", "false");


            // the server value is taken only while the stored flag is still "false"
            if (isReview.equals("false"))
            {
                // getString throws JSONException when "mReview" is missing; that is caught below,
                // leaving both the stored flag and AppConfig.reviewMode untouched.
                String mIsReviewData = json.getString("mReview");
                editor.putString("mIsReview", mIsReviewData);
                editor.commit();
                AppConfig.reviewMode= mIsReviewData;

            } else  {
                // Once the stored flag is anything but "false", it is pinned to "true": if the
                // server first sends "true", every later launch keeps "true" without reading the
                // server value, while a stored "false" is re-read from the server on each launch.
                editor.putString("mIsReview", "true");
                editor.commit();
                AppConfig.reviewMode="true";

            }

        } else {
            Log.e("Update", "Couldn't get any data from the url");
        }
    } catch (MalformedURLException e) {
        e.printStackTrace();
    } catch (IOException e) {
        e.printStackTrace();
    } catch (JSONException e) {
        e.printStackTrace();
    } finally {
        if (conn != null)
            conn.disconnect();
    }
}catch (Exception e)
{
    e.printStackTrace();
}
            return null;
        }

        protected void startLaunchDelayed(Void voids) {
            super.onPostExecute(voids);
           // A zero delay still queues the runnable behind work already on the main thread instead
           // of running it inline.
           handler.postDelayed(new LaunchMainActivity(),0);

        }

        @Override
        protected void onPostExecute(Void lVoid) {
            startLaunchDelayed(lVoid);
        }


    }

    class LaunchMainActivity implements Runnable {
        @Override
        public void run() {

            Intent iLaunch=new Intent(SplashScreen.this,MainActivity.class);
            startActivity(iLaunch);
            // Finishing removes the splash from the back stack, so Back from MainActivity does
            // not return here.
            finish();
        }
    };
}
