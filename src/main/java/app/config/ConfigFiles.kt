/*
 * Reads, writes, copies and compares files in the app's files directory, and reports I/O failures
 * by posting their messages to errors. One Mutex is shared by copyFile, filesEqual and writeFile,
 * so their locked sections never overlap; readConfig does not take the lock. backup() launches a
 * copy of config.bin to config.bak on the IO dispatcher and returns at once.
 */
package app.config

import androidx.lifecycle.MutableLiveData
import zalvilia.keyring_free.App
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Utility operations on application folder data files.
 */

internal object ConfigFiles
{
	// Posted from any thread with postValue; if several messages arrive before the main thread
	// runs, observers get only the latest.
	val errors = MutableLiveData<String?>()


	// A kotlinx Mutex is not reentrant, so calling one locked method from inside another's lock
	// would suspend forever.
	private val mutex = Mutex()


	/**
	 * Gets a folder data file.
	 */

	@JvmStatic
	fun configFile(
		fileName: String
	): File = File(App.instance.filesDir, fileName)


	/**
	 * @return The configuration file's contents as a byte array.
	 */

	fun readConfig(
	) : ByteArray
    {
        val file = configFile("config.bin")

	    // A missing file is created empty and the method falls through to return an empty array,
	    // so a first run reads as no data.
	    if (!file.exists())
    	{
	        try
        	{
            	file.createNewFile()
	        }
	        catch (ex: IOException)
	        {
                errors.postValue(ex.message)
   	        	ex.printStackTrace()
	        }
    	}
	    else if (file.canRead())
    	{
			try
			{
				val inputStream: FileInputStream = FileInputStream(file)
				// Sized from the file length narrowed to Int; one read call fills it, and use
				// closes the stream afterwards.
				val buffer = ByteArray(file.length().toInt())

	            inputStream.use { it.read(buffer) }

				return buffer
			}
			catch (ex: FileNotFoundException)
			{
                errors.postValue(ex.message)
   	       		ex.printStackTrace()
			}
			catch (ex: IOException)
    	    {
        	    ex.printStackTrace()
    		}
    	}
    
		// Reached for a new or unreadable file or after a caught exception; callers treat an empty
		// array as nothing to load.
		return ByteArray(0)
	}


	/**
	 * Copies one file to another.
	 */

	suspend fun copyFile(
		sourceFile: File,
		targetFile: File
	)
	{
		try
		{
			// A missing source returns without creating or touching the target.
			if (!sourceFile.exists())
				return

			if (!targetFile.exists())
				targetFile.createNewFile()

			val sourceChannel = FileInputStream(sourceFile).channel
			// Opening a FileOutputStream truncates the target, so a shorter source leaves no old
			// tail bytes behind.
			val destChannel = FileOutputStream(targetFile).channel

			// Only the transfer and the closes are locked; the existence checks and the opening of
			// both channels happen before the lock is taken.
			mutex.withLock {
				destChannel.transferFrom(sourceChannel, 0, sourceChannel.size())
				sourceChannel.close()
				destChannel.close()
			}
		}
		catch (ex: Throwable)
		{
    		ex.printStackTrace()
		}
	}


	/**
	 * Tests if the contents of two files are identical.
	 */

	suspend fun filesEqual(
		file1: File?,
		file2: File?
	) : Boolean
	{
		// Null or missing on either side counts as unequal, not as an error.
		if (file1 == null || !file1.exists())
			return false

		if (file2 == null || !file2.exists())
			return false

		return mutex.withLock {
			// A result of 0 is read as identical content; holding the lock keeps the locked copy
			// and write sections from running during the comparison.
			FileComparator.compare(file1, file2) == 0
		}
	}


	/**
	 * Writes an array of bytes to a file stored in the application folder.
	 */

	suspend fun writeFile(
			bytes: ByteArray,
			fileName: String
	) : Boolean
	{
    	val file = configFile(fileName)

		// A failed create is reported but not fatal; canWrite below decides whether anything is
		// written.
		if (!file.exists())
		{
			try
			{
				file.createNewFile()
			}
			catch (ex: IOException)
			{
   		  		ex.printStackTrace()
       			errors.postValue(ex.message)
		    }
		    
        }
	    if (file.canWrite())
    	{
			try
			{
				val outputStream: FileOutputStream = FileOutputStream(file)

	    	        try
    	    	    {
						// The stream is opened and truncated before the lock, while the write,
						// flush and close run under it.
						mutex.withLock {
							outputStream.write(bytes)
    		           		outputStream.flush()
                			outputStream.close()
						}

						return true
        		    }
					catch (ex: IOException)
        		    {
           		    	ex.printStackTrace()
   		       			errors.postValue(ex.message)
					}
        	}
        	catch (ex: FileNotFoundException)
        	{
           		ex.printStackTrace()
   		       	errors.postValue(ex.message)
        	}
    	}

	  	// False when the file cannot be written or an I/O error was caught; in the catch cases the
	  	// message has already gone to errors.
	  	return false
	 }


	/**
	 * Backs-up the configuration file.
	 */

	@JvmStatic
	fun backup()
	{
    	val srcFile = configFile("config.bin")
		// Same folder, with .bin replaced by .bak: config.bin becomes config.bak.
		val destFile = File(srcFile.parentFile!!.absolutePath,
		    		srcFile.name.replace(".bin", ".bak"))

		// Copy the configuration file in the background

		try
		{
			// Runs on the IO dispatcher; backup() returns before the copy is done, and no result
			// reaches the caller.
			CoroutineScope(Dispatchers.IO).launch {
				backupConfigTask(srcFile, destFile)
			}
		}
		catch (ex: IOException)
		{
      		ex.printStackTrace()
		}
	}
}
