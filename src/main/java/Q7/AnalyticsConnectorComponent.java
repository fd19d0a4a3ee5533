package Q7;

/**
 * The analytics connector component, as a component type.
 */
public interface AnalyticsConnectorComponent {
}
