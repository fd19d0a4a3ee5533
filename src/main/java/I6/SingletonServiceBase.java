package I6;

/** The base of the SDK's single-instance services (singleton.SingletonService): the mode each was made in. */
public abstract class SingletonServiceBase {
    public final int mode;

    protected SingletonServiceBase(int mode) {
        this.mode = mode;
    }
}
