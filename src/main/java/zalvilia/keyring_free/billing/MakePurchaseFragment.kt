/*
 * Shows two product lists on one screen, in-app items and subscriptions, and starts a billing flow
 * for a chosen item. onCreateView inflates the layout and stores the binding. onViewCreated then
 * gives each list its own adapter and observes the matching view-model LiveData through an
 * InventoryObserver. Each adapter and its observer share one index: 0 for the in-app list and 1
 * for subscriptions. launchPurchaseFlow is static, so it takes the fragment explicitly and reaches
 * its view model and host activity through it.
 */
package zalvilia.keyring_free.billing

import app.binding.AbstractTwoListBinding

import zalvilia.keyring_free.R

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.billingclient.api.SkuDetails

import screens.PurchaseListAdapter as InventoryAdapter
import inventory.InventoryObserver
import products.ProductItem
import viewmodel.PurchaseViewModel

// The binding holds the in-app list as listResults and the subscription list as selectedList.
private val AbstractTwoListBinding.inappInventory get() = listResults
private val AbstractTwoListBinding.subsInventory get() = selectedList

class MakePurchaseFragment : Fragment() {

    private val tag = "MakePurchaseFragment"

    private val viewModel by viewModels<PurchaseViewModel>()
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException, so
     * onViewCreated depends on onCreateView having run first.
     */
    lateinit var binding: AbstractTwoListBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated")
        // The last argument must match the index given to the same list's InventoryObserver below.
        val inAppAdapter = InventoryAdapter(this, view, 0)
        val subsAdapter = InventoryAdapter(this, view, 1)

        binding.inappInventory.apply {
            this@MakePurchaseFragment.requireContext()
            layoutManager = LinearLayoutManager(LinearLayoutManager.VERTICAL)
            adapter = inAppAdapter
        }

        binding.subsInventory.apply {
            this@MakePurchaseFragment.requireContext()
            layoutManager = LinearLayoutManager(LinearLayoutManager.VERTICAL)
            adapter = subsAdapter
        }

        // Observing with viewLifecycleOwner ties each subscription to the view, so the observers
        // are removed when the view is destroyed.
        viewModel.inappLiveData.observe(viewLifecycleOwner, InventoryObserver(0, inAppAdapter))
        viewModel.subsLiveData.observe(viewLifecycleOwner, InventoryObserver(1, subsAdapter))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_make_purchase, container, false)
        // The binder is looked up from the already-inflated view. The cast throws if this layout's
        // binding is not an AbstractTwoListBinding.
        binding = DataBindingUtil.sMapper.getDataBinder(view, R.layout.fragment_make_purchase) as AbstractTwoListBinding
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun launchPurchaseFlow(fragment: MakePurchaseFragment, view: View, item: ProductItem) {
            view.alpha
            // The fragment must be attached: a detached fragment has a null activity, and the cast
            // then throws.
            fragment.viewModel.repository.launchBillingFlow(
                fragment.activity as Activity,
                SkuDetails(item.originalJson ?: ""))

            Log.d(fragment.tag, "starting purchase flow for SkuDetail:\n ${item}")
        }
    }
}
