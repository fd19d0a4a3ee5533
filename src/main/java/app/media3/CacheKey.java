/*
 * Abstract type whose only state is a public, mutable source string.
 */
package app.media3;

public abstract class CacheKey {
   public String source;
}
