package viewmodel;

import androidx.lifecycle.A_2;
import androidx.lifecycle.ViewModel;

import app.billing.BillingRepository;
import app.common.AppContext;

/** The purchase screen's data: the in-app and the subscription products of the billing repository. */
public final class PurchaseViewModel extends ViewModel {
    public final BillingRepository repository;
    public final A_2 inappLiveData;
    public final A_2 subsLiveData;

    public PurchaseViewModel() {
        repository = BillingRepository.getInstance(AppContext.getContext());
        repository.startConnection();
        inappLiveData = (A_2) repository.inappProducts.getValue();
        subsLiveData = (A_2) repository.subsProducts.getValue();
    }
}
