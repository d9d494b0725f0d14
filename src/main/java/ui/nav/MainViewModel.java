package ui.nav;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.config.KeyringRepository;
import app.startup.DomainListViewModel;

/**
 * The activity's state: the search field of the app bar, and the states behind the master-key
 * prompts and the options menu.
 */
public final class MainViewModel extends ViewModel {

    // Search text, and whether the search field holds text (the clear button ends the search)
    public final MutableLiveData searchTerm = new MutableLiveData("");
    public final MediatorLiveData isEditing = new MediatorLiveData(Boolean.FALSE);
    public final MutableLiveData mainState = searchTerm;

    // Whether a key is selected in the list
    public final MutableLiveData readyState = new MutableLiveData();

    // The navigation destination shown (ActivityNavListener)
    public final MutableLiveData destination = new MutableLiveData();

    // config.bin exists (first start or unlock prompt), the keyring is unlocked, keys are shown
    public final LiveData dataLiveData = KeyringRepository.configExistsFlag;
    public final LiveData eventLiveData = KeyringRepository.busy;
    public final LiveData menuLiveData = DomainListViewModel.passwordsVisible;

    private final Observer<Object> endSearch = value -> {
        final String term = (String) searchTerm.getValue();
        if (Boolean.FALSE.equals(value) && term != null && term.length() != 0) {
            searchTerm.setValue("");
        }
    };

    public MainViewModel() {
        isEditing.addSource(searchTerm, value -> {
            final boolean editing = value != null && ((String) value).length() != 0;
            if (!Boolean.valueOf(editing).equals(isEditing.getValue())) {
                isEditing.setValue(editing);
            }
        });
        isEditing.observeForever(endSearch);
    }

    @Override
    protected void onCleared() {
        isEditing.removeObserver(endSearch);
    }
}
