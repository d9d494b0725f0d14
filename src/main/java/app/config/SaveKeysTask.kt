package app.config

import zalvilia.keyring_free.datasources.ArrayOfDomainKey
import zalvilia.keyring_free.datasources.DomainKey

suspend fun saveKeysTask(
		domainKeys: ArrayList<DomainKey>?,
		password: String
)
{
	if (domainKeys == null)
		return

	var result = KeyringRepository.saveKeys(password, ArrayOfDomainKey(domainKeys))

	if (result)
	{
		KeyringRepository.savedFlag.value = true
		KeyringRepository.refresh()
	}
}
