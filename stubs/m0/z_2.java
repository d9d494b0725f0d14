// Stand-in for AndroidX Room's RoomDatabase under its short name: the tracker field `e` and the transaction
// calls c() (begin), n() (mark successful), j() (end) hand on to room.RoomDatabase, the one that does the work.
package m0;

import room.InvalidationTracker;

public abstract class z_2 {
    public InvalidationTracker e;

    public abstract void beginTransaction();

    public abstract void setTransactionSuccessful();

    public abstract void endTransaction();

    public final void c() {
        beginTransaction();
    }

    public final void n() {
        setTransactionSuccessful();
    }

    public final void j() {
        endTransaction();
    }
}
