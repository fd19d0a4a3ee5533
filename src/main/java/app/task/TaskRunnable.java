/*
 * Packs a small deferred action into a Runnable. The constructor stores an opcode plus a target
 * and an argument object, and run() switches on the opcode to cast both objects and perform one of
 * thirty unrelated jobs. These jobs range from surface teardown, crash and announcement
 * bookkeeping, frame-callback registration and analytics start-up to rendering coupon barcodes,
 * loading navigation icons and refreshing media period info. The three largest jobs live in
 * private helpers that read the same target and argument fields. Whoever creates an instance must
 * pair the opcode with objects of the types that branch casts to, or run() fails with a
 * ClassCastException.
 */
package app.task;

import app.runner.EmojiTypefaceHolder;

import app.core.DialogHelper;
import app.core.AppRoutes;
import app.core.RouteType;

import app.diagnostics2.BaseSession;
import app.diagnostics2.TaskDispatcher;

import app.camera3.VideoFrameMetadata;

import com.torlarel.app.activity.NavigationBaseActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.V_2;
import androidx.camera.core.impl.ObservableResult;
import androidx.lifecycle.MutableLiveData;

import app.common.BaseActivityAlias;
import com.torlarel.app.activity.InjectedComponentActivity;
import app.listeners.ContextReadyListener;
import app.observe.GlideTargetCallback;
import app.media.PeriodKey;
import app.media.StreamMediaPeriod;
import app.seek.FixedSeekInfo;
import app.seek.SeekInfo;
import app.headers.StreamHeaders;
import app.util.ErrorLogger;
import app.crash.CrashCleanup;
import reports.CrashReport;
import app.reporting.CrashHandler;
import app.reporting.CrashReportController;
import app.reporting.CrashReporter;
import app.persist.SessionRecorder;
import app.screens.MessageScreen;
import app.frame.FrameCallbackDispatcher;
import app.logging.Logger2;

import announcements.AnnouncementPresenter;
import app.announcement.AnnouncementUiTask;
import announcements.AnnouncementView;
import app.announcementmodel.AnnouncementRecord;
import app.announcementcache.AnnouncementAssets;
import app.announcementcache.AnnouncementStore;
import app.announcementprefs.AnnouncementPreferences;
import app.ui.BaseView;
import app.db.manager.DatabaseSession;
import app.db.manager.DatabaseProvider;
import app.announcementmanager.AnnouncementsManager;
import app.analytics.AnalyticsClient;
import app.analytics.AnalyticsLogger;
import app.analytics.ClientConfiguration;
import app.analytics.InitializationException;
import app.analytics.ServerZoneOption;
import app.server.ServerSettings;
import app.device.DeviceContextHolder;
import app.features.TaggedHolder;
import app.identity.IdentityUpdate;
import app.navigation.HtmlImageGetter;
import app.navigation.ImageGetterDrawable;
import app.keyboard.KeyboardHelper;
import app.ui.binding.DetailBinding3;
import app.ui.binding.MapBinding;
import app.barcode.BarcodeGenerator;
import com.google.zxing.WriterException;
import app.text.StringUtils;
import app.math.MathUtils;
import util.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import app.transport.ReportSender;
import app.delivery.DeliveryContext;
import app.delivery.DeliveryRuntime;
import app.delivery.EventTransport;
import app.priority.Priority;
import app.drawing.DrawingState;
import app.executor.SerialTaskQueue;
import app.platform.PlatformInfo;
import app.playback.CounterSnapshot;
import app.playback.DetailHost;
import app.playback.HostCallbacks;
import app.playback.MetadataEvent;
import app.analyticscollector.EventCollector;
import app.analyticscollector.EventTimestamp;
import app.events.EventDispatch;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.gms.internal.measurement.T1_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.instabug.chat.ChatPlugin;
import com.instabug.chat.annotation.AnnotationView;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.SurveyPlugin;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.torlarel.app.activity.NavIconCallback;
import com.torlarel.app.activity.NavTileIconCallback;
import com.torlarel.app.activity.FeatureIconCallback;
import com.torlarel.app.fragment.StoreDetailFragment;
import com.torlarel.app.fragment.CouponRedeemFragment;
import com.torlarel.app.fragment.RedeemFragment;
import com.torlarel.app.fragment.RedeemCountdownTimer;
import com.torlarel.app.fragment.ModalFragment;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.BarcodeData;
import com.torlarel.app.model.DiscountData;
import com.torlarel.app.model.Feature;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CountDownLatch;

/**
 * All three fields are final, so an instance never changes after construction. Running it again
 * repeats the same action with the same objects.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own case, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int opcode;
    /**
     * Object the action works on. Its expected type changes per opcode, for example a
     * FrameCallbackDispatcher for 8 to 10 or a fragment for 19 to 21.
     */
    public final Object target;
    /**
     * Second input, whose type also depends on the opcode: a value to show, a callback, a latch or
     * configuration. The coupon branches accept null here and then show the code value.
     */
    public final Object argument;
   /**
    * Stores the three inputs without checking them, so a type mismatch only shows up when run()
    * casts them.
    */
   public TaskRunnable(Object obj, int i, Object obj2) {this.opcode = i;this.target = obj;this.argument = obj2;}

    /**
     * Runs synchronously: get() waits until the termination future completes, so the thread
     * running this task is held that whole time. The argument is a stack trace string captured
     * elsewhere and is used only in the error log.
     */
    private final void terminateSurface() {
        DeferrableSurface surface = (DeferrableSurface) target;
        String stack = (String) this.argument;
        // getClass() is called only for its side effect: it throws NullPointerException here when
        // the target is null, before any waiting.
        surface.getClass();
        try {
            surface.getTerminationFuture().get();
            // A successful termination is logged with the surface's toString().
            android.support.v4.media.session.b_2.a("DeferrableSurface", "Surface terminated " + surface);
        } catch (Exception e1) {
            // Any failure of the future, including interruption or a failed termination, is logged
            // with the saved stack trace. It is then rethrown wrapped in IllegalArgumentException,
            // so the task ends with an exception.
            android.support.v4.media.session.b_2.b("DeferrableSurface",
                    "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stack);
            synchronized (surface) {
                String message = String.format("DeferrableSurface %s terminated with unexpected exception.", surface);
                throw new IllegalArgumentException(message, e1);
            }
        }
    }

    /**
     * Persists the record and stamps the submit time first, and only then checks whether the
     * screen is still alive, so the save happens even when the view has gone.
     */
    private final void markAnnouncementSubmitted() {
        BaseSession session = (AnnouncementPresenter) target;
        AnnouncementRecord report = (AnnouncementRecord) this.argument;

        // Same null-check idiom on the presenter before anything else runs.
        session.getClass();
        AnnouncementStore.save(report);
        // The preferences singleton and its editor may both be missing. Either one being null
        // skips the timestamp without failing, while the record has already been saved.
        if (AnnouncementPreferences.getInstance() != null) {
            AnnouncementPreferences prefStore = AnnouncementPreferences.getInstance();
            // The value is in milliseconds from the helper clock, and apply() writes it to disk
            // asynchronously.
            long currentTimeMillis = TimeUtils.currentTimeMillis();
            SharedPreferences.Editor editor = prefStore.editor;
            if (editor != null) {
                editor.putLong("last_announcement_time", currentTimeMillis);
                editor.apply();
            }
        }

        // The presenter holds its view weakly. Once the activity is collected or has no context,
        // the method stops here and skips the asset cleanup, the manager update and the UI task.
        AnnouncementView view = (AnnouncementView) ((WeakReference) session.viewReference).get();
        if (view == null || ((BaseView) view).getViewContext() == null) return;
        // Only a record whose state equals 100 clears the stored assets table; other states keep
        // the assets.
        if (report.state == 100) {
            // Locking on the assets class object keeps this delete from running at the same time
            // as other code that synchronizes on that class.
            synchronized (AnnouncementAssets.class) {
                DatabaseSession db = DatabaseProvider.getInstance().openDatabase();
                try {
                    // A null where clause and null args mean every row of the table is removed
                    // inside one transaction.
                    db.beginTransaction();
                    db.delete("announcement_assets_table", null, null);
                    db.setTransactionSuccessful();
                } finally {
                    // endTransaction and close sit in finally, so the database is released even if
                    // the delete throws. When setTransactionSuccessful has not run, the delete is
                    // rolled back.
                    db.endTransaction();
                    db.close(); }}}
        // Refreshes announcement state after the record is saved. runOnUiThread then posts the UI
        // task when called off the main thread, or runs it at once on the main thread.
        AnnouncementsManager.getInstance().update();
        // The view is expected to be the announcement activity itself; any other view
        // implementation throws ClassCastException here.
        AnnouncementActivity activity = (AnnouncementActivity) view;
        activity.runOnUiThread(new AnnouncementUiTask(activity));
    }

    /**
     * Builds configuration and device info, restores persisted ids and counters, drains the
     * pending queue and sends an identity update, and only then sets initialized. The argument
     * client receives the stored user id and, on failure, has its init callback cleared.
     */
    private final void initializeAnalytics() {
        AnalyticsClient client = (AnalyticsClient) target;
        AnalyticsClient callbackClient = (AnalyticsClient) this.argument;

        // Guarded by the initialized flag, so runs after a success do nothing. After any exception
        // the flag stays false and a later run goes through the whole sequence again.
        if (!client.initialized) {
            try {
                // Server settings are built from the default zone and a zone option made with 0,
                // and are installed as the client configuration before the rest of start-up.
                ServerZoneOption zoneOption = new ServerZoneOption(0);
                ServerSettings serverZone = new ServerSettings();
                serverZone.zone = ServerSettings.DEFAULT_ZONE;
                serverZone.zoneOption = zoneOption;
                client.configuration = new ClientConfiguration(serverZone);

                Context context = client.context;
                // Device info is made with 11 and false, given the client's context and settings,
                // and stored on the client before loadDeviceId and prefetch run.
                DeviceContextHolder httpClient = new DeviceContextHolder(11, false);
                httpClient.context = context;
                httpClient.settings = client.clientSettings;
                client.deviceInfo = httpClient;
                client.deviceId = client.loadDeviceId();
                client.deviceInfo.prefetch();
                // The stored user id goes onto the argument client, not the target.
                String userId = client.dbHelper.getValue("user_id");
                callbackClient.userId = userId;
    
                Long optOutValue = client.dbHelper.getLongValue("opt_out");
                // Opt-out is true only for a stored value of exactly 1; a missing value or any
                // other number leaves it false.
                client.optOut = optOutValue != null && optOutValue == 1L;
                // Example: a stored previous_session_id of 42 becomes both previousSessionId and
                // sessionId. The default of -1 leaves sessionId as it was, since only values of 0
                // or more are copied.
                long previousSession = client.getLongPreference("previous_session_id", -1L);
                client.previousSessionId = previousSession;
                if (previousSession >= 0) client.sessionId = previousSession;
    
                // When nothing is stored, the sequence number falls back to 0, and the last event,
                // last identify and last event time values fall back to -1.
                client.sequenceNumber = client.getLongPreference("sequence_number", 0L);
                client.lastEventId = client.getLongPreference("last_event_id", -1L);
                client.lastIdentifyId = client.getLongPreference("last_identify_id", -1L);
                client.lastEventTime = client.getLongPreference("last_event_time", -1L);
                // The database helper's callback is replaced with a holder tagged 16 that carries
                // both clients.
                client.dbHelper.callback = new TaggedHolder(16, client, callbackClient, false);

               ArrayList list;
               T1_2 queue = client.eventBridge.pendingQueue;
               // The drain runs while holding the monitor of b, so other code synchronizing on
               // that same object cannot touch the queue midway.
               synchronized (queue.b) {
                  list = new ArrayList();
                  ((ArrayBlockingQueue) queue.c).drainTo(list);
               }
               // any queued entry is unsupported here and fails
               Iterator iterator = list.iterator();
               // A null first entry throws NullPointerException through throw null, and any other
               // entry throws ClassCastException. Neither is an InitializationException, so both
               // leave this method with initialized still false. An empty queue passes straight
               // through.
               if(iterator.hasNext()){if(iterator.next()==null){throw null;}throw new ClassCastException();}

               com.instabug.featuresrequest.ui.custom.n_2 connector = client.eventBridge.connector;
               String deviceId = client.deviceId;

               HashMap map = new HashMap<>();
              // The identity update carries the device id and an empty map. It is sent before
              // initialized is set, so an exception here also leaves the client uninitialized.
              connector.e0(new IdentityUpdate(null, deviceId, map));

                client.initialized = true;
            } catch (InitializationException e) {
                AnalyticsLogger logger = AnalyticsClient.logger;
                String message = "Failed to initialize Amplitude SDK due to: " + e.getMessage();
                logger.getClass();
                Log.e("e5.i", message);
                callbackClient.initCallback = null;
            }
        }
    }
   
   /**
    * Each case casts target and argument to the types it needs. Several cases return instead of
    * breaking, which has the same effect because nothing follows the switch.
    */
   @Override
   public final void run() {
      switch (this.opcode) {
          case 0: {
              // The pending flag is cleared before handleUri runs, so during handling the encoding
              // no longer reports an update as outstanding.
              IntEncoding encoding = (IntEncoding) this.target;
              encoding.pendingUpdate = false;
              encoding.handleUri((Uri) this.argument);
              break;
          }
          case 1: {
              EmojiTypefaceHolder holder = (EmojiTypefaceHolder) this.target;
              // Kotlin null check on the captured holder; it throws NullPointerException before
              // any discard when the holder is null.
              Intrinsics.checkNotNullParameter(holder, "this$0");
              // Discards the report using the holder's context, then logs a rate-limit warning.
              // The format call fills its single %s with "Crashes".
              CrashCleanup.discard((CrashReport) this.argument, (Context) holder.context);
              ErrorLogger.warn("IBG-CR", String.format("You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits", Arrays.copyOf(new Object[]{"Crashes"}, 1)));
              break;
          }
          case 2:
              ((CrashReportController)this.target).updateFlag((String)this.argument, (Boolean) false);
              break;
          case 3: {
              // Records the throwable in the argument as a non-fatal event, tied to the thread
              // running this task and the currently open session.
              CrashReportController controller=((CrashReporter)this.target).controller;
              Thread thread=Thread.currentThread();
              controller.getClass();
              long currentTimeMillis=System.currentTimeMillis();
              CrashHandler handler=controller.uncaughtHandler;
              // The whole step is skipped while the uncaught-exception handler reports it is
              // already handling an exception. A missing handler counts as not busy.
              if(handler==null||!handler.isHandlingException.get()) {
            	  // Integer division turns milliseconds into whole seconds: 12,345 ms becomes 12
            	  // s.
            	  long timestampSeconds=currentTimeMillis/1000;
            	  String sessionId=controller.getCurrentSessionId();
            	  // Without an open session the event is dropped with a warning instead of being
            	  // stored.
            	  if(sessionId==null) {
                      Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                  } else {
                	  SessionRecorder recorder=controller.sessionRecorder;
                      recorder.getClass();
                      String message="Persisting non-fatal event for session ".concat(sessionId);
                      // Level 2 is Log.VERBOSE, so the message is built every time but printed
                      // only when verbose logging is enabled for that tag.
                      if(Log.isLoggable("FirebaseCrashlytics",2)){
                          Log.v("FirebaseCrashlytics",message,(Throwable)null);
                      }
                      // The event is persisted with type "error" and false as the last flag.
                      recorder.persistEvent((Throwable) this.argument,thread,sessionId,"error",timestampSeconds,false);
            	  }
              	}
              break;
          }
          case 4: {
              TextView messageView=((bugreport.ui.BugReportFragment)this.target).emailView;
              // The email view may be null when the fragment's views are gone, and then the text
              // is not set.
              if(messageView!=null) {
                  messageView.setText((String) this.argument);
              }
              break;
          }
          case 5:
              terminateSurface();
              break;
          case 6:
              ((MutableLiveData)((GlideTargetCallback)this.target).liveData).removeObserver((V_2)this.argument);
              break;
          case 7: {
              V_2 adapter=(V_2)this.target;
              // The result's a value is forwarded to b only when adapter.a.get() returns true;
              // otherwise the result is ignored.
              if(adapter.a.get()) {
                  ObservableResult report=(ObservableResult)this.argument;
                  // getClass() acts as a null check on the result before its field is read.
                  report.getClass();
                  adapter.b.m(report.a);
              }
              break;
          }
          case 8: {
              FrameCallbackDispatcher dispatcher = (FrameCallbackDispatcher) this.target;
              Choreographer.FrameCallback callback = (Choreographer.FrameCallback) this.argument;
              Intrinsics.checkNotNullParameter(callback, "$callback");
              // callbacks is a set, so adding a callback that is already registered has no further
              // effect.
              dispatcher.callbacks.add(callback);
              // The dispatcher registers itself with the Choreographer only when not yet
              // registered, so all callbacks share one frame subscription. If getInstance returned
              // null, the field stays null and the next add tries again.
              if (dispatcher.choreographer == null) {
                  Choreographer instance = Choreographer.getInstance();
                  dispatcher.choreographer = instance;
                  if (instance != null) {
                      instance.postFrameCallback(dispatcher);
                      break;
                  }
              }
              break;
          }
           case 9: {
                FrameCallbackDispatcher dispatcher = (FrameCallbackDispatcher) this.target;
                // Removes one callback. Once the set becomes empty, the block below unregisters
                // the dispatcher.
                Intrinsics.checkNotNullParameter((Object) dispatcher, "this$0");
                Object arg = this.argument;
                Choreographer.FrameCallback frameCallback = (Choreographer.FrameCallback) arg;
                Intrinsics.checkNotNullParameter(frameCallback, "$callback");
                Set callbacks = dispatcher.callbacks;
                callbacks.remove(frameCallback);
                // obj keeps the set only when the set is now empty and is nulled otherwise; that
                // is how the emptiness test below is expressed.
                Object obj = callbacks;
                if (!callbacks.isEmpty()) {
                     obj = null;
                  }
                // stop listening for frames once no callback is left
                if (obj != null) {
                    Choreographer choreographer = dispatcher.choreographer;
                    if (choreographer != null) {
                        choreographer.removeFrameCallback(dispatcher);
                     }
                     // Clearing the field lets the next add through opcode 8 register a fresh
                     // frame callback.
                     dispatcher.choreographer = null;
                  }
                break;
           }
           case 10: {
                FrameCallbackDispatcher dispatcher = (FrameCallbackDispatcher) this.target;
                Intrinsics.checkNotNullParameter((Object) dispatcher, "this$0");
                Throwable arg = (Throwable) this.argument;
                Intrinsics.checkNotNullParameter(arg, "$throwable");
                // The throwable's message goes to the error reporter, and the full throwable goes
                // to the logger at level 0.
                dispatcher.errorReporter.logError(arg.getMessage());
                Logger2.log(0, "couldn't call callback.doFrame\u00ac", arg);
               break;
           }
           case 11:
              markAnnouncementSubmitted();
              break;
           case 12: {
              androidx.activity.ComponentActivity host = (InjectedComponentActivity) this.target;
              BaseActivityAlias a2 = (BaseActivityAlias) this.argument;
              // The listener keeps both the alias and the host. The host calls it once its context
              // is available, or straight away if it already is.
              ContextReadyListener listener = new ContextReadyListener(a2, 1, host);
              host.addOnContextAvailableListener(listener);
              break;
           }
           case 13: {
              ImageGetterDrawable drawable = (ImageGetterDrawable) this.target;
              HtmlImageGetter imageGetter = drawable.holder;
              // width and width1 are read from the same text view, so the image always matches the
              // view's current width.
              int width = imageGetter.textView.getWidth();
              TextView a1 = imageGetter.textView;
              int width1 = a1.getWidth();
              BitmapDrawable c_3 = (BitmapDrawable) this.argument;
              // scale the height to the text view's width, keeping the aspect ratio
              int i1 = c_3.getIntrinsicHeight() * width1 / c_3.getIntrinsicWidth();
              
              // Example: a text view width of 600 and a 300 x 150 bitmap give 600 * 150 / 300 =
              // 300, so both drawables get bounds 0, 0, 600, 300. Integer division drops any
              // fraction.
              c_3.setBounds(0, 0, width, i1);
              drawable.setBounds(0, 0, width, i1);
              // Setting the same text again makes the TextView lay out its content anew with the
              // resized image.
              a1.setText(a1.getText());
              
              break;
           }
          case 14:
            // Hands the context and list to the chat plugin's static helper c; opcodes 15 and 16
            // likewise delegate straight to plugin helpers.
            ChatPlugin.c((Context)this.target,(List)this.argument);
              break;
          case 15:
            ChatPlugin.d((ChatPlugin)this.target, (Context)this.argument);
              break;
          case 16:
            SurveyPlugin.c((SurveyPlugin)this.target, (Context)this.argument);
              break;
          case 17: {
                int b1=NavigationBaseActivity.DEFAULT_INDEX;
                NavigationBaseActivity activity = (NavigationBaseActivity) this.target;
                // A destroyed activity gets no icon loads; the branch returns before reading the
                // list.
                if (activity.isDestroyed()) {return;}
                int i1=0;
                while(true) {
                  // The list is read from the argument on each pass, and the index walks it from 0
                  // to size - 1.
                  List features=(List)this.argument;
                  if(i1>=features.size()) {break;}
                  Feature feature=(Feature)features.get(i1);
                  app.core.RouteTypeCompanion companion = RouteType.Companion;
                  String routeType = feature.getRouteType();
                  companion.getClass();
                  // Maps the feature's route type string to an enum value, or to null when the
                  // string is not recognized.
                  RouteType routeKind = RouteType.Companion.fromRouteType(routeType);
                  // A route type it does not recognize is skipped, so features after it still
                  // get an icon.
                  if(routeKind == null) {i1++; continue;}
                  switch (routeKind) {
                     case PAGE: {
                        int uniqueSortId = feature.getUniqueSortId();
                        // Page features load their icon into a callback that receives the
                        // feature's unique sort id along with the activity.
                        RequestBuilder request = Glide.with(activity.getApplicationContext()).load(feature.getIcon());
                        request.into(new NavIconCallback(activity, uniqueSortId));
                        break;
                     }
                     case VIEW:
                          // View features pick a tile slot from 0 to 8 by route. store_nav is
                          // compared ignoring case, then each remaining name is checked in order.
                          // The first match wins, and a view feature matching none loads no icon.
                          if(feature.getRoute().equalsIgnoreCase("store_nav")){
                              RequestBuilder request = Glide.with(activity.getApplicationContext()).load(feature.getIcon());
                              request.into(new NavTileIconCallback(activity, 0));
                          } else if(N2_2.J(feature, "share")){
                              RequestBuilder request = Glide.with(activity.getApplicationContext()).load(feature.getIcon());
                              request.into(new NavTileIconCallback(activity, 1));
                          } else if(N2_2.J(feature, "reward")){
                              RequestBuilder request = Glide.with(activity.getApplicationContext()).load(feature.getIcon());
                              request.into(new NavTileIconCallback(activity, 2));
                          } else if(N2_2.J(feature, "support")){
                              RequestBuilder request = Glide.with(activity.getApplicationContext()).load(feature.getIcon());
                              request.into(new NavTileIconCallback(activity, 3));
                          } else if(N2_2.J(feature, "carwash")){
                              RequestBuilder request = Glide.with(activity.getApplicationContext()).load(feature.getIcon());
                              request.into(new NavTileIconCallback(activity, 4));
                          } else if(N2_2.J(feature, "game")){
                              RequestBuilder request = Glide.with(activity.getApplicationContext()).load(feature.getIcon());
                              request.into(new NavTileIconCallback(activity, 5));
                          } else if(N2_2.J(feature, "loyalty_manage")){
                              RequestBuilder request = Glide.with(activity.getApplicationContext()).load(feature.getIcon());
                              request.into(new NavTileIconCallback(activity, 6));
                          } else if(N2_2.J(feature, "loyalty_redeem")){
                              RequestBuilder request = Glide.with(activity.getApplicationContext()).load(feature.getIcon());
                              request.into(new NavTileIconCallback(activity, 7));
                          } else if(N2_2.J(feature, "loyalty_tiers")){
                              RequestBuilder request = Glide.with(activity.getApplicationContext()).load(feature.getIcon());
                              request.into(new NavTileIconCallback(activity, 8));
                          }
                           break;
                     case WEBSITE:
                     case GAME_WEBSITE:
                     case WEBSITE_EXTERNAL:
                     case MODAL: {
                        // Website, game website, external website and modal features all share one
                        // callback kind, built with 1 and the feature itself.
                        RequestBuilder request = Glide.with(activity.getApplicationContext()).load(feature.getIcon());
                        request.into(new FeatureIconCallback(activity, 1, feature));
                        break;
                     }
                     // Any other route kind loads nothing.
                     default:
                          break;
                    }
                   i1++;
                }
               break;
          }
           case 18: {
              // Shows the countdown text in the caption view of the timer's fragment binding.
              RedeemCountdownTimer timer=(RedeemCountdownTimer) this.target;
              ((TextView) timer.fragment.binding.captionView).setText((String) this.argument);
              break;
           }
            case 19: {
                ModalFragment fragment = (ModalFragment) this.target;
                Intrinsics.checkNotNullParameter((Object) fragment, "this$0");
                TextInputEditText arg = (TextInputEditText) this.argument;
                // requireContext throws IllegalStateException when the fragment is no longer
                // attached, so the keyboard is shown only for an attached fragment.
                KeyboardHelper.showKeyboard(fragment.requireContext(), arg);
                break;
            }
            case 20: {
                 CouponRedeemFragment fragment = (CouponRedeemFragment) this.target;
                 Intrinsics.checkNotNullParameter((Object) fragment, "this$0");
                 DiscountData discountData = fragment.discountData;
                 // Discount data must be present; a null value throws here before any view
                 // changes.
                 Intrinsics.checkNotNull(discountData);
                 BarcodeData barcodeData = discountData.getBarcodeData();
                 // Without barcode data, or when it reports it does not exist, only the footer is
                 // hidden, in the else branch.
                 if (barcodeData != null && barcodeData.getExists()) {

                    String encodeFormat = barcodeData.getEncodeFormat();

                    if (encodeFormat != null) {
                        // The switch compares the format string exactly, case included. A format
                        // it does not list falls to the plain-text block after the switch, and so
                        // does a null format.
                        switch (encodeFormat) {
                        // Text format shows the value in the app's primary color and hides both
                        // the separate value line and the image area.
                        case "text": {
                               // Every binding access re-reads the field and throws if the binding
                               // is not yet initialized, so each step needs the fragment's views
                               // to exist.
                               DetailBinding3 binding = fragment.binding;
                               if (binding == null) {
                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                  throw null;
                               }
                               ((TextView) binding.statusText).setText(barcodeData.getValue());
                               binding = fragment.binding;
                               if (binding == null) {
                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                  throw null;
                               }
                               ((TextView) binding.statusText).setTextColor(Color.parseColor(AppRoutes.primaryColor));
                               binding = fragment.binding;
                               if (binding == null) {
                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                  throw null;
                               }
                               binding.valueText.setVisibility(View.GONE);
                               binding = fragment.binding;
                               if (binding == null) {
                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                  throw null;
                               }
                               binding.footerView.setVisibility(View.GONE);
                               binding = fragment.binding;
                               if (binding == null) {
                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                  throw null;
                               }
                               ((TextView) binding.statusText).setVisibility(View.VISIBLE);
                               return;
                        }
                        case "image": {
                               // Image format loads the barcode's image URL into the footer image;
                               // the other views keep their current text and visibility.
                               RequestCreator load = Picasso.get().load(barcodeData.getImageUrl());
                               DetailBinding3 binding = fragment.binding;
                               if (binding == null) {
                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                  throw null;
                               }
                               load.into((ImageView) binding.footerView);
                               return;
                        }
                        case "ean_13":
                        case "code_128":
                        case "PDF 417 (beta)":
                        case "ean_8":
                        case "upc_a":
                        case "upc_e":
                        case "qr_code": {
                               DetailBinding3 binding;
                               int width;
                               // QR codes are drawn square using the footer's height for both
                               // sides, while linear formats span the screen width. Example: a
                               // footer 400 tall and a screen 1080 wide give 400 x 400 for qr_code
                               // and 1080 x 400 for code_128.
                               if (StringUtils.equals(barcodeData.getEncodeFormat(), "qr_code", true)) {
                                  binding = fragment.binding;
                                  if (binding == null) {
                                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                                     throw null;
                                  }
                                  width = binding.footerView.getHeight();
                               } else {
                                  width = fragment.getResources().getDisplayMetrics().widthPixels;
                               }
                               binding = fragment.binding;
                               if (binding == null) {
                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                  throw null;
                               }
                               int height = binding.footerView.getHeight();
                               // The generator gets width, height, value and format. A footer that
                               // has not been laid out yet reports a height of 0.
                               BarcodeGenerator qrCodeGen = new BarcodeGenerator(width, height, barcodeData.getValue(), barcodeData.getEncodeFormat());
                               try {
                                  // lets the compiler accept the WriterException catch below
                                  if (false) {
                                     throw (WriterException) null;
                                  }
                                  Bitmap qrBitmap = qrCodeGen.generate();
                                  binding = fragment.binding;
                                  if (binding == null) {
                                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                                     throw null;
                                  }
                                  ((ImageView) binding.footerView).setImageBitmap(qrBitmap);
                                  binding = fragment.binding;
                                  if (binding == null) {
                                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                                     throw null;
                                  }
                                  binding.valueText.setText(barcodeData.getValue());
                                  binding = fragment.binding;
                                  if (binding == null) {
                                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                                     throw null;
                                  }
                                  View encodeValue = binding.valueText;
                                  AppVersion.AppConfig config = (AppVersion.AppConfig) this.argument;
                                  // A null config shows the code value; the value is hidden only
                                  // when the config sets hideCouponCodeValue.
                                  encodeValue.setVisibility(config != null && config.hideCouponCodeValue ? View.GONE : View.VISIBLE);
                                  binding = fragment.binding;
                                  if (binding == null) {
                                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                                     throw null;
                                  }
                                  binding.footerView.setVisibility(View.VISIBLE);
                                  binding = fragment.binding;
                                  if (binding == null) {
                                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                                     throw null;
                                  }
                                  ((TextView) binding.statusText).setVisibility(View.GONE);
                                  return;
                               } catch (IllegalArgumentException e) {
                                  String message = e.getMessage();
                                  DialogHelper.showErrorDialog(fragment.getContext(), message);
                                  return;
                               } catch (WriterException e) {
                                  String message = e.getMessage();
                                  DialogHelper.showErrorDialog(fragment.getContext(), message);
                                  return;
                               }
                        }
                        default:
                            break;
                        }
                    }

                    // unknown or missing format: show the value as plain text
                    DetailBinding3 binding = fragment.binding;
                    if (binding == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                       throw null;
                    }
                    ((TextView) binding.statusText).setText(barcodeData.getValue());
                    // Unlike the text format, this fallback does not change the text color.
                    binding = fragment.binding;
                    if (binding == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                       throw null;
                    }
                    binding.valueText.setVisibility(View.GONE);
                    binding = fragment.binding;
                    if (binding == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                       throw null;
                    }
                    binding.footerView.setVisibility(View.GONE);
                    binding = fragment.binding;
                    if (binding == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                       throw null;
                    }
                    ((TextView) binding.statusText).setVisibility(View.VISIBLE);
                 } else {
                    // No barcode: only the footer image is hidden and all other views are left
                    // untouched.
                    DetailBinding3 binding = fragment.binding;
                    if (binding == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                       throw null;
                    }
                    ((View) binding.footerView).setVisibility(View.GONE);
                 }
                 break;
            }
            case 21: {
                RedeemFragment fragment = (RedeemFragment) this.target;
                Intrinsics.checkNotNullParameter((Object) fragment, "this$0");

                // Redeem data is fetched twice, once for the type and once for the value. The
                // display rules match the coupon branch, keyed on the barcode type.
                String barcodeType = fragment.getRedeemData().getBarcodeType();
                String barcode = fragment.getRedeemData().getBarcode();

                if (barcodeType != null) {
                    // Exact string match; a null type or an unlisted one falls through to the
                    // plain-text block.
                    switch (barcodeType) {
                    case "text": {
                           DetailBinding3 binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           binding.statusText.setText(barcode);
                           binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           binding.statusText.setTextColor(Color.parseColor(AppRoutes.primaryColor));
                           binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           binding.valueText.setVisibility(View.GONE);
                           binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           ((ImageView) binding.footerView).setVisibility(View.GONE);
                           binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           binding.statusText.setVisibility(View.VISIBLE);
                           return;
                    }
                    case "image": {
                           // For the image type, the barcode string itself is the URL handed to
                           // the image loader.
                           RequestCreator load = Picasso.get().load(barcode);
                           DetailBinding3 binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           load.into((ImageView) binding.footerView);
                           return;
                    }
                    case "ean_13":
                    case "code_128":
                    case "PDF 417 (beta)":
                    case "ean_8":
                    case "upc_a":
                    case "upc_e":
                    case "qr_code": {
                           DetailBinding3 binding;
                           int width;
                           // Only qr_code uses the footer's height for both sides; any other
                           // listed type uses the screen width with the footer's height.
                           if (barcodeType.equalsIgnoreCase("qr_code")) {
                              binding = fragment.binding;
                              if (binding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }
                              width = ((ImageView) binding.footerView).getHeight();
                           } else {
                              width = fragment.getResources().getDisplayMetrics().widthPixels;
                           }
                           binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           int height = ((ImageView) binding.footerView).getHeight();
                           BarcodeGenerator imgCodeGen = new BarcodeGenerator(width, height, barcode, barcodeType);
                           try {
                              // lets the compiler accept the WriterException catch below
                              if (false) {
                                 throw (WriterException) null;
                              }
                              Bitmap imageBitmap = imgCodeGen.generate();
                              binding = fragment.binding;
                              if (binding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }
                              ((ImageView) binding.footerView).setImageBitmap(imageBitmap);
                              binding = fragment.binding;
                              if (binding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }
                              binding.valueText.setText(barcode);
                              binding = fragment.binding;
                              if (binding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }
                              View encodedText = binding.valueText;
                              AppVersion.AppConfig config = (AppVersion.AppConfig) this.argument;
                              // A null config shows the barcode text; it is hidden only when the
                              // config sets hideCouponCodeValue.
                              encodedText.setVisibility(config != null && config.hideCouponCodeValue ? View.GONE : View.VISIBLE);
                              binding = fragment.binding;
                              if (binding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }
                              ((ImageView) binding.footerView).setVisibility(View.VISIBLE);
                              binding = fragment.binding;
                              if (binding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }
                              binding.statusText.setVisibility(View.GONE);
                              return;
                           } catch (IllegalArgumentException e) {
                              DialogHelper.showErrorDialog(fragment.getContext(), e.getMessage());
                              return;
                           } catch (WriterException e) {
                              DialogHelper.showErrorDialog(fragment.getContext(), e.getMessage());
                              return;
                           }
                    }
                    default:
                        break;
                    }
                }

                // unknown or missing type: show the barcode as plain text
                DetailBinding3 binding = fragment.binding;
                if (binding == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
                }
                // The fallback shows the raw barcode without applying the primary color.
                binding.statusText.setText(barcode);
                binding = fragment.binding;
                if (binding == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
                }
                binding.valueText.setVisibility(View.GONE);
                binding = fragment.binding;
                if (binding == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
                }
                ((ImageView) binding.footerView).setVisibility(View.GONE);
                binding = fragment.binding;
                if (binding == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
                }
                binding.statusText.setVisibility(View.VISIBLE);
                return;
            }
             case 22: {
              BottomSheetBehavior behavior = (BottomSheetBehavior) this.target;
              Intrinsics.checkNotNullParameter((Object) behavior, "$bottomSheetBehavior");
              StoreDetailFragment fragment = (StoreDetailFragment) this.argument;
              Intrinsics.checkNotNullParameter((Object) fragment, "this$0");
              MapBinding binding = fragment.binding;
              if (binding == null) {
                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                 throw null;
              }
              // Peek height is 64 dp in pixels plus the image height minus the footer text height.
              // Example: if 64 dp converts to 128 px, a 500 px image and 100 px footer text give
              // 128 + 400 = 528.
              int height = ((FrameLayout) binding.primaryImage).getHeight();
              binding = fragment.binding;
              if (binding == null) {
                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                 throw null;
              }
              float offset = height - binding.footerText.getHeight();
              behavior.setPeekHeight(MathUtils.roundToInt(DensityUtils.dpToPx(64, fragment.requireContext()) + offset));
              return;
             }

             case 23: {
             StreamMediaPeriod period = (StreamMediaPeriod) this.target;
             StreamHeaders headers = period.streamHeaders;

            SeekInfo seekInfo = (SeekInfo) this.argument;

           // When stream headers exist, the incoming seek info is replaced by a fixed one built
           // with the same sentinel duration that the live test below compares against. Otherwise
           // the given seek info is kept.
           period.seekInfo = headers == null ? seekInfo : new FixedSeekInfo(-9223372036854775807L);
            // Duration always comes from the argument's seek info, even when the stored one was
            // replaced.
            period.durationUs = seekInfo.getDurationUs();
            boolean isLive;
            // Live only when the stream length is not known and the duration equals that sentinel.
            // Live gives data type 7, and anything else gives 1.
            if (!period.lengthKnown && seekInfo.getDurationUs() == -9223372036854775807L) {
               isLive = true;
            } else {
               isLive = false;
            }
            period.isLive = isLive;
            period.dataType = isLive ? 7 : 1;
            
            // Once prepared, the listener gets the duration, the seekability of the argument's
            // seek info and the live flag. Before that, the period tries to finish preparing
            // instead.
            if (period.prepared) {
               long position=period.durationUs;
               boolean dvrSeek=seekInfo.isSeekable();
               boolean canSeekForAd=period.isLive;
               period.listener.onSourceInfoRefreshed(position,dvrSeek,canSeekForAd);
            } else {
               period.maybeFinishPrepare();
             }

              break;
             }

          case 24:
             initializeAnalytics();
            
            break;
          case 25: {
            ReportSender sender = (ReportSender) target;
            sender.getClass();
            // Requests an upload built from the transport's base context raised to the highest
            // priority, with 1 as the second argument.
            try {
               EventTransport transport = sender.transport;
               Priority priority = Priority.HIGHEST;
               DeliveryContext deliveryContext = transport.baseContext.withPriority(priority);
               DeliveryRuntime.getInstance().uploader.upload(deliveryContext, 1);
            } catch(Exception e) {
               
            }

             // Any exception from the upload step is dropped, so the latch is still counted down
             // and whoever waits on it is released whether or not the upload worked.
             CountDownLatch cons = (CountDownLatch)argument;

            cons.countDown();
            break;
          }
         case 26:
             // Passes the drawing state in the argument to the annotation view's static helper b.
             AnnotationView.b((AnnotationView) target, (DrawingState) this.argument);
             break;
         case 27: {
             SerialTaskQueue queue = (SerialTaskQueue) this.target;
             Runnable runnable = (Runnable) this.argument;
             queue.getClass();
             // runNext sits in finally, so the queue moves on to its next task even when this
             // runnable throws; the exception still propagates afterwards.
             try {
                 runnable.run();
             } finally {
                 queue.runNext();
             }
             break;
         }
          case 28: {
            TaskDispatcher dispatcher = (TaskDispatcher)this.target;
            dispatcher.getClass();

            int sdkVersion = PlatformInfo.sdkVersion;
            DetailHost host = ((HostCallbacks)dispatcher.getPrimary()).host;
            // The frame metadata is stored on the host before being sent to listeners as event 25,
            // so listeners that read the host see the new value.
            VideoFrameMetadata metadata = host.frameMetadata = (VideoFrameMetadata)this.argument;
            MetadataEvent event = new MetadataEvent(metadata);
            host.listeners.sendEvent(25, event);
            break;
          }

            // Reached by opcode 29 and by any other unlisted value; it expects a dispatcher and a
            // counter snapshot.
            default: {
          TaskDispatcher dispatcher = (TaskDispatcher)this.target;
          CounterSnapshot counters = (CounterSnapshot)this.argument;
          dispatcher.getClass();
            // The empty synchronized block acquires and releases the counters' monitor. Writes
            // another thread made while holding that monitor are therefore visible before the
            // counters are sent.
            synchronized(counters){}

          HostCallbacks callbacks = (HostCallbacks)dispatcher.getPrimary();

          int sdkVersion = PlatformInfo.sdkVersion;
          EventCollector collector = callbacks.host.analyticsCollector;
          // An event time is built for the collector's current period and sent with code 1020,
          // wrapping the counters with 15.
          EventTimestamp eventTime = collector.createEventTime((PeriodKey) collector.periodTracker.currentPeriod);

          collector.sendEvent(eventTime, 1020, new EventDispatch(eventTime, counters, 15));
          break;
            }
   }
  }
}
