/*
 * Wraps a purchase row view and registers a PurchaseClickListener so row taps reach the purchase
 * flow.
 */
package purchase;

import android.view.View;

import list.ItemHolder;

public final class PurchaseViewHolder extends ItemHolder {
    public PurchaseViewHolder(PurchaseAdapter purchaseAdapter, View view) {
        super(view);
        view.setOnClickListener(new PurchaseClickListener(purchaseAdapter, this));
    }
}
