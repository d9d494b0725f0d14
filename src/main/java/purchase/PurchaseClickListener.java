/*
 * Handles a tap on a purchase row. It reads the holder's position from its owning RecyclerView at
 * click time and looks up that product in the adapter's list. It then starts
 * MakePurchaseFragment's purchase flow with the adapter's fragment and root view. The adapter must
 * be a PurchaseListAdapter, because it is cast to one.
 */
package purchase;

import intrinsics.KotlinIntrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import zalvilia.keyring_free.billing.MakePurchaseFragment;

import list.ItemHolder;

import products.ProductItem;

import screens.PurchaseListAdapter;

public final class PurchaseClickListener implements View.OnClickListener {
    public final PurchaseAdapter adapter;
    public final PurchaseViewHolder holder;

    public PurchaseClickListener(PurchaseAdapter purchaseAdapter, PurchaseViewHolder purchaseViewHolder) {
        this.adapter = purchaseAdapter;
        this.holder = purchaseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ProductItem item;
        PurchaseAdapter purchaseAdapter = this.adapter;
        KotlinIntrinsics.checkParameterNotNull(purchaseAdapter, "this$0");
        ItemHolder itemHolder = this.holder;
        KotlinIntrinsics.checkParameterNotNull(itemHolder, "this$1");
        RecyclerView recyclerView = itemHolder.ownerRecyclerView;
        // The position is -1 when the holder is not attached to a RecyclerView.
        int position = recyclerView == null ? -1 : recyclerView.F(itemHolder);
        // A holder with no position, or an empty list, gives no item, so the click does nothing.
        if (position == -1 || purchaseAdapter.items.isEmpty()) {
            item = null;
        } else {
            item = (ProductItem) purchaseAdapter.items.get(position);
        }
        if (item != null) {
            // Every variant value currently launches the same purchase flow with the same
            // arguments.
            switch (((PurchaseListAdapter) purchaseAdapter).variant) {
                case 0:
                    MakePurchaseFragment.launchPurchaseFlow(((PurchaseListAdapter) purchaseAdapter).fragment, ((PurchaseListAdapter) purchaseAdapter).rootView, item);
                    break;
                default:
                    MakePurchaseFragment.launchPurchaseFlow(((PurchaseListAdapter) purchaseAdapter).fragment, ((PurchaseListAdapter) purchaseAdapter).rootView, item);
                    break;
            }
        }
    }
}
