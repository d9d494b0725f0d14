package configdao;

/**
 * ConfigDb's sort_by DAO under the name ConfigDb and ConfigDb_Impl use; app.sortby.SortByDao holds it.
 */
public final class SortByDao extends app.sortby.SortByDao {
}
