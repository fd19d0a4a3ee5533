/*
 * Immutable outcome of legacy ANR migration: the migrated incidents, the names of the old session
 * directories and the timestamps gathered during migration. It has value equality over all three
 * fields.
 */
package app.anr2;

import java.util.ArrayList;
import java.util.List;

public final class MigrationResult {

    public final List incidents;

    public final ArrayList migratedSessions;

    /**
     * Declared as Object but set only from the List constructor argument; readers cast it back to
     * List.
     */
    public final Object migratedTimeStamps;

    public MigrationResult(List incidents, ArrayList<String> migratedSessions,
                    List migratedTimeStamps) {
        this.incidents = incidents;
        this.migratedSessions = migratedSessions;
        this.migratedTimeStamps = migratedTimeStamps;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MigrationResult)) {
            return false;
        }

        MigrationResult migrationResultResult = (MigrationResult) other;

        if (!incidents.equals(migrationResultResult.incidents)) {
            return false;
        }

        if (!migratedSessions.equals(migrationResultResult.migratedSessions)) {
            return false;
        }

        if (!migratedTimeStamps.equals(migrationResultResult.migratedTimeStamps)) {
            return false;
        }

        return true;
    }


    @Override
    public final int hashCode() {
        // Combines the field hashes as (incidents * 31 + sessions) * 31 + timestamps, so moving
        // the same list to a different field changes the hash.
        return migratedTimeStamps.hashCode() +
                (migratedSessions.hashCode()
                        + incidents.hashCode() * 31) * 31;
    }


    @Override
    public final String toString() {
        return "MigrationResult(incidents=" + incidents +
                ", migratedSessions=" + migratedSessions +
                ", migratedTimeStamps=" + migratedTimeStamps + ")";
    }
}
