/*
 * A singleton function reference that turns a Context into a ConnectivityChecker. It starts from
 * the always-connected default. It upgrades to a SystemConnectivityChecker only when the
 * ConnectivityManager service exists and the app holds the network-state permission.
 */
package app.media2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.core.content.ContextCompat;
import app.functions.UnaryFunction;

public final class ConnectivityCheckerFactory extends FunctionReferenceImpl implements UnaryFunction {
    public static final ConnectivityCheckerFactory INSTANCE = new ConnectivityCheckerFactory(1, Logger2.class, "ConnectivityChecker", "ConnectivityChecker(Landroid/content/Context;)Lcoil3/network/ConnectivityChecker;", 1);

    @Override
    public final Object invoke(Object context) {
        // Uses the application context so the returned checker does not keep a shorter-lived
        // context alive.
        Context applicationContext = ((Context) context).getApplicationContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) ContextCompat.getSystemService(applicationContext, ConnectivityManager.class);
        Object connectivityChecker = ConnectivityChecker.DEFAULT;
        // A result of 0 is PackageManager.PERMISSION_GRANTED. Without the permission, the method
        // keeps the default, which always reports connected.
        if (connectivityManager != null && ContextCompat.checkSelfPermission(applicationContext, "android.permission.ACCESS_NETWORK_STATE") == 0) {
            try {
                // API levels above 23 get mode 1, which checks network capabilities; older levels
                // get mode 0, which checks NetworkInfo. If construction throws, the exception is
                // dropped and the default is returned.
                connectivityChecker = Build.VERSION.SDK_INT > 23 ? new SystemConnectivityChecker(connectivityManager, 1) : new SystemConnectivityChecker(connectivityManager, 0);
            } catch (Exception ex) {

            }
        }
        return connectivityChecker;
    }

    public ConnectivityCheckerFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
