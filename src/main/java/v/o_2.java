package v;

/**
 * The camera states a scheduled reopen may find (shrunk name, from
 * app.login2.ScheduledTask kind 3): the reopening states of r_2.InternalState.
 */
public final class o_2 {
    public static final r_2.InternalState REOPENING = r_2.InternalState.REOPENING;
    public static final r_2.InternalState REOPENING_QUIRK = r_2.InternalState.REOPENING_QUIRK;

    private o_2() {
    }
}
