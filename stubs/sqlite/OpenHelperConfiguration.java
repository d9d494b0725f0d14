// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper.Configuration: context, file name and callback.
package sqlite;

import android.content.Context;

/**
 * Carries the context, file name, schema callback and two flags given to SupportSQLiteOpenHelper.
 */
public final class OpenHelperConfiguration {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;

    public OpenHelperConfiguration(Context context, String name, SupportSQLiteOpenHelper.Callback callback,
            boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
