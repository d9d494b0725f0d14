package ui;

import android.view.Menu;
import android.view.MenuItem;

import app.config.KeyringRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;

import zalvilia.keyring_free.MainActivity;
import zalvilia.keyring_free.R;

/**
 * MainActivity's observers of MainViewModel: kinds 0 and 1 open the master-key prompts as
 * config.bin and the unlocked state say, kind 2 shows on the options menu whether keys are shown; choosing it flips that.
 */
public final class StateObserver extends Lambda implements Function1 {

    public final int kind;
    public final MainActivity activity;

    public StateObserver(final MainActivity activity, final int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(final Object value) {
        if (kind == 2) {
            final Menu menu = activity.optionsMenu;
            if (menu != null) {
                for (int i = 0; i < menu.size(); i++) {
                    final MenuItem item = menu.getItem(i);
                    if (item.isCheckable()) {
                        item.setChecked(Boolean.TRUE.equals(value));
                        // Choosing the item shows or hides the keys (SettingsOption kind 15 stores the choice).
                        item.setOnMenuItemClickListener(chosen -> {
                            ((MutableLiveData) activity.viewModel.menuLiveData).setValue(!chosen.isChecked());
                            return true;
                        });
                    }
                }
            }
        } else {
            showPrompt();
        }
        return Unit.INSTANCE;
    }

    /**
     * Without config.bin the key is created; with it, a locked keyring asks for the key.
     */
    public final void showPrompt() {
        final Object exists = KeyringRepository.configExistsFlag.getValue();
        if (exists == null) {
            return;
        }
        final int prompt;
        if (!Boolean.TRUE.equals(exists)) {
            prompt = R.id.encryptionFragment;
        } else if (!Boolean.TRUE.equals(KeyringRepository.busy.getValue())) {
            prompt = R.id.disguiseFragment;
        } else {
            return;
        }
        final NavController navController = activity.navController;
        if (navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() != prompt) {
            // The other prompt gives way (a config.bin restored from Dropbox turns key creation into unlocking).
            final int other = prompt == R.id.encryptionFragment ? R.id.disguiseFragment : R.id.encryptionFragment;
            if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == other) {
                navController.popBackStack();
            }
            navController.navigate(prompt);
        }
    }
}
