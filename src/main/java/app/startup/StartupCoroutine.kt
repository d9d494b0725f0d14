package app.startup

import zalvilia.keyring_free.R
import services.ApiHelper
import storage.LocalStorageKotlinRepository

suspend fun startupCoroutine(){
    LocalStorageKotlinRepository.importDropbox()
    val evm = DomainListViewModel
    // Unlocks only when keyState holds true, not null; a missing pending key becomes an empty
    // string.
    if (evm.keyState.d() == true){
        val key = evm.pendingKey.d() as String? ?: ""
        evm.unlockWithKey(key)
    }
    evm.postError(ApiHelper.getString(R.string.test))
}
