// Stand-in for AndroidX Room's RoomDatabase under the name SaveSortOrderContinuation/SortOrderFlowProvider use:
// the invalidationTracker field; room.RoomDatabase (a subclass) does the work.
package app.persistence;

import room.InvalidationTracker;

public abstract class Database extends m0.z_2 implements roomdb.Database {
    public InvalidationTracker invalidationTracker;
}
