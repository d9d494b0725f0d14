// Stand-in for AndroidX LinearLayoutManager: lays the RecyclerView's rows out in one column (VERTICAL) or
// one row (HORIZONTAL); its saved state keeps the orientation and the first row shown on screen.
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    @Override
    void onAttached(RecyclerView view) {
        view.setOrientation(orientation);
    }

    public int findFirstVisibleItemPosition() {
        if (recyclerView == null) {
            return RecyclerView.NO_POSITION;
        }
        Rect visible = new Rect();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            if (recyclerView.getChildAt(i).getLocalVisibleRect(visible)) {
                return recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i));
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * AndroidX scrolls to any adapter position, laying that row out if needed; this stub only
     * moves to a row that already has a view holder, and does nothing otherwise.
     */
    public void scrollToPosition(int position) {
        RecyclerView.ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestRectangleOnScreen(new Rect(0, 0, holder.itemView.getWidth(), holder.itemView.getHeight()), true);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putInt("orientation", orientation);
        state.putInt("anchorPosition", findFirstVisibleItemPosition());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            orientation = ((Bundle) state).getInt("orientation", orientation);
            if (recyclerView != null) {
                recyclerView.setOrientation(orientation);
            }
            scrollToPosition(((Bundle) state).getInt("anchorPosition", RecyclerView.NO_POSITION));
        }
    }
}
