package com.torlarel.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * The device's running tasks under Robolectric: a device always lists the app's own foreground
 * task to the app, while Robolectric's list is empty until a test sets one (setTasks; StartApp
 * sets the app's task with the activity resumed last on top). Before that the app's task is the
 * one its launcher activity starts.
 */
@Implements(ActivityManager.class)
public class ShadowDeviceTasks extends ShadowActivityManager {
    @Implementation
    @Override
    protected List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum) {
        List<ActivityManager.RunningTaskInfo> tasks = super.getRunningTasks(maxNum);
        if (!tasks.isEmpty()) {
            return tasks;
        }
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = task.topActivity = launch == null ? null : launch.getComponent();
        task.numActivities = 1;
        return Collections.singletonList(task);
    }
}
