package selection;

/** Which module version a policy chose: -1 local, 1 remote, 0 none; with both versions seen. */
public final class SelectionResult {
    public final int kind;
    public int localVersion;
    public int remoteVersion;
    public int selection;

    public SelectionResult(int kind) {
        this.kind = kind;
    }
}
