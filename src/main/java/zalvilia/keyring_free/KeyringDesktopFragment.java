/*
 * Acts as a redirect: on view creation it pops itself off the navigation stack. Depending on
 * DomainListViewModel.dropboxBusy, it then either opens a fixed web page externally and posts the
 * desktop-app message, or navigates to the purchase destination.
 */
package zalvilia.keyring_free;

import app.startup.DomainListViewModel;

import navigation.NavigationHelper;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.common.AppContext;

import androidx.navigation.NavController;

public final class KeyringDesktopFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View result = inflater.inflate(R.layout.fragment_keyring_desktop, container, false);
        // Navigating up first keeps the user from staying on this screen, and the later navigate
        // call starts from the previous destination.
        NavigationHelper.findNavController(this).navigateUp();

        DomainListViewModel desktop = DomainListViewModel.instance;
        boolean dropboxException = DomainListViewModel.dropboxBusy;

        // Open the desktop page in a browser and post the message instead of navigating.
        if (dropboxException) {
            Intrinsics.checkNotNull(result);
            // A failure to start the activity, such as no app handling the link, is only printed,
            // and the message below is still posted.
            try {
                Context context = result.getContext();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://desktop-app.example/"));
                // NEW_TASK lets the start succeed even when the view's Context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            App app = App.instance;
            DomainListViewModel.postError(AppContext.getString(R.string.msg_desktop_app));
        } else {

            NavController navController = NavigationHelper.findNavController(this);
            navController.navigate(R.id.nav_purchase, null, null);
        }

        return result;
    }

}
