/*
 * Opens the instatags.db database through AssetDatabaseOpenHelper at version 1, passing no cursor
 * factory.
 */
package branotra.autoliker.com.autoliker;

import android.content.Context;

import branotra.autoliker.com.autoliker.sqliteasset.AssetDatabaseOpenHelper;

public class TagDbHelper extends AssetDatabaseOpenHelper {

    public TagDbHelper(Context context) {
        super(context, "instatags.db", null, 1);
    }

}
