package x0;

/**
 * Project class (not a Compose library class): the Composer under its shrunk name, as
 * app.support.SupportUtils.applyRememberedModifier takes it; the composer it is handed is a p_2.
 */
public interface m_2 {
}
