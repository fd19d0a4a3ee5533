package selection;

/** Which module version a policy chose: 1 remote, -1 local, 0 none; with both versions seen. */
public final class VersionSelection {
    public final int kind;
    public int localVersion;
    public int remoteVersion;
    public int selection;

    public VersionSelection(int kind) {
        this.kind = kind;
    }
}
