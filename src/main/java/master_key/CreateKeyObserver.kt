package master_key

import androidx.lifecycle.Observer
import app.store.AppHelpers
import zalvilia.keyring_free.ui.master_key.CreateMasterKeyFragment

/**
 * Observers of the create-master-key dialog: kinds 0 and 1 the entries' error (the key is typed
 * again, its repetition cleared), kind 2 the created key (the dialog closes).
 */
class CreateKeyObserver(
	private val fragment: CreateMasterKeyFragment,
	private val kind: Int
) : Observer<Boolean?>
{
	override fun onChanged(value: Boolean?)
	{
		if (value != true)
			return

		val binding = fragment.binding

		when (kind)
		{
			0 -> binding.nameInput.requestFocus()
			1 -> binding.m_viewModel?.valueLiveData?.value = ""
			else ->
			{
				binding.m_viewModel?.saveState?.value = false
				AppHelpers.findNavController(fragment).navigateUp()
			}
		}
	}
}
