/*
 * Drives the home screen, a category's list screen and their dialogs under Robolectric on the
 * database the app ships with. It checks the rows, fonts, thumbnails, started intents and the
 * lines logged under "Ads". The helpers idle the main looper before reading child views, so
 * pending layout runs first. openCategory's started intent is fed to list, so one test can walk
 * from home to a tag set's dialog. AppConfig.reviewMode is static and shared, so tests that depend
 * on the interstitial set it first.
 */
package branotra.autoliker.com.autoliker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import branotra.autoliker.com.autoliker.config.AppConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTypeface;

/** The home grid, a category's tag sets and a set's hashtags, on the shipped database. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static void idle() {
        // Runs the tasks due on the main looper, including posted layout passes and the load that
        // InterstitialAd posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows or cells of a laid-out grid or list. */
    private static View row(AbsListView list, int position) {
        // Idling first lets pending layout create the children. getChildAt counts only children
        // that exist, so position matches an item only while no rows are scrolled off.
        idle();
        return list.getChildAt(position);
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.tVname)).getText().toString();
    }

    private static Object image(View row) {
        return ((ImageView) row.findViewById(R.id.imageView2)).getDrawable();
    }

    private static String font(View row) {
        TextView name = row.findViewById(R.id.tVname);
        return ((ShadowTypeface) Shadow.extract(name.getTypeface())).getFontDescription().getFamilyName();
    }

    private static boolean logged(String text) {
        // Only the "Ads" tag is read, the one the ad classes log under. ShadowLog keeps entries
        // until it is cleared, so a match may come from earlier in the same test.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps a category on the home grid and returns the screen it starts. */
    private static Intent openCategory(int position) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AbsListView grid = home.findViewById(R.id.listView);
        // performItemClick runs the grid's click listener; the idle after it lets work the tap
        // posted, such as an interstitial load, finish before the started intent is read.
        grid.performItemClick(row(grid, position), position, grid.getItemIdAtPosition(position));
        idle();
        return shadowOf(home).getNextStartedActivity();
    }

    private static ListActivity list(Intent intent) {
        return Robolectric.buildActivity(ListActivity.class, intent).setup().get();
    }

    @Test
    public void gridShowsCategoriesWithThumbnailsAndRequestsTheBanner() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AbsListView grid = home.findViewById(R.id.listView);
        // The shipped database has three categories, in the order Travel, Food, Fitness.
        assertEquals(3, grid.getAdapter().getCount());
        String[] names = {"Travel", "Food", "Fitness"};
        for (int i = 0; i < names.length; i++) {
            View cell = row(grid, i);
            assertEquals(names[i], text(cell));
            Bitmap thumbnail = ((BitmapDrawable) image(cell)).getBitmap();
            assertEquals(100, thumbnail.getWidth());
            assertEquals(100, thumbnail.getHeight());
            assertTrue(cell.findViewById(R.id.tVname) instanceof MyTextViewGothamBlack);
            assertEquals("gotham-black.ttf", font(cell));
        }
        // The logged request lists the test devices it was built with, and the list must match in
        // content and order.
        assertTrue(logged("banner requested for test devices [B3EEABB8EE11C2BE770B684D95219ECB, 86D18B5B83075CC31548762E68C81297]"));
    }

    @Test
    public void tapOpensTheCategoryWithAnInterstitialUnlessReviewIsFalse() {
        // Both values run in one test; clearing the log keeps the first run's interstitial line
        // from counting in the second.
        for (String review : new String[] {"true", "false"}) {
            AppConfig.reviewMode = review;
            ShadowLog.clear();
            Intent intent = openCategory(2);
            assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());
            // Position 2 is Fitness with id "3", so the extra is the category's id, not its
            // position.
            assertEquals("3", intent.getStringExtra("ID"));
            assertEquals("Fitness", intent.getStringExtra("TITLE"));
            // Any value other than "false" gives the interstitial, so "true" logs it and "false"
            // does not.
            assertEquals(!"false".equals(review), logged("interstitial"));
        }
    }

    @Test
    public void infoShowsTheImportantDialogThatOkCloses() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_info);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Important", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void categoryListsItsTagSetsAndATapShowsTheHashtags() {
        // "false" keeps the interstitial out of this walk.
        AppConfig.reviewMode = "false";
        ListActivity list = list(openCategory(0));
        assertEquals("Travel", list.getTitle().toString());
        AbsListView rows = list.findViewById(R.id.listView);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("Travel Popular", text(row(rows, 0)));
        View beach = row(rows, 1);
        assertEquals("Beach", text(beach));
        // List rows use the OpenSans text view, while home cells use the Gotham one.
        assertTrue(beach.findViewById(R.id.tVname) instanceof OpenSansText);
        assertEquals("opensans.ttf", font(beach));

        // The click listener reads the row view's tag, which holds the set's id, and reloads the
        // set from the repository before building the dialog.
        rows.performItemClick(beach, 1, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Beach", shadowOf(dialog).getTitle());
        assertEquals("#beach #sea #sunset #summer #ocean #beachlife", shadowOf(dialog).getMessage());
    }

    @Test
    public void undecodableImageShowsNoneAndAnUnknownCategoryListsNothing() {
        // Stops Robolectric from treating any bytes as a decodable image, so the three-byte blob
        // really fails.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        SQLiteDatabase db = new TagDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Copies set 1 as id 7 into category 9, giving a row with a good image. Id 8 is then added
        // there with bytes that are not an image, so one list shows both.
        db.execSQL("INSERT INTO tags SELECT ?, name, image, ?, tags FROM tags WHERE id = ?", new Object[] {7, 9, 1});
        db.execSQL("INSERT INTO tags (id, name, image, cat) VALUES (?, ?, ?, ?)", new Object[] {8, "Broken", new byte[] {1, 2, 3}, 9});
        db.close();

        AbsListView rows = list(new Intent().putExtra("ID", "9")).findViewById(R.id.listView);
        assertNotNull(image(row(rows, 0)));
        // A blob that fails to decode leaves the image view empty instead of failing the row.
        assertNull(image(row(rows, 1)));

        rows = list(new Intent().putExtra("ID", "99")).findViewById(R.id.listView);
        // An id with no category gives an empty adapter.
        assertEquals(0, rows.getAdapter().getCount());
    }
}
