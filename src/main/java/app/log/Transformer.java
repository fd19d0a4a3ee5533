/*
 * A one-argument function from T to R; FileLogWriter implements it.
 */
package app.log;

public interface Transformer<T, R> {
    R transform(T input1);
}
