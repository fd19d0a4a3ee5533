/*
 * Empty class whose instance is held in Screen.Companion.
 */
package app.core;

public final class ScreenCompanion {
}
