package anrmodel;

import java.util.UUID;

import anrdata.Anr;
import common.ThreadSnapshot;

/** Builds an ANR from the process error state's messages and a thread snapshot. */
public class AnrFactory {
    public AnrFactory() {
    }

    public static Anr create(String shortMessage, String longMessage, ThreadSnapshot snapshot) throws org.json.JSONException, java.io.IOException {
        if (shortMessage == null) {
            return null;
        }
        return new Anr(UUID.randomUUID().toString(), shortMessage, longMessage, snapshot);
    }
}
