package traces;

/**
 * As used by its caller (CustomTracesPayloadProvider, which only makes and shares it through the
 * diagnostics locator; the provider maps the records itself).
 */
public final class TracesMapper {
}
