package app.store;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;

import navigation.NavigationHelper;

/**
 * Helpers the view models and observers call: LiveData's switchMap and a fragment's navigation
 * controller.
 */
public final class AppHelpers {

    private AppHelpers() {
    }

    /**
     * Follows the LiveData that transform gives for each value of source.
     */
    public static MediatorLiveData switchMap(final LiveData source, final Function1 transform) {
        final MediatorLiveData result = new MediatorLiveData();
        final LiveData[] current = new LiveData[1];
        result.addSource(source, value -> {
            final LiveData next = (LiveData) transform.invoke(value);
            if (current[0] == next) {
                return;
            }
            if (current[0] != null) {
                result.removeSource(current[0]);
            }
            current[0] = next;
            if (next != null) {
                result.addSource(next, result::setValue);
            }
        });
        return result;
    }

    public static NavController findNavController(final Fragment fragment) {
        return NavigationHelper.findNavController(fragment);
    }
}
