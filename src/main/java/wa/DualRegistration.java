package wa;

/**
 * A registration held by two registries (from app.login2.ScheduledTask kind
 * 10, which takes it out of both): c and d the registries.
 */
public class DualRegistration {
    /** A registry a registration can be taken out of. */
    public interface Registry {
        void b(DualRegistration registration);
    }

    public final Registry c;
    public final Registry d;

    public DualRegistration(Registry c, Registry d) {
        this.c = c;
        this.d = d;
    }
}
