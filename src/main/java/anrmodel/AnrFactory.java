package anrmodel;

import java.util.UUID;

import anrdata.Anr;
import common.ThreadSnapshot;

/** Builds an ANR from the process error state's messages and a thread snapshot, with the app's state beside it. */
public class AnrFactory {
    public AnrFactory() {
    }

    public static Anr create(String shortMessage, String longMessage, ThreadSnapshot snapshot) throws org.json.JSONException, java.io.IOException {
        if (shortMessage == null) {
            return null;
        }
        // The app's state at the ANR (anr.AnrReporter.createAnr: session, user data, logs,
        // attributes) is written to anr_state in the record's folder (files/instabug/attachments/
        // <id>); the ANR takes the record's id, so that its sync uploads that folder with it.
        anr.AnrRecord record = anr.AnrReporter.createAnr(android.os.Looper.getMainLooper().getThread().getName(), shortMessage, null);
        return new Anr(record != null ? record.id : UUID.randomUUID().toString(), shortMessage, longMessage, snapshot);
    }
}
