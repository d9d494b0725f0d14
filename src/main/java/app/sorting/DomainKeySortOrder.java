package app.sorting;

import app.sortby.SortOrderEntity;

/**
 * The sort order as read back from sort_by; order is the same text as key.
 */
public final class DomainKeySortOrder extends SortOrderEntity {
    public final String order;

    public DomainKeySortOrder(int id, String order) {
        super(id, order);
        this.order = order;
    }
}
