/*
 * Holds the app's observable state as LiveData and runs the load and save pipelines for the
 * encrypted key file. Saving drops invalid keys, serializes the rest with DomainKeyParser, gzips
 * the text, encrypts it with DesCipher and writes config.bin through ConfigFiles; loading reverses
 * each step and publishes the keys in domainKeys. Existence flags, size and date texts and the
 * Dropbox match flag are filled by refreshConfigTask, which refresh() launches on the IO
 * dispatcher. Many fields are second names for one LiveData object, so Java and Kotlin callers can
 * use either.
 */
package app.config

import android.text.format.Formatter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.dropbox.DropboxManager
import zalvilia.keyring_free.App
import zalvilia.keyring_free.R
import zalvilia.keyring_free.datasources.ArrayOfDomainKey
import zalvilia.keyring_free.datasources.DomainKey
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.StringWriter
import java.security.InvalidKeyException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Center for application data.
 */

internal object KeyringRepository
{
	// The object itself, under the name Java callers use
	@JvmField
	val instance = this

	/*-------------------------------------------------------------
	 * State
	 *------------------------------------------------------------*/

	// Configuration file name

	@JvmField
	val configName = MutableLiveData("config.bin")

	// Dropbox flag name

	@JvmField
	val dropboxName = MutableLiveData("dropbox.bin")

	// Configuration, backup and Dropbox files exists flags

	@JvmField
	val configExistsFlag = MutableLiveData<Boolean>()
	// Same object as configExistsFlag, not a copy; a post through either name reaches observers of
	// both.
	@JvmField
	val configDbExists = configExistsFlag
	// Read-only view of the same flag for Kotlin callers.
	val configExists : LiveData<Boolean> get() { return configExistsFlag }

	@JvmField
	val backupExistsFlag = MutableLiveData<Boolean>()

	@JvmField
	val dropboxFlag = MutableLiveData<Boolean>()
	@JvmField
	val dropboxMediator = dropboxFlag
	val dropboxExists : LiveData<Boolean> get() { return dropboxFlag }

	// Text size/modified

	@JvmField
	val configSizeText = configExistsFlag.map(FileInfoFunction.configSize)
	// Recomputed through FileInfoFunction each time the existence flag changes; nothing is
	// produced until the flag has a value.
	@JvmField
	val configDateText = configExistsFlag.map(FileInfoFunction.configModified)
	@JvmField
	val dropboxSizeText = dropboxFlag.map(FileInfoFunction.cacheSize)
	@JvmField
	val dropboxDateText = dropboxFlag.map(FileInfoFunction.cacheModified)

	// Configuration folder reconciled with Dropbox

	@JvmField
	val configMediator = MediatorLiveData<Boolean>()
	@JvmField
	val keysMediator = configMediator

	// Domain key data was saved

	@JvmField
	val savedFlag = MutableLiveData<Boolean>()
	@JvmField
	val savedState : LiveData<Boolean> = savedFlag
	val saved : LiveData<Boolean> get() { return savedFlag }

	// Activity state controls

	private val busyFlag = MutableLiveData(false)
	@JvmField
	val busy = busyFlag
	@JvmField
	val busyState = busyFlag

	// Domain keys

	private val keysData = MutableLiveData<ArrayList<DomainKey>?>(arrayListOf())
	@JvmField
	val domainKeys = keysData
	@JvmField
	val domainKeysState = keysData

	// Error message string

	@JvmField
	val errorMessageState = MutableLiveData<String?>()
	@JvmField
	val errorMessage = errorMessageState


	/**
	 * Updates config, backup and Dropbox files exists flags in the background
	 */

	@JvmStatic
	fun refresh()
	{
		// Each call makes a new scope, so several refreshes may run at once, and the last post of
		// each flag wins.
		CoroutineScope(Dispatchers.IO).launch {
			refreshConfigTask()
		}
	}


	/**
	 * Loads domain keys
	 */

	@JvmStatic
	fun loadKeys(
			password: String
	) : Boolean
	{
		try
		{
			val encryptedData = ConfigFiles.readConfig()

			// An empty or newly created config.bin counts as success, with the current key list
			// left unchanged.
			if (encryptedData.isEmpty())
				return true
			
			val compressedData = DesCipher.decrypt(password, encryptedData)

			if (compressedData.isEmpty())
				return true

   		    var bais = ByteArrayInputStream(compressedData)
   		    var gzis = GZIPInputStream(bais)
   		    // The loop reads the gzip stream in 4096-byte pieces until read returns -1, collecting
   		    // the output in baos.
   		    val buffer = ByteArray(1024 * 4)
   		    var baos = ByteArrayOutputStream()
    	    var length: Int

    	    while (true)
        	{
        	    length = gzis.read(buffer, 0, buffer.size)

				if (length < 0)
         	    	break

        	    baos.write(buffer, 0, length)
        	}

    	    gzis.close()
   		    baos.close()
    
			// Kotlin's String(ByteArray) and the toByteArray() call in saveKeys both use UTF-8, so
			// the text round-trips.
			val xmlText = String(baos.toByteArray())

			if (xmlText == "")
				return true

			val domainKeyArray = DomainKeyParser.parse(xmlText)

			// This is setValue, so loadKeys must run on the main thread; the background paths here
			// use postValue instead.
			keysData.value = domainKeyArray.domainKeys

			return true
		}
		catch (ex: InvalidKeyException)
		{
		    // A wrong-key failure returns false without setting errorMessageState; other
		    // exceptions also return false but publish their message.
		    return false
		}
		catch (ex: Exception)
	    {
       		ex.printStackTrace()
       		errorMessageState.value = ex.message
		}

		return false
	}


	/**
	 * Saves domain keys
	 */

	suspend fun saveKeys(
			password: String,
			domainKeyArray: ArrayOfDomainKey
	) : Boolean
	{
		try
		{
			// Walk backwards so removals do not shift the remaining indexes
			for (i in domainKeyArray.domainKeys!!.size - 1 downTo 0)
			{
				// Example: with three keys and the one at index 1 invalid, i goes 2, 1, 0;
				// removing at 1 leaves index 0 still to be checked.
				val key = domainKeyArray.domainKeys!![i]

				if (!key.isValid())
					domainKeyArray.domainKeys!!.remove(key)
			}

			val domainKeyWriter = DomainKeyParser.serializer

			val stringWriter = StringWriter()

			try
			{
				// A serialization failure is only printed; whatever text the writer holds is still
				// compressed, encrypted and saved.
				domainKeyWriter.write(domainKeyArray, stringWriter)
			}
			catch (ex: Exception)
			{
				ex.printStackTrace()
			}

			val uncompressedData = stringWriter.toString().toByteArray()

			val baos = ByteArrayOutputStream()
			val gzos: OutputStream = GZIPOutputStream(BufferedOutputStream(baos))

			gzos.write(uncompressedData)
			// Closing gzos flushes the buffered stream and writes the gzip trailer into baos;
			// reading baos before this would give incomplete data.
			gzos.close()
			baos.close()

			val compressedData = baos.toByteArray()

			val encryptedData = DesCipher.encrypt(password, compressedData)
			// The result is writeFile's: false when config.bin could not be written.
			var result = ConfigFiles.writeFile(encryptedData, "config.bin")

			return result
		}
		catch (ex: Exception)
	    {
       		ex.printStackTrace()
       		// postValue works from any thread, which suits a suspend function whose dispatcher is
       		// chosen by the caller.
       		errorMessageState.postValue(ex.message)
		}

		return false
	}

    
    @JvmStatic
    fun formatDate(
    	dateValue: Long
    ) : String
    {
    	// Zero yields an empty string rather than a date.
    	if (dateValue == 0L)
    	 	return ""
    
    	val date = Date(dateValue)

    	// Produces two lines: zone and 24-hour time, then day, abbreviated month and four-digit
    	// year, with the month name taken from the default locale.
    	val formatter: DateFormat = SimpleDateFormat("z HH:mm\ndd-MMM-yyyy", Locale.getDefault())
    	// Fixed to UTC, so the zone text reads UTC whatever the device zone is.
    	formatter.timeZone = TimeZone.getTimeZone("UTC")
    
    	return formatter.format(date)
    }


    
    @JvmStatic
    fun formatSize(
    	sizeValue: Long
    ) : String
    {
    	return if (sizeValue == 0L)
    		// Zero shows the infoNo string instead of a formatted byte count.
    		App.instance.getString(R.string.infoNo)
    	else
    		Formatter.formatFileSize(App.instance, sizeValue)
    }

    
    /**
     * Imports configuration file from Dropbox.
     */

    suspend fun importDropbox()
    {
        val srcFile = DropboxManager.databaseFile
        val destFile = ConfigFiles.configFile("config.bin")

       	// copyFile returns without changes when the Dropbox file is missing.
       	ConfigFiles.copyFile(srcFile, destFile)
        
        // Launched after the copy has returned, so the flags and the match check see the imported
        // file.
        refresh()
    }
}
