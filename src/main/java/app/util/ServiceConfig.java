/*
 * Unpacks the five slots of an ExperimentTask into typed final fields; each cast throws
 * ClassCastException if a slot holds a different type.
 */
package app.util;

import app.holder.ExperimentTask;

public final class ServiceConfig {
   public final ApiClient account;
   public final AccountInfo localStore;
   public final ScreenFragment remoteStore;
   public final ScreenFragment clock;
   public final IndexedKey client;

   public ServiceConfig(ExperimentTask task) {
      this.account = (ApiClient)task.primary;
      this.localStore = (AccountInfo)task.secondary;
      this.remoteStore = (ScreenFragment)task.tertiary;
      this.clock = (ScreenFragment)task.quaternary;
      this.client = (IndexedKey)task.quinary;
   }
}
