/*
 * Collects the user's purchases through two store queries that share one HashSet. In mode 0 the
 * callback receives the in-app list, adds it to the set, checks whether the billing client
 * supports subscriptions, and on success asks the client for "subs" purchases with a new callback
 * in mode 1 holding the same set. Any other mode adds the subscription list and hands a
 * PurchaseProcessor over the merged set to c.b_2.D. The in-app step has to run first, since only
 * it starts the subscription query.
 */
package app.billing;

import H0.l_2;

import M0.m_2;

import android.util.Log;

import com.google.android.gms.internal.play_billing.D0_2;
import com.google.android.gms.internal.play_billing.G0_2;
import com.google.android.gms.internal.play_billing.J0_2;
import com.google.android.gms.internal.play_billing.K_2;
import com.google.android.gms.internal.play_billing.Q0_2;
import com.google.android.gms.internal.play_billing.p_2;

import g3.E_2;

import java.util.HashSet;
import java.util.List;

public final class PurchaseQueryCallback implements M0.g_2 {
  public final BillingRepository repository;
  /**
   * Shared between the in-app and subscription callbacks; an entry equal to one already present is
   * kept once.
   */
  public final HashSet purchasesResult;
  /**
   * 0 handles the in-app result; every other value, including the 1 used below, takes the
   * subscription path.
   */
  public final int mode;

  public PurchaseQueryCallback(BillingRepository billingRepository, HashSet hashSet, int mode) {
    this.mode = mode;
    this.repository = billingRepository;
    this.purchasesResult = hashSet;
  }

  public final void a(M0.f_2 billingResult, List list) {
      switch (this.mode) {
          default:
              a2.d_2.k(this.repository, "this$0");
              a2.d_2.k(this.purchasesResult, "$purchasesResult");
              a2.d_2.k(billingResult, "<anonymous parameter 0>");
              a2.d_2.k(list, "subsList");
              // Added before processing, so the set passed on holds both the in-app entries from
              // the first callback and these.
              this.purchasesResult.addAll(list);
              Log.d(
                      "BillingRepository",
                      "queryPurchasesAsync SUBS results: "
                              + list.size());
              c.b_2.D(
                      c.b_2.a(
                              a2.d_2.M(c.b_2.b(), E_2.b)),
                      new PurchaseProcessor(this.repository, this.purchasesResult, null));
              return;
          case 0:
              a2.d_2.k(this.repository, "this$0");
              a2.d_2.k(this.purchasesResult, "$purchasesResult");
              a2.d_2.k(billingResult, "<anonymous parameter 0>");
              a2.d_2.k(list, "purchasesList");
              Log.d("BillingRepository", "queryPurchasesAsync INAPP results: " + list.size());
              this.purchasesResult.addAll(list);
              M0.b_2 playStoreBillingClient =
                      this.repository.playStoreBillingClient;
              // The client must be set on the repository by now; if not, the method ends by
              // throwing before any support check.
              if (playStoreBillingClient == null) {
                  a2.d_2.W("playStoreBillingClient");
                  throw null;
              }
              // Subscription support check; the outcome is logged and decides whether subs are queried
              M0.f_2 featureResult;
              // When b() is false, featureResult is fixed to m_2.k without looking at i, and a
              // payload from D1.a_2 is logged.
              if (!playStoreBillingClient.b()) {
                  featureResult = m_2.k;
                  int responseCode = featureResult.b;
                  l_2 logger = playStoreBillingClient.f;
                  // Non-zero codes go to logger.l and zero codes to logger.m; the branch below
                  // keeps the same split.
                  if (responseCode != 0) {
                      logger.l(D1.a_2.f0(2, 5, featureResult));
                  } else {
                      logger.m(D1.a_2.h0(5));
                  }
              } else {
                  M0.f_2 okResult = m_2.a;
                  // With b() true, the flag i picks between m_2.j and m_2.m as the result.
                  if (playStoreBillingClient.i) {
                      featureResult = m_2.j;
                  } else {
                      featureResult = m_2.m;
                  }
                  int responseCode = featureResult.b;
                  l_2 logger = playStoreBillingClient.f;
                  if (responseCode != 0) {
                      D0_2 failurePayload;
                      // Builds a failure payload from featureResult's code and debug message
                      // together with fixed numbers passed as they stand.
                      try {
                          K_2 payloadBuilder = D0_2.n();
                          K_2 resultBuilder = J0_2.n();
                          int code = featureResult.b;
                          resultBuilder.c();
                          J0_2.o((J0_2) resultBuilder.c, code);
                          String debugMessage = featureResult.c;
                          resultBuilder.c();
                          J0_2.p((J0_2) resultBuilder.c, debugMessage);
                          resultBuilder.c();
                          J0_2.m((J0_2) resultBuilder.c, 9);
                          payloadBuilder.c();
                          D0_2.p((D0_2) payloadBuilder.c, (J0_2) resultBuilder.a());
                          payloadBuilder.c();
                          D0_2.m((D0_2) payloadBuilder.c, 5);
                          K_2 clientInfoBuilder = Q0_2.m();
                          clientInfoBuilder.c();
                          Q0_2.n((Q0_2) clientInfoBuilder.c, 2);
                          Q0_2 clientInfo = (Q0_2) clientInfoBuilder.a();
                          payloadBuilder.c();
                          D0_2.q((D0_2) payloadBuilder.c, clientInfo);
                          failurePayload = (D0_2) payloadBuilder.a();
                      } catch (Exception e) {
                          p_2.f("BillingLogger", "Unable to create logging payload", e);
                          failurePayload = null;
                      }
                      logger.l(failurePayload);
                  } else {
                      G0_2 successPayload;
                      try {
                          K_2 payloadBuilder = G0_2.m();
                          payloadBuilder.c();
                          G0_2.o((G0_2) payloadBuilder.c, 5);
                          K_2 clientInfoBuilder = Q0_2.m();
                          clientInfoBuilder.c();
                          Q0_2.n((Q0_2) clientInfoBuilder.c, 2);
                          Q0_2 clientInfo = (Q0_2) clientInfoBuilder.a();
                          payloadBuilder.c();
                          G0_2.n((G0_2) payloadBuilder.c, clientInfo);
                          successPayload = (G0_2) payloadBuilder.a();
                      } catch (Exception e) {
                          p_2.f("BillingLogger", "Unable to create logging payload", e);
                          successPayload = null;
                      }
                      logger.m(successPayload);
                  }
              }
              // The result also decides what follows: 0 starts the subscription query, -1
              // reconnects the repository, and any other code is logged as a warning and the
              // method returns without starting the subscription query or PurchaseProcessor.
              int i2 = featureResult.b;
              if (i2 != -1) {
                  if (i2 != 0) {
                      Log.w(
                              "BillingRepository",
                              "isSubscriptionSupported() error: " + featureResult.c);
                      return;
                  }
                  M0.b_2 playStoreBillingClient2 =
                          this.repository.playStoreBillingClient;
                  if (playStoreBillingClient2 == null) {
                      a2.d_2.W("playStoreBillingClient");
                      throw null;
                  }
                  // Mode 1 and the same set make the next callback merge subscriptions into the
                  // in-app results before processing.
                  PurchaseQueryCallback purchaseQueryCallback =
                          new PurchaseQueryCallback(
                                  this.repository,
                                  this.purchasesResult,
                                  1);
                  playStoreBillingClient2.c("subs", purchaseQueryCallback);
                  return;
              }
              // Reached only for code -1; no query or processing starts here.
              this.repository.connect();
      }
  }
}
