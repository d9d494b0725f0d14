package master_key

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import zalvilia.keyring_free.ui.master_key.CreateMasterKeyFragment

/**
 * Editor actions of the create-master-key fields: Next on the key (kind 0) moves to its
 * repetition, Done on the repetition (kind 1) saves.
 */
class CreateKeyEditorListener(
	private val fragment: CreateMasterKeyFragment,
	private val kind: Int
) : TextView.OnEditorActionListener
{
	override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean
	{
		val binding = fragment.binding

		if (kind == 0)
			return actionId == EditorInfo.IME_ACTION_NEXT && binding.valueInput.requestFocus()

		if (actionId != EditorInfo.IME_ACTION_DONE)
			return false

		binding.m_viewModel?.save()
		return true
	}
}
