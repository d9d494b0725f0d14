package app.item;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.config.KeyringRepository;
import app.dropbox.DropboxManager;
import app.startup.DomainListViewModel;

/**
 * The state the master-key dialogs and the backup screen share: the file info of config.bin and
 * of the Dropbox copy, the enabled states of the Dropbox buttons, the app's message, and the
 * Dropbox actions (link, restore).
 */
public final class ItemViewModel extends ViewModel {

    // The app's message
    public final MediatorLiveData status = DomainListViewModel.errorMessage;

    // Link while no account is linked; unlink, upload and restore while one is
    public final MediatorLiveData firstEnabled = DomainListViewModel.domainHintState;
    public final MediatorLiveData secondEnabled = DomainListViewModel.loginHintState;
    public final MediatorLiveData thirdEnabled = DomainListViewModel.loginHintState;
    public final MediatorLiveData enabledLiveData = DomainListViewModel.domainHintState;

    // Name, size and date of config.bin, then of the Dropbox copy
    public final MutableLiveData firstText = KeyringRepository.configName;
    public final LiveData secondText = KeyringRepository.configSizeText;
    public final LiveData thirdText = KeyringRepository.configDateText;
    public final MutableLiveData fourthText = KeyringRepository.dropboxName;
    public final LiveData fifthText = KeyringRepository.dropboxSizeText;
    public final LiveData sixthText = KeyringRepository.dropboxDateText;

    /**
     * Links a Dropbox account: sign-in starts from the clicked view's context.
     */
    public static void onEdit(final View view) {
        DropboxManager.startSession(view.getContext());
    }

    /**
     * Restores from Dropbox: queues the permission check and the download.
     */
    public static void onRemove() {
        DropboxManager.enqueueWorkers();
    }

    /**
     * Links a Dropbox account from the unlock dialog.
     */
    public static void onButtonClick(final View view) {
        DropboxManager.startSession(view.getContext());
    }
}
