package updates;

/** Checks the store for an app update. */
public interface UpdateService {
}
