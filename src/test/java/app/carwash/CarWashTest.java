/*
 * Drives the car wash screens from app start under Robolectric. Each test launches the app against
 * a StandInServer, opens the CAR_WASH screen and clicks views found by their text. It then checks
 * what is shown and which requests the server received. Waiting is done by polling: await idles
 * the main looper and retries a lookup until it gets a non-null result or 30 seconds pass. Tests
 * that need an existing plan start from a changed copy of the server's data file, passed through a
 * system property. Scanner tests hand a generated QR frame straight to the analyzer.
 */
package app.carwash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.RTWebViewFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.barcode.BarcodeGenerator;
import app.core.Screen;
import server.StandInServer;

/** Car wash, from the app's start against the stand-in (stubs/server/CarWashHandlers). */
@RunWith(RobolectricTestRunner.class)
public class CarWashTest {

    private StandInServer server;
    private NavigationBaseActivity home;

    @After
    public void stop() {
        // The property is cleared so that one subscribed test's data file does not carry over into
        // a later test that starts unsubscribed.
        System.clearProperty("standin.carwash");
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the app; subscribed: the stand-in's user already has (and has paid) the Express Wash plan. */
    private void start(boolean subscribed) throws Exception {
        if (subscribed) {
            // Marks the first package active and sets paid in a copy of carwash.json, written to a
            // temp file that the property then points to.
            JsonObject data = JsonParser.parseString(Files.readString(new File("stubs/server/carwash.json").toPath())).getAsJsonObject();
            data.getAsJsonArray("packages").get(0).getAsJsonObject().addProperty("active", true);
            data.addProperty("paid", true);
            File file = File.createTempFile("carwash", ".json");
            // deleteOnExit removes the file when the JVM ends, not after the test; stop() only
            // clears the property.
            file.deleteOnExit();
            Files.writeString(file.toPath(), data.toString());
            System.setProperty("standin.carwash", file.getPath());
        }
        server = new StandInServer(StandInServer.defaultDataFile());
        // launch returns the started activity. It is kept as a NavigationBaseActivity so later
        // lookups can use its window and fragment manager.
        home = (NavigationBaseActivity) StartApp.launch(server);
        home.openScreen(Screen.CAR_WASH);
    }

    private static <T> T await(Supplier<T> what) throws Exception {
        // Each round idles the main looper for 100 ms of looper time, checks once, then sleeps 50
        // ms. A null after 30 seconds lets the caller's assertion fail with its own message.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            T found = what.get();
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown view whose text starts with text, on the screen or in the dialog on top. */
    private View shown(String text) throws Exception {
        return await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog is searched first. When text such as "Change Plan" is in both the
            // dialog and the screen behind it, the dialog's view is the one returned.
            View found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
            return found != null ? found : find(home.getWindow().getDecorView(), text);
        });
    }

    private void click(String text) throws Exception {
        View view = shown(text);
        assertNotNull("shows " + text, view);
        view.performClick();
    }

    private static View find(View view, String text) {
        // Depth-first search in child order; only shown TextViews count, and a prefix match is
        // enough, so "Subscribe for $19.99/mo" matches any longer label that starts with it.
        if (view instanceof TextView && view.isShown() && String.valueOf(((TextView) view).getText()).startsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Only a fragment whose view exists counts, so await keeps polling until the fragment is added
     * and its view is inflated.
     */
    private <T extends Fragment> T fragment(Class<T> type) throws Exception {
        return await(() -> find(home.getSupportFragmentManager(), type));
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            // Only added fragments are searched for children, because getChildFragmentManager
            // throws on a fragment that is not attached.
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Matches the method and a path of /v2/ followed by the given path. It reads server.received
     * once without waiting, so callers use it after a shown answer, or wrap it in await.
     */
    private List<StandInServer.Request> requests(String method, String path) {
        List<StandInServer.Request> found = new ArrayList<>();
        for (StandInServer.Request r : server.received) {
            if (r.method.equals(method) && r.path.equals("/v2/" + path)) {
                found.add(r);
            }
        }
        return found;
    }

    @Test
    public void carWashFromHomeListsThePackagesNearTheUser() throws Exception {
        start(false);
        assertNotNull(fragment(SubscriptionFragment3.class));
        assertNotNull(shown("Subscribe for $19.99/mo"));
        assertNotNull(shown("Subscribe for $29.99/mo"));
        // The first packages request must carry the user's position as latitude and longitude
        // query parameters.
        StandInServer.Request asked = requests("GET", "car_wash/packages").get(0);
        assertNotNull(asked.query.get("latitude"));
        assertNotNull(asked.query.get("longitude"));
    }

    @Test
    public void purchaseOpensThePaymentPageUntilPaidThenShowsThePlan() throws Exception {
        start(false);
        click("Subscribe for $19.99/mo");
        click("Purchase Subscription for $19.99/mo");
        // Unpaid: the server answers with its payment page, shown over the review.
        RTWebViewFragment payment = fragment(RTWebViewFragment.class);
        assertNotNull(payment);
        // The purchase PUT below goes to package 301, the plan clicked at $19.99/mo, and the
        // payment page has the same id.
        assertTrue(payment.url, payment.url.endsWith("/v2/car_wash/payment/301"));
        assertEquals(1, requests("PUT", "car_wash/package/301/purchase").size());

        // The user pays on that page and comes back to the review.
        new java.net.URL(payment.url).openStream().close();
        // Popping the back stack returns to the review, so the same purchase button can be pressed
        // again after paying.
        payment.getParentFragmentManager().popBackStackImmediate();
        click("Purchase Subscription for $19.99/mo");
        assertNotNull(shown("You successfully purchased a subscription."));
        click("OK");
        // The active plan's screen.
        assertNotNull(fragment(SubscriptionFragment.class));
        assertNotNull(shown("Unlimited express washes"));
        // Two purchase requests are expected: the first is answered with the payment page, and the
        // second, sent after paying, completes the purchase.
        assertEquals(2, requests("PUT", "car_wash/package/301/purchase").size());
    }

    @Test
    public void cancelFromManagePlanEndsThePlan() throws Exception {
        start(true);
        click("Manage Plan");
        click("Change Plan");
        click("Cancel Subscription");
        assertNotNull(fragment(SubscriptionFragment2.class));
        // "Cancel Subscription" is clicked twice: first on the plan list, then on the
        // SubscriptionFragment2 review; "Cancel Plan" then confirms.
        click("Cancel Subscription");
        click("Cancel Plan");
        assertNotNull(shown("You successfully changed your subscription."));
        assertEquals(1, requests("PUT", "car_wash/package/301/cancel").size());
    }

    @Test
    public void receiptTabsLoadTheWashCodesAndThePayments() throws Exception {
        start(true);
        click("Manage Plan");
        click("Receipts");
        assertNotNull(fragment(WashTabsFragment.class));
        assertNotNull(shown("Wash code 48213"));
        click("Monthly Payments");
        assertNotNull(shown("Monthly payment $19.99"));
        assertEquals(1, requests("GET", "car_wash/receipts/codes").size());
        assertEquals(1, requests("GET", "car_wash/receipts/payments").size());
        // The payment's e-mail icon: the receipt goes to the address entered.
        ((View) shown("Monthly payment $19.99").getParent().getParent()).findViewById(com.torlarel.app.R.id.inbox_item_divider).performClick();
        assertNotNull(shown("E-mail this receipt"));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(com.torlarel.app.R.id.sendEmailInput)).setText("ann@example.com");
        click("Send");
        // The e-mail request is sent after the click and is not yet recorded when Send returns, so
        // it is awaited.
        assertNotNull(await(() -> requests("POST", "car_wash/receipts/email/p-7001").isEmpty() ? null : true));
        // The address typed into the dialog's input must arrive as the recipient_email_address
        // parameter.
        assertEquals("ann@example.com", requests("POST", "car_wash/receipts/email/p-7001").get(0).param("recipient_email_address"));
    }

    @Test
    public void changePlanPurchasesTheOtherPackageOnceConfirmed() throws Exception {
        start(true);
        click("Manage Plan");
        click("Change Plan");
        click("Subscribe for $29.99/mo");
        click("Change Subscription for $29.99/mo");
        assertNotNull(shown("Change your plan?"));
        // The dialog is searched first, so this clicks the dialog's "Change Plan" and not the
        // screen's button of the same name.
        click("Change Plan");
        assertNotNull(shown("You successfully changed your subscription."));
        assertEquals(1, requests("PUT", "car_wash/package/302/purchase").size());
    }

    @Test
    public void managePlanPaymentMethodOpensThePlansPaymentPage() throws Exception {
        start(true);
        click("Manage Plan");
        click("Payment Method");
        RTWebViewFragment payment = fragment(RTWebViewFragment.class);
        assertNotNull(payment);
        assertTrue(payment.url, payment.url.endsWith("/v2/car_wash/payment/301"));
    }

    @Test
    public void howItWorksOpensTheHelpPage() throws Exception {
        start(true);
        click("How it works");
        assertNotNull(fragment(PlaceholderFragment.class));
        assertNotNull(shown("Drive up to the wash bay"));
    }

    @Test
    public void scannedWashBayCodeIsPostedAndQueuesTheWash() throws Exception {
        start(true);
        assertNotNull(fragment(SubscriptionFragment.class));
        // The scan button is found by its resource id and awaited because the plan screen's views
        // may not be inflated yet.
        View scan = await(() -> home.findViewById(0x7f0a024b));
        scan.performClick();
        ScanFragment scanner = fragment(ScanFragment.class);
        assertNotNull(scanner);
        // A camera frame showing the wash bay's QR code reaches the scanner's analyzer.
        new app.runner.EmailCallback(scanner, 20, new kotlin.jvm.internal.Ref.BooleanRef())
                .analyze(CarWashFrames.proxy(new BarcodeGenerator(300, 300, "WASH-BAY-12-1", "qr_code").generate()));
        // The queued message shows only once the server's answer to the scan is handled on the
        // main looper, which shown's polling keeps running.
        assertNotNull(shown("Your car wash is queued."));
        StandInServer.Request posted = requests("POST", "car_wash/scan").get(0);
        assertEquals("WASH-BAY-12-1", posted.json().getAsJsonObject().get("code").getAsString());
    }

    @Test
    public void theScannerRecreatedAfterARotationStillPostsTheCode() throws Exception {
        start(true);
        assertNotNull(fragment(SubscriptionFragment.class));
        View scan = await(() -> home.findViewById(0x7f0a024b));
        scan.performClick();
        // recreate returns the scanner rebuilt as after a configuration change; the frame is then
        // analyzed by that new instance, whose view must exist.
        ScanFragment scanner = (ScanFragment) com.torlarel.app.StartApp.recreate(fragment(ScanFragment.class));
        assertNotNull(scanner.getView());
        new app.runner.EmailCallback(scanner, 20, new kotlin.jvm.internal.Ref.BooleanRef())
                .analyze(CarWashFrames.proxy(new BarcodeGenerator(300, 300, "WASH-BAY-12-1", "qr_code").generate()));
        assertNotNull(await(() -> requests("POST", "car_wash/scan").isEmpty() ? null : true));
        assertEquals("WASH-BAY-12-1", requests("POST", "car_wash/scan").get(0).json().getAsJsonObject().get("code").getAsString());
    }

    @Test
    public void theReviewRecreatedAfterARotationKeepsItsPackage() throws Exception {
        start(true);
        click("Manage Plan");
        click("Change Plan");
        click("Cancel Subscription");
        // The button text is read from the recreated review to check it still holds the plan being
        // cancelled.
        SubscriptionFragment2 review = (SubscriptionFragment2) com.torlarel.app.StartApp.recreate(fragment(SubscriptionFragment2.class));
        TextView button = review.getView().findViewById(com.torlarel.app.R.id.subscribeBTN);
        assertEquals("Cancel Subscription", String.valueOf(button.getText()));
        button.performClick();
        click("Cancel Plan");
        assertNotNull(await(() -> requests("PUT", "car_wash/package/301/cancel").isEmpty() ? null : true));
    }

    @Test
    public void scanWhileAWashIsQueuedShowsTheDialogThatOkCloses() throws Exception {
        start(true);
        assertNotNull(fragment(SubscriptionFragment.class));
        View scan = await(() -> home.findViewById(0x7f0a024b));
        // A wash waits: the plan's queued overlay shows.
        home.findViewById(com.torlarel.app.R.id.carwash_queued_overlay).setVisibility(View.VISIBLE);
        scan.performClick();
        ColorDialogFragment dialog = fragment(ColorDialogFragment.class);
        assertNotNull(dialog);
        click("OK");
        // The dialog counts as closed once it is no longer added to its fragment manager after OK.
        assertNotNull(await(() -> dialog.isAdded() ? null : true));
    }
}
