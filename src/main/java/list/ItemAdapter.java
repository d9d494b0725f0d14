package list;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.Adapter under the name the purchase list uses (its rows are ItemHolders). */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
}
