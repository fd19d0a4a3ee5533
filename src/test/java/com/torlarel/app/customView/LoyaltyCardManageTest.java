package com.torlarel.app.customView;

import static com.torlarel.app.customView.LoyaltyScreensTest.await;
import static com.torlarel.app.customView.LoyaltyScreensTest.idle;
import static com.torlarel.app.customView.LoyaltyScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.LoyaltyCardFragment3;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import app.core.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * Loyalty card management: on the Rewards tab's card screen an empty card number is
 * refused in the form, a card added with its PIN joins the list (addLoyaltyCard, then the cards
 * are read again) and a selected card is disabled (deleteLoyaltyCard): the app says so and, once
 * that is read, the list no longer has it; Reset PIN posts the account reset (resetLoyaltyAccount).
 * A card of an online account is added by that account's sign-in, and a card not yet registered
 * leads to the rewards sign-up page.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardManageTest {

    @Test
    public void addAndDisableACard() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            LoyaltyCardFragment3 cards = cardTab((NavigationBaseActivity) StartApp.launch(standIn));
            RecyclerView list = cards.getView().findViewById(com.torlarel.app.R.id.feed_carousel_list);

            // An empty number: the field says so and nothing is sent.
            assertTrue(cards.addCardButton.performClick());
            assertEquals("Field cannot be empty", String.valueOf(cards.cardNumberLayout.getError()));
            assertFalse(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/loyalty/extra/card")));

            cards.cardNumberInput.setText("6001234500002222");
            cards.pinInput.setText("4321");
            assertTrue(cards.addCardButton.performClick());
            idle(() -> numbers(list).size() == 2);
            assertTrue(standIn.received.stream().anyMatch(r -> r.method.equals("POST") && r.path.equals("/v2/loyalty/extra/card")
                    && "6001234500002222".equals(r.param("number"))));
            assertEquals(List.of("6001234500001111", "6001234500002222"), numbers(list));

            // The new card (second row) is selected and disabled.
            ((RadioButton) list.getChildAt(1).findViewById(com.torlarel.app.R.id.card_select_radio)).performClick();
            assertTrue(cards.disableCardButton.performClick());
            idle(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && texts(org.robolectric.shadows.ShadowDialog.getLatestDialog()
                    .getWindow().getDecorView(), new ArrayList<>()).contains("Your card has been disabled."));
            assertTrue(standIn.received.stream().anyMatch(r -> r.method.equals("DELETE") && r.path.equals("/v2/loyalty/extra/card")));
            // "Your card has been disabled." with OK; OK reads the cards again.
            android.app.Dialog done = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(texts(done.getWindow().getDecorView(), new ArrayList<>()).contains("Your card has been disabled."));
            assertTrue(SupportSettingsTest.click(done.getWindow().getDecorView(), "OK"));
            idle(() -> numbers(list).size() == 1);
            assertEquals(List.of("6001234500001111"), numbers(list));

            // Reset PIN asks the server to reset the account (resetLoyaltyAccount).
            assertTrue(cards.resetPinButton.performClick());
            idle(() -> standIn.received.stream().anyMatch(r -> r.path.equals("/v2/loyalty/extra/reset")));
            assertTrue(standIn.received.stream().anyMatch(r -> r.method.equals("POST") && r.path.equals("/v2/loyalty/extra/reset")));
        } finally {
            standIn.stop();
        }
    }

    /**
     * A card of an online account (add answer 406) opens the account's sign-in form: a wrong
     * password shows the server's refusal in the form (posted once, with no session check), the
     * right one adds the card to the list.
     */
    @Test
    public void anOnlineAccountsCardIsAddedByItsSignIn() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            LoyaltyCardFragment3 cards = cardTab((NavigationBaseActivity) StartApp.launch(standIn));
            Dialog form = add(cards, "6001234500003333", "Sign In and Add Card");
            View view = form.getWindow().getDecorView();
            TextView status = view.findViewById(com.torlarel.app.R.id.mc_disable_text);
            ((EditText) view.findViewById(com.torlarel.app.R.id.card_auth_username)).setText("sam.ortiz");
            ((EditText) view.findViewById(com.torlarel.app.R.id.card_auth_password)).setText("maple");
            int asked = standIn.received.size();
            assertTrue(SupportSettingsTest.click(view, "Sign In and Add Card"));
            idle(() -> status.getVisibility() == View.VISIBLE);
            assertEquals("The user name or password is incorrect", status.getText().toString());
            // The refusal is not taken for an expired session: the password is posted once, no status check.
            List<String> paths = standIn.received.subList(asked, standIn.received.size()).stream().map(r -> r.path).toList();
            assertEquals(1, paths.stream().filter("/v2/loyalty/extra/card/auth"::equals).count());
            assertFalse(paths.contains("/v2/authenticate/checkStatus"));

            ((EditText) view.findViewById(com.torlarel.app.R.id.card_auth_password)).setText("maple-leaf-7");
            assertTrue(SupportSettingsTest.click(view, "Sign In and Add Card"));
            RecyclerView list = cards.getView().findViewById(com.torlarel.app.R.id.feed_carousel_list);
            idle(() -> numbers(list).size() == 2);
            assertEquals(List.of("6001234500001111", "6001234500003333"), numbers(list));
            assertFalse(form.isShowing());
        } finally {
            standIn.stop();
        }
    }

    /**
     * A card not yet registered (add answer 407) opens a dialog whose button opens the rewards
     * sign-up page. OkHttp hands a 407 to the app only on a route through an HTTP proxy (else it
     * fails the call), so the device's network goes through one: the stand-in itself.
     */
    @Test
    public void anUnregisteredCardOpensTheSignUpPage() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        ProxySelector device = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override public List<Proxy> select(URI uri) {
                return List.of(uri.getHost().equals("127.0.0.1") ? new Proxy(Proxy.Type.HTTP, new InetSocketAddress(uri.getHost(), uri.getPort())) : Proxy.NO_PROXY);
            }
            @Override public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            Dialog dialog = add(cardTab(home), "6001234500004444", "Sign Up for Rewards");
            assertTrue(SupportSettingsTest.click(dialog.getWindow().getDecorView(), "Sign Up for Rewards"));
            assertEquals("https://www.partner.example/rewards/sign-up/", shadowOf(home).getNextStartedActivity().getDataString());
            assertFalse(dialog.isShowing());
        } finally {
            ProxySelector.setDefault(device);
            standIn.stop();
        }
    }

    /** The Rewards manage screen's card tab, once it shows. */
    private static LoyaltyCardFragment3 cardTab(NavigationBaseActivity home) throws InterruptedException {
        home.openScreen(Screen.LOYALTY_MANAGE);
        Fragment manage = await(home, "manage_card_fragment");
        idle(() -> manage.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoyaltyCardFragment3 && f.getView() != null));
        LoyaltyCardFragment3 cards = null;
        for (Fragment f : manage.getChildFragmentManager().getFragments()) {
            if (f instanceof LoyaltyCardFragment3) {
                cards = (LoyaltyCardFragment3) f;
            }
        }
        assertNotNull("the card tab shows", cards);
        return cards;
    }

    /** Adds the card number (PIN 4321) and returns the dialog the answer opens, once it shows the word. */
    private static Dialog add(LoyaltyCardFragment3 cards, String number, String word) throws InterruptedException {
        cards.cardNumberInput.setText(number);
        cards.pinInput.setText("4321");
        assertTrue(cards.addCardButton.performClick());
        idle(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).contains(word));
        return ShadowDialog.getLatestDialog();
    }

    /** The card numbers the list shows (its rows' non-empty texts). */
    private static List<String> numbers(RecyclerView list) {
        List<String> numbers = texts(list, new ArrayList<>());
        numbers.removeIf(String::isEmpty);
        return numbers;
    }
}
