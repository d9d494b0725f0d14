/*
 * Saves a key list through KeyringRepository.saveKeys and, on success, marks the save and
 * refreshes the file flags; SaveKeysTask wraps the same call as a suspend lambda for Java callers.
 */
package app.config

import zalvilia.keyring_free.datasources.ArrayOfDomainKey
import zalvilia.keyring_free.datasources.DomainKey

suspend fun saveKeysTask(
		domainKeys: ArrayList<DomainKey>?,
		password: String
)
{
	// A null list returns without saving or posting anything.
	if (domainKeys == null)
		return

	var result = KeyringRepository.saveKeys(password, ArrayOfDomainKey(domainKeys))

	// On failure nothing is posted here; saveKeys has already put any exception message in
	// errorMessageState.
	if (result)
	{
		KeyringRepository.savedFlag.postValue(true)
		// Refresh follows the write, so the flags reflect the new config.bin.
		KeyringRepository.refresh()
	}
}


/**
 * saveKeysTask as a coroutine body for Java callers: new SaveKeysTask(keys, password, null).
 */

class SaveKeysTask(
		private val domainKeys: ArrayList<DomainKey>?,
		private val password: String,
		completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit
{
	override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = saveKeysTask(domainKeys, password)
}
