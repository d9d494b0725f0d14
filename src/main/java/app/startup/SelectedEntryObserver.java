package app.startup;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import zalvilia.keyring_free.datasources.DomainKey;

/**
 * DomainListViewModel's observer of the selected entry (kind 4, source = pendingAction): each
 * selection fills the edit form's texts (pendingMessage, pendingTitle, pendingDetail) with the
 * entry's domain, login and key, so the edit screen opens with its values.
 */
public final class SelectedEntryObserver extends Lambda implements Function1 {
    public final int kind;
    public final MutableLiveData source;

    public SelectedEntryObserver(int kind, MutableLiveData source) {
        super(1);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke(Object value) {
        DomainKey selected = (DomainKey) source.getValue();
        if (selected != null) {
            DomainListViewModel.pendingMessage.setValue(selected.getDomain());
            DomainListViewModel.pendingTitle.setValue(selected.getLogin());
            DomainListViewModel.pendingDetail.setValue(selected.getKey());
        }
        return Unit.INSTANCE;
    }
}
