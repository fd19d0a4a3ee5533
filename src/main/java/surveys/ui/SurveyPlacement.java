/*
 * Sheet placements whose ordinal serves as an index.
 */
package surveys.ui;

public enum SurveyPlacement {

    PARTIAL,
    SECONDARY,
    PRIMARY;

    public int index() {
        return ordinal();
    }
    public static SurveyPlacement fromIndex(int i, SurveyPlacement default1) {
        // Index 0 also yields the default, so fromIndex(0, PRIMARY) returns PRIMARY, not PARTIAL.
        if (i <= 0 || i >= values().length) {
            return default1;
        }
        return values()[i];
    }




}
