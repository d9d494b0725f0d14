/*
 * Imports from Dropbox, then, when key state is true, unlocks with the pending key or an empty
 * string.
 */
package app.startup

import app.config.KeyringRepository as LocalStorageKotlinRepository
import app.startup.DomainListViewModel as evm

suspend fun startupCoroutine(){
    LocalStorageKotlinRepository.importDropbox()
    if (evm.keyState.value == true){
        val key = evm.pendingKey.value as String? ?: ""
        evm.unlockWithKey(key)
    }
}
