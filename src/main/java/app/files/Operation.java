/*
 * A single untyped step: it takes one object, returns one, and may throw
 * ScreenshotCompressionException.
 */
package app.files;

import session.monitoring.ScreenshotCompressionException;

public interface Operation {
    Object execute(Object obj) throws ScreenshotCompressionException;
}
