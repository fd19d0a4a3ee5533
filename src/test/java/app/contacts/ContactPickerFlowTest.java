/*
 * Drives the contacts screen against a Robolectric contacts provider seeded with five contacts and
 * their phone rows, with a StandInServer whose recorded requests are checked. Each test seeds the
 * provider, sets the READ_CONTACTS permission, launches the app and opens Screen.CONTACTS through
 * openShare. The names and pick helpers lay out the RecyclerView so its rows exist, then read or
 * click them and idle until a given condition holds. The cases cover search, texting an invite
 * built from the server's link, a contact with no stored number, a number the server refuses, a
 * contact with two numbers, and the screen without the permission.
 */
package app.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.Screen;
import app.ui2.GameScreenTest;
import com.torlarel.app.R;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;
import server.StandInServer;

/** Contacts invite from the start: the contacts screen lists the device's contacts, searches them and texts a friend the invite. */
@RunWith(RobolectricTestRunner.class)
public class ContactPickerFlowTest {

    private static void runContacts() {
        // Registering the provider under the "com.android.contacts" authority routes the screen's
        // contact queries to this test database.
        ContactsInviteTest.RunContacts contacts = Robolectric.setupContentProvider(ContactsInviteTest.RunContacts.class, "com.android.contacts");
        // Each row is id, display name and has_phone_number flag; the third contact's flag is "0",
        // and the first test expects it not to be listed.
        Object[][] rows = {{1, "Ana Diaz", "1"}, {2, "Bo Chen", "1"}, {3, "Anders Roy", "0"}, {4, "Cy Ames", "1"}, {5, "Di Park", "1"}};
        for (Object[] r : rows) {
            // The lookup key is "k" plus the id, and no contact is starred.
            contacts.db.execSQL("INSERT INTO contacts (_id, lookup, display_name, has_phone_number, starred) VALUES (?, ?, ?, ?, 0)",
                    new Object[]{r[0], "k" + r[0], r[1], r[2]});
        }
        // Cy Ames says he has a number but none is stored; Bo Chen's is too short for an invite.
        contacts.db.execSQL("INSERT INTO phones VALUES (1, '(314) 555-0100'), (2, '555-0111'), (5, '(314) 555-0150'), (5, '(314) 555-0151')");
    }

    private static Fragment openShare(NavigationBaseActivity home) throws InterruptedException {
        home.openScreen(Screen.CONTACTS);
        // Waits until the fragment tagged "contacts_fragment" is attached to the home activity.
        Fragment picker = GameScreenTest.await(home, "contacts_fragment");
        // until the contacts are listed (or, without the permission, its request shows)
        GameScreenTest.idle(() -> !names(picker).isEmpty()
                || picker.getView().findViewById(R.id.contact_permissions_info).getVisibility() == View.VISIBLE);
        return picker;
    }

    private static List<String> names(Fragment picker) {
        RecyclerView list = picker.getView().findViewById(R.id.simpleRecyclerView);
        // Measuring and laying out the list makes the adapter bind rows as children; without it
        // the list has no children to read text from.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return GameScreenTest.texts(list, new ArrayList<>());
    }

    private static void pick(Fragment picker, String name, java.util.function.BooleanSupplier done) throws InterruptedException {
        RecyclerView list = picker.getView().findViewById(R.id.simpleRecyclerView);
        // Only rows already laid out are searched, which is why the tests call names before pick.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (GameScreenTest.texts(row, new ArrayList<>()).contains(name)) {
                ((View) row.findViewById(R.id.name).getParent()).performClick();
                GameScreenTest.idle(done);
                return;
            }
        }
        // Fails the test when no visible row holds the name, instead of idling for a condition
        // that cannot come.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void searchAndTextAFriendTheInvite() throws Exception {
        runContacts();
        // The launch must see the permission already granted, so the list loads instead of the
        // permission notice.
        StartApp.allow(Manifest.permission.READ_CONTACTS); // the user has allowed the contacts
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            Fragment picker = openShare(home);
            assertEquals(View.GONE, picker.getView().findViewById(R.id.contact_permissions_info).getVisibility());
            List<String> names = names(picker);
            // The message on failure is the full list of names, so a failing run shows what was
            // listed.
            assertTrue(names.toString(), names.containsAll(List.of("Ana Diaz", "Bo Chen", "Cy Ames")) && !names.contains("Anders Roy"));

            ((TextView) picker.getView().findViewById(R.id.input_edittext)).setText("an");
            // Idles until the filter has been applied, since the list may update after the text
            // change.
            GameScreenTest.idle(() -> !names(picker).contains("Bo Chen"));
            names = names(picker);
            // The query "an" keeps the first contact and drops the second, whose name has no such
            // letters.
            assertTrue(names.toString(), names.contains("Ana Diaz") && !names.contains("Bo Chen"));

            // Ana is texted the invite link the server makes for her number.
            pick(picker, "Ana Diaz", () -> shadowOf(home).peekNextStartedActivity() != null);
            // The invite request carries the picked number exactly as stored, formatting included.
            assertTrue(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/users/me/generateInviteLink")
                    && "(314) 555-0100".equals(r.param("invited_user_phone"))));
            Intent sms = shadowOf(home).getNextStartedActivity();
            // The sms URI keeps that formatted number, and the body joins the fixed text with the
            // server's link.
            assertEquals("sms:(314) 555-0100", sms.getDataString());
            assertEquals("Join me on Torlarel: https://mobile-app.example/invite/3145550100", sms.getStringExtra("sms_body"));
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void aContactWithoutANumberOrABadNumberTakesItsPath() throws Exception {
        runContacts();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            Fragment picker = openShare(home);
            names(picker);
            // This contact's flag says it has a number but no phone row exists, so the screen
            // shows a toast instead of requesting an invite.
            pick(picker, "Cy Ames", () -> "Cy Ames has no phone number".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("Cy Ames has no phone number", ShadowToast.getTextOfLatestToast());
            // The server refuses Bo's short number: the error shows and no SMS opens.
            shadowOf(home).clearNextStartedActivities();
            // The server's refusal shows as text in the activity's message container.
            pick(picker, "Bo Chen", () -> GameScreenTest.texts(home.findViewById(R.id.messageContainer), new ArrayList<>())
                    .contains("Not a valid phone number"));
            assertTrue(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/users/me/generateInviteLink")));
            // No activity was started for the refused number after the list was cleared.
            assertEquals(null, shadowOf(home).getNextStartedActivity());
            List<String> shown = GameScreenTest.texts(home.findViewById(R.id.messageContainer), new ArrayList<>());
            assertTrue(shown.toString(), shown.contains("Not a valid phone number"));
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void aContactWithTwoNumbersIsTextedAtThePickedOne() throws Exception {
        runContacts();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            Fragment picker = openShare(home);
            names(picker);
            // This contact has two phone rows, so a picker dialog opens instead of an SMS.
            pick(picker, "Di Park", () -> picker.getChildFragmentManager().findFragmentByTag("ItemPickerDialogFragment") != null);
            Fragment choice = picker.getChildFragmentManager().findFragmentByTag("ItemPickerDialogFragment");
            // The dialog's view is created after it is added, so the test idles until it exists.
            GameScreenTest.idle(() -> choice.getView() != null);
            android.widget.ListView numbers = choice.getView().findViewById(R.id.picker_list);
            numbers.measure(0, 0);
            // Laying out the dialog's list creates its rows so both numbers can be read.
            numbers.layout(0, 0, 1080, 1920);
            assertEquals(List.of("(314) 555-0150", "(314) 555-0151"), GameScreenTest.texts(numbers, new ArrayList<>()));
            // Position 1 picks the second number, and the sms URI below must carry that one.
            numbers.performItemClick(numbers.getChildAt(1), 1, 1);
            GameScreenTest.idle(() -> shadowOf(home).peekNextStartedActivity() != null);
            assertEquals("sms:(314) 555-0151", shadowOf(home).getNextStartedActivity().getDataString());
            assertFalse("the choice closes", choice.isAdded());
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void withoutThePermissionTheScreenAsksForIt() throws Exception {
        runContacts();
        // With the permission denied, the screen shows its permission notice in place of the
        // contacts.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            Fragment picker = openShare(home);
            assertEquals(View.VISIBLE, picker.getView().findViewById(R.id.contact_permissions_info).getVisibility());
            // The search input is disabled while the contacts cannot be read.
            assertFalse(picker.getView().findViewById(R.id.input).isEnabled());
            assertTrue(names(picker).isEmpty());
        } finally {
            standIn.stop();
        }
    }
}
