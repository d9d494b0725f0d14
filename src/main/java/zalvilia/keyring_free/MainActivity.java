/*
 * Hosts the app's single-activity UI. onCreate inflates activity_main through the data binding
 * mapper, wires the toolbar, drawer and NavigationView to the NavController, attaches
 * MainViewModel to the binding, observes its LiveData and marks the window secure. onResume
 * completes a pending Dropbox sign-in by storing a credential built from the auth result.
 * onDestroy ends the whole process unless onRetainCustomNonConfigurationInstance has first flagged
 * a configuration change. In onCreate the binding must exist before setContentView, and the
 * NavController before any listeners are added.
 */
package zalvilia.keyring_free;

import app.binding.ActivityMainBinding;
import app.binding.ActivityMainBindingImpl;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import navigation.NavigationHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dropbox.core.android.AuthActivity;
import com.google.android.material.navigation.NavigationView;

import androidx.activity.ComponentActivity;
import androidx.activity.ContextAvailableListener;
import androidx.activity.SavedStateProvider;

import androidx.navigation.NavController;


import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import ui.nav.ActivityNavListener;
import ui.nav.MainViewModel;
import ui.NavigateUpCallback;
import ui.StateObserver;

import androidx.navigation.ui.AppBarConfiguration;

import app.config.KeyringRepository;
import app.dropbox.DropboxInitCoroutine;
import app.dropbox.DropboxManager;
import app.dropbox.DropboxStore;
import androidx.navigation.ui.NavigationUI;
import app.startup.DomainListViewModel;

import com.dropbox.core.oauth.DbxCredential;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.navigation.ui.ActionBarOnDestinationChangedListener;
import androidx.navigation.ui.WeakDestinationListener;

import androidx.databinding.ViewDataBinding;

public final class MainActivity extends ComponentActivity {
    /**
     * Used both as the process exit status and as the empty length compared in
     * onRequestPermissionsResult.
     */
    public static final int NO_VALUE = 0;
    public Menu optionsMenu;
    /**
     * Request code 12; onRequestPermissionsResult only looks at results carrying this same value.
     */
    public final int permissionRequestCode = 0xC;
    /**
     * Set only during a configuration change and cleared again by onDestroy, which reads it to
     * decide whether to exit.
     */
    public boolean configChanging;
    public ActivityMainBinding binding;
    public AppBarConfiguration appBarConfiguration;
    public NavController navController;
    public MainViewModel viewModel;

    /**
     * Both hooks are registered in the constructor so they are in place before onCreate restores
     * saved state and reports the context as available.
     */
    public MainActivity() {
        savedStateRegistryController.savedStateRegistry.registerSavedStateProvider("androidx:appcompat", new SavedStateProvider(this));
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    public final MainViewModel getMainActivityViewModel() {
        return viewModel;
    }

    // Marks a configuration change so that onDestroy does not exit the process
    @Override
    public final Object onRetainCustomNonConfigurationInstance() {
        // ComponentActivity calls this while the activity is torn down for recreation, before
        // onDestroy, so the flag is already set when onDestroy checks it.
        configChanging = true;
        return getLastNonConfigurationInstance();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        try {
            String[] permissions = new String[]{
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
            };
            int requestCode = permissionRequestCode;
            // Only the write permission is checked, but both storage permissions are requested
            // together under permissionRequestCode.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
                ActivityCompat.requestPermissions(this, permissions, requestCode);

            // Inflate the activity layout and bind it
            LayoutInflater layoutInflater = getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.activity_main, null, false);
            // The activity_main case of DataBinderMapperImpl builds an ActivityMainBindingImpl,
            // and both casts here rely on that.
            ActivityMainBinding inflated = (ActivityMainBinding) DataBindingUtil.sMapper.getDataBinder(view, R.layout.activity_main);
            binding = inflated;

            setContentView(inflated.mRoot);

            // Acquire the NavController
            navController = NavigationHelper.getNavController(this);

            ViewDataBinding viewDataBinding = binding;
            // With a lifecycle owner set, LiveData used in binding expressions is observed only
            // while this activity is active.
            viewDataBinding.setLifecycleOwner(this);

            MainViewModel model = viewModel = new ViewModelProvider(this).get(MainViewModel.class);

            // Set the view model on the binding and request a rebind
            ActivityMainBindingImpl bindingImpl = (ActivityMainBindingImpl) binding;
            bindingImpl.viewModel = model;
            synchronized (bindingImpl) {
                // Bit 1 marks the view-model-dependent expressions dirty under the binding's own
                // lock, and then notifyPropertyChanged and requestRebind push the new value to the
                // views.
                bindingImpl.dirtyFlags |= 1L;
            }
            bindingImpl.notifyPropertyChanged(4);
            bindingImpl.requestRebind();

            // Find the toolbar and use it as the action bar
            Toolbar toolbar = this.findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            NavController navController = this.navController;
            navController.addOnDestinationChangedListener(new ActivityNavListener(this));

            // Top-level destinations of the app bar configuration
            Set<Integer> topLevelDestinations = Collections.singleton(R.id.nav_keyList);

            DrawerLayout drawerLayout = this.binding.drawerLayout;
            Set<Integer> destinationIds = new HashSet<>();
            destinationIds.addAll(topLevelDestinations);
            NavigateUpCallback navigateUpCallback = new NavigateUpCallback();
            AppBarConfiguration cfg = appBarConfiguration = new AppBarConfiguration(destinationIds, drawerLayout, navigateUpCallback);

            navController = this.navController;
            // Keeps the action bar title and the Up or drawer icon in step with the current
            // destination, using cfg.
            navController.addOnDestinationChangedListener(new ActionBarOnDestinationChangedListener(this, cfg));

            // Hook up the NavigationView with the NavController
            NavigationView navView = this.binding.navigationView;
            NavController navController2 = this.navController;
            navView.setNavigationItemSelectedListener(new DrawerItemListener(navController2, 1, navView));

            WeakReference<NavigationView> navWeakReference = new WeakReference<>(navView);
            // This listener holds the NavigationView only weakly, so the NavController does not
            // keep the drawer view alive.
            navController2.addOnDestinationChangedListener(new WeakDestinationListener(navWeakReference, navController2));

            this.binding.navigationView.setBackground(getDrawable(R.drawable.panel_background));

            MainViewModel vm = this.viewModel;
            LiveData dataLiveData = vm.dataLiveData;
            StateObserver dataObserver = new StateObserver(this, 0);
            // Both observers are bound to this activity's lifecycle, so they stop receiving
            // updates once it is destroyed.
            dataLiveData.observe(this, dataObserver::invoke);
            vm = this.viewModel;
            LiveData eventLiveData = vm.eventLiveData;
            StateObserver eventObserver = new StateObserver(this, 1);
            eventLiveData.observe(this, eventObserver::invoke);

            try {
                final Integer ApiVersion = Build.VERSION.SDK_INT;
                // FLAG_SECURE blocks screenshots and shows a blank preview in the recent-apps
                // list; a failure here is ignored, so startup continues.
                if (ApiVersion >= 11)
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            } catch (Exception exception) {
            }

            DomainListViewModel manager = DomainListViewModel.instance;
            KeyringRepository keyringRepository = KeyringRepository.instance;
            KeyringRepository.refresh();

            // Start the Dropbox initialization when already authorized
            if (Intrinsics.areEqual(DropboxManager.authState.getValue(), Boolean.TRUE)) {
                // Runs only when authState is exactly TRUE; a null or false value skips the init
                // coroutine, which is launched on the main dispatcher.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DropboxInitCoroutine(this, null));
            }
        } catch (Throwable exception) {
            // Any exception in the steps above is printed and the remaining steps are skipped,
            // leaving the activity open with whatever was already set up.
            exception.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Menu items whose ids match a navigation destination navigate there; any other item falls
        // back to the default handling.
        return NavigationUI.onNavDestinationSelected(item, NavigationHelper.getNavController(this))
                || super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {

        super.onResume();

        boolean pending = DropboxManager.isPending;
        // The auth result extras are read only while isPending is set.
        if (DropboxManager.isPending) {
            Intent c = AuthActivity.result;
            DbxCredential dbxCredential;
            if (c == null) {
                dbxCredential = null;
            } else {
                String token = c.getStringExtra("ACCESS_TOKEN");
                String accessToken = c.getStringExtra("ACCESS_SECRET");
                String uid = c.getStringExtra("UID");

                // ACCESS_TOKEN, ACCESS_SECRET and UID must all be present and non-empty; otherwise
                // no credential is built.
                if (token == null || token.equals("") || accessToken == null || accessToken.equals("") || uid == null || uid.equals("")) {
                    dbxCredential = null;
                } else {
                    String consumerKey = c.getStringExtra("CONSUMER_KEY");
                    String refreshToken = c.getStringExtra("REFRESH_TOKEN");

                    // A missing EXPIRES_AT reads as -1 and becomes a null expiry; any value of 0
                    // or more is kept, so 0 becomes Long 0.
                    long l = c.getLongExtra("EXPIRES_AT", -1L);
                    Long expiresAt;
                    if (l < 0)
                        expiresAt = null;
                    else
                        expiresAt = Long.valueOf(l);
                    dbxCredential = new DbxCredential(accessToken, expiresAt, refreshToken, consumerKey, null);
                }
            }
            // The pending flag is cleared whether or not a credential was built, so an incomplete
            // result is not read again on later resumes.
            DropboxManager.isPending = false;
            if (dbxCredential != null) {
                DropboxStore dbxStore = DropboxManager.store;
                Log.d(DropboxStore.TAG, "Storing credential in Shared Preferences");
                // The credential is serialized with DbxCredential.WRITER under the key
                // "credential" and written asynchronously by apply, and then the connected flag
                // and the client are refreshed.
                SharedPreferences.Editor editor = dbxStore.preferences.edit();
                editor.putString("credential", DbxCredential.WRITER.serialize(dbxCredential));
                editor.apply();
                dbxStore.connected.setValue(Boolean.TRUE);
                DropboxManager.refreshClient();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        boolean result;

        getMenuInflater().inflate(R.menu.main, menu);
        this.optionsMenu = menu;
        MainViewModel vm = this.viewModel;
        StateObserver menuObserver = new StateObserver(this, 2);
        Observer observer = menuObserver::invoke;
        vm.menuLiveData.observe(this, observer);
        // Returning true makes the inflated menu visible.
        result = true;

        return result;
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();

        // Check if a configuration change is in progress.
        // If so, don't halt the JVM.
        if (configChanging) {
            // Clear flag
            configChanging = false;
        } else {
            // Exit status 0 comes from NO_VALUE; the throw after it runs only if exit returns.
            System.exit(NO_VALUE);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The XOR with true negates the emptiness test, so grantResults[0] is read only when at
        // least one result arrived; Android delivers an empty array when the request is
        // interrupted.
        if (requestCode == permissionRequestCode && ((grantResults.length == NO_VALUE)) ^ true) {
            int permissionResult = grantResults[0];
        }
    }
}
