package zalvilia.keyring_free.autofill

import app.config.KeyringRepository
import app.startup.DomainListViewModel
import android.app.assist.AssistStructure
import android.os.CancellationSignal
import android.service.autofill.AutofillService
import android.service.autofill.Dataset
import android.service.autofill.FillCallback
import android.service.autofill.FillContext
import android.service.autofill.FillRequest
import android.service.autofill.FillResponse
import android.service.autofill.SaveCallback
import android.service.autofill.SaveInfo
import android.service.autofill.SaveRequest
import android.util.Log
import android.view.autofill.AutofillId
import kotlinx.coroutines.runBlocking
import zalvilia.keyring_free.datasources.ArrayOfDomainKey
import zalvilia.keyring_free.datasources.DomainKey

class SimpleAutofillService : AutofillService() {

      companion object {
        // Helper to find text for a given AutofillId in the view hierarchy.
        @JvmStatic
        fun findTextForId(node: AssistStructure.ViewNode, id: AutofillId): String {
            if (node.autofillId == id) {
                return node.text?.toString() ?: ""
            }
            for (i in 0 until node.childCount) {
                val childText = findTextForId(node.getChildAt(i), id)
                if (childText.isNotEmpty()) return childText
            }
            return ""
        }
    }
    lateinit var parser: FieldParser
    override fun onCreate() {
        super.onCreate()
        parser = FieldParser()
    }
    override fun onFillRequest(
        request: FillRequest,
        cancellationSignal: CancellationSignal,
        callback: FillCallback
    ) {
        Log.d("SimpleAutofillService", "onFillRequest Invoked")

        // Attempt to retrieve the application context. Using context from AutofillService.
        val context = applicationContext

        // The last fill context is the screen that asks now.
        val structure = request.fillContexts.last().structure
        val packageName = structure.activityComponent.packageName

        // Parse all autofill fields from the view hierarchy.
        val fields = parser.parse(structure)
        if (fields.isEmpty()) {
            Log.d("SimpleAutofillService", "No autofillable fields found.")
            callback.onSuccess(null)
            return
        }

        // Retrieve all credentials (domain keys) from the keyring's domain keys LiveData.
        val credentials = KeyringRepository.domainKeys.value ?: emptyList()
        if (credentials.isEmpty()) {
            Log.d("SimpleAutofillService", "No domain keys available.")
            callback.onSuccess(null)
            return
        }

        // Filter credentials by matching the app's package name, as a whole part of the domain.
        val matchingCredentials = credentials.filter { cred ->
            cred.domain.split(Regex("[^A-Za-z0-9_.]+")).any { it.equals(packageName, ignoreCase = true) }
        }.ifEmpty {
            // Fallback: the whole domain is the package name; other apps get no credentials.
            credentials.filter { cred ->
                packageName.equals(cred.domain, ignoreCase = true) ||
                        cred.domain.equals(packageName, ignoreCase = true)
            }.ifEmpty {
                emptyList()
            }
        }

        val responseBuilder = FillResponse.Builder()
        val requiredAutofillIds = mutableListOf<AutofillId>()
        val datasets = mutableListOf<Dataset>()

        // Loop through all parsed fields to build datasets.
        for (field in fields) {
            field.hints?.let { hints ->
                // If the field is a username/email field, build datasets for each matching credential.
                if (hints.any { it.equals("username", true) || it.equals("email", true) }) {
                    for (cred in matchingCredentials) {
                        val dataset = FieldParser.Companion.buildDataset(
                            context,
                            field,
                            cred.login,
                            "Username: ${cred.login} (${cred.domain})"
                        )
                        datasets.add(dataset)
                    }
                    field.autofillId?.let { requiredAutofillIds.add(it) }
                }

                // If the field is a password field, build datasets for each matching credential.
                else if (hints.any { it.equals("password", true) }) {
                    for (cred in matchingCredentials) {
                        val dataset = FieldParser.Companion.buildDataset(
                            context,
                            field,
                            cred.key,
                            "Password: \u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022 (${cred.domain})"
                        )
                        datasets.add(dataset)
                    }
                    field.autofillId?.let { requiredAutofillIds.add(it) }
                }
            }
        }

        if (datasets.isNotEmpty()) {
            val requiredIds = requiredAutofillIds.toTypedArray()
            val saveInfoBuilder = SaveInfo.Builder(
                SaveInfo.SAVE_DATA_TYPE_PASSWORD,
                requiredIds
            )
            Log.d(
                "AutofillHelper",
                "Built SaveInfo for required IDs: ${requiredIds.joinToString(", ")}"
            )
            val saveInfo = saveInfoBuilder.build()
            for (dataset in datasets) {
                responseBuilder.addDataset(dataset)
            }
            responseBuilder.setSaveInfo(saveInfo)
            Log.d(
                "AutofillHelper",
                "Built FillResponse with ${datasets.size} dataset(s)."
            )
            val fillResponse: FillResponse = responseBuilder.build()
            callback.onSuccess(fillResponse)
        } else {
            Log.d("SimpleAutofillService", "No matching datasets created.")
            callback.onSuccess(null)
        }
    }
    override fun onSaveRequest(request: SaveRequest, callback: SaveCallback) {
        Log.d("SimpleAutofillService", "onSaveRequest Invoked")

        // A login may span screens: the fields of every fill context, each with its screen; the last names the app.
        val structure = request.fillContexts.last().structure
        val fields = request.fillContexts.flatMap { context -> parser.parse(context.structure).map { it to context.structure } }
        val packageName = structure.activityComponent.packageName

        FillUtils.recordRequest(request)

        var username = ""
        var password = ""

        // Extract values for username/email and password from the view hierarchy.
        for ((field, screen) in fields) {
            field.hints?.let { hints ->
                // Use the helper to extract the text from the view node.
                val value = field.autofillId?.let { id ->
                    screen.windowNodeCount.let {
                        for (i in 0 until it) {
                            val windowNode = screen.getWindowNodeAt(i)
                            val valText = findTextForId(windowNode.rootViewNode, id)
                            if (valText.isNotEmpty()) return@let valText
                        }
                        ""
                    }
                } ?: ""
                if (hints.any { it.equals("username", true) || it.equals("email", true) }) {
                    username = value
                } else if (hints.any { it.equals("password", true) }) {
                    password = value
                }
            }
        }

        if (packageName.isNotEmpty() && username.isNotEmpty() && password.isNotEmpty()) {
            val newCredential = DomainKey(
                packageName,
                username,
                password
            )
            val configDb = DomainListViewModel.configDb
            // Add the new credential to the unlocked list, and save the list under the master key in use.
            val currentList = KeyringRepository.domainKeys.value
            val masterKey = DomainListViewModel.pendingKey.value as String?
            if (currentList == null || masterKey.isNullOrEmpty()) {
                callback.onFailure("Unlock the keyring to save an entry.")
                return
            }
            currentList.add(newCredential)
            KeyringRepository.domainKeys.value = currentList
            if (!runBlocking { KeyringRepository.saveKeys(masterKey, ArrayOfDomainKey(ArrayList(currentList))) }) {
                callback.onFailure("The entry could not be saved.")
                return
            }
            KeyringRepository.refresh()
            Log.d(
                "SimpleAutofillService",
                "Saved new credential for domain: $packageName"
            )
            callback.onSuccess()
        } else {
            Log.d(
                "SimpleAutofillService",
                "Insufficient data to save: domain=$packageName, username=$username, password=***"
            )
            FillUtils.reportFailure(callback)
        }
    }
}
