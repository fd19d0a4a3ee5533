package invocation;

import android.net.Uri;
import android.util.Log;

import com.instabug.library.core.plugin.d_2;

/**
 * Starts the invocation a prompt option stands for (the prompt's pick, or a screenshot invocation
 * once its capture is done), handing it the screenshot Uri, which may be null.
 */
public final class ConditionalPropertyParcel {

    private ConditionalPropertyParcel() {
    }

    public static void startInvocation(Uri screenshotUri, d_2 option) {
        if (option == null || option.f == null) {
            Log.w("IBG-Core", "The prompt option has nothing to invoke");
            return;
        }
        option.f.onInvoke(screenshotUri);
    }
}
