/*
 * Empty abstract base type that declares no members, so subclasses supply everything.
 */
package app.session;

public abstract class SessionBase {
}
