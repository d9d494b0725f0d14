/*
 * Shows the key list screen. onCreateView inflates the data-binding layout and binds it to the
 * fragment-scoped EditItemViewModel. It also gets MainViewModel from the MainActivity through
 * StateHolder. It then hands four LiveData streams to HomeObserver instances, each tagged with its
 * own index. The list's scroll state is kept in the view model between onPause and the next
 * onViewCreated, so it survives the view being rebuilt.
 */
package zalvilia.keyring_free.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.binding.AbstractKeyListBinding
import app.startup.DomainListViewModel
import app.store.StateHolder
import app.ui.EditItemViewModel
import app.ui.HomeObserver
import zalvilia.keyring_free.MainActivity
import zalvilia.keyring_free.R
import ui.nav.MainViewModel

class HomeFragment : Fragment ( ){

    val viewModel: EditItemViewModel by viewModels()
    private lateinit var binding: AbstractKeyListBinding
    lateinit var mainActivityViewModel: MainViewModel


    override fun onPause ( ) {
        super.onPause()

        // The view model outlives the fragment's view, so the layout manager state saved here can
        // be read back once a new view is created.
        viewModel.savedState = binding.domainKeys.layoutManager?.onSaveInstanceState()
    }

    override fun onViewCreated (
        view: View, savedInstanceState: Bundle?
    ) {
        // onViewCreated runs after onCreateView, so binding is set by now. On a first visit
        // savedState is null and nothing is restored.
        viewModel.savedState?.let {
            binding.domainKeys.layoutManager?.onRestoreInstanceState(it)
        }
    }

    override fun onCreateView (
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) : View {
        val thisView = DataBindingUtil.inflate<AbstractKeyListBinding>(
            inflater, R.layout.fragment_home, container, false
        )
        binding = thisView

        // Using the view's lifecycle lets bound LiveData stop updating when the view is destroyed,
        // even though the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        // The cast fails if the fragment is hosted by any activity other than MainActivity.
        mainActivityViewModel = StateHolder( activity as MainActivity ).getViewModel(MainViewModel::class.java)
        binding.viewModel = viewModel

        // The second HomeObserver argument (0 to 3) tells which of the four sources the update
        // came from: main state, selected key details, loading, or delete enabled.
        mainActivityViewModel
            .mainState
            .observe(viewLifecycleOwner, HomeObserver (
                this, 0
            ) )

        viewModel
            .selectedKeyDetails
            .observe(viewLifecycleOwner, HomeObserver (
                this, 1
            ) )

        // This is read from DomainListViewModel itself, not from an instance, so it is shared
        // beyond this fragment.
        DomainListViewModel
            .loading
            .observe(viewLifecycleOwner, HomeObserver (
                this, 2
            ) )

        viewModel
            .deleteEnabled
            .observe(viewLifecycleOwner, HomeObserver (
                this, 3
            ) )

        binding.domainKeys.addItemDecoration (
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            ).apply {
                // The !! throws if the decoration drawable cannot be loaded.
                setDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.decoration)!!
                )
            }
        )

        return binding.root
    }

    companion object {
        const val initialState = 0
    }

}
