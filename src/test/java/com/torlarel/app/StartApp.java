package com.torlarel.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * The start command (not a test): starts the stand-in server, runs the launcher activity under
 * Robolectric, lets the app's own flow go on and prints the screen it ends on with its visible
 * texts. Run: mvn -q -B test -Dtest=StartApp -Dstart.print=true [-Dstart.device=ANDROID_ID]
 * [-Dstart.seconds=60] [-Dstandin.data=stubs/server/data.json]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static Application installed;

    @Test
    public void start() throws Exception {
        Assume.assumeTrue("the start command runs with -Dstart.print=true", Boolean.getBoolean("start.print"));
        StandInServer server = new StandInServer(StandInServer.defaultDataFile());
        try {
            print(launch(server), server);
        } finally {
            server.stop();
        }
    }

    /**
     * Starts the server, points the app at it and runs the launcher as the device would: the
     * manifest's providers first, location allowed; returns the activity the flow rests on.
     */
    public static Activity launch(StandInServer server) throws Exception {
        System.setProperty("torlarel.baseUrl", server.start(0));
        // The SDK's features fetch, begun as the application was created (before the test), goes to
        // the SDK hosts the process started with: a fetch still pending here (a loaded machine)
        // would reach this server, whose announcements and surveys then show over the test's screens.
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() < start + 30_000 && org.robolectric.shadows.ShadowLog.getLogsForTag("IBG-Core").stream()
                .noneMatch(log -> log.msg.startsWith("Features ") || log.msg.contains("fetching features request"))) {
            Thread.sleep(20);
        }
        System.setProperty("instabug.baseUrl", server.baseUrl().replace("/v2/", ""));
        System.setProperty("torlarel.mapsUrl", server.baseUrl().replaceFirst("v2/$", ""));
        // The feed forms' and the modals' hosts (fixed in the code, a setting) are this server too.
        System.setProperty("torlarel.feedBaseUrl", server.baseUrl());
        System.setProperty("torlarel.modalBaseUrl", server.baseUrl());
        // A new install (each test's application) holds no token yet; a later start in the same
        // test finds the one its process kept (the class's statics outlive a test).
        if (installed != RuntimeEnvironment.getApplication()) {
            installed = RuntimeEnvironment.getApplication();
            app.core.AppRoutes.pendingRoute = "";
        }
        Application app = RuntimeEnvironment.getApplication();
        // A new process has no data store yet: the JVM-wide one stays bound to an earlier test's
        // files, and an edit that test left running on its main looper (cleared between tests)
        // holds its write lock forever, so every later start would stop at its first edit.
        org.robolectric.util.ReflectionHelpers.setField(storage.DataStoreHolder.dataStore, "INSTANCE", null);
        // The device ran the app before (the SDK's welcome screen showed at its first start), unless -Dstart.firstRun=true.
        app.getSharedPreferences("instabug_bug_reporting", 0).edit().putBoolean("ib_first_run", Boolean.getBoolean("start.firstRun")).commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                System.getProperty("start.device", "robolectric-device"));
        // The system starts the manifest's content providers (Firebase's init provider) first.
        android.content.pm.ProviderInfo[] providers = app.getPackageManager().getPackageInfo(
                app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers;
        for (android.content.pm.ProviderInfo p : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class), p.authority);
        }
        // The user allows location when asked (the splash routes only with fine location).
        // The device's data partition has free space (1 GB), as the SDK checks at each resume.
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 262_144, 262_144, 262_144);
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        // The device lists the app's own task, with the activity resumed last on top.
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.baseActivity = task.topActivity = launch.getComponent();
        shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback((activity, stage) -> {
            if (stage == androidx.test.runner.lifecycle.Stage.RESUMED) {
                task.topActivity = activity.getComponentName();
            }
        });
        String launcher = launch.getComponent().getClassName();
        Class<? extends Activity> type;
        try {
            type = Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the launcher " + launcher + " is not in the build (build-files.txt)");
        }
        return run(app, type, launch, server);
    }

    /**
     * The device's answer to each permission the user allows (an install-time one at install):
     * granted (0) only where the manifest declares it, else refused at once (-1).
     */
    public static int[] allow(String... permissions) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> declared = List.of(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        int[] answers = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            answers[i] = declared.contains(permissions[i]) ? 0 : -1;
            if (answers[i] == 0) {
                shadowOf(app).grantPermissions(permissions[i]);
            }
        }
        return answers;
    }

    /**
     * What the system does with a shown fragment when its activity is recreated (a rotation, or
     * the process restored): a new instance from the fragment factory, given the old one's
     * arguments and saved state, takes its place. Returns the new instance.
     */
    public static androidx.fragment.app.Fragment recreate(androidx.fragment.app.Fragment old) {
        androidx.fragment.app.FragmentManager manager = old.getParentFragmentManager();
        androidx.fragment.app.Fragment.SavedState state = manager.saveFragmentInstanceState(old);
        androidx.fragment.app.Fragment again = manager.getFragmentFactory().instantiate(
                old.getClass().getClassLoader(), old.getClass().getName());
        again.setArguments(old.getArguments());
        again.setInitialSavedState(state);
        manager.beginTransaction().remove(old).add(old.getId(), again, old.getTag()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return again;
    }

    /** Runs the activity and follows each activity it starts, until the flow rests. */
    private static Activity run(Application app, Class<? extends Activity> type, Intent intent, StandInServer server)
            throws Exception {
        Activity current = Robolectric.buildActivity(type, intent).setup().get();
        long end = System.currentTimeMillis() + 1000L * Long.getLong("start.seconds", 60L);
        int quiet = 0;
        // The launcher rests only on a dialog (an update or error prompt): else it goes on to
        // another screen, however long a loaded machine takes between its requests.
        while (System.currentTimeMillis() < end && (quiet < 40 || (current.getClass() == type && !current.isFinishing()
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing())))) {
            int before = server.received.size();
            // The device's clock runs on as the flow waits (the feed's location retries delay 1 s each).
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("started: " + next.getComponent().getClassName());
                try {
                    Class<? extends Activity> nextType = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    current = Robolectric.buildActivity(nextType, next).setup().get();
                    quiet = 0;
                    continue;
                } catch (ClassNotFoundException e) {
                    System.out.println("  (" + next.getComponent().getClassName() + " is not in the build)");
                    return current;
                }
            }
            Thread.sleep(50);
            quiet = server.received.size() == before ? quiet + 1 : 0;
        }
        return current;
    }

    private static void print(Activity activity, StandInServer server) {
        System.out.println("requests: " + server.received.size());
        for (StandInServer.Request r : server.received) {
            System.out.println("  " + r.method + " " + r.path);
        }
        System.out.println("screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        for (String t : texts) {
            System.out.println("  text: " + t);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogTexts = new ArrayList<>();
            texts(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("dialog:");
            for (String t : dialogTexts) {
                System.out.println("  text: " + t);
            }
        }
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
