package W4

import androidx.lifecycle.LiveData
import app.config.KeyringRepository
import app.startup.DomainListViewModel
import zalvilia.keyring_free.config.ConfigDb
import zalvilia.keyring_free.datasources.DomainKey

/** The program's own states as the autofill service names them. */
object AppHolder {
    /** The unlocked entries (empty or null while the keyring is locked). */
    val domainKeysLive: LiveData<ArrayList<DomainKey>?>
        get() = KeyringRepository.domainKeys

    /** The same in-memory list of entries; a saved credential is added to it. */
    val credentialsLive: LiveData<ArrayList<DomainKey>?>
        get() = KeyringRepository.domainKeys

    /** The settings database (sort order). */
    val configDb: ConfigDb?
        get() = DomainListViewModel.configDb
}
