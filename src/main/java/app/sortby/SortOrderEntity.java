package app.sortby;

/**
 * The stored sort order: the one sort_by row (id 0) holds the order's name, e.g. "DOMAIN_ASC" or "NONE".
 */
public class SortOrderEntity {
    public final int id;
    public final String key;

    public SortOrderEntity(String key) {
        this(0, key);
    }

    public SortOrderEntity(int id, String key) {
        this.id = id;
        this.key = key;
    }
}
