/*
 * Checks the drawer's desktop item in both states. Without an entitlement it navigates to
 * nav_purchase and starts no activity. After PurchaseBackupCoroutine.backup records a purchase,
 * the same item starts an ACTION_VIEW activity for the desktop page, posts msg_desktop_app to
 * errorMessage and stays on the list.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.billing.BillingRepository;
import app.billing.PurchaseBackupCoroutine;
import app.startup.DomainListViewModel;
import com.android.billingclient.api.Purchase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Executors;

import static org.robolectric.Shadows.shadowOf;

/** The desktop-app item leads to the purchase screen, and once the desktop app is owned opens its page. */
@RunWith(RobolectricTestRunner.class)
public class DesktopAppTest {
    @Test
    public void desktopItemLeadsToThePurchaseScreenUntilTheDesktopAppIsOwned() throws Exception {
        ByteArrayOutputStream transcript = new ByteArrayOutputStream();
        StartHost host = new StartHost(new PrintStream(transcript));
        host.start();
        host.run("back");
        Application app = (Application) host.context();
        // Clears anything started during start-up, so the null check below sees only what the menu
        // item starts.
        shadowOf(app).clearNextStartedActivities();

        host.run("menu nav_desktop");
        assertEquals(R.id.nav_purchase, host.activity.navController.getCurrentDestination().getId());
        assertNull(shadowOf(app).getNextStartedActivity());
        host.run("back");
        assertEquals(R.id.nav_keyList, host.activity.navController.getCurrentDestination().getId());

        // The entitlement that a verified keyring_desktop purchase records.
        Purchase desktop = new Purchase("{\"productId\":\"keyring_desktop\",\"purchaseToken\":\"t1\"}", "");
        // The purchase is built from a JSON string with an empty signature, and backup records its
        // entitlement.
        PurchaseBackupCoroutine backup = new PurchaseBackupCoroutine(desktop, BillingRepository.getInstance(app));
        // backup is a suspend function, so it runs inside runBlocking on its own thread; get()
        // waits for it and rethrows any failure.
        Executors.newSingleThreadExecutor().submit(() ->
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> backup.backup(done))).get();
        // Idles the host at most 20 times until dropboxBusy becomes true; the assertion below
        // fails if it never does.
        for (int i = 0; i < 20 && !DomainListViewModel.dropboxBusy; i++) host.idle(0);
        assertTrue(DomainListViewModel.dropboxBusy);

        host.run("menu nav_desktop");
        // The second press starts an activity instead of opening the purchase screen.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://desktop-app.example/", String.valueOf(page.getData()));
        assertEquals(app.getString(R.string.msg_desktop_app), DomainListViewModel.errorMessage.getValue());
        // Opening the page leaves the current destination on the list.
        assertEquals(R.id.nav_keyList, host.activity.navController.getCurrentDestination().getId());
        assertFalse(transcript.toString(), transcript.toString().contains("exception"));
    }
}
