package app.config

import app.dropbox.DropboxManager

suspend fun refreshConfigTask()
{
	try
    {
       	KeyringRepository.configExistsFlag.value =
       			ConfigFiles.configFile("config.bin").exists()

		KeyringRepository.backupExistsFlag.value =
				ConfigFiles.configFile("config.bin"
						.replace(".bin", ".bak")).exists()

		KeyringRepository.dropboxFlag.value =
				ConfigFiles.configFile("dropbox.bin").exists()

		KeyringRepository.configMediator.value = ConfigFiles.filesEqual(
				DropboxManager.databaseFile,
    			ConfigFiles.configFile("config.bin"))
	}
	catch (ex: Throwable)
	{
		ex.printStackTrace()
	}
}
