package media;

/** As used by its caller (app.diagnostics2.PendingTask): the kind of a chat message's media. */
public enum MediaType {
    IMAGE,
    AUDIO,
    VIDEO
}
