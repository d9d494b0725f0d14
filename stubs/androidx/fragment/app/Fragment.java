// Stand-in for AndroidX Fragment: a piece of UI with its own Lifecycle, ViewModelStore and a view
// lifecycle (getViewLifecycleOwner) that lives from onCreateView to the view's removal. The navigation
// stand-in hosts it: show(activity, container) attaches it, builds its view into the container and keeps
// it in step with the activity's lifecycle (up to RESUMED); hide() destroys only the view (the fragment
// stays CREATED on the back stack); remove() destroys it and clears its view models.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private Activity activity;
    private ViewGroup container;
    private Bundle arguments;
    private View view;
    private ViewLifecycleOwner viewLifecycleOwner;
    private Lifecycle.State maxState = Lifecycle.State.RESUMED;
    private final LifecycleEventObserver activityObserver = (source, event) -> moveToExpectedState();

    /** The view's own lifecycle: CREATED once the view exists, DESTROYED when it is removed. */
    static final class ViewLifecycleOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    public Fragment() {
    }

    // ---- callbacks a fragment overrides ----

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    // ---- what a fragment reads ----

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** */
    @Override
    public ViewModelStore getViewModelStore() {
        if (activity == null) {
            throw new IllegalStateException("Can't access ViewModels from detached fragment");
        }
        return viewModelStore;
    }

    /** View models are built through their no-argument constructor. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelProvider.NewInstanceFactory.getInstance();
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        return viewLifecycleOwner;
    }

    public final Activity getActivity() {
        return activity;
    }

    public final Activity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public View getView() {
        return view;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    // ---- host API (the navigation stand-in) ----

    // Steps of a fragment: 0 detached, 1 attached, 2 created (no view), 3 view created, 4 started, 5 resumed.
    private int step;
    private boolean moving;

    /**
     * Shows this fragment in container (a view of activity): attaches and creates it if needed, builds its
     * view into the container and brings it up to the activity's state (at most RESUMED); from then on it
     * follows the activity's lifecycle. A removed fragment is not shown again (make a new one).
     */
    public void show(Activity activity, ViewGroup container) {
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalStateException("Fragment " + this + " was removed");
        }
        this.container = container;
        maxState = Lifecycle.State.RESUMED;
        if (this.activity == null) {
            this.activity = activity;
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver(activityObserver);
            }
        }
        moveToExpectedState();
    }

    /** Takes the view away (view lifecycle destroyed) and keeps the fragment CREATED, as on a back stack. */
    public void hide() {
        maxState = Lifecycle.State.CREATED;
        moveToExpectedState();
    }

    /** Destroys the fragment: view removed, onDestroy, its view models cleared, detached. */
    public void remove() {
        maxState = Lifecycle.State.DESTROYED;
        moveToExpectedState();
    }

    private int expectedStep() {
        if (activity == null || maxState == Lifecycle.State.DESTROYED) {
            return 0;
        }
        if (maxState == Lifecycle.State.CREATED) {
            return 2;
        }
        Lifecycle.State hostState = activity instanceof LifecycleOwner
                ? ((LifecycleOwner) activity).getLifecycle().getCurrentState()
                : Lifecycle.State.RESUMED;
        switch (hostState) {
            case DESTROYED:
                return 0;
            case RESUMED:
                return 5;
            case STARTED:
                return 4;
            default:
                return 3;
        }
    }

    private void moveToExpectedState() {
        if (moving) {
            return;
        }
        moving = true;
        try {
            int target;
            while ((target = expectedStep()) != step) {
                if (target > step) {
                    stepUp();
                } else {
                    stepDown();
                }
            }
        } finally {
            moving = false;
        }
    }

    private void stepUp() {
        switch (step) {
            case 0:
                onAttach(activity);
                break;
            case 1:
                onCreate(null);
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                break;
            case 2:
                createView();
                break;
            case 3:
                onStart();
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                if (viewLifecycleOwner != null) {
                    viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                }
                showView();
                break;
            default:
                onResume();
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                if (viewLifecycleOwner != null) {
                    viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                }
                break;
        }
        step++;
    }

    private void stepDown() {
        switch (step) {
            case 5:
                if (viewLifecycleOwner != null) {
                    viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                onPause();
                break;
            case 4:
                if (viewLifecycleOwner != null) {
                    viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                }
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                onStop();
                hideView();
                break;
            case 3:
                destroyView();
                break;
            case 2:
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                viewModelStore.clear();
                onDestroy();
                break;
            default:
                if (activity instanceof LifecycleOwner) {
                    ((LifecycleOwner) activity).getLifecycle().removeObserver(activityObserver);
                }
                onDetach();
                activity = null;
                container = null;
                break;
        }
        step--;
    }

    /** The layout inflater the view is built with. */
    protected LayoutInflater getLayoutInflaterForView() {
        return LayoutInflater.from(requireContext());
    }

    /** The parent the view is inflated against (null: no parent). */
    protected ViewGroup getViewParent() {
        return container;
    }

    private void createView() {
        viewLifecycleOwner = new ViewLifecycleOwner();
        View created = onCreateView(getLayoutInflaterForView(), getViewParent(), null);
        if (created == null) {
            viewLifecycleOwner = null;
            return;
        }
        view = created;
        attachView(view);
        onViewCreated(view, null);
        viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    /** Puts the new view where it shows: the container. */
    protected void attachView(View view) {
        if (container != null && view.getParent() == null) {
            container.addView(view);
        }
    }

    /** Called once the fragment is started (a dialog shows here). */
    protected void showView() {
    }

    /** Called once the fragment is stopped (a dialog hides here). */
    protected void hideView() {
    }

    /** Takes the view away from where it shows. */
    protected void detachView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private void destroyView() {
        if (viewLifecycleOwner == null) {
            return;
        }
        viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroyView();
        if (view != null) {
            detachView(view);
        }
        view = null;
        viewLifecycleOwner = null;
    }
}
