/*
 * On class load, registers a ThemeConfig observer on the shared QuirkSettingsHolder, with
 * notifications delivered through ViewBinder's executor. cameraConfig is volatile, so writes are
 * visible across threads.
 */
package camera;

import androidx.camera.core.impl.QuirkSettingsHolder;
import androidx.camera.core.impl.Quirks;

import quirkload.IntEncoding;

import app.tasks.DispatchExecutor;

import app.ui3.ThemeConfig;

import app.util.ViewBinder;

public abstract class CameraQuirks {
    public static volatile Quirks cameraConfig;

    static {
        QuirkSettingsHolder instance = QuirkSettingsHolder.sInstance;
        DispatchExecutor executor = ViewBinder.executor();
        IntEncoding intEncoding = new IntEncoding(4);
        instance.getClass();
        ThemeConfig themeConfig = new ThemeConfig(9, intEncoding);
        instance.mObservable.addObserver(executor, themeConfig);
    }
}
