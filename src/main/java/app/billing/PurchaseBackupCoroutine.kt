/*
 * Grants a backup entitlement for a purchase and records the purchase in the local cache. backup()
 * matches the purchase's first a() entry against four keys and saves the matching entitlement
 * through the repository. It then stores the negated flag in the sorting DAO and hands the
 * purchase to the purchase DAO.
 */
package app.billing

import com.android.billingclient.api.Purchase
import entitlements.DesktopBackup
import entitlements.DropboxBackup
import entitlements.GdriveBackup
import entitlements.SortingBackup
import kotlinx.coroutines.CoroutineScope

class PurchaseBackupCoroutine(private val purchase: Purchase, private val handler: BillingRepository) : suspend (CoroutineScope) -> Unit {
	// The launched form: (purchase, repository, completion); the completion comes with the launch instead.
	constructor(purchase: Purchase, handler: BillingRepository, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(purchase, handler)

	/**
	 * The instance can be launched as a suspend CoroutineScope block; the scope itself is not
	 * used.
	 */
	override suspend fun invoke(scope: CoroutineScope) = backup()

	suspend fun backup() {
		// Stays null for an unmatched key, so the sorting DAO update is skipped.
		var disablesAt: Boolean? = null
		
		when (purchase.a()[0]) {
			"sorting" -> {
				disablesAt = SortingBackup(true).also {
					handler.saveEntitlement(it)
				}.flag
			}
			"gdrive_backup" -> {
				disablesAt = GdriveBackup(true).also {
					handler.saveEntitlement(it)
				}.flag
			}
			"dropbox_backup" -> {
				disablesAt = DropboxBackup(true).also {
					handler.saveEntitlement(it)
				}.flag
			}
			"keyring_desktop" -> {
				disablesAt = DesktopBackup(true).also {
					handler.saveEntitlement(it)
				}.flag
			}
		}
		
		if (disablesAt != null) handler.localCacheBillingClient.sortingDao().update(
			purchase.a()[0],
			!disablesAt
		)
		
		// Runs for every purchase, matched or not, after any entitlement save.
		handler.localCacheBillingClient.purchaseDao().process(purchase)
	}
}
