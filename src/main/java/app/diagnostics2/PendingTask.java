/*
 * Carries one deferred piece of work as a Runnable, and kind decides what its payload fields mean.
 * Kinds 0 to 2 forward a parcel and a ClientInfo to the MeasurementManager's remote service and
 * then mark the service as used. Any other kind starts an image load for a MessageAdapter. The
 * service is read when run executes, not when the task is built, so a missing service at that
 * moment drops the work with an error log.
 */
package app.diagnostics2;

import android.widget.ImageView;

import app.util.MediaLoader;
import app.telemetry.ServiceParcel;
import app.tasks3.ImageLoadCallback;
import app.chat2.MessageAdapter;
import media.MediaType;
import app.ui.BaseActivity;

public final class PendingTask implements Runnable {
    /**
     * Picks the branch of run: 0 user property, 1 event, 2 conditional user property, and any
     * other value the image load.
     */
    public final int kind;
    /**
     * A ClientInfo for kinds 0 to 2, or the String handed to MediaLoader for the image load.
     */
    public final Object subject;
    public final boolean flag;
    /**
     * The parcel to send, or the ImageView for the image load. When flag is false, run casts it to
     * the type its kind expects, so a mismatched parcel throws ClassCastException.
     */
    public final Object item;
    public final Object owner;

    public PendingTask(MeasurementManager measurementManager, ClientInfo clientInfo, boolean z, ConditionalPropertyParcel conditionalPropertyParcel, ConditionalPropertyParcel conditionalPropertyParcel2) {
        this.kind = 2;
        this.subject = clientInfo;
        this.flag = z;
        this.item = conditionalPropertyParcel;
        this.owner = measurementManager;
    }

    @Override
    public final void run() {
        // When the flag is set, the parcel is withheld and null is sent instead
        ServiceParcel parcel = null;
        switch (this.kind) {
            case 0:
                MeasurementManager measurementManager = (MeasurementManager) this.owner;
                RemoteService measurementService = measurementManager.service;
                // Checked on every run, so a task queued while no service is connected is logged
                // and discarded rather than retried.
                if (measurementService == null) {
                    measurementManager.logger().error.log("Discarding data. Failed to set user property");
                    return;
                }
                if (!this.flag) {
                    // Only the unflagged path casts item, so with the flag set a parcel of any
                    // type goes through as null without a cast.
                    parcel = (UserAttributeParcel) this.item;
                }
                measurementManager.sendToService(measurementService, parcel, (ClientInfo) this.subject);
                // markServiceUsed runs only after a send was attempted; the early return above
                // skips it.
                measurementManager.markServiceUsed();
                return;
            case 1:
                MeasurementManager measurementManager2 = (MeasurementManager) this.owner;
                RemoteService measurementService2 = measurementManager2.service;
                if (measurementService2 == null) {
                    measurementManager2.logger().error.log("Discarding data. Failed to send event to service");
                    return;
                }
                if (!this.flag) {
                    parcel = (DataLoadCoroutine) this.item;
                }
                measurementManager2.sendToService(measurementService2, parcel, (ClientInfo) this.subject);
                measurementManager2.markServiceUsed();
                return;
            case 2:
                MeasurementManager measurementManager3 = (MeasurementManager) this.owner;
                RemoteService measurementService3 = measurementManager3.service;
                if (measurementService3 == null) {
                    measurementManager3.logger().error.log("Discarding data. Failed to send conditional user property to service");
                    return;
                }
                if (!this.flag) {
                    parcel = (ConditionalPropertyParcel) this.item;
                }
                measurementManager3.sendToService(measurementService3, parcel, (ClientInfo) this.subject);
                measurementManager3.markServiceUsed();
                return;
            default:
                // Reached by kind 3 and by any unmatched kind. It casts owner to MessageAdapter,
                // so a MeasurementManager-owned task with such a kind throws ClassCastException
                // here.
                BaseActivity activity = ((MessageAdapter) this.owner).context;
                MediaType mediaType = MediaType.IMAGE;
                // The callback receives this whole task rather than the ImageView; item and flag
                // are not read in this branch.
                MediaLoader.load(activity, (String) this.subject, new ImageLoadCallback(this));
                return;
        }
    }

    public PendingTask(MessageAdapter messageAdapter, String str, ImageView imageView, boolean z) {
        this.kind = 3;
        this.owner = messageAdapter;
        this.subject = str;
        this.item = imageView;
        this.flag = z;
    }

    /**
     * Takes kind from the caller, so i decides which cast run applies to serviceParcel. With 0 it
     * must be a UserAttributeParcel, with 1 a DataLoadCoroutine.
     */
    public PendingTask(MeasurementManager measurementManager, ClientInfo clientInfo, boolean z, ServiceParcel serviceParcel, int i) {
        this.kind = i;
        this.subject = clientInfo;
        this.flag = z;
        this.item = serviceParcel;
        this.owner = measurementManager;
    }
}
