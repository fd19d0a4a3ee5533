/*
 * Sends pending announcement responses to the server and marks the accepted ones as sent. One
 * shared instance is made lazily. start runs one background pass over the pending list. submit
 * builds one POST per announcement, carrying its answered flag and response time, and its callback
 * either writes the SENT status back to storage or logs the failure.
 */
package app.submit;

import com.instabug.library.networkv2.NetworkManager;

import announcement.Announcement;
import announcement.AnnouncementStorage;
import app.concurrent2.IoExecutor;
import app.network.RequestCallbacks;
import app.pending.PendingResponses;
import app.util.ErrorLogger;
import network.RequestBuilder;
import network.RequestParam;
import response.SurveyStatus;

/**
 * As used by its caller (app.chat.sync.Callback task 11): sends the announcement responses that
 * wait (app.pending.PendingResponses), one request each (POST /announcements/{id}/v2/responses);
 * a response the server took is stored SENT. start() runs on the IO executor.
 */
public final class ResponseSubmitter {
    private static ResponseSubmitter instance;

    public static synchronized ResponseSubmitter getInstance() {
        // Created on the first call; the method is synchronized, so concurrent callers share one
        // instance.
        if (instance == null) {
            instance = new ResponseSubmitter();
        }
        return instance;
    }

    public void start() {
        // submit is called for each pending announcement in turn, inside one IoExecutor task.
        IoExecutor.execute(() -> {
            for (Announcement announcement : PendingResponses.getAll()) {
                submit(announcement);
            }
        });
    }

    private static void submit(final Announcement announcement) {
        RequestBuilder builder = new RequestBuilder();
        // The id goes into the path, e.g. id 7 gives /announcements/7/v2/responses.
        builder.endpoint = "/announcements/" + announcement.id + "/v2/responses";
        builder.method = "POST";
        builder.addParameter(new RequestParam(Boolean.valueOf(announcement.response.answered), "answered"));
        builder.addParameter(new RequestParam(Long.valueOf(announcement.response.timestamp), "responded_at"));
        NetworkManager.newInstance().doRequestOnSameThread(1, builder.build(), new RequestCallbacks() {
            @Override
            public void onResponse(Object response) {
                // The status changes on the in-memory announcement before it is written back.
                announcement.response.status = SurveyStatus.SENT;
                AnnouncementStorage.update(announcement);
            }

            @Override
            public void onError(Object error) {
                ErrorLogger.logError("IBG-Surveys", "announcement response couldn't be sent", (Throwable) error);
            }
        });
    }
}
