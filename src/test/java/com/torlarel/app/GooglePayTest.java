/*
 * Drives two Google Pay flows end to end under Robolectric against a StandInServer whose offers
 * data each test rewrites. start() patches the offers JSON into a temp file, points the
 * "standin.offers" property at it, registers a POST answer for the payment's action route and
 * launches the app. Each test then clicks through to the payment, sets the static
 * PaymentsClient.paidWith to choose what the payment sheet returns (null means the sheet is
 * closed), and checks the server's recorded requests and the texts on screen. stop() resets
 * paidWith, the property and the server, so no state carries into the next test.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.wallet.PaymentsClient;
import com.torlarel.app.fragment.ModalFragment;

import app.discounts.ui.DiscountFeedFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import server.StandInServer;

/**
 * Google Pay: a modal whose submit answers with a payment route, or a feed footer with a
 * payment, opens the Google Pay sheet (the stand-in); a closed sheet posts nothing, a paid one
 * posts its token to the payment's action route and shows the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class GooglePayTest {

    /**
     * Assigned in start() and stopped in stop(); it stays null if start() throws before the server
     * is built.
     */
    private StandInServer server;

    @After
    public void stop() {
        // paidWith is static, so it must be reset here or the next test would find the sheet
        // already paying.
        PaymentsClient.paidWith = null;
        // Cleared so that later tests go back to the unedited offers data.
        System.clearProperty("standin.offers");
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Both tests use this payment. Its action_route "/payments/wash" is answered by the handler at
     * "/v2/payments/wash", and the tests expect the POST at that prefixed path.
     */
    private static final String PAYMENT = "{\"amount\": 4.99, \"action_route\": \"/payments/wash\", \"gateway\": \"p97\", \"gatewayMerchantId\": \"m1\"}";

    /** Starts the app against the stand-in with its offers data changed by edit; the payment's action route answers with its toast. */
    private FragmentActivity start(Consumer<JsonObject> edit) throws Exception {
        // The path is relative, so the tests must run from the directory that holds stubs/server.
        JsonObject offers = JsonParser.parseString(Files.readString(new File("stubs/server/offers.json").toPath(),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // edit mutates the parsed object in place, so the written file carries the test's changes.
        edit.accept(offers);
        File file = File.createTempFile("offers", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), offers.toString().getBytes(StandardCharsets.UTF_8));
        // The property is set before the StandInServer is built and the app is launched.
        System.setProperty("standin.offers", file.getPath());
        server = new StandInServer(StandInServer.defaultDataFile());
        // The toast_text of this answer, "Payment received", is the text both tests later wait for
        // on screen.
        server.on("POST", "/v2/payments/wash", r -> new StandInServer.Response(200,
                StandInServer.ok(JsonParser.parseString("{\"toast_text\": \"Payment received\"}"))));
        return (FragmentActivity) StartApp.launch(server);
    }

    @Test
    public void aModalsPaymentAnswerPaysWithGooglePay() throws Exception {
        // Makes the zip_code modal's submit answer with a payment route that carries PAYMENT.
        FragmentActivity shown = start(offers -> offers.getAsJsonObject("modals").getAsJsonObject("zip_code").add("on_submit",
                JsonParser.parseString("{\"route_type\": \"payment\", \"payment\": " + PAYMENT + "}")));
        // Clicking the add checkbox on this offer's row is what opens the zip_code modal.
        assertTrue(OfferActionsTest.inRowShowing(shown, "$2 off local honey", R.id.addCheckBox).performClick());
        // The tag is looked up exactly as written; idle() returns quietly on timeout, so the
        // assertNotNull below is what reports a missing modal.
        idle(() -> shown.getSupportFragmentManager().findFragmentByTag("modal_fragmnet") != null);
        Fragment modal = shown.getSupportFragmentManager().findFragmentByTag("modal_fragmnet");
        assertNotNull("the modal shows", modal);
        // The modal's view tree is flattened once, then searched for its first EditText and for
        // the Save button.
        List<View> views = new ArrayList<>();
        all(modal.getView(), views);
        ((EditText) views.stream().filter(v -> v instanceof EditText).findFirst().orElseThrow()).setText("44113");
        // Save is matched by its exact label, so a change to that text breaks the lookup.
        Button save = (Button) views.stream().filter(v -> v instanceof Button && "Save".contentEquals(((Button) v).getText()))
                .findFirst().orElseThrow();

        // The user closes the payment sheet (the stand-in's default): nothing is paid.
        assertTrue(save.performClick());
        // With paidWith still null the sheet closes, and the modal keeps the payment route as its
        // pending label.
        idle(() -> "/payments/wash".equals(((ModalFragment) modal).getPendingLabel()));
        assertEquals("/payments/wash", ((ModalFragment) modal).getPendingLabel());

        // The user pays: the token goes to the payment's action route.
        PaymentsClient.paidWith = "{\"paymentMethodData\": {\"tokenizationData\": {\"token\": \"tok_4711\"},"
                + " \"info\": {\"billingAddress\": {\"name\": \"Ann Buyer\", \"postalCode\": \"44113\"}}}}";
        // The same Save button submits again; this time the sheet returns paidWith, so the token
        // is posted.
        assertTrue(save.performClick());
        idle(() -> shows(shown, "Payment received"));
        // The token from tokenizationData arrives in the POST body's "data" field.
        assertTrue(server.received.stream().anyMatch(r -> r.method.equals("POST") && r.path.equals("/v2/payments/wash")
                && "tok_4711".equals(r.json().getAsJsonObject().get("data").getAsString())));
        assertTrue(shows(shown, "Payment received"));
        // Exactly one request reached the route, which proves the first, closed-sheet submit
        // posted nothing.
        assertEquals("the closed sheet paid nothing", 1, server.received.stream().filter(r -> r.path.equals("/v2/payments/wash")).count());
    }

    @Test
    public void aFeedFootersPaymentPaysWithGooglePay() throws Exception {
        // The home page's footer gets a payment route, so tapping it starts the payment directly.
        FragmentActivity shown = start(offers -> offers.getAsJsonObject("pages").getAsJsonObject("home").add("footer",
                JsonParser.parseString("{\"text\": \"Pay for your wash\", \"route_type\": \"payment\", \"payment\": " + PAYMENT + "}")));
        // Set before the click, so the first sheet that opens pays at once.
        PaymentsClient.paidWith = "{\"paymentMethodData\": {\"tokenizationData\": {\"token\": \"tok_4712\"},"
                + " \"info\": {\"billingAddress\": {\"name\": \"Ann Buyer\", \"postalCode\": \"44113\"}}}}";
        DiscountFeedFragment feed = (DiscountFeedFragment) shown.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DiscountFeedFragment).findFirst().orElseThrow();
        // The footer is read from the binding's avatarView field and used as a Button.
        Button footer = (Button) feed.binding.avatarView;
        // The wait ends only when the footer is shown with the text set in the edited data.
        idle(() -> footer.isShown() && "Pay for your wash".contentEquals(footer.getText()));
        assertTrue(footer.performClick());
        idle(() -> shows(shown, "Payment received"));
        assertTrue(shows(shown, "Payment received"));
        // The token and the billing zip code go to the payment's action route.
        assertTrue(server.received.stream().anyMatch(r -> r.method.equals("POST") && r.path.equals("/v2/payments/wash")
                && "tok_4712".equals(r.json().getAsJsonObject().get("data").getAsString())
                && "44113".equals(r.json().getAsJsonObject().get("zip_code").getAsString())));
    }

    /**
     * Runs at most 600 rounds, each advancing the main looper by 100 ms and sleeping 50 ms of real
     * time so server threads can answer (about 30 s of wall time). It returns quietly on timeout,
     * so the caller's next assertion reports the failure.
     */
    private static void idle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * Texts are gathered by OfferDetailTest.texts from the whole window and must equal the text
     * exactly.
     */
    private static boolean shows(FragmentActivity shown, String text) {
        List<String> texts = new ArrayList<>();
        OfferDetailTest.texts(shown.getWindow().getDecorView(), texts);
        return texts.contains(text);
    }

    /**
     * Depth-first and pre-order. The root itself comes first, and every descendant of a ViewGroup
     * follows.
     */
    private static void all(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
