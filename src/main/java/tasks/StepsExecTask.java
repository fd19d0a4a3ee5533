/*
 * Task of the STEPS type that controls a SessionTracker recording user steps. execute clears the
 * tracker and resets its sequence when the task is not stopped. The recording, flushing and
 * reference-setting methods act only while isStopped() returns true, and snapshotSteps returns an
 * empty list otherwise.
 */
package tasks;

import app.concurrent2.OrderedExecutorService;
import app.camera.StateChangeRunnable;
import app.lang.ValuePair;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

import kotlin.jvm.internal.Intrinsics;

public final class StepsExecTask extends ExecTask {
   public final SessionTracker captor;

   public StepsExecTask(SessionTracker originalCaptor, OrderedExecutorService executor) {
      super(executor, "repro-steps-exec");
      Intrinsics.checkNotNullParameter(originalCaptor, "originalCaptor");
      this.captor = originalCaptor;
   }

   @Override
   public final kotlin.jvm.functions.Function1 getTaskType() {
      return LayoutRunnable.STEPS;
   }

   @Override
   public final void execute() {
      if (!this.isStopped()) {
         SessionTracker captor = this.captor;
         captor.clear();
         // Reset together with clear, so the tracker restarts from an empty state.
         captor.sequence = 0;
      }

   }

   /**
    * Forwards the three strings unchanged; calls made while isStopped() is false are dropped
    * silently.
    */
   public final void recordStep(String category, String action, String target) {
      if (this.isStopped()) {
         this.captor.record(category, action, target);
      }

   }

   /**
    * Flattens the tracker's event deque in iteration order; its iterator is weakly consistent, so
    * events added concurrently may or may not appear.
    */
   public final ArrayList snapshotSteps() {
      if (!this.isStopped()) {
         return new ArrayList<>();
      }
      SessionTracker captor = this.captor;
      ArrayList steps = new ArrayList<>();
      // Each recorded event adds a step of its own, followed by its child steps
      for (SessionEvent event : (LinkedBlockingDeque<SessionEvent>) captor.history.events) {
         // Each event's own step is non-manual, has no parent, and copies the event's name, id and
         // category.
         StepBuilder builder = StepBuilderFactory.newBuilder(null);
         builder.name = event.name;
         builder.parent = null;
         builder.id = event.id;
         builder.manual = false;
         builder.category = event.category;
         ValuePair pair = event.pair;
         // A null pair leaves both values unset; otherwise first and second map to firstValue and
         // secondValue.
         if (pair != null) {
            builder.secondValue = (String) pair.second;
            builder.firstValue = (String) pair.first;
         }
         steps.add(builder.build());
         // Child steps follow their event's step, e.g. events A(a1, a2) and B() give A, a1, a2, B.
         steps.addAll(event.steps);
      }
      return steps;
   }

   public final void markAppBackground() {
      if (this.isStopped()) {
         SessionTracker captor = this.captor;
         SessionEvent event = captor.lastEvent();
         // Skips recording when the last event already is a background step
         if (event == null || event.getParent() == null || !"APPLICATION_BACKGROUND".equals(event.getParent().category)) {
            captor.record("APPLICATION_BACKGROUND", null, null);
            // backgrounded is set only when a new background step is actually recorded.
            captor.backgrounded = true;
         }
      }

   }

   public final void scheduleFlush() {
      if (this.isStopped()) {
         SessionTracker captor = this.captor;
         // The flush runs on the tracker's executor as ForegroundEventRunnable kind 1, not on the
         // caller's thread.
         ForegroundEventRunnable task = new ForegroundEventRunnable(captor, 1);
         captor.executor.execute(task);
      }

   }

   public final void scheduleFlushWithFlag(boolean foregrounded) {
      if (this.isStopped()) {
         SessionTracker captor = this.captor;
         // The flag (the keyboard shown) is handed to the task, which runs on the captor's executor.
         StateChangeRunnable task = new StateChangeRunnable(3, captor, foregrounded);
         captor.executor.execute(task);
      }

   }

   public final void setActivityRef(WeakReference activityRef) {
      if (this.isStopped()) {
         // The activity is held through a WeakReference, so the tracker does not keep it alive.
         this.captor.activityRef = activityRef;
      }

   }

   /** The recorded steps a report takes as its repro interactions (snapshotSteps()). */
   public final ArrayList getInteractions() {
      return snapshotSteps();
   }
}
