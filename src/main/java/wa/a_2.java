package wa;

/**
 * A registration held by two registries (shrunk name, from app.login2.ScheduledTask kind
 * 10, which takes it out of both): c and d the registries.
 */
public class a_2 {
    /** A registry a registration can be taken out of. */
    public interface Registry {
        void b(a_2 registration);
    }

    public final Registry c;
    public final Registry d;

    public a_2(Registry c, Registry d) {
        this.c = c;
        this.d = d;
    }
}
