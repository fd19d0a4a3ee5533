/*
 * Task of the SCREENSHOTS type that runs on the given ordered executor under the name
 * repro-screenshots-exec. When executed while not stopped, it deletes the screenshot saving
 * directory if that directory exists. Any failure during the lookup or the deletion goes to
 * ResultHelper.report instead of being thrown.
 */
package tasks;

import app.concurrent2.OrderedExecutorService;
import app.io.FileDeleter;
import app.repro.ReproModule;
import app.util.ResultHelper;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotExecTask extends ExecTask {
   public final ReproModule module;
   public final KeySetView2 savingDirectory;

   public ScreenshotExecTask(KeySetView2 savingDirectory, OrderedExecutorService executor) {
      ReproModule module = ReproModule.INSTANCE;
      Intrinsics.checkNotNullParameter(savingDirectory, "savingDirectory");
      super(executor, "repro-screenshots-exec");
      this.module = module;
      this.savingDirectory = savingDirectory;
   }

   @Override
   public final kotlin.jvm.functions.Function1 getTaskType() {
      return LayoutRunnable.SCREENSHOTS;
   }

   @Override
   public final void execute() {
      if (!this.isStopped()) {
         try {
            File file = this.savingDirectory.getDirectory();
            if (file != null) {
               // A missing directory counts as nothing to delete.
               if (!file.exists()) {
                  file = null;
               }

               if (file != null) {
                  FileDeleter.delete(file);
               }
            }
         } catch (Throwable e) {
            ResultHelper.report(e);
         }

      }
   }
}
