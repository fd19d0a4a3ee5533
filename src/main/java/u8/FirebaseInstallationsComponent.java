package u8;

/**
 * The Firebase installations component, as a component type.
 */
public interface FirebaseInstallationsComponent {
}
