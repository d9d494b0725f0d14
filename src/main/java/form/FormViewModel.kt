package form

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.saveKeysTask
import app.startup.DomainListViewModel
import kotlinx.coroutines.runBlocking
import zalvilia.keyring_free.datasources.DomainKey

/**
 * The master-key forms: the enter-key dialog (textLiveData) and the change-key screen
 * (secondLiveData the key in use, firstLiveData the new key, thirdLiveData the new key again).
 */
class FormViewModel : ViewModel()
{
	// Enter-key form
	@JvmField
	val textLiveData = MutableLiveData("")

	// Change-key form
	@JvmField
	val firstLiveData = MutableLiveData("")
	@JvmField
	val secondLiveData = MutableLiveData("")
	@JvmField
	val thirdLiveData = MutableLiveData("")

	// True while the last check failed; the forms show the error text from it
	@JvmField
	val validLiveData = MediatorLiveData(false)
	@JvmField
	val errorLive = validLiveData
	@JvmField
	val statusLive = validLiveData

	// True once a form has been submitted
	@JvmField
	val submitLiveData = MutableLiveData(false)
	@JvmField
	val domainLive = submitLiveData
	@JvmField
	val resultLive = submitLiveData

	// True once the key was accepted (unlocked, or changed and saved)
	@JvmField
	val keyLive = MutableLiveData(false)


	/**
	 * Checks the form. A filled enter-key form is accepted when it unlocked the keyring;
	 * the change-key form when the current key is the one in use and both new entries match,
	 * and then the keys are written again under the new key.
	 */
	fun validate()
	{
		val text = textLiveData.value ?: ""
		val keyInUse = DomainListViewModel.pendingKey.value as String?

		if (text.isNotEmpty())
		{
			accept(text == keyInUse)
			return
		}

		val newKey = firstLiveData.value ?: ""
		val valid = keyInUse != null && keyInUse.isNotEmpty() && secondLiveData.value == keyInUse &&
				newKey.isNotEmpty() && newKey == thirdLiveData.value

		if (valid)
		{
			@Suppress("UNCHECKED_CAST")
			val keys = DomainListViewModel.domainKeys.value as ArrayList<DomainKey>?
			runBlocking { saveKeysTask(ArrayList(keys ?: arrayListOf()), newKey) }
			DomainListViewModel.pendingKey.value = newKey
			reset()
		}

		accept(valid)
	}


	private fun accept(valid: Boolean)
	{
		validLiveData.value = !valid
		keyLive.value = valid
	}


	/**
	 * Clears the change-key fields and the error.
	 */
	fun reset()
	{
		firstLiveData.value = ""
		secondLiveData.value = ""
		thirdLiveData.value = ""
		validLiveData.value = false
	}
}
