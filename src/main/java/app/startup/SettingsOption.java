/*
 * Callbacks for settings and status observers, one shared instance for each kind from 0 to 15.
 * invoke dispatches on kind. Some kinds copy a status flag into static DomainListViewModel fields,
 * some rebuild the domain list, and kinds 10 to 12 map a stored sort key to an index. The Boolean
 * kinds go through applySetting, which acts only on TRUE, except kind 9, which does nothing, and
 * the default branch, which persists password visibility.
 */
package app.startup;

import app.config.CopyToDropboxTask;
import app.config.KeyringRepository;

import app.sortby.SortOrderEntity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import zalvilia.keyring_free.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.AppContext;

import app.model.ConnectionStatus;
import app.model.DropboxStatus;
import app.model.SyncStatus;

import java.util.ArrayList;

import zalvilia.keyring_free.R;

// Each instance is one settings observer; kind selects what it does.
public final class SettingsOption extends Lambda implements Function1 {
    public static final SettingsOption option0 = new SettingsOption(0);
    public static final SettingsOption option1 = new SettingsOption(1);
    public static final SettingsOption option2 = new SettingsOption(2);
    public static final SettingsOption option3 = new SettingsOption(3);
    public static final SettingsOption option4 = new SettingsOption(4);
    public static final SettingsOption option5 = new SettingsOption(5);
    public static final SettingsOption option6 = new SettingsOption(6);
    public static final SettingsOption option7 = new SettingsOption(7);
    public static final SettingsOption option8 = new SettingsOption(8);
    public static final SettingsOption option9 = new SettingsOption(9);
    public static final SettingsOption option10 = new SettingsOption(10);
    public static final SettingsOption option11 = new SettingsOption(11);
    public static final SettingsOption option12 = new SettingsOption(12);
    public static final SettingsOption option13 = new SettingsOption(13);
    public static final SettingsOption option14 = new SettingsOption(14);
    public static final SettingsOption option15 = new SettingsOption(15);

    /**
     * Fixed at construction. invoke and applySetting both switch on it, and toSortIndex and the
     * nested switches in kinds 4 and 5 switch on it again.
     */
    public final int kind;

    public SettingsOption(int kind) {
        super(1);
        this.kind = kind;
    }

    // Maps a stored sort key to 0 (none), 1 (ascending) or 2 (descending).
    public final Integer toSortIndex(SortOrderEntity it) {
        // Kind 10 matches DOMAIN keys, 11 matches KEY keys, and every other kind, including 12,
        // matches LOGIN keys. A key from another family, such as DOMAIN_ASC under kind 11, or any
        // unknown key gives 0.
        switch (kind) {
            case 10:
                Intrinsics.checkNotNullParameter(it, "it");
                Integer result = 0;
                if (Intrinsics.areEqual(it.key, "DOMAIN_ASC"))
                    result = 1;
                else if (Intrinsics.areEqual(it.key, "DOMAIN_DESC"))
                    result = 2;

                return result;

            case 11:
                Intrinsics.checkNotNullParameter(it, "it");
                result = 0;
                if (Intrinsics.areEqual(it.key, "KEY_ASC"))
                    result = 1;
                else if (Intrinsics.areEqual(it.key, "KEY_DESC"))
                    result = 2;

                return result;

            default:
                Intrinsics.checkNotNullParameter(it, "it");
                result = 0;
                if (Intrinsics.areEqual(it.key, "LOGIN_ASC"))
                    result = 1;
                else if (Intrinsics.areEqual(it.key, "LOGIN_DESC"))
                    result = 2;

                return result;
        }
    }

    /**
     * Acts on a Boolean setting change. For kinds 0, 2 and 14, null or FALSE does nothing, since
     * only equality with TRUE triggers work; kind 0 then enqueues the Dropbox work.
     */
    public final void applySetting(Boolean newValue) {

        DomainListViewModel viewModel = null;
        switch (kind) {
            case 0:
                if (Intrinsics.areEqual(newValue, Boolean.TRUE)) {
                    viewModel = DomainListViewModel.instance;
                    DomainListViewModel.enqueueDropboxWork();
                }
                return;
            case 2:
                if (Intrinsics.areEqual(newValue, Boolean.TRUE)) {
                    KeyringRepository keyringDb = KeyringRepository.instance;
                    // Kind 2 refreshes the repository first, then posts the Dropbox-updated
                    // message through postError.
                    KeyringRepository.refresh();

                    viewModel = DomainListViewModel.instance;
                    App app = App.instance;
                    DomainListViewModel.postError(AppContext.getString(R.string.msg_dropbox_updated));
                }
                return;

            // Kind 9 ignores the value.
            case 9:
                break;

            case 14:
                if (Intrinsics.areEqual(newValue, Boolean.TRUE)) {
                    KeyringRepository keyringDb = KeyringRepository.instance;

                    // The copy is launched on the IO dispatcher in a new scope and is not awaited,
                    // so the message below is posted before the copy has finished.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CopyToDropboxTask(null));
                    viewModel = DomainListViewModel.instance;
                    App app = App.instance;
                    DomainListViewModel.postError(AppContext.getString(R.string.msg_dropbox_updated));
                }
                break;

            default:
            {
                // Reached by kind 15 and any kind not listed above; the incoming value is only
                // printed.
                String s = String.format("storeVisiblePasswordsInSharedPreferences = %s", new Object[]{newValue});
                Intrinsics.checkNotNullExpressionValue(s, "format(...)");
                System.out.println(s);

                viewModel = DomainListViewModel.instance;
                try {
                    App app = App.instance;
                    Context context = AppContext.get();
                    // Writes to the package's default preferences file name in private mode (0).
                    SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
                    SharedPreferences.Editor edit = preferences.edit();
                    // The stored flag comes from passwordsVisible, not from the argument; if that
                    // holds null, true is saved, and apply writes asynchronously.
                    newValue = (Boolean) DomainListViewModel.passwordsVisible.getValue();
                    if (newValue == null) {
                        newValue = Boolean.TRUE;
                    }
                    edit.putBoolean("VISIBLE_PASSWORDS", newValue.booleanValue());
                    edit.apply();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object param) {
        DomainListViewModel viewModel = null;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                applySetting((Boolean)param);
                return unit;

            case 1:
                DropboxStatus dropboxStatus = (DropboxStatus) param;
                viewModel = DomainListViewModel.instance;
                // A null status counts as not busy; kinds 3 and 13 below treat null the same way.
                DomainListViewModel.dropboxBusy = (dropboxStatus != null && dropboxStatus.active);
                return unit;

            case 2:
                applySetting((Boolean)param);
                return unit;

            case 3:
                SyncStatus syncStatus = (SyncStatus)param;
                viewModel = DomainListViewModel.instance;
                DomainListViewModel.syncRunning = (syncStatus != null && syncStatus.active);
                return unit;

            case 4:
            {
                Boolean passwordsVisibilityToggle = (Boolean)param;
                // The nested switch always sees kind 4 here, so a TRUE argument returns FALSE. The
                // argument must be non-null because negation unboxes it.
                switch (kind) {
                    case 4:
                        passwordsVisibilityToggle = !passwordsVisibilityToggle;
                        break;
                    default:
                        break;
                }
                return passwordsVisibilityToggle;
            }

            case 5:
            {
                Boolean currentPasswordsVisibleState = (Boolean)param;
                // Here kind is 5, so the nested switch takes its default and the value is returned
                // unchanged.
                switch (kind) {
                    case 4:
                        currentPasswordsVisibleState = !currentPasswordsVisibleState;
                        break;
                    default:
                        break;
                }
                return currentPasswordsVisibleState;
            }

            case 6:
                SortOrderEntity sortOrderEntity = (SortOrderEntity)param;
                // Kinds 6 to 8 ignore their value and only rebuild the domain list from the shared
                // view model.
                DomainListViewModel.updateDomainList(DomainListViewModel.instance);
                return unit;

            case 7:
                ArrayList sortedList = (ArrayList)param;
                DomainListViewModel.updateDomainList(DomainListViewModel.instance);
                return unit;

            case 8:
                String sortCriterion = (String)param;
                DomainListViewModel.updateDomainList(DomainListViewModel.instance);
                return unit;

            case 9:
                applySetting((Boolean)param);
                return unit;

            case 10:
                return toSortIndex((SortOrderEntity)param);

            case 11:
                return toSortIndex((SortOrderEntity)param);

            case 12:
                // Kind 12 falls to toSortIndex's default branch, the LOGIN keys.
                return toSortIndex((SortOrderEntity)param);

            case 13:
                ConnectionStatus connectionStatus = (ConnectionStatus)param;
                viewModel = DomainListViewModel.instance;
                boolean canConnectToDropbox = connectionStatus != null && connectionStatus.active;

                DomainListViewModel.passwordsChecked = canConnectToDropbox;

                // When the connection is not active, saveDomainKey is called with NONE; an active
                // one leaves the stored key alone.
                if (!canConnectToDropbox)
                    DomainListViewModel.saveDomainKey("NONE");

                return unit;

            case 14:
                applySetting((Boolean)param);
                return unit;

            // Kind 15 and any other kind not listed go through applySetting's default branch.
            default:
                applySetting((Boolean)param);
                return unit;
        }
    }
}
