/*
 * Acts as the failure listener for the MobileVisionBase preload, logging at error level, and as a
 * ModelFactory whose create returns a new ModelRegistrar only when the container holds no
 * ImageTypeUtils entries.
 */
package vision;

import tasks.PreloadErrorHandler;

import factories.ModelFactory;

import helpers.ErrorLogger;

import containers.DependencyContainer;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import survey.announcements.AnnouncementValidator;

public final class ModelRegistrar implements PreloadErrorHandler, ModelFactory {
    public static final ModelRegistrar defaultInstance = new ModelRegistrar();
    public static final ModelRegistrar fallbackInstance = new ModelRegistrar();

    @Override
    public void onPreloadFailure(Exception exc) {
        AnnouncementValidator logger = MobileVisionBase.logger;
        // Level 6 is Log.ERROR, so the message is printed only when the MobileVisionBase tag
        // allows errors.
        if (Log.isLoggable(logger.tag, 6)) {
            Log.e("MobileVisionBase", logger.formatMessage("Error preloading model resource"), exc);
        }
    }

    @Override
    public Object create(DependencyContainer container) {
        Set set = container.getSetOf(ImageTypeUtils.class);
        ModelRegistrar registrar = new ModelRegistrar();
        new HashMap<>();
        new HashMap<>();
        Iterator iterator = set.iterator();
        // Any element in the set is rejected.
        if (iterator.hasNext()) {
            // ErrorLogger builds the throwable from the iterator, so create never returns when the
            // set is non-empty.
            throw ErrorLogger.toThrowable(iterator);
        }
        return registrar;
    }
}
