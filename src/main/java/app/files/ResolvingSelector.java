/*
 * Wraps another Selector and passes its result through FileOperations.takeIfExists, so a null from
 * either step yields null.
 */
package app.files;

import app.util.FileOperations;
import session.monitoring.ScreenshotCompressionException;

public final class ResolvingSelector implements Selector {
    public final Selector directorySelector;

    public ResolvingSelector(Selector directorySelector) {
        this.directorySelector = directorySelector;

    }

    @Override
    public Object execute(Object obj) throws ScreenshotCompressionException {
        // The inner selector must return a CheckedFile or null, because its result is cast to
        // CheckedFile.
        CheckedFile file = (CheckedFile) this.directorySelector.execute((CheckedFile)obj);
        if (file != null) {
            CheckedFile checkedFile = file;
            file = (CheckedFile)FileOperations.takeIfExists(checkedFile);
        } else {
            file = null;
        }

        return file;
    }
}
