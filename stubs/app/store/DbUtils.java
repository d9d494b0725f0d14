// Stand-in for AndroidX Room's DBUtil under the name PurchaseProcessor uses; DbUtil.query does the work.
package app.store;

public final class DbUtils extends DbUtil {
}
