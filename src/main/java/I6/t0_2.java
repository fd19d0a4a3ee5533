package I6;

/** The base of the SDK's single-instance services (singleton.SingletonService): the mode each was made in. */
public abstract class t0_2 {
    public final int mode;

    protected t0_2(int mode) {
        this.mode = mode;
    }
}
