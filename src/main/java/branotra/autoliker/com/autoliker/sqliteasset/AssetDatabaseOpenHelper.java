package branotra.autoliker.com.autoliker.sqliteasset;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Opens a database shipped in the assets as databases/NAME, copied to the app's database folder on
 * first use.
 */
public class AssetDatabaseOpenHelper extends SQLiteAssetHelper {

    public AssetDatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

}
