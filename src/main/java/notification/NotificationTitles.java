/*
 * Builds a notification title by filling a string resource with the app name, then passes it to
 * LocalizedStrings.resolve together with the key CHATS_TEAM_STRING_NAME.
 */
package notification;

import app.features.TaggedHolder;
import app.util.LocalizedStrings;
import app.wrapper.AppContextProvider;
import app.wrapper.StringKey;

import android.content.Context;

import com.instabug.library.R_2;

public abstract class NotificationTitles {

    public static String getNotificationTitle() {
        String appIdentityName = "";
        Context context = AppContextProvider.getContext();
        // Without an application context, the empty string is what reaches resolve.
        if (context != null) {
            appIdentityName = context.getString(R_2.string.instabug_str_notification_title);
            TaggedHolder appIdentity =
                    new TaggedHolder(context, 4);
            // The resource is a format string whose placeholder receives the app name from
            // TaggedHolder.
            appIdentityName = String.format(appIdentityName, appIdentity.getAppName());
        }

        return LocalizedStrings.resolve(StringKey.CHATS_TEAM_STRING_NAME, appIdentityName);
    }
}
