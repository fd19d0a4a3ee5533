/*
 * Names two color themes, one light and one dark, as enum constants.
 */
package app.wrapper;

public enum ColorTheme {
    InstabugColorThemeLight,
    InstabugColorThemeDark
}
