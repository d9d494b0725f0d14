/*
 * Routes a LiveData value into a target MediatorLiveData, with the rule chosen by kind. Kind 0
 * copies a Boolean unchanged, kinds 1 and 2 handle Strings, and the other kinds combine the
 * Boolean with flags read from KeyringRepository and DomainListViewModel. invoke is the callback
 * passed to addSource, and its cast depends on kind, so each source's value type must match the
 * kind it is paired with.
 */
package app.dropbox;

import app.config.KeyringRepository;

import app.startup.DomainListViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class StateForwarder extends Lambda implements Function1 {

    /**
     * Selects both the cast in invoke and the branch taken; kinds 1 and 2 must receive Strings,
     * and every other kind must receive a Boolean.
     */
    public final int kind;

    public final MediatorLiveData target;

    public StateForwarder(MediatorLiveData target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    public final void applyBoolean(Boolean value) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                // Only kind 0 uses setValue, so it must run on the main thread; the other kinds
                // use postValue.
                this.target.setValue(value);
                break;
            case 3:
                MediatorLiveData target = this.target;
                // Example: dropboxFlag TRUE, value FALSE and loginHintState TRUE posts true. Any
                // other mix, including a null flag, posts false.
                if ((Intrinsics.areEqual(KeyringRepository.dropboxFlag.getValue(), Boolean.TRUE) && Intrinsics.areEqual(value, Boolean.FALSE)) && Intrinsics.areEqual(DomainListViewModel.loginHintState.getValue(), Boolean.TRUE)) {
                    z = true;
                }
                target.postValue(z);
                break;
            case 4:
                MediatorLiveData target2 = this.target;
                // Kind 4 posts true only for value TRUE, configMediator FALSE and loginHintState
                // TRUE.
                if ((Intrinsics.areEqual(value, Boolean.TRUE) && Intrinsics.areEqual(KeyringRepository.configMediator.getValue(), Boolean.FALSE)) && Intrinsics.areEqual(DomainListViewModel.loginHintState.getValue(), Boolean.TRUE)) {
                    z = true;
                }
                target2.postValue(z);
                break;
            case 5:
                MediatorLiveData target3 = this.target;
                if ((Intrinsics.areEqual(KeyringRepository.dropboxFlag.getValue(), Boolean.TRUE) && Intrinsics.areEqual(KeyringRepository.configMediator.getValue(), Boolean.FALSE)) && Intrinsics.areEqual(value, Boolean.TRUE)) {
                    z = true;
                }
                target3.postValue(z);
                break;
            case 6:
                MediatorLiveData target4 = this.target;
                // Same as kind 3 but without the login-hint check.
                if (Intrinsics.areEqual(KeyringRepository.dropboxFlag.getValue(), Boolean.TRUE) && Intrinsics.areEqual(value, Boolean.FALSE)) {
                    z = true;
                }
                target4.postValue(z);
                break;
            default:
                MediatorLiveData target5 = this.target;
                // Every kind not matched above lands here, including negative values and values of
                // 7 or more.
                if (Intrinsics.areEqual(value, Boolean.TRUE) && Intrinsics.areEqual(KeyringRepository.configExistsFlag.getValue(), Boolean.FALSE)) {
                    z = true;
                }
                target5.postValue(z);
                break;
        }
    }

    public final void applyString(String value) {
        switch (this.kind) {
            case 1:
                // Posts only when the value differs from the current one; a postValue still
                // pending is not yet visible to getValue.
                if (!Intrinsics.areEqual(this.target.getValue(), value)) {
                    this.target.postValue(value);
                    return;
                }
                return;
            default:
                // Kind 2 posts TRUE for a non-empty string. Null or empty posts nothing, so the
                // target keeps its last value.
                if (value != null && value.length() != 0) {
                    this.target.postValue(Boolean.TRUE);
                    return;
                }
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                applyString((String) obj);
                break;
            case 2:
                applyString((String) obj);
                break;
            default:
                applyBoolean((Boolean) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
