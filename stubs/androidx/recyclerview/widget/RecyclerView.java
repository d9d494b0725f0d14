// Stand-in for AndroidX RecyclerView: a LinearLayout that shows one row per adapter item (each built by the
// adapter's onCreateViewHolder and bound by onBindViewHolder; rows are not recycled), rebuilt when the
// adapter notifies a change; item decorations get their offsets and draw around the rows.
// app:layoutManager="LinearLayoutManager" in the layout sets a LinearLayoutManager, as in AndroidX.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Rows are laid out by LinearLayout itself, always vertically and without scrolling, while the
 * layout manager is only stored and never places anything; AndroidX scrolls and lets its layout
 * manager place only the rows that fit.
 */
public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final State state = new State();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // app:layoutManager="LinearLayoutManager" (or its full class name)
                if ("layoutManager".equals(attrs.getAttributeName(i)) && String.valueOf(attrs.getAttributeValue(i)).endsWith("LinearLayoutManager")) {
                    // Only a name ending in LinearLayoutManager is honoured here, always with
                    // vertical orientation; AndroidX instantiates whatever class is named and
                    // passes it the orientation attributes.
                    setLayoutManager(new LinearLayoutManager(VERTICAL));
                }
            }
        }
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerViews.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerViews.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
            layoutManager.onAttached(this);
        }
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        applyOffsets();
        invalidate();
    }

    /** The adapter position of a holder shown here, NO_POSITION otherwise. */
    public int F(ViewHolder holder) {
        return holders.indexOf(holder);
    }

    public int getChildAdapterPosition(View child) {
        for (int i = 0; i < holders.size(); i++) {
            if (holders.get(i).itemView == child) {
                return i;
            }
        }
        return NO_POSITION;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        for (ViewHolder holder : holders) {
            holder.ownerRecyclerView = null;
        }
        holders.clear();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        // Every item is created and bound at once, during this call; AndroidX binds only the rows
        // it lays out, during the next layout pass.
        for (int i = 0; i < count; i++) {
            int viewType = adapter.getItemViewType(i);
            ViewHolder holder = adapter.onCreateViewHolder(this, viewType);
            holder.ownerRecyclerView = this;
            holders.add(holder);
            adapter.onBindViewHolder(holder, i);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            addView(holder.itemView, params instanceof LayoutParams ? (LayoutParams) params
                    : params != null ? generateLayoutParams(params) : generateDefaultLayoutParams());
        }
        applyOffsets();
    }

    private void applyOffsets() {
        Rect offsets = new Rect();
        Rect sum = new Rect();
        for (ViewHolder holder : holders) {
            sum.setEmpty();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, holder.itemView, this, state);
                sum.left += offsets.left;
                sum.top += offsets.top;
                sum.right += offsets.right;
                sum.bottom += offsets.bottom;
            }
            LayoutParams params = (LayoutParams) holder.itemView.getLayoutParams();
            if (params != null) {
                // Decoration offsets replace the item view's own margins here, whereas AndroidX
                // keeps them as separate insets added on top of those margins.
                params.setMargins(sum.left, sum.top, sum.right, sum.bottom);
                holder.itemView.setLayoutParams(params);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this, state);
        }
        super.dispatchDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDrawOver(canvas, this, state);
        }
    }

    public static class State {
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> recyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(RecyclerView parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(recyclerViews)) {
                view.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public RecyclerView ownerRecyclerView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        void onAttached(RecyclerView view) {
        }

        public Parcelable onSaveInstanceState() {
            return null;
        }

        public void onRestoreInstanceState(Parcelable state) {
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }
    }
}
