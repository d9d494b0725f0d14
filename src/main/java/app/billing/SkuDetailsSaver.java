/*
 * Stores one SkuDetails in the local SKU details table inside a transaction, run as a suspendable
 * block whose invoke builds a fresh copy bound to the completion and runs it at once.
 */
package app.billing;

import functions.TwoArgFunction;

import com.android.billingclient.api.SkuDetails;

import scope.TaskScope;

import zalvilia.keyring_free.billing.billingrepo.localdb.LocalBillingDb;

import roomdb.Database;

import intrinsics.KotlinIntrinsics;

import coroutines.SuspendBlock;

import continuation.Resumable;

import core.UnitValue;

import billingdb.SkuDetailsDaoImpl;

import persistence.DaoHelpers;

public final class SkuDetailsSaver extends SuspendBlock implements TwoArgFunction {
   public final BillingRepository repository;
   public final SkuDetails skuDetails;

   public SkuDetailsSaver(BillingRepository repository, SkuDetails skuDetails, Resumable completion) {
      super(completion);
      this.repository = repository;
      this.skuDetails = skuDetails;
   }

   @Override
   public final Resumable create(Object value, Resumable completion) {
      // Ignores the value argument and reuses this repository and SKU details.
      return new SkuDetailsSaver(this.repository, this.skuDetails, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs the new instance immediately with Unit and returns Unit whatever it returns.
      SkuDetailsSaver saver = (SkuDetailsSaver)this.create((TaskScope)scope, (Resumable)completion);
      UnitValue unit = UnitValue.INSTANCE;
      saver.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      KotlinIntrinsics.throwOnFailure(result);
      LocalBillingDb localCache = this.repository.localCacheBillingClient;
      // throwUninitialized throws if the local cache was never set, so nothing is written.
      if (localCache == null) {
         KotlinIntrinsics.throwUninitialized("localCacheBillingClient");
         throw null;
      }

      SkuDetailsDaoImpl skuDetailsDao = localCache.skuDetailsDao();
      SkuDetails details = this.skuDetails;
      ((Database)skuDetailsDao.db).beginTransaction();

      // The write is committed only if setTransactionSuccessful runs; if insertOrUpdateSkuDetails
      // throws, endTransaction still runs in finally and the exception propagates.
      try {
         DaoHelpers.insertOrUpdateSkuDetails(skuDetailsDao, details);
         ((Database)skuDetailsDao.db).setTransactionSuccessful();
      } finally {
         ((Database)skuDetailsDao.db).endTransaction();
      }

      return UnitValue.INSTANCE;
   }
}
