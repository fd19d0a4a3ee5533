/*
 * Drives the ordering screens end to end. Each test launches the app against a StandInServer,
 * follows an ordering route through the home activity, and waits for the fragment and its view
 * model's loaded state. It then invokes the screens' action objects directly and checks both the
 * UI state and the requests the server recorded. await is the shared polling step: it advances the
 * main looper, prints rather than fails on exceptions from that run, and retries a supplier until
 * it answers non-null or 30 seconds pass. start sets the server and home fields, so it must run
 * before open, shown or requests.
 */
package app.ordering.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.Feature;
import com.torlarel.app.ordering.OrderingViewModel;
import com.torlarel.app.ordering.models.Option;
import com.torlarel.app.ordering.models.OrderBasketData;
import com.torlarel.app.ordering.models.Section;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.carwash.ActionCallback;
import app.clips.ui.ClipsActionThunk;
import app.clips.ui.StateSetter;
import app.composebridge.OrderValues;
import server.StandInServer;

/**
 * Ordering, from the app's start against the stand-in (stubs/server/OrderingHandlers):
 * routes of type "ordering" open OrderingItemFragment and OrderingFragment, whose view models load
 * from the server. The screens are Compose: the stand-in composes but draws nothing, so the
 * screen's own actions (an option row's click, a stepper's +, the comments field, the add button's
 * payload) are driven on the states the item screen builds them with, as OrderItemScreens does.
 * Errors the composition raises in the stand-in are printed, not failed on.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderingTest {

    /**
     * Set by start and stopped after each test; it stays null until start runs, which is why stop
     * checks it.
     */
    private StandInServer server;
    /**
     * The activity StartApp.launch returns; open and shown go through its routing and its fragment
     * manager, so both need start first.
     */
    private NavigationBaseActivity home;

    /**
     * Runs after every test, including one that failed before start or during it.
     */
    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    private void start() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        // The cast throws ClassCastException if the launched activity is not a
        // NavigationBaseActivity.
        home = (NavigationBaseActivity) StartApp.launch(server);
    }

    /** Follows an ordering route as a home feature does. */
    private void open(String route, String data) {
        // The route becomes a Feature of type "ordering". A non-null data string is parsed as
        // JSON, so malformed text throws here, and null passes no data at all.
        home.routeFeature(new Feature(route, "ordering", null, data == null ? null : JsonParser.parseString(data)));
    }

    /**
     * Polls for up to 30 seconds of wall time. Each round runs the main looper for 100 ms of its
     * clock and then asks the supplier, returning the first non-null answer; a null result means
     * the deadline passed, and callers assert on it. Between rounds the thread really sleeps 50
     * ms, which gives background requests time to complete.
     */
    private static <T> T await(Supplier<T> what) throws Exception {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            try {
                // idleFor moves the looper's clock forward by 100 ms and runs the posted and
                // delayed tasks that fall due in that span.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            } catch (RuntimeException contentError) {
                System.out.println("  (screen content: " + contentError + ")");
            }
            // The supplier runs after the looper does, so it sees any state that run produced; a
            // RuntimeException caught above does not stop this check.
            T found = what.get();
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private <T extends Fragment> T fragment(Class<T> type) throws Exception {
        return await(() -> shown(type));
    }

    /**
     * Returns the first fragment of the type whose view exists. A fragment that is added but has
     * no view yet is skipped, so callers only ever get a created screen.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return type.cast(f);
                }
            }
            return null;
        }
    }

    /** The basket (or receipt) screen's state once its load has answered. */
    private OrderBasketUiState basket(boolean receipt) throws Exception {
        // Matches isReceipt as well as the type, so a basket screen is never taken for a receipt,
        // or a receipt for a basket.
        OrderingFragment screen = await(() -> {
            OrderingFragment shown = shown(OrderingFragment.class);
            return shown != null && shown.isReceipt == receipt ? shown : null;
        });
        assertNotNull(screen);
        OrderingViewModel model = (OrderingViewModel) screen.orderingViewModel.getValue();
        // Waits only for loading to turn false; the state it returns may still hold an error or
        // null data, which the tests then check.
        return await(() -> model.selection.getValue().loading ? null : model.selection.getValue());
    }

    /** The item screen's state once its sections have loaded (or failed). */
    private OrderItemUiState item(OrderingItemFragment screen) throws Exception {
        // Same wait as basket, but on the item view model's state; a failed load also ends loading
        // and is returned.
        return await(() -> screen.getViewModel().state.getValue().loading ? null : screen.getViewModel().state.getValue());
    }

    /** The texts the screen's ComposeView shows (an open dialog's when one is open). */
    private static List<String> texts(android.view.View view) {
        // Walks the view tree depth first. Each ComposeView that has a semantics owner adds the
        // texts of its unmerged semantics tree, and then each child view is searched. A
        // ComposeView without an owner adds nothing, so an empty list only means no text was found
        // yet.
        List<String> found = new ArrayList<>();
        if (view instanceof androidx.compose.ui.platform.ComposeView && ((androidx.compose.ui.platform.ComposeView) view).getSemanticsOwner() != null) {
            texts(((androidx.compose.ui.platform.ComposeView) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), found);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            found.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    private static void texts(androidx.compose.ui.semantics.SemanticsNode node, List<String> found) {
        // Reads the Text semantics property, a list of AnnotatedString; nodes without it give null
        // and add nothing, and their children are still walked in order.
        List<androidx.compose.ui.text.AnnotatedString> texts = androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(node.getConfig(),
                androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText());
        for (int i = 0; texts != null && i < texts.size(); i++) {
            found.add(texts.get(i).getText());
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            texts(child, found);
        }
    }

    /**
     * The method must match exactly, and the path must equal "/v2/" plus the given path, so
     * "order_item/501" does not count "order_item/501/edit". Matches keep the order of
     * server.received.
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

    /**
     * Throws AssertionError instead of returning null, so a missing id fails the test at once and
     * the message names it.
     */
    private static Section section(OrderItemUiState state, String id) {
        for (Section s : state.data.getSections()) {
            if (s.getId().equals(id)) {
                return s;
            }
        }
        throw new AssertionError("no section " + id);
    }

    private static Option option(Section section, String id) {
        // The options come from OrderingViewModel.getOptionsOf through an unchecked cast, and the
        // first option with the id wins.
        for (Option o : (List<Option>) OrderingViewModel.getOptionsOf(section)) {
            if (o.getId().equals(id)) {
                return o;
            }
        }
        throw new AssertionError("no option " + id);
    }

    /**
     * One item goes through its whole life: item 501 is loaded, configured, posted, shown in the
     * basket, reopened for editing and finally deleted.
     */
    @Test
    public void itemIsConfiguredAndAddedToTheBasket() throws Exception {
        start();
        open("order_item", "{\"item_id\":\"501\"}");
        OrderingItemFragment screen = fragment(OrderingItemFragment.class);
        assertNotNull(screen);
        OrderingViewModel model = screen.getViewModel();
        OrderItemUiState loaded = item(screen);
        // Exactly one GET shows the item screen loaded its data once.
        assertEquals(1, requests("GET", "order_item/501").size());
        // The server's defaults are chosen; the wrap's lettuce shows only for a lettuce wrap.
        assertEquals("bun_brioche", ((List<Option>) loaded.configIdSelectionsMap.get("bun")).get(0).getId());
        assertEquals("cheese", ((List<Option>) loaded.optionsSelectionMap.get("toppings")).get(0).getId());
        assertFalse(section(loaded, "wrap").isVisible());

        // A configuration row's click, then the toppings' + for grilled onions.
        Section bun = section(loaded, "bun");
        // After choosing bun_lettuce, the wrap section's visibility is read from the same loaded
        // state object, with no reload in between.
        new OptionSelectAction(model, bun, 0).invoke(option(bun, "bun_lettuce"));
        assertTrue(section(loaded, "wrap").isVisible());
        Section toppings = section(loaded, "toppings");
        // The onion count starts at 0 and a single + takes it to 1, which gives the posted
        // toppings "cheese:1,onion:1".
        MutableIntState total = SnapshotIntStateKt.mutableIntStateOf(1);
        new OptionQuantityAction(new OptionSelectAction(model, toppings, 1), option(toppings, "onion"),
                SnapshotIntStateKt.mutableIntStateOf(0), total, 1).invoke();

        // The item screen's quantity stepper (+), comments field and add button, on its states.
        OrderItemUiState state = model.state.getValue();
        // quantity starts at the quantity section's default, and the one + below must make it 2,
        // the value the posted body is checked against.
        MutableIntState quantity = SnapshotIntStateKt.mutableIntStateOf(section(state, "quantity").getQuantity().getDefault());
        new QuantityChangeAction(new ActionCallback(15, quantity), quantity.getIntValue(), 1).invoke();
        MutableState comments = SnapshotStateKt.mutableStateOf(OrderValues.textFieldValue(""), SnapshotStateKt.structuralEqualityPolicy());
        new StateSetter(comments, 1).invoke(OrderValues.textFieldValue("No pickles"));
        // The derived value must be TRUE before the payload is built; the test checks it directly
        // rather than pressing a button.
        assertEquals(Boolean.TRUE, SnapshotStateKt.derivedStateOf(new ClipsActionThunk(state, 6, comments)).getValue());
        // BasketPayloadBuilder receives the total derived from TotalPriceSupplier together with
        // the quantity and comments states. The POST it leads to completes off the test thread, so
        // the next line waits for it.
        new BasketPayloadBuilder(state, new VibrationFeedbackAction(screen, 0),
                SnapshotStateKt.derivedStateOf(new TotalPriceSupplier(6.49, state, quantity)), quantity, comments).invoke();

        // Waits for both the recorded POST and the end of loading, so the error check below reads
        // the finished state.
        assertNotNull(await(() -> requests("POST", "order_item/501").size() == 1 && !model.state.getValue().loading ? model : null));
        assertNull(model.state.getValue().error);
        // The body carries the toppings as id:count pairs joined by commas and the quantity as a
        // string; its total of 15.98 matches the basket's "Checkout $15.98" below.
        JsonObject body = requests("POST", "order_item/501").get(0).json().getAsJsonObject();
        assertEquals("bun_lettuce", body.get("bun").getAsString());
        assertEquals("wrap_iceberg", body.get("wrap").getAsString());
        assertEquals("cheese:1,onion:1", body.get("toppings").getAsString());
        assertEquals("2", body.get("quantity").getAsString());
        assertEquals("No pickles", body.get("comments").getAsString());
        assertEquals(15.98, body.get("totalAmountKey").getAsDouble(), 0.001);

        // Posted, the item screen opens the basket at the user's location (OrderingScreenContent, as it
        // composes the posted state); where the Compose stand-in stops before that, the route is
        // followed here. The basket now holds the line.
        if (await(() -> shown(OrderingFragment.class)) == null) {
            open("basket", null);
        }
        OrderBasketUiState basket = basket(false);
        // Only the presence of latitude and longitude on the first basket GET is checked, not
        // their values.
        StandInServer.Request asked = requests("GET", "order_basket").get(0);
        assertNotNull(asked.query.get("latitude"));
        assertNotNull(asked.query.get("longitude"));
        OrderBasketData page = basket.data;
        // The basket's first section, first line, is the posted burger, with count 2 from the
        // stepper above.
        assertEquals("Classic Burger", page.getBasketSections().get(0).getSelections().getItems().get(0).getSubject());
        assertEquals(2, page.getBasketSections().get(0).getSelections().getItems().get(0).getCountBubble());
        assertEquals("Checkout $15.98", page.getFooterButton().getTitle());

        // The basket line's route opens the item for editing, with the line's choices.
        home.openFeature(new Feature(page.getBasketSections().get(0).getSelections().getItems().get(0)), app.core.Priority.SECONDARY);
        // The editing screen is picked out by its edit flag, because the first
        // OrderingItemFragment can still be in the fragment manager.
        OrderingItemFragment edit = await(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof OrderingItemFragment && ((OrderingItemFragment) f).edit) {
                    return (OrderingItemFragment) f;
                }
            }
            return null;
        });
        assertNotNull(edit);
        OrderItemUiState editing = item(edit);
        // Editing loads from its own path, order_item/501/edit, rather than from order_item/501.
        assertEquals(1, requests("GET", "order_item/501/edit").size());
        assertEquals("bun_lettuce", ((List<Option>) editing.configIdSelectionsMap.get("bun")).get(0).getId());
        // Two toppings come back selected, matching the cheese and onion that were posted.
        assertEquals(2, ((List<Option>) editing.optionsSelectionMap.get("toppings")).size());

        // Back in the basket, the line's delete (an api_trigger) drops it and the basket reloads empty.
        open("basket", null);
        // Waits for any shown basket screen whose selection already holds data, whichever instance
        // that is.
        OrderingFragment again = await(() -> {
            OrderingFragment shown = shown(OrderingFragment.class);
            return shown != null && ((OrderingViewModel) shown.orderingViewModel.getValue()).selection.getValue().data != null ? shown : null;
        });
        assertNotNull(again);
        OrderBasketData full = ((OrderingViewModel) again.orderingViewModel.getValue()).selection.getValue().data;
        // The delete is invoked on the first basket line of the screen found above; the reload it
        // causes is told apart by instance in the wait below.
        new ItemDeleteAction(new ActionCallback(12, again), full.getBasketSections().get(0).getSelections().getItems().get(0), 1).invoke();
        OrderingFragment emptied = await(() -> {
            OrderingFragment shown = shown(OrderingFragment.class);
            // shown != again keeps the wait from returning the screen the delete started from, and
            // the loading check waits for the reload's answer.
            return shown != null && shown != again && !((OrderingViewModel) shown.orderingViewModel.getValue()).selection.getValue().loading ? shown : null;
        });
        assertNotNull(emptied);
        assertEquals(1, requests("POST", "order_basket/remove").size());
        // Once the line is removed, the server's basket answers without data, so the screen's data
        // is null.
        assertNull(((OrderingViewModel) emptied.orderingViewModel.getValue()).selection.getValue().data);
    }

    /**
     * A receipt opened by order 9001 loads from order/9001/receipt, and a basket with nothing in
     * it ends loading with neither data nor error.
     */
    @Test
    public void receiptLoadsByOrderIdAndAnEmptyBasketAnswersWithoutData() throws Exception {
        start();
        open("receipt", "{\"order_id\":\"9001\"}");
        OrderBasketUiState receipt = basket(true);
        assertEquals(1, requests("GET", "order/9001/receipt").size());
        assertEquals("Receipt", receipt.data.getPageTitle());
        // The receipt's first section has type "details", which tells it apart from a basket's
        // sections.
        assertEquals("details", receipt.data.getBasketSections().get(0).getType());
        assertNull(receipt.error);

        // Nothing ordered yet: the server's basket has no data, which the screen keeps as an empty basket.
        open("basket", null);
        OrderBasketUiState empty = basket(false);
        assertEquals(1, requests("GET", "order_basket").size());
        // An empty basket is null data with a null error, so it is not treated as a failure.
        assertNull(empty.data);
        assertNull(empty.error);
    }

    @Test
    public void aSoldOutOptionCannotBeAdded() throws Exception {
        start();
        open("order_item", "{\"item_id\":\"501\"}");
        OrderingItemFragment screen = fragment(OrderingItemFragment.class);
        assertNotNull(screen);
        OrderItemUiState loaded = item(screen);
        Section toppings = section(loaded, "toppings");
        // Each option row's + is enabled by this derivation (OptionsContent); bacon's max_limit is 0.
        MutableIntState total = SnapshotIntStateKt.mutableIntStateOf(1);
        // Both derivations start from the same counts, a count of 0 and a total of 1, so the FALSE
        // and TRUE results can only come from the options themselves.
        assertEquals(Boolean.FALSE, runtime.Updater.rememberedLambda(new OptionQuantityAction(option(toppings, "bacon"),
                toppings.getOptions(), SnapshotIntStateKt.mutableIntStateOf(0), total)).getValue());
        assertEquals(Boolean.TRUE, runtime.Updater.rememberedLambda(new OptionQuantityAction(option(toppings, "onion"),
                toppings.getOptions(), SnapshotIntStateKt.mutableIntStateOf(0), total)).getValue());

        // A basket line chosen before it sold out: the server refuses it and the screen keeps the message.
        JsonObject stale = JsonParser.parseString("{\"bun\":\"bun_brioche\",\"toppings\":\"bacon:1\",\"quantity\":\"1\"}").getAsJsonObject();
        // The action is invoked with a payload that already holds bacon:1, the same shape the add
        // button would post.
        new VibrationFeedbackAction(screen, 0).invoke(stale);
        // Waits for the error to be set, since the refusal itself is the signal this test needs.
        OrderItemUiState refused = await(() -> screen.getViewModel().state.getValue().error != null ? screen.getViewModel().state.getValue() : null);
        assertNotNull(refused);
        assertEquals("Bacon is sold out.", refused.error);
        // On refusal postData stays null and loading ends, and only the one POST ever reaches the
        // server.
        assertNull(refused.postData);
        assertFalse(refused.loading);
        assertEquals(1, requests("POST", "order_item/501").size());
    }

    /**
     * Items 599 and receipt 9002 fail on the server, and each screen ends loading with the
     * server's message and no data.
     */
    @Test
    public void serverErrorsEndLoadingWithTheServersMessage() throws Exception {
        start();
        open("order_item", "{\"item_id\":\"599\"}");
        OrderingItemFragment screen = fragment(OrderingItemFragment.class);
        assertNotNull(screen);
        OrderItemUiState failed = item(screen);
        // The error text is the server's own message, passed on unchanged.
        assertEquals("The kitchen is closed right now.", failed.error);
        assertNull(failed.data);
        // The screen's error dialog shows the server's message (its semantics, as accessibility reads them).
        assertNotNull(await(() -> texts(screen.getView()).contains("The kitchen is closed right now.") ? screen : null));

        open("receipt", "{\"order_id\":\"9002\"}");
        OrderBasketUiState receipt = basket(true);
        // The receipt screen keeps its own error, apart from the item screen's.
        assertEquals("Receipts are not available right now.", receipt.error);
        assertNull(receipt.data);
    }
}
