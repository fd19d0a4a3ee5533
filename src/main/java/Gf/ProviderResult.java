package Gf;

/**
 * The outcome of choosing between a module's local and remote versions (shrunk name): both
 * versions as found, and the comparison (0 none, -1 local, 1 remote).
 */
public final class ProviderResult {
    public final int kind;
    public int localVersion;
    public int remoteVersion;
    public int comparison;

    public ProviderResult(int kind) {
        this.kind = kind;
    }
}
