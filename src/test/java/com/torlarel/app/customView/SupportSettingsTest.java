package com.torlarel.app.customView;

import static com.torlarel.app.customView.LoyaltyScreensTest.await;
import static com.torlarel.app.customView.LoyaltyScreensTest.idle;
import static com.torlarel.app.customView.LoyaltyScreensTest.texts;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Support (feedback categories) and settings screens from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SupportSettingsTest {

    /**
     * The support screen lists the app version's feedback categories plus the SDK's crash entry;
     * the settings screen its header, copy and setting categories.
     */
    @Test
    public void supportAndSettingsListTheCategoriesOfTheAppVersion() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            home.openScreen(Screen.SUPPORT);
            Fragment support = await(home, "support_container_fragment");
            List<String> texts = texts(support.getView(), new ArrayList<>());
            assertTrue(texts.toString(), texts.containsAll(List.of("Store Experience", "Help Center", "App Crash or Glitch")));

            home.openScreen(Screen.SETTING);
            Fragment settings = await(home, "setting_container_fragment");
            idle(200);
            texts = texts(settings.getView(), new ArrayList<>());
            assertTrue(texts.toString(), texts.containsAll(List.of("Your account", "Privacy Policy", "Delete Account", "Log Out")));
        } finally {
            standIn.stop();
        }
    }
}
