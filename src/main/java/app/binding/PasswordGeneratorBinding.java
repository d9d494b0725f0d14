/*
 * Binds an edit screen of three text inputs, four icon buttons and two action buttons to an
 * EditItemViewModel, and generates random keys. dirtyFlags collects pending changes from g() and
 * j(). c() takes and clears them, then writes the domain, key and login text and the key field's
 * input type into the views. Edits return to the view model through three FirstFieldTextCallback
 * watchers. Clicks come back through six listener ids to handleClick, which copies a field, saves,
 * sets the saved flag, or builds a key from RandomCaseGenerator's weight tables and posts it to
 * keyText.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import app.startup.DomainListViewModel;
import app.startup.RandomCaseGenerator;
import app.ui.EditItemViewModel;

import zalvilia.keyring_free.R;

import zalvilia.keyring_free.generated.callback.OnClickListener;

public final class PasswordGeneratorBinding extends EditorFormBinding implements ClickHandler {
    /**
     * Listener ids and the views c() attaches them to: copyFirst 1 on firstIcon, copyThird 2 on
     * thirdIcon, generateKey 3 on fourthIcon, copySecond 4 on secondIcon, save 5 on secondAction,
     * savedFlag 6 on firstAction.
     */
    public final OnClickListener saveClickListener;
    public final OnClickListener copyThirdClickListener;
    public final OnClickListener savedFlagClickListener;
    public final OnClickListener copySecondClickListener;
    public final OnClickListener generateKeyClickListener;
    public final OnClickListener copyFirstClickListener;

    /**
     * Indexes 0, 1 and 2 tie the three watchers to firstInput and domainText, secondInput and
     * keyText, and thirdInput and loginText.
     */
    public final FirstFieldTextCallback firstFieldCallback = new FirstFieldTextCallback(this, 0);

    public final FirstFieldTextCallback secondFieldCallback = new FirstFieldTextCallback(this, 1);

    public final FirstFieldTextCallback thirdFieldCallback = new FirstFieldTextCallback(this, 2);

    /**
     * Bits: 0x1 login, 0x2 domain, 0x4 key and 0x8 titleLiveData changed, 0x20 full rebind. The
     * constructor's g() replaces the -1 start value with 0x20.
     */
    public long dirtyFlags = -1L;

    /**
     * One shared SecureRandom supplies every generated key's length, its opening trigram and each
     * following letter.
     */
    private static final Random KEY_RANDOM = new SecureRandom();

    public PasswordGeneratorBinding(final View view) {
        // mapBindings fills 10 view slots with no included layouts; slot 0 is the root
        // LinearLayout.
        this(view, ViewDataBinding.mapBindings(view, 10, null, null));
    }

    private PasswordGeneratorBinding(final View view, final Object[] layout) {
        super(null, view, (ImageButton)layout[2], (ImageButton)layout[7], (ImageButton)layout[4], (TextInputEditText)layout[1], (ImageButton)layout[6], (TextInputEditText)layout[5], (TextInputEditText)layout[3], (Button)layout[9], (Button)layout[8]);
        this.firstIcon.setTag((Object)null);
        this.secondIcon.setTag((Object)null);
        this.thirdIcon.setTag((Object)null);
        this.firstInput.setTag((Object)null);
        this.fourthIcon.setTag((Object)null);
        this.secondInput.setTag((Object)null);
        this.thirdInput.setTag((Object)null);
        ((LinearLayout)layout[0]).setTag((Object)null);
        this.firstAction.setTag((Object)null);
        this.secondAction.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.saveClickListener = new OnClickListener(5, 1, this);
        this.copyThirdClickListener = new OnClickListener(2, 1, this);
        this.savedFlagClickListener = new OnClickListener(6, 1, this);
        this.copySecondClickListener = new OnClickListener(4, 1, this);
        this.generateKeyClickListener = new OnClickListener(3, 1, this);
        this.copyFirstClickListener = new OnClickListener(1, 1, this);
        // Sets bit 0x20 so the first c() attaches listeners and watchers and reads every LiveData.
        this.g();
    }

    @Override
    public final void handleClick(final View view, final int id) {
        TextInputEditText input;
        switch (id) {
            case 1: {
                if (this.viewModel != null) {
                    input = this.firstInput;
                    break;
                }
                return;
            }
            case 2: {
                if (this.viewModel != null) {
                    input = this.thirdInput;
                    break;
                }
                return;
            }
            case 3: {
                final EditItemViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    final MutableLiveData keyLiveData = viewModel.keyText;
                    // The shared shuffler's item list is cleared first, so the single add below
                    // leaves this key at index 0.
                    final RandomCaseGenerator shuffler = DomainListViewModel.shuffler;
                    final ArrayList<String> items = shuffler.items;
                    items.clear();
                    final Random random = KEY_RANDOM;
                    // nextInt(6) yields 0 to 5, so the target length is 10 to 15 letters.
                    final int length = random.nextInt(6) + 10;
                    final StringBuffer sb = new StringBuffer(length);
                    final double startFraction = random.nextDouble();
                    final long[] seeds = RandomCaseGenerator.seeds;
                    int second = 0;
                    // target is a fraction in [0, 1) of seeds[0]. The first trigram whose running
                    // weight sum exceeds it is chosen.
                    final long target = (long) (startFraction * seeds[0]);
                    int first = 0;
                    long sum = 0L;
                    // Pick the opening three letters by walking the cumulative trigram weights
                    while (first < 52) {
                        for (; second < 52; second++) {
                            for (int third = 0; third < 52; third++) {
                                sum += RandomCaseGenerator.tables[first][second][third];
                                if (sum > target) {
                                    sb.append(shuffler.randomLetter(first));
                                    sb.append(shuffler.randomLetter(second));
                                    sb.append(shuffler.randomLetter(third));
                                    // Setting all three indexes to 52 ends the third loop and then
                                    // the second. The outer first++ then makes first 53 and ends
                                    // the while, so exactly one trigram is appended.
                                    first = 52;
                                    second = 52;
                                    third = 52;
                                }
                            }
                        }
                        first++;
                        // second is declared outside the loops, so it has to be reset for each new
                        // first letter.
                        second = 0;
                    }
                    // Append further letters weighted by the two letters before them
                    for (int k = 3; k < length; k++) {
                        // Row indexes come from the previous two letters, lower-cased and looked
                        // up in the 52-letter string.
                        final int index = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVQXYZ".indexOf(Character.toLowerCase(sb.charAt(k - 2)));
                        final int index2 = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVQXYZ".indexOf(Character.toLowerCase(sb.charAt(k - 1)));
                        long total = 0L;
                        for (int l = 0; l < 52; l++) {
                            total += RandomCaseGenerator.tables[index][index2][l];
                        }
                        // A letter pair with no following weights stops generation early, leaving
                        // a key shorter than length.
                        if (total == 0L) {
                            break;
                        }
                        // Example: weights 0, 3, 5 and then zeros give a total of 8. A pick of 4
                        // passes running sums 0 and 3, and stops at 8 on index 2.
                        final long pick = (long) (random.nextDouble() * total);
                        long running = 0L;
                        for (int l = 0; l < 52; l++) {
                            running += RandomCaseGenerator.tables[index][index2][l];
                            if (running > pick) {
                                sb.append(shuffler.randomLetter(l));
                                // Setting l to 52 ends the scan right after one letter is
                                // appended.
                                l = 52;
                            }
                        }
                    }
                    items.add(sb.toString());
                    String generated;
                    // An empty list yields an empty string; otherwise the first item is posted.
                    if (items.size() == 0) {
                        generated = "";
                    }
                    else {
                        generated = items.get(0);
                    }
                    // keyText is updated asynchronously. The change reaches c() through field id
                    // 2, which j turns into bit 0x4.
                    keyLiveData.postValue(generated);
                    return;
                }
                return;
            }
            case 4: {
                if (this.viewModel != null) {
                    input = this.secondInput;
                    break;
                }
                return;
            }
            case 5: {
                final EditItemViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.saveItem();
                }
                return;
            }
            case 6: {
                final EditItemViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.savedFlag.postValue(Boolean.TRUE);
                }
                return;
            }
            default: {
                return;
            }
        }
        // Reached only from copy ids 1, 2 and 4, each of which has assigned input.
        EditItemViewModel.copyToClipboard(input);
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final EditItemViewModel viewModel = this.viewModel;
        String loginValue;
        String domainValue;
        int inputType;
        String keyValue;
        if ((dirtyFlags & 0x3FL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData loginData;
                if (viewModel != null) {
                    loginData = viewModel.loginText;
                }
                else {
                    loginData = null;
                }
                // Ids 0 to 3 passed to o match the field ids that j maps to bits 0x1, 0x2, 0x4 and
                // 0x8.
                o(0, loginData);
                if (loginData != null) {
                    loginValue = (String) loginData.getValue();
                }
                else {
                    loginValue = null;
                }
            }
            else {
                loginValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData domainData;
                if (viewModel != null) {
                    domainData = viewModel.domainText;
                }
                else {
                    domainData = null;
                }
                o(1, domainData);
                if (domainData != null) {
                    domainValue = (String) domainData.getValue();
                }
                else {
                    domainValue = null;
                }
            }
            else {
                domainValue = null;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData keyData;
                if (viewModel != null) {
                    keyData = viewModel.keyText;
                }
                else {
                    keyData = null;
                }
                o(2, keyData);
                if (keyData != null) {
                    keyValue = (String) keyData.getValue();
                }
                else {
                    keyValue = null;
                }
            }
            else {
                keyValue = null;
            }
            final long visibilityFlags = dirtyFlags & 0x38L;
            if (visibilityFlags != 0L) {
                LiveData visibilityData;
                if (viewModel != null) {
                    visibilityData = viewModel.titleLiveData;
                }
                else {
                    visibilityData = null;
                }
                o(3, visibilityData);
                // A null view model, LiveData or value unboxes to false, which selects the
                // password input type.
                final boolean visible = ViewDataBinding.safeUnbox((visibilityData != null) ? ((Boolean) visibilityData.getValue()) : null);
                if (visibilityFlags != 0L) {
                    // These bits go only into the local copy and are not tested again below.
                    dirtyFlags |= visible ? 128L : 64L;
                }
                // plain text without suggestions when visible, otherwise a text password
                inputType = visible ? 524289 : 129;
            }
            else {
                inputType = 0;
            }
        }
        else {
            keyValue = null;
            loginValue = null;
            domainValue = null;
            inputType = 0;
        }
        if ((dirtyFlags & 0x20L) != 0x0L) {
            this.firstIcon.setOnClickListener(this.copyFirstClickListener);
            this.secondIcon.setOnClickListener(this.copySecondClickListener);
            this.thirdIcon.setOnClickListener(this.copyThirdClickListener);
            TextViewBindingAdapter.setTextWatcher(this.firstInput, this.firstFieldCallback);
            this.fourthIcon.setOnClickListener(this.generateKeyClickListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, this.secondFieldCallback);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, this.thirdFieldCallback);
            this.firstAction.setOnClickListener(this.savedFlagClickListener);
            this.secondAction.setOnClickListener(this.saveClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            TextViewBindingAdapter.setText(this.firstInput, domainValue);
        }
        // Only secondInput, the key field, switches between visible and password input.
        if ((dirtyFlags & 0x38L) != 0x0L && ViewDataBinding.SDK_INT >= 3) {
            this.secondInput.setInputType(inputType);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            TextViewBindingAdapter.setText(this.secondInput, keyValue);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            TextViewBindingAdapter.setText(this.thirdInput, loginValue);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.l();
    }

    @Override
    public final boolean j(final int fieldId, final int fieldChange, final Object o) {
        if (fieldId != 0) {
            boolean changed = true;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        return false;
                    }
                    final MutableLiveData liveData = (MutableLiveData) o;
                    if (fieldChange == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 0x8L;
                        }
                    }
                    else {
                        changed = false;
                    }
                    return changed;
                }
                final MutableLiveData liveData = (MutableLiveData) o;
                return this.onChangeTextFlagFour(fieldChange);
            }
            final MutableLiveData liveData = (MutableLiveData) o;
            return this.onChangeTextFlagTwo(fieldChange);
        }
        final MutableLiveData liveData = (MutableLiveData) o;
        return this.onChangeTextFlagOne(fieldChange);
    }

    /**
     * Marks the domain text as changed (bit 0x2) only for fieldChange 0.
     */
    public final boolean onChangeTextFlagTwo(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the key text as changed (bit 0x4) only for fieldChange 0.
     */
    public final boolean onChangeTextFlagFour(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the login text as changed (bit 0x1) only for fieldChange 0.
     */
    public final boolean onChangeTextFlagOne(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
