/*
 * Coroutine body that copies the configuration file to its backup location through ConfigFiles.
 */
package app.config

import java.io.File

suspend fun backupConfigTask(
		sourceFile: File,
		destinationFile: File
)
{
	ConfigFiles.copyFile(sourceFile, destinationFile)
}
