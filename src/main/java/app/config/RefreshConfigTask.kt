/*
 * Recomputes the repository's file flags: whether config.bin, its .bak backup and dropbox.bin
 * exist, and whether the Dropbox database file matches config.bin byte for byte.
 */
package app.config

import app.dropbox.DropboxManager

suspend fun refreshConfigTask()
{
	try
    {
       	KeyringRepository.configExistsFlag.postValue(
       			ConfigFiles.configFile("config.bin").exists())

		// config.bin becomes config.bak, the name that backup() writes to.
		KeyringRepository.backupExistsFlag.postValue(
				ConfigFiles.configFile("config.bin"
						.replace(".bin", ".bak")).exists())

		KeyringRepository.dropboxFlag.postValue(
				ConfigFiles.configFile("dropbox.bin").exists())

		// filesEqual waits on the shared file mutex, so this post can lag behind a copy or write
		// in progress.
		KeyringRepository.configMediator.postValue(ConfigFiles.filesEqual(
				DropboxManager.databaseFile,
    			ConfigFiles.configFile("config.bin")))
	}
	catch (ex: Throwable)
	{
		ex.printStackTrace()
	}
}
