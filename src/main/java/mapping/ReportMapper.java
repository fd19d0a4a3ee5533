package mapping;

/**
 * Maps a report's state to the attributes sent with its crash data (the state's text form).
 */
public final class ReportMapper {
    private ReportMapper() {
    }

    public static String mapState(Object state) {
        return String.valueOf(state);
    }
}
