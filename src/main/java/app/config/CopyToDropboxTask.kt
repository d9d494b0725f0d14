/*
 * Copies config.bin to dropbox.bin in the app folder, then has KeyringRepository recompute its
 * file flags; the class wraps this as a suspend lambda for Java callers.
 */
package app.config

suspend fun copyToDropboxTask()
{
	val srcFile = ConfigFiles.configFile("config.bin")
	val destFile = ConfigFiles.configFile("dropbox.bin")

    ConfigFiles.copyFile(srcFile, destFile)

    // Called after the copy returns, so the posted flags see the new file.
    KeyringRepository.refresh()
}


/**
 * copyToDropboxTask as a coroutine body for Java callers: new CopyToDropboxTask(null).
 */

class CopyToDropboxTask(
		completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit
{
	override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = copyToDropboxTask()
}
