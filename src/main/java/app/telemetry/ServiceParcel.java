package app.telemetry;

/**
 * As used by its caller (app.diagnostics2.PendingTask): a parcel the measurement service is sent
 * (a user property, an event, a conditional user property).
 */
public interface ServiceParcel extends android.os.Parcelable {
}
