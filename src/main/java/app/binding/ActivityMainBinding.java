/*
 * Declares the main screen's binding: it holds the drawer layout and the navigation view, and
 * leaves the main view model as a public field anyone may assign.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import ui.nav.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    /**
     * Both views are final and set only by the constructor, so a subclass must have them in hand
     * when it calls super.
     */
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public MainViewModel viewModel;

    static {
        DEFAULT_ID = 0;
    }

    public ActivityMainBinding(Object obj, View view, DrawerLayout drawerLayout, NavigationView navigationView) {
        super(0, view, obj);
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }
}
