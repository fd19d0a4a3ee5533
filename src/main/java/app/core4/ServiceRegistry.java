/*
 * Holds one lazily created, process-wide registry with two fields: services, a ServiceTable(29)
 * made in the constructor, and diskCache, which holds different kinds of object over time. The
 * constructor tries to restore logging settings saved under "ib_logging_settings" in the monitor
 * preferences into diskCache. setLogLevel starts or stops a ReportThread on ErrorLogger's task
 * runner depending on whether the level is zero, and at zero also queues a parcel on the APM
 * database. getDiskCache later replaces diskCache with a 250 MB disk cache in the app cache
 * directory, built under double-checked locking.
 */
package app.core4;

import app.dispatch4.ApplicationState;
import app.dispatch4.PrefsHolder;

import app.wrapper.AppContextProvider;

import app.diagnostics2.LifecycleScopeKt;
import app.diagnostics2.TaskDispatcher;

import parcel.ConditionalPropertyParcel;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.material.datepicker.c_2;

import app.handler.MultiTypeHandler;

import app.internal.AppTaskRunner;

import app.network.SwitchableTask;

import app.report.ReportThread;

import app.telemetry.LoggingSettings;

import app.util.ErrorLogger;

import database.ApmDatabase;

import cache.DiskCache;

import appcontext.ContextHolder;

import tracking.ConfigHolder;

import app.pause.SdkPauser;

import services.ServiceTable;

import java.io.File;

public final class ServiceRegistry {
    /**
     * Public and static, so other code can also read or replace the shared registry.
     */
    public static ServiceRegistry instance;
    public Object services;
    /**
     * Volatile because getDiskCache reads it outside the lock; after construction it may hold
     * LoggingSettings, which is not a DiskCache and so is replaced on the first getDiskCache call.
     */
    public volatile Object diskCache;

    /**
     * Synchronized so that two threads calling at the same time for the first time get the same
     * registry.
     */
    public static synchronized ServiceRegistry getInstance() {
        return instance != null ? instance : (instance = new ServiceRegistry());
    }

    public ServiceRegistry() {
        this.services = new ServiceTable(29);

        try {
            if ((LoggingSettings) this.diskCache == null) {
                ApplicationState.getInstance();
                PrefsHolder prefs = PrefsHolder.getInstance();
                if (prefs != null) {
                    SharedPreferences monitorPrefs = (SharedPreferences) PrefsHolder.getInstance().monitorPrefs;
                    if (monitorPrefs != null) {
                        // A missing key returns null, leaving diskCache null.
                        String savedSettings = monitorPrefs.getString("ib_logging_settings", null);
                        if (savedSettings != null) {
                            LoggingSettings settings = new LoggingSettings();
                            settings.load(savedSettings);
                            this.diskCache = settings;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any Exception while reading the saved settings is logged under "IBG-Core" and the
            // registry is still created.
            ErrorLogger.logException("IBG-Core", e.toString(), e);
        }
    }

    public void setLogLevel(int level) {
        // Recreates the table when it is null, as after the no-op constructor.
        if (this.services == null) {
            this.services = new ServiceTable(29);
        }

        if (ErrorLogger.taskRunner != null) {
            AppTaskRunner runner = ErrorLogger.taskRunner;

            // Level 0 interrupts and drops the current report thread; any other level creates one
            // only if none exists and a context is available, e.g. level 2, no owner and a
            // non-null context gives a new ReportThread.
            if (level == 0) {
                ReportThread owner = (ReportThread) runner.owner;
                if (owner != null) {
                    owner.interrupt();
                    runner.owner = null;
                }
            } else if ((ReportThread) runner.owner == null && AppContextProvider.getContext() != null) {
                runner.owner = new ReportThread(AppContextProvider.getContext());
            }
        }

        // At level 0 the parcel is enqueued before the database is closed.
        if (level == 0) {
            ApmDatabase db = ApmDatabase.getInstance();
            SdkPauser pauser = new SdkPauser(23);
            ConfigHolder holder = new ConfigHolder(pauser);
            ConditionalPropertyParcel propertyParcel = new ConditionalPropertyParcel(holder, new ConfigHolder[0]);
            db.enqueue(propertyParcel);
            db.close();
        }
    }

    public DiskCache getDiskCache() {
        // The first check skips locking once a cache exists; the second, inside the lock, stops
        // two threads from both building one.
        if (!(this.diskCache instanceof DiskCache)) {
            synchronized (this) {
                if (!(this.diskCache instanceof DiskCache)) {
                    File cacheDir = ((Context) ((ContextHolder) ((SwitchableTask) this.services).contextHolder).context).getCacheDir();
                    LifecycleScopeKt diskCache1 = null;
                    File file = cacheDir == null
                            ? null
                            : new File(cacheDir, "image_manager_disk_cache");

                    // The cache is built only when the directory exists or can be created;
                    // otherwise diskCache1 stays null.
                    if (file != null && (file.isDirectory() || file.mkdirs())) {
                        diskCache1 = new LifecycleScopeKt();
                        diskCache1.keyGenerator = new MultiTypeHandler(17);
                        diskCache1.directory = file;
                        // 250 MB
                        diskCache1.maxSize = 262144000L;
                        diskCache1.executor = new TaskDispatcher(21);
                    }

                    this.diskCache = diskCache1;
                }

                // With no usable directory a c_2(9) is stored instead, so later calls pass both
                // checks and return it.
                if ((DiskCache) this.diskCache == null) {
                    this.diskCache = new c_2(9);
                }
            }
        }
        return (DiskCache) this.diskCache;
    }

    /**
     * Leaves both fields null; getInstance does not use this constructor.
     */
    public ServiceRegistry(int flag) {}
}
