// Stand-in for AndroidX Room's DBUtil under the name PurchaseProcessor uses; room.DBUtil.query does the work.
package app.store;

public final class DbUtils extends room.DBUtil {
}
