package sources;

/** As seen from its implementer (app.zennonor.ZennoNorProvider): a part of the diagnostics request, as (parameter, empty). */
public interface EventsSource {
    lang.Pair2 getEvents();
}
