package app.util;

import tasks.ExperimentTask;

/**
 * This copies five task fields and casts each one. A field of the wrong type throws
 * ClassCastException during construction.
 */
public final class ServiceConfig {
   public final ApiClient account;
   public final AccountInfo localStore;
   public final ScreenFragment remoteStore;
   public final ScreenFragment clock;
   public final IndexedKey client;

   public ServiceConfig(ExperimentTask task) {
      this.account = (ApiClient)task.account;
      this.localStore = (AccountInfo)task.localStore;
      this.remoteStore = (ScreenFragment)task.remoteStore;
      this.clock = (ScreenFragment)task.clock;
      this.client = (IndexedKey)task.client;
   }
}
