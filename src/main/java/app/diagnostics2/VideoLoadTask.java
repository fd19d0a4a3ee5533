package app.diagnostics2;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.X_2;

/**
 * A measurement request answered through a receiver (app.async.TaskRunnable kind 7 queues it on the
 * client). Kind 6: the current session id (Bundle "r"), or null while measurement is disabled or
 * there is no session. Kind 16 (app.chat2.MessageAdapter): a chat video row whose video is only at
 * its url: the first frame is read and shown in the row, which then shows its play icon and opens
 * the video when tapped.
 */
public final class VideoLoadTask implements Runnable {
    private final MeasurementManager manager;
    private final MeasurementState state;
    private final X_2 receiver;
    private final int kind;
    private final app.chat2.MessageAdapter adapter;
    private final app.chat.RichMessage message;
    private final app.chat2.MessageViewHolder row;

    public VideoLoadTask(MeasurementManager manager, MeasurementState state, X_2 receiver, int kind) {
        this.manager = manager;
        this.state = state;
        this.receiver = receiver;
        this.kind = kind;
        this.adapter = null;
        this.message = null;
        this.row = null;
    }

    public VideoLoadTask(app.chat2.MessageAdapter adapter, app.chat.RichMessage message, app.chat2.MessageViewHolder row, int kind) {
        this.manager = null;
        this.state = null;
        this.receiver = null;
        this.kind = kind;
        this.adapter = adapter;
        this.message = message;
        this.row = row;
    }

    private void showFirstFrame() {
        android.graphics.Bitmap frame = null;
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            retriever.setDataSource(message.url, new java.util.HashMap<String, String>());
            frame = retriever.getFrameAtTime(0L);
        } catch (RuntimeException e) {
            app.util.ErrorLogger.logError("IBG-Chats", "couldn't read the video " + message.url);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        final android.graphics.Bitmap shown = frame;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (row.videoImage != null && shown != null) {
                row.videoImage.setImageBitmap(shown);
            }
            if (row.videoProgress != null) {
                row.videoProgress.setVisibility(android.view.View.GONE);
            }
            if (row.playVideo != null) {
                row.playVideo.setVisibility(android.view.View.VISIBLE);
            }
            if (row.videoAttachment != null) {
                row.videoAttachment.setOnClickListener(v -> adapter.listener.openAttachment(message.url));
            }
        });
    }

    @Override
    public void run() {
        if (kind == 16) {
            showFirstFrame();
            return;
        }
        Bundle result = null;
        if (kind == 6 && state != null && state.enabled && state.sessionId != 0L) {
            result = new Bundle();
            result.putLong("r", state.sessionId);
        }
        try {
            receiver.h(result);
        } catch (RemoteException e) {
            manager.getLogger().errorLog.log("Failed to send the measurement result: " + e.getMessage());
        }
    }
}
