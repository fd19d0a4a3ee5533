/*
 * Stores or clears per-app default event parameters from a Bundle, picked by mode. Mode 0 clears
 * on an empty bundle, and otherwise saves and backfills. Other modes clear only when the bundle is
 * empty and both flags are on, and otherwise save. Backfill in those modes runs only when a
 * first-open row in raw_events is under 15 seconds old and no event without a leading underscore
 * has been logged. The appId, target and extras fields must be set before run.
 */
package app.diagnostics2;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

public final class EventDispatchTask implements Runnable {
    public final int mode;
    public String appId;
    public SessionOwner target;
    public Bundle extras;

    public EventDispatchTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                SessionOwner job = target;
                job.getClass();
                Bundle eventParams = extras;
                if (eventParams.isEmpty()) {
                    SessionService service = job.uploader.service;
                    SessionUploader.requireInitialized(service);
                    service.clearEventParams(appId);
                } else {
                    SessionService service = job.uploader.service;
                    SessionUploader.requireInitialized(service);
                    service.saveEventParams(appId, eventParams);
                    SessionService service2 = job.uploader.service;
                    SessionUploader.requireInitialized(service2);
                    service2.backfillEventParams(appId, eventParams);
                }
                break;
            }
            default: {
                SessionOwner wrapper = target;
                SessionUploader upd = wrapper.uploader;
                FlagReader flags = upd.getFlags();
                BaseFragment feature = DiscountsFragment.CLEAR_EMPTY_PARAMS;
                boolean firstOpenEnabled = flags.isEnabled(null, feature);
                boolean firstOpenFixed = upd.getFlags().isEnabled(null, DiscountsFragment.BACKFILL_PARAMS);

                Bundle eventParams = extras;
                // With either flag off, an empty bundle is saved rather than cleared.
                if (eventParams.isEmpty() && firstOpenEnabled && firstOpenFixed) {
                    SessionService service = upd.service;
                    SessionUploader.requireInitialized(service);
                    service.clearEventParams(appId);
                } else {
                    SessionService service = upd.service;
                    SessionUploader.requireInitialized(service);
                    String appId = this.appId;
                    service.saveEventParams(appId, eventParams);
                    // Backfill is considered only with BACKFILL_PARAMS on; with it off the
                    // parameters are just saved.
                    if (firstOpenFixed) {
                        SessionService service2 = upd.service;
                        SessionUploader.requireInitialized(service2);

                        Cursor cursor = null;
                        boolean firstEventSeen = false;
                        boolean otherEventSeen = false;
                        try {
                            cursor = service2.getDatabase().rawQuery("select timestamp from raw_events where app_id=? and name = '_f' limit 1;", new String[]{appId});
                            if (!cursor.moveToFirst()) {
                                // With no first-open row the method returns before backfill, and
                                // the finally block still closes the cursor.
                                return;
                            }
                            long firstOpenTime = cursor.getLong(0);

                            ServiceHost serviceHost = (ServiceHost) service2.host;
                            serviceHost.clock.getClass();
                            // For example, a first-open row at 1000000 and a current time of
                            // 1010000 give 1010000 < 1015000, which is true.
                            firstEventSeen = System.currentTimeMillis() < firstOpenTime + 15000L;

                            // The escape character makes the underscore literal, so this counts
                            // only event names that do not start with an underscore.
                            long count = service2.queryLong("select count(*) from raw_events where app_id=? and name not like '!_%' escape '!' limit 1;", new String[]{appId}, 0L);
                            otherEventSeen = count > 0L;
                        } catch (SQLiteException e) {
                            // On a database error both flags stay false, so backfill is skipped.
                            service2.getLogger().error.logValue(e, "Error checking backfill conditions");
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        // backfill only within 15s of the first-open event and before any non-internal event
                        boolean runBackfill = firstEventSeen;
                        if (runBackfill && !otherEventSeen) {
                            SessionService service3 = upd.service;
                            SessionUploader.requireInitialized(service3);
                            service3.backfillEventParams(appId, eventParams);
                        }
                    }
                }
                break;
            }
        }
    }
}
