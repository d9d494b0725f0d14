/*
 * Fills purchase rows from the items list. Each row shows a shortened title, the description, the
 * price and an icon chosen from the product id. Disabled products are dimmed. onCreateViewHolder
 * inflates the row layout and wraps it in a PurchaseViewHolder, which attaches the click handling.
 */
package purchase;

import resources.ContextColors;

import intrinsics.KotlinIntrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.HashUtils;

import java.util.List;

import list.ItemAdapter;
import list.ItemHolder;

import products.ProductItem;

import zalvilia.keyring_free.R;

public abstract class PurchaseAdapter extends ItemAdapter {
    public List items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ItemHolder itemHolder, int position) {
        ProductItem item;
        PurchaseViewHolder purchaseViewHolder = (PurchaseViewHolder) itemHolder;
        // An empty list yields no item, so the row is left unbound.
        if (this.items.isEmpty()) {
            item = null;
        } else {
            item = (ProductItem) this.items.get(position);
        }
        if (item != null) {
            String fullTitle = item.title;
            String title = null;
            if (fullTitle != null) {
                // The title keeps only the text before the end index HashUtils.indexOf returns for
                // "(", so a space before the parenthesis stays in the title.
                int length = HashUtils.indexOf(fullTitle, "(", false, 6);
                String substring = fullTitle.substring(0, length);
                title = substring;
                KotlinIntrinsics.checkValueNotNull(substring, "substring(...)");
            }
            View view = purchaseViewHolder.itemView;
            ((TextView) view.findViewById(R.id.sku_title)).setText(title);
            ((TextView) view.findViewById(R.id.sku_description)).setText(item.description);
            ((TextView) view.findViewById(R.id.sku_price)).setText(item.price);
            // A product id containing "dropbox" uses dropbox_sync, one starting with keyring uses
            // desktop, and one starting with sorting uses sort. Any other id is used as the
            // drawable name itself.
            String iconName = item.productId;
            if (HashUtils.contains(iconName, "dropbox")) {
                iconName = "dropbox_sync";
            } else if (iconName.startsWith("keyring")) {
                iconName = "desktop";
            } else if (iconName.startsWith("sorting")) {
                iconName = "sort";
            }
            // getIdentifier returns 0 when no drawable has that name.
            int identifier = view.getResources().getIdentifier(iconName, "drawable", view.getContext().getPackageName());
            boolean enabled = item.enabled;
            ((ImageView) view.findViewById(R.id.sku_image)).setImageResource(identifier);
            view.setEnabled(enabled);
            Context context = view.getContext();
            KotlinIntrinsics.checkValueNotNull(context, "getContext(...)");
            ContextColors.getColor(context, R.color.purchase_disabled);
            // A disabled product is drawn at 40% opacity, and an enabled one fully opaque.
            view.setAlpha(enabled ? 1.0f : 0.4f);
        }
    }

    @Override
    public final ItemHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        KotlinIntrinsics.checkParameterNotNull(recyclerView, "parent");
        // attachToRoot is false because the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.purchase_item, recyclerView, false);
        KotlinIntrinsics.checkNotNull(view);
        return new PurchaseViewHolder(this, view);
    }
}
