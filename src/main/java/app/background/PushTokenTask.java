/*
 * Background task whose kind picks between sending the stored push token and posting an event.
 * Kind 0 clears the ThemeUtils pending flag and reads the push token from ApplicationState. Unless
 * the token is null or blank, it sends a POST to /push_token with the token as the push_token
 * parameter. NetworkManager.doRequestOnSameThread runs that request on the calling thread and
 * hands the result to a TaskDispatcher built around Callback(14). Any other kind posts
 * DefaultConfig.INSTANCE on the EventBus.
 */
package app.background;

import app.dispatch4.ApplicationState;

import app.chat.sync.Callback;

import app.dispatch.TaskDispatcher;

import app.util.EventBus;
import app.util.ThemeUtils;

import com.instabug.library.networkv2.NetworkManager;

import app.state.DefaultConfig;

import network.Request;
import network.RequestBuilder;
import network.RequestParam;

import text.StringUtils;

public final class PushTokenTask
        implements Task {

    public final int kind;

    public PushTokenTask(final int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                // The flag is cleared before the token check, so it is reset even when no request
                // is sent.
                ThemeUtils.setPending(false);
                final String pushToken =
                        ApplicationState.getPushToken();

                if (pushToken == null
                        || StringUtils.isBlank(pushToken)) {
                    return;
                }

                final Callback callback = new Callback(14);
                final TaskDispatcher dispatcher =
                        new TaskDispatcher(7, callback);
                final RequestBuilder requestBuilder =
                        new RequestBuilder();
                requestBuilder.method = "POST";
                requestBuilder.baseUrl = "/push_token";
                requestBuilder.addParameter(
                        new RequestParam(pushToken, "push_token"));

                final Request request =
                        requestBuilder.build();
                final NetworkManager manager =
                        NetworkManager.newInstance();
                manager.doRequestOnSameThread(
                        1, request, dispatcher);
                return;
            }
            default: {
                EventBus.postEvent(DefaultConfig.INSTANCE);
            }
        }
    }
}
