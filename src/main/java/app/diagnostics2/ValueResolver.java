/*
 * Single-method contract mapping a package name and a referrer to a string.
 */
package app.diagnostics2;

public interface ValueResolver {

    String resolve(String packageName, String referrer);
}
