// Stand-in for AndroidX data binding's ViewDataBinding, its instance members under the short names the generated
// bindings call: mapBindings maps a layout's views into slots (root tag "layout/<name>_0" -> slot 0, tag
// "binding_<n>" -> slot n, ids through viewsWithIds, included layouts bound through the include table), o() observes
// a LiveData field with the binding's lifecycle owner and re-binds when it changes, l() posts a re-bind to the main
// looper, d()/executePendingBindings() run the pending bindings (c() = executeBindings, f() = hasPendingBindings, g() = invalidateAll,
// j() = onFieldChange).
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.store.StateHolder;
import zalvilia.keyring_free.R;

public abstract class ViewDataBinding {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private static final String BINDING_TAG_PREFIX = "binding_";

    /** The root view of the layout. */
    public final View mRoot;
    /** The binding that includes this one (mContainingBinding); it runs this binding's re-binds. */
    public ViewDataBinding j;

    private final FieldObserver[] fieldObservers;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };
    /** The lifecycle owner the observed LiveData fields follow (mLifecycleOwner). */
    public LifecycleOwner owner;
    private boolean pendingRebind;
    private boolean executing;
    private boolean registering;

    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        this.fieldObservers = new FieldObserver[localFieldCount];
        this.mRoot = root;
    }

    /** executeBindings: writes the dirty values into the views. */
    public abstract void c();

    /** hasPendingBindings. */
    public abstract boolean f();

    /** invalidateAll: marks everything dirty and requests a re-bind. */
    public abstract void g();

    /** onFieldChange(localFieldId, fieldId, object): true when the change makes the binding dirty. */
    public abstract boolean j(int localFieldId, int fieldId, Object object);

    public void invalidateAll() {
        g();
    }

    /** executeBindingsInternal: runs c() when something is pending (an include is run so by its parent). */
    public void d() {
        if (executing) {
            l();
            return;
        }
        if (!f()) {
            return;
        }
        executing = true;
        try {
            c();
        } finally {
            executing = false;
        }
    }

    /** An included binding hands it to the binding that includes it. */
    public void executePendingBindings() {
        if (j == null) {
            d();
        } else {
            j.executePendingBindings();
        }
    }

    /** requestRebind: posts one pending re-bind to the main looper. */
    public void l() {
        if (j != null) {
            j.l();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        mainHandler.post(rebindRunnable);
    }

    public void requestRebind() {
        l();
    }

    /** notifyPropertyChanged under its short name. */
    public void b(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /**
     * Data binding tells the observable-property callbacks of this binding; nothing in the program registers
     * one, so the re-bind that the callers request next is what updates the views.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    public LifecycleOwner getLifecycleOwner() {
        return owner;
    }

    /** The observed LiveData fields follow the new owner (bindings with includes pass it on). */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (this.owner == owner) {
            return;
        }
        this.owner = owner;
        for (FieldObserver observer : fieldObservers) {
            if (observer != null) {
                observer.follow(owner);
            }
        }
    }

    public View getRoot() {
        return mRoot;
    }

    /** updateLiveDataRegistration: observes liveData as local field localFieldId (null stops observing). */
    public boolean o(int localFieldId, LiveData<?> liveData) {
        registering = true;
        try {
            FieldObserver current = fieldObservers[localFieldId];
            if (liveData == null) {
                if (current != null) {
                    current.detach();
                }
                return false;
            }
            if (current == null) {
                current = new FieldObserver(localFieldId);
                fieldObservers[localFieldId] = current;
            } else if (current.target == liveData) {
                return false;
            } else {
                current.detach();
            }
            current.attach(liveData);
            return true;
        } finally {
            registering = false;
        }
    }

    private void fieldChanged(int localFieldId, Object object) {
        if (registering) {
            return;
        }
        if (j(localFieldId, 0, object)) {
            l();
        }
    }

    /** safeUnbox. */
    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    /** mapBindings: the views of the layout at root, by slot. */
    public static Object[] mapBindings(View root, int numBindings, StateHolder includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, StateHolder includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (view.getTag(R.id.dataBinding) instanceof ViewDataBinding) {
            return;
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int slot = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            slot = trailingNumber(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            slot = trailingNumber(tag, BINDING_TAG_PREFIX.length());
        }
        if (slot >= 0) {
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includeNames = null;
        int[] includeSlots = null;
        int[] includeLayouts = null;
        if (includes != null && slot >= 0) {
            includeNames = ((String[][]) includes.getValue())[slot];
            includeSlots = ((int[][]) includes.getList())[slot];
            includeLayouts = ((int[][]) includes.getExtra())[slot];
        }
        for (int c = 0; c < group.getChildCount(); c++) {
            View child = group.getChildAt(c);
            int include = includeNames == null ? -1 : includeIndex(child, includeNames);
            if (include >= 0) {
                bindings[includeSlots[include]] = DataBindingUtil.bind(child, includeLayouts[include]);
            } else {
                mapBindings(child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The include that child is the root of: its tag is "layout/<include name>_0". */
    private static int includeIndex(View child, String[] includeNames) {
        if (!(child.getTag() instanceof String)) {
            return -1;
        }
        String tag = (String) child.getTag();
        int slash = tag.indexOf('/');
        int underscore = tag.lastIndexOf('_');
        if (!tag.startsWith("layout") || !tag.endsWith("_0") || slash < 0 || underscore <= slash) {
            return -1;
        }
        String name = tag.substring(slash + 1, underscore);
        for (int k = 0; k < includeNames.length; k++) {
            if (includeNames[k].equals(name)) {
                return k;
            }
        }
        return -1;
    }

    private static int trailingNumber(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        for (int k = start; k < tag.length(); k++) {
            if (!Character.isDigit(tag.charAt(k))) {
                return -1;
            }
        }
        return Integer.parseInt(tag.substring(start));
    }

    /** Observes one LiveData field for its binding, with the binding's lifecycle owner. */
    private final class FieldObserver implements Observer<Object> {
        final int localFieldId;
        LiveData<?> target;

        FieldObserver(int localFieldId) {
            this.localFieldId = localFieldId;
        }

        void attach(LiveData<?> liveData) {
            target = liveData;
            if (owner != null) {
                liveData.observe(owner, this);
            }
        }

        void detach() {
            if (target != null) {
                target.removeObserver(this);
                target = null;
            }
        }

        void follow(LifecycleOwner owner) {
            if (target == null) {
                return;
            }
            target.removeObserver(this);
            if (owner != null) {
                target.observe(owner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            fieldChanged(localFieldId, target);
        }
    }
}
