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

import server.StandInServer;

/**
 * Google Pay (issue 5): a modal whose submit answers with a payment route opens the Google Pay
 * sheet (the stand-in); a closed sheet posts nothing, a paid one posts its token to the
 * payment's action route and shows the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class GooglePayModalTest {

    private StandInServer server;

    @After
    public void stop() {
        PaymentsClient.paidWith = null;
        System.clearProperty("standin.offers");
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aPaymentAnswerPaysWithGooglePay() throws Exception {
        JsonObject offers = JsonParser.parseString(Files.readString(new File("stubs/server/offers.json").toPath(),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject modals = offers.getAsJsonObject("modals");
        modals.getAsJsonObject("zip_code").add("on_submit", JsonParser.parseString("{\"route_type\": \"payment\", \"payment\": "
                + "{\"amount\": 4.99, \"action_route\": \"/payments/wash\", \"gateway\": \"p97\", \"gatewayMerchantId\": \"m1\"}}"));
        File file = File.createTempFile("offers", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), offers.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.offers", file.getPath());
        server = new StandInServer(StandInServer.defaultDataFile());
        // The payment's action route takes the token and answers with its toast.
        server.on("POST", "/v2/payments/wash", r -> new StandInServer.Response(200,
                StandInServer.ok(JsonParser.parseString("{\"toast_text\": \"Payment received\"}"))));
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        assertTrue(OfferActionsTest.inRowShowing(shown, "$2 off local honey", R.id.addCheckBox).performClick());
        idle(() -> shown.getSupportFragmentManager().findFragmentByTag("modal_fragmnet") != null);
        Fragment modal = shown.getSupportFragmentManager().findFragmentByTag("modal_fragmnet");
        assertNotNull("the modal shows", modal);
        List<View> views = new ArrayList<>();
        all(modal.getView(), views);
        ((EditText) views.stream().filter(v -> v instanceof EditText).findFirst().orElseThrow()).setText("44113");
        Button save = (Button) views.stream().filter(v -> v instanceof Button && "Save".contentEquals(((Button) v).getText()))
                .findFirst().orElseThrow();

        // The user closes the payment sheet (the stand-in's default): nothing is paid.
        assertTrue(save.performClick());
        idle(() -> "/payments/wash".equals(((ModalFragment) modal).getPendingLabel()));
        assertEquals("/payments/wash", ((ModalFragment) modal).getPendingLabel());

        // The user pays: the token goes to the payment's action route.
        PaymentsClient.paidWith = "{\"paymentMethodData\": {\"tokenizationData\": {\"token\": \"tok_4711\"},"
                + " \"info\": {\"billingAddress\": {\"name\": \"Ann Buyer\", \"postalCode\": \"44113\"}}}}";
        assertTrue(save.performClick());
        idle(() -> shows(shown, "Payment received"));
        assertTrue(server.received.stream().anyMatch(r -> r.method.equals("POST") && r.path.equals("/v2/payments/wash")
                && "tok_4711".equals(r.json().getAsJsonObject().get("data").getAsString())));
        assertTrue(shows(shown, "Payment received"));
        assertEquals("the closed sheet paid nothing", 1, server.received.stream().filter(r -> r.path.equals("/v2/payments/wash")).count());
    }

    private static void idle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static boolean shows(FragmentActivity shown, String text) {
        List<String> texts = new ArrayList<>();
        OfferDetailTest.texts(shown.getWindow().getDecorView(), texts);
        return texts.contains(text);
    }

    private static void all(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
