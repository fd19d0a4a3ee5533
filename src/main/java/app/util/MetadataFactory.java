package app.util;

import java.util.UUID;

import instabug.util.AttachmentUnmarkTask;

/** As used by its caller (app.termination.TerminationFactory): a new incident's metadata, its uuid. */
public final class MetadataFactory {
    private MetadataFactory() {
    }

    public static AttachmentUnmarkTask create() {
        return new AttachmentUnmarkTask(UUID.randomUUID().toString());
    }
}
