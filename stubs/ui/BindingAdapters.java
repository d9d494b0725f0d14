// Stand-in for Room's CursorUtil under the name PurchaseProcessor uses: columnIndexOrThrow finds a column of a
// query's cursor by name (also when the query wrote it in backticks) or throws.
package ui;

import android.database.Cursor;

import java.util.Arrays;

public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static int columnIndexOrThrow(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index < 0) {
            index = cursor.getColumnIndex("`" + name + "`");
        }
        if (index >= 0) {
            return index;
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: "
                + Arrays.toString(cursor.getColumnNames()));
    }
}
