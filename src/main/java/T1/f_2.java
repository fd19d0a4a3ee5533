package T1;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Reflection handles app.tasks2.ActivityRecreator uses to recreate an activity on API 26/27
 * without the double stop bug (AndroidX's ActivityRecreator statics): a = ActivityThread class,
 * b = Activity.mMainThread, c = Activity.mToken, d = performStopActivity(IBinder, boolean),
 * e = performStopActivity(IBinder, boolean, String), f = requestRelaunchActivity (API 26/27 only),
 * g = a main-thread Handler. Any handle that cannot be found is null.
 */
public final class f_2 {
    public static final Class<?> a;
    public static final Field b;
    public static final Field c;
    public static final Method d;
    public static final Method e;
    public static final Method f;
    public static final Handler g = new Handler(Looper.getMainLooper());

    static {
        Class<?> threadClass = null;
        try {
            threadClass = Class.forName("android.app.ActivityThread");
        } catch (Throwable ignored) {
        }
        a = threadClass;
        b = field("mMainThread");
        c = field("mToken");
        d = method(threadClass, "performStopActivity", IBinder.class, boolean.class);
        e = method(threadClass, "performStopActivity", IBinder.class, boolean.class, String.class);
        f = (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27)
                ? method(threadClass, "requestRelaunchActivity", IBinder.class, List.class, List.class, int.class,
                        boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class)
                : null;
    }

    private f_2() {
    }

    private static Field field(String name) {
        try {
            Field found = Activity.class.getDeclaredField(name);
            found.setAccessible(true);
            return found;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(Class<?> owner, String name, Class<?>... params) {
        if (owner == null) {
            return null;
        }
        try {
            Method found = owner.getDeclaredMethod(name, params);
            found.setAccessible(true);
            return found;
        } catch (Throwable t) {
            return null;
        }
    }
}
