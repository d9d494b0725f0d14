package screens;

import android.view.View;

import java.util.ArrayList;

import purchase.PurchaseAdapter;

import zalvilia.keyring_free.billing.MakePurchaseFragment;

/** The purchase screen's list of products; a click on a row starts the purchase flow from the fragment. */
public final class PurchaseListAdapter extends PurchaseAdapter {
    public final MakePurchaseFragment fragment;
    public final View rootView;
    /** 0 in-app products, 1 subscriptions. */
    public final int variant;

    public PurchaseListAdapter(MakePurchaseFragment fragment, View rootView, int variant) {
        this.fragment = fragment;
        this.rootView = rootView;
        this.variant = variant;
        this.items = new ArrayList();
    }
}
