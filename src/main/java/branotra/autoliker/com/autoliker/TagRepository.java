/*
 * Reads categories and tags from the tag SQLite database into TagItem lists, decoding each row's
 * image blob into a bitmap. One shared instance holds the helper and the current database handle.
 * Every query reads through that handle, so open must be called before a query and close
 * afterwards, as MainActivity does around getCategories. Each query copies its whole result into
 * memory and closes its cursor, so the returned objects stay usable after close.
 */
package branotra.autoliker.com.autoliker;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

public class TagRepository {

    private SQLiteOpenHelper dbHelper;
    private SQLiteDatabase database;

    private static TagRepository instance;

    private TagRepository(Context context) {
        dbHelper = new TagDbHelper(context);
    }

    /**
     * Only the first call's context is used to build the helper; contexts passed later are
     * ignored.
     */
    public static TagRepository getInstance(Context context) {
        if (instance == null) {
            instance = new TagRepository(context);
        }
        return instance;
    }

    public void open() {
        // Each call replaces the stored handle with the helper's current writable database.
        this.database = dbHelper.getWritableDatabase();
    }

    public void close() {
        // The field keeps pointing at the closed database until open is called again.
        if (database != null) {
            this.database.close();
        }
    }

    // method to load all the categories
    public List<TagItem> getCategories() {

        List<TagItem> categories = new ArrayList<TagItem>();
        // This variable carries over between rows: each new item starts with the previous row's
        // scaled bitmap and is then given its own.
        Bitmap resized = null;

        Cursor cursor = database.rawQuery("SELECT id, cat_name, image FROM categories", null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            TagItem category = new TagItem(0, "name", "tags", resized);

            byte[] bytes = cursor.getBlob(cursor.getColumnIndexOrThrow("image"));
            Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // Every category image is scaled to exactly 100 by 100 pixels with filtering, whatever
            // its original aspect ratio.
            resized = Bitmap.createScaledBitmap(bmp, 100, 100, true);
            if (resized != null) {
                category.setImage(resized);
            }

            category.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            category.setName(cursor.getString(cursor.getColumnIndexOrThrow("cat_name")));

            categories.add(category);
            cursor.moveToNext();
        }

        cursor.close();

        return categories;
    }

    // method to load the tags of a category
    public List<TagItem> getTagsByCategory(String categoryID) {

        List<TagItem> tags = new ArrayList<TagItem>();

        // The id is bound as a query argument, not joined into the SQL text.
        Cursor cursor = database.rawQuery("SELECT id, name ,image FROM tags WHERE cat =?", new String[] { String.valueOf(categoryID) });

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Each row starts with no image, so a row whose image fails to decode shows none.
            TagItem tag = new TagItem(0, "name", "tags", null);

            byte[] bytes = cursor.getBlob(cursor.getColumnIndexOrThrow("image"));
            // Tag images are kept at their stored size, unlike category images, which are scaled.
            Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bmp != null) {
                tag.setImage(bmp);
            }

            tag.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            tag.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));

            tags.add(tag);
            cursor.moveToNext();
        }

        cursor.close();

        return tags;
    }

    // method to get the tag with the given id
    public TagItem getTagById(String tagID) {

        // Returned as is, with id 0, name "name" and tags "tags", when no row matches. A failed
        // query or read is thrown on to the caller.
        TagItem tag = new TagItem(0, "name", "tags", null);
        Cursor c = null;
        try {

            // When a row matches, only the first one is read; "" + tagID turns a null id into the
            // text "null".
            c = database.rawQuery( "SELECT * FROM tags WHERE id =?", new String[] { "" + tagID });
            if (c.getCount() > 0) {
                c.moveToFirst();

                byte[] bytes = c.getBlob(c.getColumnIndexOrThrow("image"));
                Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                tag.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                tag.setName(c.getString(c.getColumnIndexOrThrow("name")));
                tag.setTags(c.getString(c.getColumnIndexOrThrow("tags")));

                if (bmp != null) {
                    tag.setImage(bmp);
                }
            }
            if (c != null)
                c.close();

        } catch (Throwable t) {
            // The cursor is closed before the throwable is passed on, so a failed read does not
            // leave it open.
            if (c != null)
                c.close();
            throw t;
        }

        return tag;
    }

}
