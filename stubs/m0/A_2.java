// Stand-in for the entitlement entity base of the billing cache (as ClearCacheJob names it): one row (id 1) in
// the entitlement's own table, with the flag a purchase sets.
package m0;

public abstract class A_2 {
    public final String table;
    public final boolean flag;
    public int id = 1;

    protected A_2(String table, boolean flag) {
        this.table = table;
        this.flag = flag;
    }
}
