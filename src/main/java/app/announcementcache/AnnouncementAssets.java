package app.announcementcache;

/** The cached announcement assets (table announcement_assets_table); writers lock on this class. */
public final class AnnouncementAssets {
    public static final String TABLE = "announcement_assets_table";

    private AnnouncementAssets() {
    }
}
