package app.config

suspend fun copyToDropboxTask()
{
	val srcFile = ConfigFiles.configFile("config.bin")
	val destFile = ConfigFiles.configFile("dropbox.bin")

    ConfigFiles.copyFile(srcFile, destFile)

    KeyringRepository.refresh()
}
