// Stand-in for AndroidX Room's DatabaseConfiguration: what the builder hands to a database's init.
package room;

import android.content.Context;

import sqlite.SupportSQLiteOpenHelper;

public final class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory = SupportSQLiteOpenHelper::new;

    public DatabaseConfiguration(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
