package sources;

/** A source of data that is kept under a name (app.storage.NamedSource). */
public interface DataSource {
}
