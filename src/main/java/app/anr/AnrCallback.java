package app.anr;

import java.util.Map;

import app.logging.InstabugLog;
import app.sessions3.FileOperation;
import app.sessions3.SessionFileManager;
import app.sessions3.SessionMetadata;
import app.sessions3.SessionStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.SessionRecord;

/**
 * As used by its callers: a one-argument function chosen by kind over two captured values.
 * Kinds 5 and 6 (primary a BackgroundAnrPlugin's SessionMigrator, secondary the context; the
 * background ANR migration): 5 maps a session (directory, start time) to its MigrationInfo under
 * the limit held in tertiary; 6 migrates a MigrationInfo to its ANR incident, or null.
 * Kind 9 (primary the SR files directory, secondary the SR metadata store; the session-replay
 * Uploader's rate-limit action): a rate-limited session is dropped: its metadata row is deleted
 * and its directory removed. Kind 10 (primary the SR metadata by session uuid; SessionReplayController's
 * filter of old sessions): true for a session record that has replay metadata and whose replay is
 * no longer running.
 */
public final class AnrCallback implements Function1 {
    public final Object primary;
    public final int kind;
    public final Object secondary;
    public final Object tertiary;

    public AnrCallback(Object primary, int kind, Object secondary) {
        this.primary = primary;
        this.kind = kind;
        this.secondary = secondary;
        this.tertiary = null;
    }

    /** Kind 5: the session migrator, the context and the ANR time limit (a Ref.ObjectRef of Long). */
    public AnrCallback(Object primary, android.content.Context context, Object limit) {
        this.primary = primary;
        this.kind = 5;
        this.secondary = context;
        this.tertiary = limit;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 5: {
                Long limit = (Long) ((kotlin.jvm.internal.Ref.ObjectRef) tertiary).element;
                return ((app.anr2.SessionMigrator) primary).toMigrationInfo((lang.Pair) value, (android.content.Context) secondary, limit);
            }
            case 6:
                return ((app.anr2.SessionMigrator) primary).migrate((app.anr2.MigrationInfo) value, (android.content.Context) secondary);
            case 9: {
                SessionMetadata metadata = (SessionMetadata) value;
                InstabugLog.log("Session " + metadata.uuid + " dropped: session replay is rate limited", 3, null);
                ((SessionStore) secondary).deleteSession(metadata.uuid);
                ((SessionFileManager) primary).submitOperation(new FileOperation(metadata.uuid, 0));
                return Unit.INSTANCE;
            }
            case 10: {
                SessionMetadata metadata = (SessionMetadata) ((Map) primary).get(((SessionRecord) value).sessionId);
                return metadata != null && !"RUNNING".equals(metadata.status);
            }
            default:
                throw new IllegalStateException("AnrCallback kind " + kind);
        }
    }
}
