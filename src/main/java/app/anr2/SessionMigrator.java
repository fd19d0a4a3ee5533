package app.anr2;

import android.content.Context;

import com.instabug.commons.caching.SessionCacheDirectory;

import java.io.File;
import java.util.List;

import anr.AnrRecord;
import anr.exits.ExitRecord;
import anrcommon.ExitReasonReader;
import app.crash2.IncidentType;
import app.util.ResultReporter;
import exitinfo.AnrExitInfoReader;
import lang.Pair;
import reporting.AnrReporter;
import screenshots.TaskScheduler;

/**
 * Turns the ANRs of earlier sessions into incidents (background ANR migration). A session (its
 * directory and start time) is matched with the first ANR the system recorded after it started
 * and before the limit (the ANR time found for the next newer session); a session whose start is
 * past the limit is invalid. Used by BackgroundAnrPlugin.migrateLegacyAnrs.
 */
public final class SessionMigrator {
    /** ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND. */
    private static final int IMPORTANCE_FOREGROUND = 100;

    public final SessionCacheDirectory sessionDirectory;
    public final ExitReasonReader exitReasonReader;
    public final TaskScheduler taskScheduler;
    public final Object config;

    public SessionMigrator(SessionCacheDirectory sessionDirectory, ExitReasonReader exitReasonReader, TaskScheduler taskScheduler, Object config) {
        this.sessionDirectory = sessionDirectory;
        this.exitReasonReader = exitReasonReader;
        this.taskScheduler = taskScheduler;
        this.config = config;
    }

    /** pair: the session directory and its start time (not null here); limit: null for none. */
    public MigrationInfo toMigrationInfo(Pair pair, Context context, Long limit) {
        File directory = (File) pair.first;
        long startTime = (Long) pair.second;
        long upper = limit != null ? limit : Long.MAX_VALUE;
        if (startTime > upper) {
            return new InvalidSessionTime(startTime, limit);
        }
        // The limit itself is the newer session's ANR, so it is left out.
        List<ExitRecord> exits = exitReasonReader.read(context, startTime, limit != null ? upper - 1 : upper);
        ExitRecord first = null;
        for (ExitRecord exit : exits) {
            if (first == null || exit.timestamp < first.timestamp) {
                first = exit;
            }
        }
        if (first == null) {
            return new Migratable(directory, startTime, false, null);
        }
        return new Migratable(directory, startTime, first.importance != IMPORTANCE_FOREGROUND, first.timestamp);
    }

    /**
     * The ANR incident of a migratable session (id: the session's name, linked under the ANR's
     * time), stored for upload; null when the session had no ANR or it can't be read.
     */
    public AnrRecord migrate(MigrationInfo info, Context context) {
        if (!(info instanceof Migratable) || info.getInfoTimeStamp() == null) {
            return null;
        }
        Migratable migratable = (Migratable) info;
        long timeStamp = migratable.infoTimeStamp;
        for (ExitRecord exit : exitReasonReader.read(context, timeStamp, timeStamp)) {
            AnrRecord record = AnrExitInfoReader.toAnrRecord(exit, context);
            if (record != null) {
                record.id = migratable.directory.getName();
                record.sessionRef.value = String.valueOf(timeStamp);
                record.incidentType = migratable.isBackground ? IncidentType.BG_ANR : IncidentType.ANR;
                AnrReporter.report(record);
                ResultReporter.debug("ANRs-V2 -> Session " + migratable.directory.getName() + " migrated");
                return record;
            }
        }
        return null;
    }
}
