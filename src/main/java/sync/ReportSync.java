package sync;

import android.content.Context;

import com.instabug.library.networkv2.NetworkManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.network.RequestCallbacks;
import app.util.ErrorLogger;
import handles.SwitchHandle;
import model.Bug;
import network.RequestBuilder;

/**
 * Sends the stored bug reports (bugs_table) to the SDK server, one POST /bugs each
 * ({"id", "title", "type", "temporary_server_token"}); a bug the server took is deleted from the
 * store, a failed one stays for the next send and is logged.
 */
public final class ReportSync {
    private static ReportSync instance;

    private ReportSync() {
    }

    public static synchronized ReportSync getInstance() {
        if (instance == null) {
            instance = new ReportSync();
        }
        return instance;
    }

    public void start() {
        final SwitchHandle store = new SwitchHandle(13);
        ArrayList bugs = store.getBugs((Context) null);
        for (Object item : bugs) {
            final Bug bug = (Bug) item;
            try {
                RequestBuilder builder = new RequestBuilder();
                builder.endpoint = "/bugs";
                builder.method = "POST";
                builder.jsonBody = new JSONObject().put("id", bug.id).put("title", bug.title)
                        .put("type", bug.type).put("temporary_server_token", bug.temporaryServerToken);
                NetworkManager.newInstance().doRequest("BUGS", 1, builder.build(), new RequestCallbacks() {
                    @Override
                    public void onResponse(Object response) {
                        store.deleteBug(bug.id);
                    }

                    @Override
                    public void onError(Object error) {
                        ErrorLogger.logError("IBG-BR", "Sending bug " + bug.id + " failed", error instanceof Throwable ? (Throwable) error : null);
                    }
                });
            } catch (JSONException e) {
                ErrorLogger.logError("IBG-BR", "Bug " + bug.id + " request couldn't be built", e);
            }
        }
    }
}
