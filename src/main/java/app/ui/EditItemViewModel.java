/*
 * Holds the state of the screen that edits one stored entry and writes edits back into the shared
 * key list. Most LiveData fields are the static instances of DomainListViewModel, so this model
 * and that one read and write the same values, while savedFlag, saveEnabled, deleteEnabled,
 * keyDetails and status are created per instance. The three text fields feed status, which flags
 * an entry that has just been emptied, and saveItem copies the texts into the matching list
 * element, republishes the list, may start a background save and finally raises savedFlag.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import app.config.KeyringRepository;
import app.config.SaveKeysTask;
import app.startup.DomainListViewModel;
import app.store.AppHelpers;

import com.google.android.material.textfield.TextInputEditText;

import zalvilia.keyring_free.R;
import zalvilia.keyring_free.datasources.DomainKey;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.common.AppContext;

public final class EditItemViewModel extends ViewModel {

    /**
     * Assigning a static field shares the object: setting hintLiveData also changes
     * DomainListViewModel.loading, and the same holds for every aliased field below.
     */
    public final MutableLiveData hintLiveData = DomainListViewModel.loading;
    public final MutableLiveData titleLiveData = DomainListViewModel.passwordsVisible;

    public final MediatorLiveData domainLiveData = DomainListViewModel.domainCountState;
    public final MediatorLiveData loginLiveData = DomainListViewModel.titleState;
    public final MediatorLiveData keyLiveData = DomainListViewModel.subtitleState;

    /**
     * Unlike the aliased fields, these two flags start false in each new instance.
     */
    public final MutableLiveData savedFlag = new MutableLiveData(false);
    public final MutableLiveData saveEnabled = new MutableLiveData(false);

    public final MutableLiveData selectedKey = DomainListViewModel.pendingAction;
    public final MutableLiveData domainText = DomainListViewModel.pendingMessage;
    public final MutableLiveData loginText = DomainListViewModel.pendingTitle;
    public final MutableLiveData keyText = DomainListViewModel.pendingDetail;

    /**
     * Derived from selectedKey by AppHelpers.switchMap with KeyDetailsLambda kind 5 bound to this
     * model.
     */
    public final MediatorLiveData selectedKeyDetails = AppHelpers.switchMap(selectedKey, new KeyDetailsLambda(5, this));

    public final MutableLiveData deleteEnabled = new MutableLiveData(false);

    public final MutableLiveData savedDomain = DomainListViewModel.domainKeys;
    public final MutableLiveData savedLogin = DomainListViewModel.searchQuery;
    /**
     * savedKeyText and the keyList below are one object, DomainListViewModel.sortedDomainKeys;
     * likewise savedLogin and backupState both alias searchQuery.
     */
    public final MediatorLiveData savedKeyText = DomainListViewModel.sortedDomainKeys;

    public Parcelable savedState;

    // The shown list, the search text, and the trigger that opens the edit screen (reset once it opened)
    public final MediatorLiveData<ArrayList<DomainKey>> keyList = DomainListViewModel.sortedDomainKeys;
    public final MutableLiveData backupState = DomainListViewModel.searchQuery;
    /**
     * domainHintState is the deleteEnabled object under a second name, so a write to either
     * changes both.
     */
    public final MutableLiveData domainHintState = deleteEnabled;

    public final MutableLiveData keyDetails = new MutableLiveData(new DomainKeyAdapter(this));

    // Turns false when the last filled field of an entry from the list is emptied: the entry is then offered for deletion
    public final MediatorLiveData status = new MediatorLiveData();
    /**
     * Result of the previous emptiness check, so status drops to false only on the step from
     * filled to emptied.
     */
    private boolean emptied;

    public EditItemViewModel() {
        super();
        // Each change of any of the three texts reruns updateStatus; MediatorLiveData only
        // forwards these while status has an active observer.
        status.addSource(domainText, value -> updateStatus());
        status.addSource(loginText, value -> updateStatus());
        status.addSource(keyText, value -> updateStatus());
    }

    private void updateStatus() {
        // contains uses equals, so the entry counts as listed when an equal DomainKey is in the
        // shared list; a null list never counts as emptied.
        final ArrayList keys = (ArrayList) DomainListViewModel.domainKeys.getValue();
        final boolean nowEmptied = keys != null && keys.contains(selectedKey.getValue())
                && isEmpty(domainText) && isEmpty(loginText) && isEmpty(keyText);
        // Example: clearing the last filled text of domain "a", login "", key "" gives nowEmptied
        // true with emptied false, so false is published; the next update with all still empty
        // gives true again.
        final Boolean value = !(nowEmptied && !emptied);
        emptied = nowEmptied;
        // Setting only on a change avoids waking observers with a repeated value.
        if (!value.equals(status.getValue())) {
            status.setValue(value);
        }
    }

    private static boolean isEmpty(final LiveData text) {
        final String value = (String) text.getValue();
        return value == null || value.length() == 0;
    }

    /**
     * Uses the field's hint as the clip label; without a clipboard service nothing is copied, yet
     * the confirmation is still posted.
     */
    public static void copyToClipboard(final TextInputEditText field) {
        Intrinsics.checkNotNullParameter(field, "field");
        final Context context = AppContext.getContext();
        final Object service = ContextCompat.getSystemService(context, ClipboardManager.class);
        final ClipData clip = ClipData.newPlainText(field.getHint(), field.getText());

        if (service != null) {
             final ClipboardManager clipboard = (ClipboardManager)service;
             clipboard.setPrimaryClip(clip);
        }

        final String format = String.format(AppContext.getString(R.string.msg_copied_to_clipboard), Arrays.copyOf(new Object[] { field.getHint() }, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        DomainListViewModel.postMessage(format);
    }

    /**
     * Every path, including the early return, ends by setting savedFlag true, even when nothing
     * was changed or saved.
     */
    public final void saveItem() {

        LiveData live = selectedKey;
        // All four inputs must be non-null to reach the update; empty strings pass, and any null
        // skips straight to the end.
        if (live.getValue() != null) {
            live = domainText;
            if (live.getValue() != null) {
                live = loginText;
                if (live.getValue() != null) {
                    live = keyText;
                    if (live.getValue() != null) {

                        live = selectedKey;
                        Object value = live.getValue();
                        Intrinsics.checkNotNull(value);
                        final DomainKey selectedKey = (DomainKey)value;

                        live = domainText;
                        value = live.getValue();
                        Intrinsics.checkNotNull(value);
                        final String domain = (String)value;

                        live = loginText;
                        value = live.getValue();
                        Intrinsics.checkNotNull(value);
                        final String login = (String)value;

                        live = keyText;
                        value = live.getValue();
                        Intrinsics.checkNotNull(value);
                        final String key = (String)value;

                        live = DomainListViewModel.domainKeys;
                        final ArrayList old = (ArrayList)live.getValue();

                        // If the list is null, or domain, login and key all equal the entry's
                        // current values, nothing is written.
                        if (old != null) {

                            if (!Intrinsics.areEqual(selectedKey.getDomain(), domain)
                            || !Intrinsics.areEqual(selectedKey.getLogin(), login)
                            || !Intrinsics.areEqual(selectedKey.getKey(), key)) {

                                final ArrayList keys = (ArrayList)live.getValue();

                                if (keys != null) {

                                    // indexOf goes by equals, so the entry is found when an equal
                                    // DomainKey is already in the list; -1 means absent.
                                    int idx = keys.indexOf(selectedKey);

                                    if (idx == -1) {
                                        final ArrayList elements = (ArrayList)live.getValue();

                                        if (elements != null) {
                                            // An entry not yet in the list is appended, so saving
                                            // it adds it to the list.
                                            elements.add(selectedKey);
                                        }

                                        final ArrayList comparison = (ArrayList)live.getValue();

                                        if (comparison == null) {
                                            savedFlag.setValue(true);
                                            return;
                                        }
                                        else {
                                            // look the key up again after adding it
                                            idx = comparison.indexOf(selectedKey);
                                        }
                                    }

                                    if (idx == -1) {
                                        // If the second lookup still fails, the message is posted
                                        // and the method goes on to set savedFlag.
                                        DomainListViewModel.postMessage("element lookup error!");
                                    }
                                    else {
                                      final ArrayList array = (ArrayList)live.getValue();

                                      if (array != null) {

                                          DomainKey updated = (DomainKey)array.get(idx);

                                          if (updated != null) {
                                              // The list element is changed in place, so every
                                              // holder of the same list sees the new values at
                                              // once.
                                              updated.setDomain(domain);
                                              updated.setLogin(login);
                                              updated.setKey(key);

                                              final String hint = (String)DomainListViewModel.pendingKey.getValue();
                                              live = DomainListViewModel.domainKeys;
                                              final ArrayList domainKeys = (ArrayList)live.getValue();

                                              if (domainKeys != null) {

                                                  // copy of the list handed to the background save
                                                  final ArrayList updatedList = new ArrayList(CollectionsKt.toMutableList(domainKeys));
                                                  // The same list object, not the copy, is published
                                                  // to KeyringRepository.domainKeys.
                                                  KeyringRepository.domainKeys.setValue(domainKeys);

                                                  // save only when the key string is not empty
                                                  if (hint != null && hint.length() != 0) {
                                                      // The save runs on the IO dispatcher in a fresh
                                                      // scope not tied to this view model, and gets the
                                                      // shallow copy, whose DomainKey objects are still
                                                      // shared with the live list.
                                                      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveKeysTask(updatedList, hint, null));
                                                  }

                                              }

                                          }

                                      }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        savedFlag.setValue(true);

    }
}
