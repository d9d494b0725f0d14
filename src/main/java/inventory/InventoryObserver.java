package inventory;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import screens.PurchaseListAdapter;

/** Puts the products of one list (0 in-app, 1 subscriptions) into its adapter. */
public final class InventoryObserver implements Observer {
    public final int kind;
    public final PurchaseListAdapter adapter;

    public InventoryObserver(int kind, PurchaseListAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onChanged(Object products) {
        adapter.items = products == null ? new ArrayList() : new ArrayList((List) products);
        adapter.notifyDataSetChanged();
    }
}
