/*
 * Loads all categories from the tag database once in onCreate, shows them in a grid with a banner
 * ad, and on a tap opens ListActivity with the tapped category's id and name. Before opening it,
 * an interstitial ad is requested unless AppConfig.reviewMode, set by the splash screen, is
 * exactly "false". The options menu has one item, which shows a fixed informational dialog.
 */
package branotra.autoliker.com.autoliker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

import branotra.autoliker.com.autoliker.config.AppConfig;

public class MainActivity extends AppCompatActivity {

    private GridItemAdapter gridAdapter;
    private InterstitialAd interstitialAd;
    private GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, and only when getSupportActionBar() is not null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The ads app id comes from the ads_app string resource; this runs before any ad is loaded
        // below.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.ads_app));

        AdView mAdView = findViewById(R.id.adView);

        // Registered test devices receive test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("863627E4096FBF94C84DC08B7A5CD92F")
                .build();
        mAdView.loadAd(adRequest);

        gridView = findViewById(R.id.listView);

        // The repository is a shared instance; the database is opened just for this query and
        // closed at once, since getCategories has already copied every row into the list.
        TagRepository repo = TagRepository.getInstance(this);
        repo.open();
        final List<TagItem> categories = repo.getCategories();
        repo.close();
        // The application context is passed, so the adapter holds no reference to this activity.
        gridAdapter = new GridItemAdapter(getApplicationContext(), categories);

        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Loading is asynchronous, so ListActivity starts right away and the interstitial,
                // if it loads, appears over it later.
                showInterstitialAd();

                // The tag is the Integer id set in GridItemAdapter.getView, so an id of 7 becomes
                // the string "7".
                String catId = view.getTag().toString();
                // The name comes from the same list the adapter shows, so position lines up with
                // the tapped cell.
                String catName = categories.get(position).getName();
                Intent intent = new Intent(MainActivity.this, ListActivity.class);
                intent.putExtra("ID", catId);
                intent.putExtra("TITLE", catName);
                startActivity(intent);
            }
        });
    }

    private void showInterstitialAd() {
        // Prepare the Interstitial Ad
        if (!"false".equals(AppConfig.reviewMode)) {
            // A new interstitial is built and loaded on every tap, replacing the previous one held
            // in the field.
            interstitialAd = new InterstitialAd(MainActivity.this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.ads_full));
            interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("C23580A38E0D143FDACEC15607FC84D7").build());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // onAdLoaded has fired, so this check normally passes and the ad is shown as
                    // soon as it arrives.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
            });
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case R.id.action_info:
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("Important")
                        .setMessage("From now on, when you apply a hashtag to one of your images, Instagram will now order that image from the time that you posted the original image, not when you applied that hashtag. This means that you will no longer be able to add hashtags to your Instagrams after the fact and expect them to show up at the top of hashtag searches.The change means that it will be very important that you include all the necessary hashtags at the time of posting an image.")
                        .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                break;
            default:
                break;
        }
        // True is returned for every item, including ones not handled above.
        return true;
    }
}
