/*
 * Runs the app's server-driven modals against a local StandInServer: each test launches the app,
 * opens a modal either by clicking the "$2 off local honey" row's add checkbox or by routing an
 * "all_fields" modal feature, and then checks the drawn texts, the views and what the server
 * received. The modal is looked up by the fragment tag "modal_fragmnet". The helpers idle, shows
 * and all do the waiting, text matching and view collection for every test. System properties set
 * by a test are cleared in finally or @After so they do not leak into later tests.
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** Server-driven modal: clipping an offer gated by a modal fetches the modal and shows it. */
@RunWith(RobolectricTestRunner.class)
public class OfferModalTest {

    private StandInServer server;

    @After
    public void stop() {
        // Set only by the submit test, but cleared here on every run so a failure there cannot
        // leave the base URL pointing at a stopped server.
        System.clearProperty("torlarel.modalBaseUrl");
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void clippingAGatedOfferShowsItsModal() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        // Finds the add checkbox inside the feed row that shows this offer's text; clicking it is
        // what triggers the modal fetch.
        View add = OfferActionsTest.inRowShowing(shown, "$2 off local honey", R.id.addCheckBox);
        assertTrue(add.performClick());
        // Waits until the modal's title appears anywhere in the window, or until idle gives up
        // after 600 rounds.
        idle(() -> shows(shown, "Your zip code"));
        // Proves the modal came from the server's zip_code modal path and not from anything
        // bundled in the app.
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/modal/zip_code")));
        Fragment modal = shown.getSupportFragmentManager().findFragmentByTag("modal_fragmnet");
        assertNotNull("the modal shows", modal);
        List<String> texts = new ArrayList<>();
        OfferDetailTest.texts(modal.getView(), texts);
        assertTrue(texts.toString(), texts.contains("Your zip code"));
    }

    /** The gated offer's modal request answers an error (no body): the screen goes on as when the request fails. */
    @Test
    public void aGatedOffersModalAnsweringAnErrorShowsNoModal() throws Exception {
        // Builds a modified copy of the served offers: the zip_code modal is removed, so the
        // request for it gets an error answer with no body.
        com.google.gson.JsonObject offers = com.google.gson.JsonParser.parseString(
                java.nio.file.Files.readString(new java.io.File("stubs/server/offers.json").toPath())).getAsJsonObject();
        offers.getAsJsonObject("modals").remove("zip_code");
        java.io.File file = java.io.File.createTempFile("offers", ".json");
        file.deleteOnExit();
        java.nio.file.Files.writeString(file.toPath(), offers.toString());
        // Points the server at the temp copy; it is set before the server is created and cleared
        // in finally.
        System.setProperty("standin.offers", file.getPath());
        try {
            server = new StandInServer(StandInServer.defaultDataFile());
            FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
            assertTrue(OfferActionsTest.inRowShowing(shown, "$2 off local honey", R.id.addCheckBox).performClick());
            // Waits only until the request reaches the server; the modal may still be on its way.
            idle(() -> server.received.stream().anyMatch(r -> r.path.equals("/v2/modal/zip_code")));
            // Then runs 20 more rounds (2 s of looper time) so that a modal which would appear
            // late has its chance before the absence is asserted.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/modal/zip_code")));
            assertEquals(null, shown.getSupportFragmentManager().findFragmentByTag("modal_fragmnet"));
            // The error must leave the activity running, as a failed request does.
            assertTrue(!shown.isFinishing());
        } finally {
            System.clearProperty("standin.offers");
        }
    }

    @Test
    public void submittingTheModalPostsItsFieldsAndShowsTheAnswer() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        // Set after launch but before the click, so the modal and its submit use this server's
        // base URL.
        System.setProperty("torlarel.modalBaseUrl", server.baseUrl());
        assertTrue(OfferActionsTest.inRowShowing(shown, "$2 off local honey", R.id.addCheckBox).performClick());
        idle(() -> shows(shown, "Your zip code"));
        Fragment modal = shown.getSupportFragmentManager().findFragmentByTag("modal_fragmnet");
        assertNotNull("the modal shows", modal);
        List<View> views = new ArrayList<>();
        all(modal.getView(), views);
        // The first EditText in depth-first order is taken as the zip field; the modal draws only
        // that one input.
        EditText zip = (EditText) views.stream().filter(v -> v instanceof EditText).findFirst().orElseThrow();
        zip.setText("44113");
        Button save = (Button) views.stream().filter(v -> v instanceof Button && "Save".contentEquals(((Button) v).getText()))
                .findFirst().orElseThrow();
        assertTrue(save.performClick());
        idle(() -> shows(shown, "Zip code saved"));
        // The stand-in takes the submit only with the modal's required zip_code.
        assertTrue(server.received.stream().anyMatch(r -> r.method.equals("POST") && r.path.equals("/v2/modal/zip_code")));
        List<String> texts = new ArrayList<>();
        OfferDetailTest.texts(shown.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Zip code saved"));
    }

    /** A modal of each field type ModalFragment draws (the stand-in's all_fields): each shows its server text, and the submit posts the fields' values. */
    @Test
    public void eachModalFieldTypeShowsAndTheSubmitPostsTheValues() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        ((com.torlarel.app.activity.NavigationBaseActivity) shown).routeFeature(new com.torlarel.app.model.Feature("all_fields", "modal"));
        idle(() -> shows(shown, "Thanks for shopping"));
        Fragment modal = shown.getSupportFragmentManager().findFragmentByTag("modal_fragmnet");
        assertNotNull("the modal shows", modal);
        List<String> texts = new ArrayList<>();
        OfferDetailTest.texts(modal.getView(), texts);
        // label_link, select, barcode, checkbox, text_pieces, text_total, text_button, text_item, text_option,
        // option_box, input_item, circle_countdown (its start), text, datetime_picker, map_list_object.
        assertTrue(texts.toString(), texts.containsAll(List.of("Terms apply", "Large", "0 36000", "29145 2", "Email me receipts",
                "Read the rules", "Subtotal", "$4.32", "Add a card", "Pay faster", "Car wash", "Deluxe", "Each", "$12", "Pick up",
                "Ready in 10 min", "Hot", "Iced", "Gift message", "30", "Thanks for shopping", "12/20/2026", "Torlarel Market #12\n1200 Main St")));
        // Image fields draw no text, so their presence is checked by view id instead.
        assertNotNull(modal.getView().findViewById(R.id.imageViewImage));
        assertNotNull(modal.getView().findViewById(R.id.imageViewIcon));
        List<View> views = new ArrayList<>();
        all(modal.getView(), views);
        // The note field is found by its hint, "Note for the store"; String.valueOf keeps a null
        // hint from throwing in the filter.
        com.google.android.material.textfield.TextInputLayout note = (com.google.android.material.textfield.TextInputLayout) views.stream()
                .filter(v -> v instanceof com.google.android.material.textfield.TextInputLayout
                        && "Note for the store".contentEquals(String.valueOf(((com.google.android.material.textfield.TextInputLayout) v).getHint())))
                .findFirst().orElseThrow();
        note.getEditText().setText("Leave at the door");
        Button order = (Button) views.stream().filter(v -> v instanceof Button && "Place order".contentEquals(((Button) v).getText()))
                .findFirst().orElseThrow();
        assertTrue(order.performClick());
        idle(() -> shows(shown, "Order placed"));
        assertTrue(shows(shown, "Order placed"));
        // The server records each submit in modal_submits; only the note was typed, so the other
        // values are the ones the modal starts with.
        com.google.gson.JsonObject sent = server.offers.data.getAsJsonArray("modal_submits").get(0).getAsJsonObject();
        assertEquals("Leave at the door", sent.get("note").getAsString());
        assertEquals("l", sent.get("size").getAsString());
        assertEquals("12/20/2026", sent.get("pickup").getAsString());
        assertEquals("12", sent.get("store").getAsString());
        assertEquals("all_fields", sent.get("id").getAsString());
    }

    /** The all_fields modal with its text field's text_color left out still draws, in the default colour. */
    @Test
    public void aTextFieldWithNoColourStillShowsTheModal() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        // Edits the server's live data before the route, so the modal fetched afterwards lacks
        // text_color on every field of type text.
        for (com.google.gson.JsonElement field : server.offers.data.getAsJsonObject("modals").getAsJsonObject("all_fields").getAsJsonArray("fields")) {
            if ("text".equals(field.getAsJsonObject().get("type").getAsString())) {
                field.getAsJsonObject().getAsJsonObject("content").remove("text_color");
            }
        }
        ((com.torlarel.app.activity.NavigationBaseActivity) shown).routeFeature(new com.torlarel.app.model.Feature("all_fields", "modal"));
        idle(() -> shows(shown, "Thanks for shopping"));
        assertTrue(shows(shown, "Thanks for shopping"));
    }

    /** The all_fields modal's barcode is drawn at its view's laid-out height (120dp), not one pixel high. */
    @Test
    public void theModalsBarcodeIsDrawnAtItsViewsHeight() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        ((com.torlarel.app.activity.NavigationBaseActivity) shown).routeFeature(new com.torlarel.app.model.Feature("all_fields", "modal"));
        // Waits for the barcode's caption first, then for its drawable, because the image is set
        // after the text.
        idle(() -> shows(shown, "0 36000"));
        android.widget.ImageView barcode = shown.getSupportFragmentManager().findFragmentByTag("modal_fragmnet").getView().findViewById(R.id.imageViewBarcode);
        idle(() -> barcode.getDrawable() != null);
        // The bitmap height must equal the view's laid-out height, so the barcode is generated
        // after layout and not at a placeholder size.
        assertEquals(barcode.getHeight(), ((android.graphics.drawable.BitmapDrawable) barcode.getDrawable()).getBitmap().getHeight());
        assertTrue(String.valueOf(barcode.getHeight()), barcode.getHeight() > 1);
    }

    /** A tap on the all_fields modal's text_item row ("Car wash") delivers that row's own content: its route opens the zip code modal, not the text_option's. */
    @Test
    public void tappingATextItemRowDeliversItsOwnContent() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        ((com.torlarel.app.activity.NavigationBaseActivity) shown).routeFeature(new com.torlarel.app.model.Feature("all_fields", "modal"));
        idle(() -> shows(shown, "Car wash"));
        List<View> views = new ArrayList<>();
        all(shown.getSupportFragmentManager().findFragmentByTag("modal_fragmnet").getView(), views);
        View row = views.stream().filter(v -> v instanceof android.widget.TextView && "Car wash".contentEquals(((android.widget.TextView) v).getText()))
                .findFirst().orElseThrow();
        // The label itself has no click listener, so the loop climbs to the nearest ancestor that
        // has one; that ancestor is the row that was tapped.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        assertTrue(row.performClick());
        // Waits for either outcome, so a wrong route fails on the assertions below instead of
        // timing out.
        idle(() -> shows(shown, "Your zip code") || shows(shown, "Delete your account?"));
        assertTrue(shows(shown, "Your zip code"));
        // No request for the deleteAccount modal shows the tap did not deliver the text_option's
        // route.
        assertTrue(server.received.stream().noneMatch(r -> r.path.equals("/v2/modal/deleteAccount")));
    }

    /**
     * Each round advances the main looper by 100 ms and sleeps 50 ms of real time so server and
     * background threads can answer; after 600 rounds it returns without failing, and the caller's
     * assertion then reports the timeout.
     */
    private static void idle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * Matches whole strings only: "Your zip" would not match "Your zip code".
     */
    private static boolean shows(FragmentActivity shown, String text) {
        List<String> texts = new ArrayList<>();
        OfferDetailTest.texts(shown.getWindow().getDecorView(), texts);
        return texts.contains(text);
    }

    /**
     * Collects the view and all its descendants depth-first, parent before children, so the first
     * match found by a stream is the topmost in the tree.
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
