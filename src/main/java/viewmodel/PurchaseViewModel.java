package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.billing.BillingRepository;
import app.common.AppContext;

/** The purchase screen's data: the in-app and the subscription products of the billing repository. */
public final class PurchaseViewModel extends ViewModel {
    public final BillingRepository repository;
    public final LiveData inappLiveData;
    public final LiveData subsLiveData;

    public PurchaseViewModel() {
        repository = BillingRepository.getInstance(AppContext.getContext());
        repository.startConnection();
        inappLiveData = (LiveData) repository.inappProducts.getValue();
        subsLiveData = (LiveData) repository.subsProducts.getValue();
    }
}
