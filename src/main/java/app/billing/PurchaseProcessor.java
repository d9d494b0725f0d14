/*
 * Runs as a suspendable block that takes a batch of Play purchases, verifies each one, stores the
 * verified ones locally and then asks the Play billing client to consume or acknowledge them.
 * Pending purchases are logged and dropped. Each non-pending purchase must pass an RSA signature
 * check over its original JSON against an embedded public key. Verified purchases are written to
 * the purchase table in one transaction and then handed to the client, with a PurchaseHandler
 * receiving each response. The repository's localCacheBillingClient and playStoreBillingClient
 * must both be set before this runs, or throwUninitialized aborts it.
 */
package app.billing;

import app.instance.DrawableLoader;

import app.store.BillingLogger;

import app.store.DbUtils;

import collections.ReadOnlySet;

import functions.TwoArgFunction;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.D0_2;

import scope.TaskScope;

import zalvilia.keyring_free.billing.billingrepo.localdb.LocalBillingDb;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.common.AppContext;

import roomdb.Database;
import roomdb.SqlQuery;

import billingdb.CachedPurchase;
import billingdb.PurchaseDaoImpl;

import intrinsics.KotlinIntrinsics;

import ui.BindingAdapters;

import coroutines.SuspendBlock;

import continuation.Resumable;

import core.UnitValue;

import text.CharsetConstants;

import persistence.DaoHelpers;

import playbilling.BillingOutcome;
import playbilling.BillingOutcomes;
import playbilling.BillingTask;
import playbilling.PlayBillingClient;
import playbilling.PurchaseParams;

import callbacks.DeferredCall;

import handlers.DeferredTask;

public final class PurchaseProcessor extends SuspendBlock implements TwoArgFunction {
   /**
    * Supplies the local billing database and the Play billing client used below.
    */
   public final BillingRepository repository;
   /**
    * The batch to process, held by reference, so the caller's set is what gets iterated.
    */
   public final Set<Purchase> purchases;

   public PurchaseProcessor(BillingRepository repository, Set<? extends Purchase> purchases, Resumable completion) {
      super(completion);
      this.repository = repository;
      this.purchases = (Set)purchases;
   }

   @Override
   public final Resumable create(Object value, Resumable completion) {
      // The value argument is ignored: each new instance reuses this repository and batch and
      // binds only the new completion.
      return new PurchaseProcessor(this.repository, this.purchases, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh instance and runs it at once with Unit as the prior result, so the returned
      // Unit does not depend on what invokeSuspend returns.
      PurchaseProcessor processor = (PurchaseProcessor)this.create((TaskScope)scope, (Resumable)completion);
      UnitValue unit = UnitValue.INSTANCE;
      processor.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         // Rethrows if the value resumed with is a failure, before any work is done.
         KotlinIntrinsics.throwOnFailure(result);
         List inAppSkus = BillingConstants.IN_APP_SKUS;
         BillingRepository repository = this.repository;
         ReadOnlySet nonConsumableSkus = BillingConstants.NON_CONSUMABLE_SKUS;
         nonConsumableSkus.contains("dropbox_backup");
         nonConsumableSkus.contains("keyring_desktop");
         Log.d("BillingRepository", "processPurchases called");
         // Sized to the batch so the set need not grow; only verified purchases are added.
         HashSet<Purchase> validPurchases = new HashSet<>(this.purchases.size());
         Log.d("BillingRepository", "processPurchases newBatch content " + this.purchases);

         // A purchase with no purchaseState field gets the default 1 and is treated as
         // non-pending, so it goes through verification.
         for (Purchase purchase : this.purchases) {
            // purchaseState 4 marks a pending purchase
            if (purchase.c.optInt("purchaseState", 1) != 4) {
               String originalJson = purchase.getOriginalJson();
               String signature = purchase.getSignature();
               // All three of JSON, key and signature must be non-empty; otherwise control falls
               // to the missing-data warning and the purchase is skipped.
               if (!TextUtils.isEmpty(originalJson)
                     && !TextUtils.isEmpty("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApPoq6wTPHn7n2OC73jRJ7ZwJA18JgRVddPOEZlYfPB85RM6bC7t0lwEgmaI/nr2O07VaBRUW1YQfIll9yDrH631orVm+mc9ZnFST+/dlxAVSyeYkUubtVPfKexIXvhw5V450J8/IgK0IOU25NrIq3obLt4CSQlI1c5/Glyj0Z3oDN9nOj6Ld7cRn4GxE7KbuYH6g9S39znM7eP5R5eRNvNm4Mt986rFSPemUouJdK5gGHOoJTHnAxKYXqCdJsmYpLqLltFgLv6HBDc0P1nTVuROJasfuy6uGuUOKV/PL9Q7phCnlW7QoNaVICq0KnOqnf2ge4rfzAjaRfjswMbaqKQIDAQAB")
                     && !TextUtils.isEmpty(signature)) {
                  PublicKey key;
                  String error;
                  try {
                     // Flag 0 is Base64.DEFAULT; the key bytes are parsed as an X.509 public key
                     // spec, and this is repeated for every purchase.
                     byte[] keyBytes = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApPoq6wTPHn7n2OC73jRJ7ZwJA18JgRVddPOEZlYfPB85RM6bC7t0lwEgmaI/nr2O07VaBRUW1YQfIll9yDrH631orVm+mc9ZnFST+/dlxAVSyeYkUubtVPfKexIXvhw5V450J8/IgK0IOU25NrIq3obLt4CSQlI1c5/Glyj0Z3oDN9nOj6Ld7cRn4GxE7KbuYH6g9S39znM7eP5R5eRNvNm4Mt986rFSPemUouJdK5gGHOoJTHnAxKYXqCdJsmYpLqLltFgLv6HBDc0P1nTVuROJasfuy6uGuUOKV/PL9Q7phCnlW7QoNaVICq0KnOqnf2ge4rfzAjaRfjswMbaqKQIDAQAB", 0);
                     key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
                     error = "Base64 decoding failed.";
                  } catch (NoSuchAlgorithmException e) {
                     // A missing RSA or SHA1withRSA provider is fatal to the whole batch, not just
                     // to this purchase.
                     throw new RuntimeException(e);
                  } catch (InvalidKeySpecException e) {
                     String message = "Invalid key specification: " + e;
                     Log.w("IABUtil/Security", message);
                     // This checked exception escapes the loop through sneakyThrow, so a bad key
                     // aborts the whole batch before anything is stored or sent.
                     throw new IOException(message);
                  }

                  // Each break from this block leads to the warning logged with the current error
                  // text, and the purchase is skipped; reaching the end of the try adds it.
                  verification: {
                     byte[] signatureBytes;
                     try {
                        signatureBytes = Base64.decode(signature, 0);
                        error = "Signature exception.";
                     } catch (IllegalArgumentException e) {
                        break verification;
                     }

                     try {
                        Signature verifier = Signature.getInstance("SHA1withRSA");
                        verifier.initVerify(key);
                        // Verification runs over the exact bytes of the original JSON, so the
                        // charset must match the one that was signed.
                        byte[] jsonBytes = originalJson.getBytes(CharsetConstants.DEFAULT_CHARSET);
                        verifier.update(jsonBytes);
                        if (!verifier.verify(signatureBytes)) {
                           Log.w("IABUtil/Security", "Signature verification failed...");
                           // A signature that does not match leaves the purchase out of the
                           // verified set.
                           continue;
                        }
                     } catch (NoSuchAlgorithmException e) {
                        throw new RuntimeException(e);
                     } catch (InvalidKeyException e) {
                        error = "Invalid key specification.";
                        break verification;
                     } catch (SignatureException e) {
                        break verification;
                     }

                     // Only reached when verify returned true.
                     validPurchases.add(purchase);
                     continue;
                  }

                  Log.w("IABUtil/Security", error);
                  continue;
               }

               Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
            } else if (purchase.c.optInt("purchaseState", 1) == 4) {
               // Pending purchases are neither stored nor sent to the client in this pass; only
               // their first SKU is logged.
               Log.d("BillingRepository", "Received a pending purchase of SKU: " + purchase.getSkus().get(0));
            }
         }

         ArrayList<Purchase> consumables = new ArrayList<>();
         ArrayList<Purchase> nonConsumables = new ArrayList<>();

         for (Purchase purchase : validPurchases) {
            // The first SKU of each purchase decides its group. Example: with three purchases, one
            // pending, one with a bad signature and one valid, only the valid one reaches this
            // loop.
            if (BillingConstants.NON_CONSUMABLE_SKUS.contains(purchase.getSkus().get(0))) {
               nonConsumables.add(purchase);
            } else {
               nonConsumables.add(purchase);
            }
         }

         Log.d("BillingRepository", "processPurchases consumables content " + consumables);
         Log.d("BillingRepository", "processPurchases non-consumables content " + nonConsumables);
         // throwUninitialized throws, so the following throw null only marks the branch as ending.
         LocalBillingDb localCache = repository.localCacheBillingClient;
         if (localCache == null) {
            KotlinIntrinsics.throwUninitialized("localCacheBillingClient");
            throw null;
         }

         PurchaseDaoImpl purchaseDao = localCache.purchaseDao();
         // Zero bind arguments; the query reads every cached row.
         SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM purchase_table");
         ((Database)purchaseDao.db).assertNotMainThread();
         Cursor cursor = DbUtils.query((Database)purchaseDao.db, query, false);
         ArrayList<CachedPurchase> cachedPurchases;
         try {
            // Throws if the table lacks the column, before any row is read.
            int dataIndex = BindingAdapters.columnIndexOrThrow(cursor, "data");
            int idIndex = BindingAdapters.columnIndexOrThrow(cursor, "id");
            cachedPurchases = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
               String data = cursor.getString(dataIndex);
               // Each row's data text is parsed back into a Purchase, and the row id is copied
               // onto its entry.
               Purchase cached = AppContext.toPurchase(data);
               CachedPurchase entry = new CachedPurchase(cached);
               entry.id = cursor.getInt(idIndex);
               cachedPurchases.add(entry);
            }
         } finally {
            // Runs even if parsing a row throws, so the cursor is closed and the query released
            // either way.
            cursor.close();
            query.release();
         }

         // The cached rows are used here only for their count.
         Log.d("BillingRepository", "processPurchases purchases in the lcl db " + cachedPurchases.size());
         LocalBillingDb localCacheForInsert = repository.localCacheBillingClient;
         if (localCacheForInsert == null) {
            KotlinIntrinsics.throwUninitialized("localCacheBillingClient");
            throw null;
         }

         PurchaseDaoImpl insertDao = localCacheForInsert.purchaseDao();
         Purchase[] purchaseArray = validPurchases.toArray(new Purchase[0]);
         // The copy is passed to insertPurchases as its array of purchases.
         Purchase[] purchaseCopies = Arrays.copyOf(purchaseArray, purchaseArray.length);
         ((Database)insertDao.db).beginTransaction();
         try {
            // The inserts are committed only if setTransactionSuccessful runs before
            // endTransaction; if insertPurchases throws, none of them are kept and the exception
            // ends the block.
            DaoHelpers.insertPurchases(insertDao, purchaseCopies);
            ((Database)insertDao.db).setTransactionSuccessful();
         } finally {
            ((Database)insertDao.db).endTransaction();
         }

         Log.d("BillingRepository", "handleConsumablePurchasesAsync called");
         for (Purchase purchase : consumables) {
            Log.d("BillingRepository", "handleConsumablePurchasesAsync foreach it is " + purchase);
            String token = purchase.getPurchaseToken();
            // A null token throws and stops the loop, leaving any later purchases unsent.
            if (token == null) {
               throw new IllegalArgumentException("Purchase token must be set");
            }

            PurchaseParams params = new PurchaseParams(3);
            params.purchaseToken = token;
            PlayBillingClient client = repository.playStoreBillingClient;
            if (client == null) {
               KotlinIntrinsics.throwUninitialized("playStoreBillingClient");
               throw null;
            }

            PurchaseHandler handler = new PurchaseHandler(repository, purchase);
            // When the client is not ready, no request is sent: the NOT_READY outcome is logged
            // and given straight to the handler, and the loop moves on.
            if (!client.isReady()) {
               BillingLogger logger = client.logger;
               BillingOutcome notReady = BillingOutcomes.NOT_READY;
               logger.log(DrawableLoader.buildEvent(2, 4, notReady));
               handler.onConsumeResponse(notReady, params.getPurchaseToken());
               continue;
            }

            // The task is submitted with a 30000 ms timeout and a deferred callback; a null return
            // is taken as a failure to start, so the handler gets the client's current result
            // instead.
            if (client.submit(new BillingTask(client, params, handler, 3), 30000L, new DeferredCall(client, handler, params, 5), client.callbackHandler()) == null) {
               BillingOutcome outcome = client.currentResult();
               client.logger.log(DrawableLoader.buildEvent(25, 4, outcome));
               handler.onConsumeResponse(outcome, params.getPurchaseToken());
            }
         }

         // Acknowledges each purchase in the second group, reporting through
         // onAcknowledgePurchaseResponse.
         for (Purchase purchase : nonConsumables) {
            String token = purchase.getPurchaseToken();
            if (token == null) {
               throw new IllegalArgumentException("Purchase token must be set");
            }

            PurchaseParams params = new PurchaseParams(1);
            params.purchaseToken = token;
            PlayBillingClient client = repository.playStoreBillingClient;
            if (client == null) {
               KotlinIntrinsics.throwUninitialized("playStoreBillingClient");
               throw null;
            }

            PurchaseHandler handler = new PurchaseHandler(repository, purchase);
            BillingLogger logger;
            BillingOutcome failure;
            D0_2 event;
            // Three failure cases share the logging and handler call at the end of the loop:
            // client not ready, empty token, and feature not supported.
            if (!client.isReady()) {
               logger = client.logger;
               failure = BillingOutcomes.NOT_READY;
               event = DrawableLoader.buildEvent(2, 3, failure);
            } else {
               int code;
               // The token is non-null after the earlier check but may still be an empty string.
               if (TextUtils.isEmpty(params.getPurchaseToken())) {
                  com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Please provide a valid purchase token.");
                  logger = client.logger;
                  failure = BillingOutcomes.EMPTY_TOKEN;
                  code = 26;
               } else {
                  if (client.featureSupported) {
                     if (client.submit(new BillingTask(client, params, handler, 1), 30000L, new DeferredTask(client, handler, 14), client.callbackHandler()) == null) {
                        BillingOutcome outcome = client.currentResult();
                        client.logger.log(DrawableLoader.buildEvent(25, 3, outcome));
                        handler.onAcknowledgePurchaseResponse(outcome);
                     }
                     // Skips the shared failure path: once submitted, the response reaches the
                     // handler through the task or its deferred callback.
                     continue;
                  }

                  logger = client.logger;
                  failure = BillingOutcomes.UNSUPPORTED;
                  code = 27;
               }

               event = DrawableLoader.buildEvent(code, 3, failure);
            }

            logger.log(event);
            // Every failure case reports its outcome to the handler, so each acknowledged purchase
            // gets exactly one response from this loop.
            handler.onAcknowledgePurchaseResponse(failure);
         }

         return UnitValue.INSTANCE;
      } catch (Throwable thrown) {
         // Any throwable, checked or not, is rethrown unchanged to the caller.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as the IOException above) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
      // return type only lets callers write throw.
      throw (T) thrown;
   }
}
