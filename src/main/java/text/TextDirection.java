package text;

/** The resolved direction of a text (Compose's ResolvedTextDirection). */
public enum TextDirection {
    Ltr,
    Rtl
}
