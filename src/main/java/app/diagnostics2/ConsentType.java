/*
 * Groups consent permissions into two kinds, STORAGE for ad and analytics storage and DMA for ad
 * user data; permissionsOf and getPermissions return the same array.
 */
package app.diagnostics2;

public enum ConsentType {

    STORAGE(ConsentPermission.AD_STORAGE, ConsentPermission.ANALYTICS_STORAGE),
    DMA(ConsentPermission.AD_USER_DATA);

    private final ConsentPermission[] permissions;

    ConsentType(final ConsentPermission... permissions) {
        this.permissions = permissions;
    }

    public static ConsentPermission[] permissionsOf(final ConsentType consentType) {
        return consentType.permissions;
    }

    public final ConsentPermission[] getPermissions() {
        return this.permissions;
    }

}
