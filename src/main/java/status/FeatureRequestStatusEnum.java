package status;

/**
 * A feature request's status (app.featurerequest.ui.StatusViewBinder); the server sends its index
 * (0 open, 1 planned, 2 in progress, 3 completed, 4 maybe later).
 */
public enum FeatureRequestStatusEnum {
    Open, Planned, InProgress, Completed, MaybeLater;

    public static FeatureRequestStatusEnum fromIndex(int index) {
        return index >= 0 && index < values().length ? values()[index] : Open;
    }
}
