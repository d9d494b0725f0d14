package app.form

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.KeyringRepository
import app.config.saveKeysTask
import app.startup.DomainListViewModel
import kotlinx.coroutines.runBlocking

/**
 * The create-master-key form: the new key (name) and its repetition (value).
 */
class InputFormViewModel : ViewModel()
{
	@JvmField
	val nameLiveData = MutableLiveData("")
	@JvmField
	val valueLiveData = MutableLiveData("")

	// True while the two entries differ after a save attempt; both fields show the error
	@JvmField
	val nameErrorLiveData = MediatorLiveData(false)
	val nameErrorState = nameErrorLiveData
	val valueErrorState = nameErrorLiveData

	// True once the key is created
	val saveState = MutableLiveData(false)


	/**
	 * Matching entries write config.bin (the empty list under the new key) and leave the keyring
	 * unlocked with it; different or empty entries save nothing.
	 */
	fun save()
	{
		val key = nameLiveData.value ?: ""

		if (key.isEmpty() || key != valueLiveData.value)
		{
			nameErrorLiveData.value = true
			return
		}

		nameErrorLiveData.value = false
		runBlocking { saveKeysTask(arrayListOf(), key) }
		DomainListViewModel.pendingKey.value = key
		KeyringRepository.busy.value = true
		saveState.value = true
	}
}
