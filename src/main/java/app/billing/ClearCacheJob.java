/*
 * Deletes one cached billing entity from the local billing database. a makes a fresh job with the
 * same repository and entity for a new continuation; g does that, runs j with the unit value and
 * returns unit. j never builds the database, so it must already exist on the repository.
 */
package app.billing;

import X2.p_2;

import dao.BackupDao;

import db.EntityDeleter;

import g3.v_2;

import zalvilia.keyring_free.billing.billingrepo.localdb.LocalBillingDb;

import m0.A_2;
import m0.z_2;

public final class ClearCacheJob extends T2.g_2
    implements p_2 {
    public final BillingRepository repository;
    public final A_2 entity;

    public ClearCacheJob(BillingRepository repository, A_2 entity, R2.e_2 continuation) {
        super(continuation);
        this.repository = repository;
        this.entity = entity;
    }

    @Override
  public final R2.e_2 a(Object obj, R2.e_2 continuation) {
    return new ClearCacheJob(this.repository, this.entity, continuation);
  }

  @Override
  public final Object g(Object scope, Object continuation) {
    ClearCacheJob retval = (ClearCacheJob) a((v_2) scope, (R2.e_2) continuation);
    O2.j_2 unit = O2.j_2.a;
    retval.j(unit);
    return unit;
  }

  @Override
  public final Object j(Object obj) {
    a2.d_2.V(obj);

    BillingRepository repository = this.repository;
      LocalBillingDb localBillingDb = repository.localCacheBillingClient;
      if (localBillingDb == null) {
          a2.d_2.W("localCacheBillingClient");
          throw null;
      }
      BackupDao backupDao = localBillingDb.backupDao();
      // deleteAll takes an array, so the single entity is wrapped in one of length one.
      A_2[] billingEntityArr = {this.entity};
      z_2 roomDatabase = backupDao.database;
      // c runs before the delete and j sits in the finally block, so j runs even if deleteAll
      // throws, while n runs only after it returns normally.
      roomDatabase.c();
      try {
          EntityDeleter.deleteAll(backupDao, billingEntityArr);
          roomDatabase.n();
      } finally {
          roomDatabase.j();
      }
      return O2.j_2.a;
  }
}
