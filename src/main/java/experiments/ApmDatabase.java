package experiments;

/**
 * The APM experiments store (from com.torlarel.app.fragment.MultiCallback's default
 * kind, which reads the "apm_experiment" rows of a session): databaseManager
 * (app.db.manager.DatabaseManager), converter (app.csvlist.CsvLineConverter, decodes the stored
 * experiment array) and logger (logging.ApmLogger).
 */
public class ApmDatabase {
    public final Object databaseManager;
    public final Object converter;
    public final Object logger;

    public ApmDatabase(Object databaseManager, Object converter, Object logger) {
        this.databaseManager = databaseManager;
        this.converter = converter;
        this.logger = logger;
    }

    /**
     * Stores a session's experiments as one "apm_experiment" row: the names comma-joined (commas in
     * a name escaped as "\\,", what the converter decodes), replacing an older row of the session.
     */
    public void saveExperiments(java.util.List experiments, String sessionId) {
        StringBuilder joined = new StringBuilder();
        for (Object experiment : experiments) {
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(String.valueOf(experiment).replace(",", "\\,"));
        }
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("session_id", sessionId);
        values.put("experiment_array", joined.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try {
            app.db.manager.DatabaseSession session = ((app.db.manager.DatabaseManager) databaseManager).openDatabase();
            session.delete("apm_experiment", "session_id = ?", new String[] {sessionId});
            session.insert("apm_experiment", values);
        } catch (Exception e) {
            ((logging.ApmLogger) logger).logError("DB execution a sql failed", e);
        }
    }
}
