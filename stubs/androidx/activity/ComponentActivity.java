// Stand-in for AndroidX ComponentActivity/AppCompatActivity on top of the framework Activity (which
// Robolectric drives): a LifecycleOwner whose lifecycle follows create/start/resume/pause/stop/destroy, a
// ViewModelStore owner (kept across configuration changes), a SavedStateRegistry, context-available
// listeners, the back-press dispatcher and setSupportActionBar (the framework action bar shows the toolbar).
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.Toolbar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryController;

import java.util.ArrayList;
import java.util.List;

public class ComponentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    public final SavedStateRegistryController savedStateRegistryController = new SavedStateRegistryController();
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final List<OnContextAvailableListener> contextAvailableListeners = new ArrayList<>();
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(() -> ComponentActivity.super.onBackPressed());
    private ViewModelStore viewModelStore;

    /** What onRetainNonConfigurationInstance hands to the recreated activity. */
    static final class NonConfigurationInstances {
        Object custom;
        ViewModelStore viewModelStore;
    }

    public ComponentActivity() {
        // The lifecycle events follow the framework's callbacks: up after each step, down before it.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            }

            @Override
            public void onActivityPostStarted(Activity activity) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            }

            @Override
            public void onActivityPostResumed(Activity activity) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            }

            @Override
            public void onActivityPrePaused(Activity activity) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }

            @Override
            public void onActivityPreStopped(Activity activity) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }

            @Override
            public void onActivityPreDestroyed(Activity activity) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                if (!isChangingConfigurations() && viewModelStore != null) {
                    viewModelStore.clear();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedStateRegistryController.performRestore(savedInstanceState);
        for (OnContextAvailableListener listener : new ArrayList<>(contextAvailableListeners)) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
        savedStateRegistryController.performSave(outState);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** the store survives a configuration change through the retained instance. */
    @Override
    public ViewModelStore getViewModelStore() {
        if (getApplication() == null) {
            throw new IllegalStateException("Your activity is not yet attached to the Application instance. You can't request ViewModel before onCreate call.");
        }
        if (viewModelStore == null) {
            NonConfigurationInstances retained = (NonConfigurationInstances) getLastNonConfigurationInstance();
            viewModelStore = retained != null ? retained.viewModelStore : new ViewModelStore();
        }
        return viewModelStore;
    }

    /** View models are built through their no-argument constructor. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Every view model here needs a no-argument constructor, whereas AndroidX's
        // ComponentActivity returns a SavedStateViewModelFactory, which also builds view models
        // that take an Application or a SavedStateHandle.
        return ViewModelProvider.NewInstanceFactory.getInstance();
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        // An instance is returned even when both fields are null, and a store never fetched in
        // this activity is not carried on; AndroidX returns null in the first case and passes on
        // the last retained store in the second.
        NonConfigurationInstances instances = new NonConfigurationInstances();
        instances.custom = onRetainCustomNonConfigurationInstance();
        instances.viewModelStore = viewModelStore;
        return instances;
    }

    public Object onRetainCustomNonConfigurationInstance() {
        return null;
    }

    /**
     * A listener added after onCreate is never called here, whereas AndroidX calls it at once when
     * the context is already available.
     */
    public final void addOnContextAvailableListener(OnContextAvailableListener listener) {
        contextAvailableListeners.add(listener);
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }

    /** The toolbar becomes the window's action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
