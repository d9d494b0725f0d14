package app.ui;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * EditItemViewModel's switchMap from the selected entry to selectedKeyDetails (kind 5): whether an
 * entry is selected, which HomeFragment hands on to MainViewModel.readyState.
 */
public final class KeyDetailsLambda extends Lambda implements Function1 {
    public final int kind;
    public final EditItemViewModel viewModel;

    public KeyDetailsLambda(int kind, EditItemViewModel viewModel) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object selectedKey) {
        return new MutableLiveData(selectedKey != null);
    }
}
