/*
 * Keeps the process-wide LiveData state for the domain key list screen in static fields, which are
 * wired up once in the static initializer from KeyringRepository, DropboxManager and the billing
 * repository. The initializer registers forever-observers, builds mapped and mediated states,
 * fills the RandomCaseGenerator tables and reads the saved password-visibility preference.
 * updateDomainList combines domainKeySource, searchQuery and the sort option into the filtered,
 * sorted list that it posts to sortedDomainKeys. The other static methods unlock the keyring with
 * a key, delete the config file, report errors and messages, start a save coroutine on the IO
 * dispatcher, and enqueue chained Dropbox permission and upload work.
 */
package app.startup;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.billing.BillingRepository;
import app.common.AppContext;
import app.comparators.DomainKeyComparator;
import app.config.ConfigFiles;
import app.config.KeyringRepository;
import app.dropbox.DropboxManager;
import app.dropbox.DropboxWorkFollowUp;
import app.dropbox.StateForwarder;
import app.dropbox.WorkInfoObserver;
import app.sorting.DomainKeySortOrder;

import zalvilia.keyring_free.App;
import zalvilia.keyring_free.R;
import zalvilia.keyring_free.config.ConfigDb;
import zalvilia.keyring_free.datasources.DomainKey;
import zalvilia.keyring_free.dropbox.GetUserPermissionWorker;
import zalvilia.keyring_free.dropbox.UploadDatabaseWorker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

/**
 * Every member is static, so all callers in the process share one state. The static initializer
 * runs on first use of the class and builds all of it.
 */
public final class DomainListViewModel {
    /**
     * Assigned only after its tables and seed sum are filled in the static initializer.
     */
    public static final RandomCaseGenerator shuffler;
    public static final MutableLiveData passwordsVisible;
    /**
     * Created on first getValue(). The static initializer calls getValue() before mapping the
     * title states, so it exists before they are built.
     */
    public static final Lazy sortOption;
    public static final MediatorLiveData domainCountState;
    public static final MediatorLiveData titleState;
    public static final MediatorLiveData subtitleState;
    public static final MediatorLiveData errorMessage;
    public static final MediatorLiveData errorMessages;
    public static final MutableLiveData loading;
    public static final MutableLiveData emptyState;
    public static final MutableLiveData syncingState;
    public static final MediatorLiveData progressState;
    public static final MediatorLiveData dropboxLinkedState;
    public static final MediatorLiveData domainHintState;
    public static final MediatorLiveData loginHintState;
    public static final MediatorLiveData canSaveState;
    public static final MediatorLiveData backupState;
    public static final MediatorLiveData restoreState;
    public static final MutableLiveData keyState;
    public static final MutableLiveData keyStatusState;
    public static final MutableLiveData domainKeys;
    public static final MutableLiveData domainKeySource;
    public static final MutableLiveData searchQuery;
    /**
     * Sources are the sort option, domainKeySource and searchQuery. The list values here come from
     * updateDomainList's posts.
     */
    public static final MediatorLiveData sortedDomainKeys;
    public static final MutableLiveData pendingKey;
    public static final MediatorLiveData pendingKeyState;
    /**
     * These are written in the static initializer. Being volatile, readers on other threads see
     * the latest assigned object.
     */
    public static volatile MutableLiveData pendingAction;
    public static volatile MutableLiveData pendingMessage;
    public static volatile MutableLiveData pendingTitle;
    public static volatile MutableLiveData pendingDetail;
    /**
     * Stays null until saveDomainKey first opens it. After that, the same instance is reused.
     */
    public static ConfigDb configDb;
    public static final DomainListViewModel instance = new DomainListViewModel();
    public static boolean syncRunning;
    public static boolean dropboxBusy;
    public static boolean passwordsChecked;

    /**
     * Builds the visible list in three steps: filter by the query, copy, then sort by the current
     * order. It posts the result with postValue, so it can run off the main thread. The parameter
     * is not read.
     */
    public static final void updateDomainList(DomainListViewModel domainListViewModel) {
        MutableLiveData query = searchQuery;
        CharSequence sequence = (CharSequence) query.getValue();
        MutableLiveData source = domainKeySource;
        String order = null;
        ArrayList list;
        // A null or empty query skips filtering and copies the whole source list.
        if (sequence != null && sequence.length() != 0) {
            Iterable iterable = (ArrayList) source.getValue();
            if (iterable != null) {
                ArrayList filtered = new ArrayList<>();
                for (Object entry : iterable) {
                    // Each entry decides for itself whether it matches. For example, with three
                    // keys where only one returns true for "ma", the list holds just that one.
                    if (((DomainKey) entry).filter((String) query.getValue())) {
                        filtered.add(entry);
                    }
                }
                list = new ArrayList(filtered);
            } else {
                // With no source list yet, list stays null and nothing is posted, so
                // sortedDomainKeys keeps its previous value.
                list = null;
            }
        } else {
            ArrayList keys = (ArrayList) source.getValue();
            if (keys != null) {
                list = new ArrayList(keys);
            } else {
                list = null;
            }
        }
        if (list != null) {
            // The sort LiveData may not have a value yet. In that case order stays null and no
            // comparator is chosen.
            DomainKeySortOrder domainKeySortOrder = (DomainKeySortOrder) ((LiveData) sortOption.getValue()).getValue();
            if (domainKeySortOrder != null) {
                order = domainKeySortOrder.order;
            }
            // Any order string other than the six listed, or a null order, gives no comparator,
            // and the filtered list keeps the source order.
            Comparator thenBy = Intrinsics.areEqual(order, "DOMAIN_ASC") ? new DomainKeyComparator(3) : Intrinsics.areEqual(order, "DOMAIN_DESC") ? new DomainKeyComparator(6) : Intrinsics.areEqual(order, "LOGIN_ASC") ? new DomainKeyComparator(4) : Intrinsics.areEqual(order, "LOGIN_DESC") ? new DomainKeyComparator(7) : Intrinsics.areEqual(order, "KEY_ASC") ? new DomainKeyComparator(5) : Intrinsics.areEqual(order, "KEY_DESC") ? new DomainKeyComparator(8) : null;
            // Lists of zero or one entries are already in order, so sorting is skipped.
            if (thenBy != null && list.size() > 1) {
                CollectionsKt.sortWith(list, thenBy);
            }
            // A fresh copy is posted, so later changes to list do not reach observers. If several
            // posts happen before the main thread runs, only the last one is delivered.
            sortedDomainKeys.postValue(new ArrayList(list));
        }
    }

    public static void deleteDatabase() {
        KeyringRepository keyringRepository = KeyringRepository.instance;
        ConfigFiles configFiles = ConfigFiles.INSTANCE;
        Object name = KeyringRepository.dropboxName.getValue();
        // Throws NullPointerException when no Dropbox name is set, before any file is touched.
        Intrinsics.checkNotNull(name);
        File configFile = ConfigFiles.configFile((String) name);
        if (configFile.exists()) {
            // The result of delete() is ignored. refresh() runs either way, so the repository
            // state is reloaded even if deletion failed.
            configFile.delete();
        }
        KeyringRepository.refresh();
    }

    /**
     * Must run on the main thread, because it calls setValue on LiveData.
     */
    public static void unlockWithKey(String str) {
        // An empty key returns silently, without posting an error.
        if (str.length() == 0) {
            return;
        }
        KeyringRepository keyringRepository = KeyringRepository.instance;
        boolean unlocked;
        try {
            boolean loadKeys = KeyringRepository.loadKeys(str);
            MutableLiveData busy = KeyringRepository.busy;
            // Writing only on change avoids waking busy's observers with an unchanged value.
            if (!Intrinsics.areEqual(busy.getValue(), Boolean.valueOf(loadKeys))) {
                busy.setValue(Boolean.valueOf(loadKeys));
            }
            if (loadKeys) {
                // The backup is made before refresh() reloads the state from the newly loaded
                // keys.
                ConfigFiles.backup();
                KeyringRepository.refresh();
            }
            unlocked = loadKeys;
        } catch (Throwable th) {
            th.printStackTrace();
            KeyringRepository.errorMessage.setValue(th.getMessage());
            unlocked = false;
        }
        if (unlocked) {
            MutableLiveData key = pendingKey;
            // The pending key is set only when it differs, so observers are not notified twice for
            // the same key.
            if (!Intrinsics.areEqual(key.getValue(), str)) {
                key.setValue(str);
            }
            return;
        }
        App app = App.instance;
        // Reached both when loadKeys returned false and when it threw.
        postError(AppContext.getString(R.string.password_not_set_kt));
    }

    public static void postError(String str) {
        // Empty strings are dropped. Like any setValue, this must be called on the main thread.
        if (str.length() > 0) {
            errorMessage.setValue(str);
        }
    }

    // A message about the shown screen (copied to clipboard, lookup error), shown at once
    public static void postMessage(String str) {
        Toast.makeText(AppContext.getContext(), str, Toast.LENGTH_SHORT).show();
    }

    public static void saveDomainKey(String str) {
        if (configDb == null) {
            AppContext companion = ConfigDb.schemaMigration;
            App app = App.instance;
            configDb = companion.getConfigDb(AppContext.getContext());
        }
        // Each call makes a new scope with a SupervisorJob on the IO dispatcher and returns at
        // once. The scope is not kept, so the caller cannot cancel or await the save.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveSortOrderContinuation(str, null));
    }

    public static void enqueueDropboxWork() {
        boolean sessionStarted = DropboxManager.sessionStarted;
        try {
            LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
            // The trigger set is always empty. On API 24 (N) and later it goes through toSet,
            // otherwise the empty set is used.
            Set triggers = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? CollectionsKt.toSet(contentUriTriggers) : SetsKt.emptySet();
            // Both requests share these constraints.
            Constraints constraints = new Constraints(2, false, false, false, false, -1L, -1L, triggers);
            WorkRequest.Builder authBuilder = new OneTimeWorkRequest.Builder(GetUserPermissionWorker.class);
            authBuilder.tags.add("dropbox_auth");
            authBuilder.spec.constraints = constraints;
            OneTimeWorkRequest authRequest = (OneTimeWorkRequest) authBuilder.build();
            WorkRequest.Builder uploadBuilder = new OneTimeWorkRequest.Builder(UploadDatabaseWorker.class);
            uploadBuilder.tags.add("dropbox_upload");
            uploadBuilder.spec.constraints = constraints;
            WorkRequest uploadRequest = uploadBuilder.build();
            WorkManager workManager = DropboxManager.workManager;
            // Chains the two requests under one unique name. WorkManager starts the upload only
            // after the permission worker succeeds; if that worker fails, the upload does not run.
            workManager.beginUniqueWork("dropbox_upload_backup", Collections.singletonList(authRequest)).then(Collections.singletonList(uploadRequest)).enqueue();
            // Looks up the upload's WorkInfo by the request id, so only the second step's progress
            // is observed.
            MediatorLiveData uploadInfo = workManager.getWorkInfoByIdLiveData(uploadRequest.id);
            MediatorLiveData dropboxRestore = DropboxManager.restoreState;
            WorkInfoObserver workInfoObserver = new WorkInfoObserver(1, uploadInfo);
            // DropboxManager.restoreState then receives the upload's status changes through the
            // observer.
            dropboxRestore.addSource(uploadInfo, workInfoObserver::invoke);
        } catch (Throwable th) {
            // Exceptions are logged and swallowed. The caller gets no sign that enqueueing failed.
            th.printStackTrace();
        }
    }

    static {
        MutableLiveData visible = new MutableLiveData();
        // A MutableLiveData made without a value does not dispatch to this observer until a value
        // is posted, as happens at the end of the initializer.
        visible.observeForever(SettingsOption.option15::invoke);
        passwordsVisible = visible;
        sortOption = LazyKt.lazy(SortOrderFlowProvider.instance);
        AppContext companion = BillingRepository.companion;
        App app = App.instance;
        LiveData purchases = (LiveData) companion.getBillingRepository(AppContext.getContext()).purchasesState.getValue();
        purchases.observeForever(SettingsOption.option1::invoke);
        // These three derived states are computed from the lazily created sort LiveData, which
        // this line creates first.
        domainCountState = Transformations.map((LiveData) sortOption.getValue(), SettingsOption.option10);
        titleState = Transformations.map((LiveData) sortOption.getValue(), SettingsOption.option12);
        subtitleState = Transformations.map((LiveData) sortOption.getValue(), SettingsOption.option11);
        MediatorLiveData errors = new MediatorLiveData();
        MutableLiveData errorSource = KeyringRepository.errorMessageState;
        errors.addSource(errorSource, new StateForwarder(errors, 1)::invoke);
        errorMessage = errors;
        // Both fields refer to the same object, so a value set through either is seen by both.
        errorMessages = errorMessage;
        loading = new MutableLiveData(Boolean.FALSE);
        // These fields are the repository's own LiveData objects, not copies, so their values are
        // shared with KeyringRepository.
        emptyState = KeyringRepository.configDbExists;
        syncingState = KeyringRepository.dropboxName;
        progressState = KeyringRepository.configSizeText;
        dropboxLinkedState = KeyringRepository.dropboxSizeText;
        // Combined state, only kept alive by its own observer
        MediatorLiveData syncState = new MediatorLiveData();
        MutableLiveData configSource = KeyringRepository.configMediator;
        syncState.addSource(configSource, new StateForwarder(syncState, 6)::invoke);
        MutableLiveData dropboxSource = KeyringRepository.dropboxMediator;
        syncState.addSource(dropboxSource, new StateForwarder(syncState, 7)::invoke);
        syncState.observeForever(SettingsOption.option0::invoke);
        MediatorLiveData account = DropboxManager.accountState;
        domainHintState = Transformations.map(account, SettingsOption.option4);
        loginHintState = Transformations.map(account, SettingsOption.option5);
        // Recomputed whenever the keys, the Dropbox state or the login hint changes.
        MediatorLiveData canSave = new MediatorLiveData();
        MediatorLiveData keysSource = KeyringRepository.keysMediator;
        canSave.addSource(keysSource, new StateForwarder(canSave, 3)::invoke);
        canSave.addSource(dropboxSource, new StateForwarder(canSave, 4)::invoke);
        canSave.addSource(loginHintState, new StateForwarder(canSave, 5)::invoke);
        canSaveState = canSave;
        backupState = KeyringRepository.configDateText;
        restoreState = KeyringRepository.dropboxDateText;
        LiveData savedState = KeyringRepository.savedState;
        savedState.observeForever(SettingsOption.option2::invoke);
        MediatorLiveData dropboxBackup = DropboxManager.backupState;
        // Posting to the main looper runs DropboxWorkFollowUp in a later main-thread task. If the
        // initializer runs on the main thread, that is after the initializer finishes.
        new Handler(Looper.getMainLooper()).post(new DropboxWorkFollowUp(19, dropboxBackup));
        LiveData dropboxRestore = DropboxManager.restoreState;
        dropboxRestore.observeForever(SettingsOption.option14::invoke);
        LiveData products = (LiveData) companion.getBillingRepository(AppContext.getContext()).productsState.getValue();
        products.observeForever(SettingsOption.option3::invoke);
        LiveData premium = (LiveData) companion.getBillingRepository(AppContext.getContext()).premiumState.getValue();
        // The billing connection is started after the premium LiveData is fetched and before it is
        // observed.
        companion.getBillingRepository(AppContext.getContext()).startConnection();
        premium.observeForever(SettingsOption.option13::invoke);
        RandomCaseGenerator randomCaseGenerator = new RandomCaseGenerator();
        randomCaseGenerator.random = new Random();
        randomCaseGenerator.items = new ArrayList<>();
        // Java zero-fills this array. The loops below write only indices 0 to 25 in each
        // dimension.
        RandomCaseGenerator.tables = new short[52][52][52];
        RandomCaseGenerator.seeds = new long[1];
        for (int i7 = 0; i7 < 13; i7++) {
            for (int i8 = 0; i8 < 26; i8++) {
                for (int i9 = 0; i9 < 26; i9++) {
                    // Rows 0 to 12 are copied from the first source table.
                    RandomCaseGenerator.tables[i7][i8][i9] = CaseTables.first[i7][i8][i9];
                }
            }
        }
        for (int i7 = 0; i7 < 13; i7++) {
            for (int i8 = 0; i8 < 26; i8++) {
                for (int i9 = 0; i9 < 26; i9++) {
                    // Rows 13 to 25 are copied from the second source table, so 26 rows are filled
                    // in total.
                    RandomCaseGenerator.tables[i7 + 13][i8][i9] = CaseTables.second[i7][i8][i9];
                }
            }
        }
        // Sum of all table entries
        for (int i10 = 0; i10 < 26; i10++) {
            for (int i11 = 0; i11 < 52; i11++) {
                for (int i12 = 0; i12 < 52; i12++) {
                    // The loop covers 26 rows but the full 52 by 52 inner range. The unwritten
                    // entries are zero, so the sum equals the sum of the copied values. A long
                    // holds it without overflow.
                    RandomCaseGenerator.seeds[0] += (long) RandomCaseGenerator.tables[i10][i11][i12];
                }
            }
        }
        shuffler = randomCaseGenerator;
        keyState = KeyringRepository.busyState;
        keyStatusState = KeyringRepository.configMediator;
        domainKeys = KeyringRepository.domainKeysState;
        domainKeySource = domainKeys;
        // Starts empty, so the first updateDomainList pass shows every key unfiltered.
        searchQuery = new MutableLiveData("");
        MediatorLiveData sorted = new MediatorLiveData();
        LiveData sortSource = (LiveData) sortOption.getValue();
        // Any change to the sort order, the key list or the query reaches the sorted list through
        // these three sources.
        sorted.addSource(sortSource, SettingsOption.option6::invoke);
        sorted.addSource(domainKeySource, SettingsOption.option7::invoke);
        sorted.addSource(searchQuery, SettingsOption.option8::invoke);
        sortedDomainKeys = sorted;
        pendingKey = new MutableLiveData();
        MediatorLiveData pendingSource = new MediatorLiveData();
        pendingSource.addSource(pendingKey, new StateForwarder(pendingSource, 2)::invoke);
        pendingKeyState = pendingSource;
        MutableLiveData action = new MutableLiveData();
        // The observer is given the same LiveData it watches, so it can read or reset that
        // LiveData's value.
        action.observeForever(new SelectedEntryObserver(4, action)::invoke);
        pendingAction = action;
        // The three pending texts start as empty strings, not null.
        pendingMessage = new MutableLiveData("");
        pendingTitle = new MutableLiveData("");
        pendingDetail = new MutableLiveData("");
        AppContext billingCompanion = BillingRepository.companion;
        App app2 = App.instance;
        billingCompanion.getBillingRepository(AppContext.getContext()).startConnection();
        try {
            Context contextD = AppContext.getContext();
            // Reads the default preferences file, named after the package plus "_preferences", in
            // private mode (0). When the key is absent, passwords are shown. postValue defers
            // delivery to the main thread.
            passwordsVisible.postValue(contextD.getSharedPreferences(contextD.getPackageName() + "_preferences", 0).getBoolean("VISIBLE_PASSWORDS", true));
        } catch (Throwable th3) {
            // On failure the preference is not applied, and passwordsVisible stays without a
            // value.
            th3.printStackTrace();
        }
    }

}
