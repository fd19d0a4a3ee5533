package g0;

/** Compose foundation's Interaction under its shrunk name (an event emitted to an interaction source). */
public interface h_2 extends androidx.compose.foundation.interaction.Interaction {
}
