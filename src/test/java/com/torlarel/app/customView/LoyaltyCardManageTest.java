package com.torlarel.app.customView;

import static com.torlarel.app.customView.LoyaltyScreensTest.await;
import static com.torlarel.app.customView.LoyaltyScreensTest.idle;
import static com.torlarel.app.customView.LoyaltyScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.LoyaltyCardFragment3;

import java.util.ArrayList;
import java.util.List;

import app.core.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Loyalty card management (issue 8): on the Rewards tab's card screen an empty card number is
 * refused in the form, a card added with its PIN joins the list (addLoyaltyCard, then the cards
 * are read again) and a selected card is disabled (deleteLoyaltyCard): the app says so and, once
 * that is read, the list no longer has it; Reset PIN posts the account reset (resetLoyaltyAccount).
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardManageTest {

    @Test
    public void addAndDisableACard() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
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

    /** The card numbers the list shows (its rows' non-empty texts). */
    private static List<String> numbers(RecyclerView list) {
        List<String> numbers = texts(list, new ArrayList<>());
        numbers.removeIf(String::isEmpty);
        return numbers;
    }
}
