/*
 * Dialog for entering a new master key. It binds InputFormViewModel, imported under the alias
 * CreateKeyViewModel, and ItemViewModel into the form layout. CreateKeyObserver instances with
 * indices 0 to 2 watch the name error, value error and save state. CreateKeyEditorListener
 * instances with indices 0 and 1 handle the editor action keys of the name and value fields.
 * Before returning the view, it asks for the soft keyboard to stay hidden.
 */
package zalvilia.keyring_free.ui.master_key

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.binding.InputFormBinding
import zalvilia.keyring_free.R
import app.item.ItemViewModel
import master_key.CreateKeyEditorListener
import master_key.CreateKeyObserver
import app.form.InputFormViewModel as CreateKeyViewModel

class CreateMasterKeyFragment: DialogFragment() {
    private val createKeyViewModel by viewModels<CreateKeyViewModel>()
    private val masterKeyViewModel by viewModels<ItemViewModel>()
    lateinit var binding: InputFormBinding

    override fun onCreateView (inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_master_key, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.m_viewModel = createKeyViewModel
        binding.setState(masterKeyViewModel)

        createKeyViewModel.nameErrorState.observe (
            viewLifecycleOwner, CreateKeyObserver(this, 0)
        )

        createKeyViewModel.valueErrorState.observe (
            viewLifecycleOwner, CreateKeyObserver(this, 1)
        )

        createKeyViewModel.saveState.observe (
            viewLifecycleOwner, CreateKeyObserver(this, 2)
        )

        binding.nameInput.setOnEditorActionListener(
            CreateKeyEditorListener(this, 0)
        )

        binding.valueInput.setOnEditorActionListener(
            CreateKeyEditorListener(this, 1)
        )

        // Hiding the keyboard is best effort, and any Exception here is swallowed so the view is
        // still returned.
        try {
            // This sets the mode on the host activity's window, not on the dialog's own window.
            activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            )
            // If context is null, the cast to InputMethodManager throws, and the catch below
            // absorbs it.
            val inputService = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputService?.hideSoftInputFromWindow(binding.nameInput.windowToken, 0)
        } catch (exception: Exception) {
            // do nothing
        }

        return binding.root
    }

    companion object {
        const val initialState = 0
    }

}
