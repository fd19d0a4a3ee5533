/*
 * Bundles many unrelated callback roles behind one class, picking each role by the constructor
 * used and the kind number it stores. The value field is the one piece of state: depending on the
 * constructor it may hold a layout manager, a button, a JSON object, a closeable resource, an
 * activity, a startup task, a component pair, or a map, cache or pending holder. Each method that
 * reads value casts it to the type its role expects. Among the methods, only onAction and
 * subscribe branch on kind; setJson and showWelcomeMessage replace value later.
 */
package app.camera;

import app.async.ResultCallback;
import app.batch.ListProcessor;
import app.cache.TimedCache;
import app.clock.TimeSource;
import app.core.CloseableResource;
import app.core.LogHelper;
import app.logging.Logger2;
import app.disposables.Subscription;
import app.failures.WrappedRuntimeException;
import app.hierarchy.HierarchyTask;
import app.holders.PendingHolder;
import app.ids.Ids;
import app.init.Initializer;
import network.ActionListener;
import events.InvocationEvent;
import app.items.ItemSource;
import app.items.ItemValue;
import app.json.JsonHolder;
import app.layout.BoundsCallback;
import app.layout.ItemLayoutParams;
import app.layout.ListLayoutManager;
import app.parcel.ParcelHelper;
import app.popup.PopupCallback;
import app.prompt.PromptHandler;
import app.prompt.WelcomeAction;
import app.welcome.WelcomeTask;
import app.reactive.EmitterSource;
import app.remote.RemoteServiceProxy;
import app.scheduler.UiScheduler;
import app.screens.ScreenshotCallback;
import app.screenshot.ScreenshotListener;
import settings.InvocationSettings;
import app.sharing.ShareConfig;
import app.sharing.ShareTarget;
import app.startup.StartupTask;
import app.storage.StorageAdapter;
import app.streams.Emitter;
import app.tags.TagCallback;
import app.taskapi.PendingTask;
import app.taskapi.TaskGroups;
import app.taskapi.TaskStep;
import app.work.WorkEvent;
import app.work.WorkStore;
import sessions.DatabaseSession;
import app.wrapper.HierarchyState;
import app.wrapper.ScreenTracker;
import app.wrapper.SdkState;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.measurement.BinderProxyBase;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.torlarel.app.fragment.RecoverAccountCallback;
import com.torlarel.app.fragment.TabPagerAdapter;
import com.torlarel.app.fragment.RewardsTabsFragment;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.util.ErrorLogger;
import app.util.SettingsBridge;

public final class CompositeHandler implements
    ResultCallback,
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder,
    EmitterSource,
    PromptHandler,
    ScreenshotCallback,
    TaskStep,
    ItemSource,
    HierarchyTask,
    com.instabug.featuresrequest.ui.custom.CustomViewListener,
    ActionListener,
    TagCallback,
    BoundsCallback,
    JsonHolder,
    PopupCallback {

  /**
   * Chooses the branch in onAction (22 versus any other) and subscribe (2 versus any other); the
   * int constructor also uses it to pick the initial value, and the other constructors fix it at
   * 29, 15, 10 or 16.
   */
  public final int kind;
  /**
   * Mutable slot whose runtime type is set by the constructor; a method meant for another role
   * fails with ClassCastException when it casts a value of the wrong type.
   */
  public Object value;

  /**
   * Treats the incoming data as a list and returns whatever TaskGroups.combine builds from it;
   * non-list data fails the cast.
   */
  @Override
  public final PendingTask then(Object data) {
    var contexts = (List) data;

    return TaskGroups.combine(contexts);
  }

  /**
   * Writes the single int 0 into the parcel obtained from the proxy in value and passes it back to
   * the proxy with 0x12; a RemoteException is rethrown as an unchecked WrappedRuntimeException
   * (first argument 2), so callers need no throws clause.
   */
  public final void sendRemoteCall() {

      try {
        if (false) {
          throw (RemoteException) null;
        }
        RemoteServiceProxy connection = (RemoteServiceProxy) value;

        Parcel params = connection.K();
        int marker = ParcelHelper.INIT_MARKER;
        int localVar = 0;
        params.writeInt(localVar);
        connection.O(params, 0x12);
      } catch (RemoteException e) {
        throw new WrappedRuntimeException(2, e);
      }

  }

  /**
   * Ignores the index and returns value as the item, so every index yields the same ItemValue.
   */
  @Override
  public final ItemValue get(int index) {
    return (ItemValue) value;
  }

  /**
   * Child and parent bounds come from the ListLayoutManager in value and are measured vertically,
   * along top and bottom edges.
   */
  @Override
  public final View getChildAt(int index) {
    return ((ListLayoutManager) value).getChildAt(index);
  }

  /**
   * Returns the child's top edge pushed outward by the inset stored in its ItemLayoutParams and by
   * its top margin; top 100, inset 8 and margin 4 give 88. The view must carry ItemLayoutParams or
   * the casts fail.
   */
  @Override
  public final int getChildStart(View view) {
    ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();

    ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
    Rect insets = params.insets;
    int insetTop = insets.top;

    int margin = layoutParams.topMargin;
    return view.getTop() - insetTop - margin;
  }

  /**
   * Mirror of getChildStart at the bottom edge: bottom 300 plus inset 8 plus margin 4 gives 312.
   */
  @Override
  public final int getChildEnd(View view) {
    ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();

    ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
    Rect insets = params.insets;
    int insetBottom = insets.bottom;

    int margin = layoutParams.bottomMargin;
    return view.getBottom() + insetBottom + margin;
  }

  @Override
  public final int getParentStart() {
    return ((ListLayoutManager) value).getStartPadding();
  }

  /**
   * The usable end is the manager's size minus its end padding, for example 1000 - 16 = 984,
   * pairing with getParentStart, which returns the start padding.
   */
  @Override
  public final int getParentEnd() {
    var layoutManager = (ListLayoutManager) value;
    return layoutManager.size - layoutManager.getEndPadding();
  }

  /**
   * The result is a Void, so success carries no data and nothing further is done.
   */
  @Override
  public final void onSuccess(Object obj) {
    Void it = (Void) obj;
  }

  /**
   * Builds square layout params for the collapsed button, width and height both from
   * collapsedSizeOf; paddings 16 and 20 with a 24-pixel icon give 56 by 56.
   */
  @Override
  public final ViewGroup.LayoutParams getLayoutParams() {
    var extFab = (ExtendedFloatingActionButton) value;
    int collapsedSize = collapsedSizeOf(extFab);
    int size = collapsedSizeOf(extFab);
    return new ViewGroup.LayoutParams(collapsedSize, size);
  }

  @Override
  public final Object getJson() {
    var json = (JSONObject) value;
    return json;
  }

  /**
   * Height, width and both paddings below report the collapsed button's dimensions, computed from
   * its paddings and icon size rather than its current measured size.
   */
  @Override
  public final int getHeight() {
    return collapsedSizeOf((ExtendedFloatingActionButton) value);
  }

  @Override
  public final int getWidth() {
    return collapsedSizeOf((ExtendedFloatingActionButton) value);
  }

  @Override
  public final int getPaddingEnd() {
    return collapsedPaddingOf((ExtendedFloatingActionButton) value);
  }

  @Override
  public final int getPaddingStart() {
    return collapsedPaddingOf((ExtendedFloatingActionButton) value);
  }

  /**
   * Replaces value with the given object, which getJson then returns as is.
   */
  @Override
  public final void setJson(JSONObject json) {
    var jinfo = json;
    value = jinfo;
  }

  public final void onAttach(WorkEvent state) {}

  public final void onDetach(WorkEvent state) {}

  /**
   * Completes the PendingTask kept in the PendingHolder with a null result; the int constructor
   * with kind 8 is the shown path that puts a PendingHolder in value.
   */
  public final void completePending() {
    var save = (PendingTask) ((PendingHolder) value).task;
    save.complete(null);
  }

  public final WorkStore getWorkStore() {
    return (WorkStore) value;
  }

  /**
   * Logs the saved file's URI at verbose level, then passes it to the ScreenshotListener in value,
   * skipping the call when value is null.
   */
  @Override
  public final void onSaved(Uri uri) {
    Uri uri2 = uri;
    var logTag = "Saving screenshot file to: " + uri2.toString();

    ErrorLogger.verbose("IBG-Core", logTag);

    ScreenshotListener tracker = (ScreenshotListener) value;
    if (tracker != null) {
      tracker.onScreenshotSaved(uri2);
    }
  }

  /**
   * Closes the resource in value; anything close throws, checked or not, escapes unchanged through
   * rethrowUnchecked, while the failure passed in is only the trigger and is not rethrown.
   */
  @Override
  public final void onFailure(Throwable throwable) {
    try {
      ((CloseableResource) value).close();
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Kind 22 walks from value through the tagged holder, session and delegate holder to the tabs
   * fragment, moves its pager to page index 2 and then tells the pager's adapter its data changed;
   * every other kind asks the recover-account callback's owner to request a recovery email.
   */
  @Override
  public final void onAction() {
    switch (kind) {
      case 22:
        var outer = ((app.features.TaggedHolder) value).primary;

        var parent = ((DatabaseSession) outer).holder;
        var holder = (app.wrapper.DelegateHolder) parent;
        var tabsFragment = (RewardsTabsFragment) ((TabPagerAdapter) holder.delegate).host;
        tabsFragment.viewPager.setCurrentItem(2);

        var adapter = ((RewardsTabsFragment) ((TabPagerAdapter) holder.delegate).host).viewPager.getAdapter();
        adapter.notifyDataSetChanged();
        break;
      default:
        ((RecoverAccountCallback) value).owner.requestRecoveryEmail();
    }
  }

  /**
   * Fixed identity for the work-store role: the default id, no name ever matches, and version 1.
   */
  public final UUID getId() {
    var id = Ids.DEFAULT_ID;
    return id;
  }

  public final boolean matches(String name) {
    return false;
  }

  public final int getVersion() {
    return 1;
  }

  @Override
  public final void onCancel() {
    int type = kind;
  }

  private void noop() {}

  /**
   * Logs the throwable under a screenshot-saving error message and does not rethrow it.
   */
  @Override
  public final void onError(Throwable throwable) {
    LogHelper.logError("IBG-Core", new StringBuilder("Error while saving screenshot: "), throwable);
  }

  private void skip() {}

  /**
   * Logs the hierarchy state in value and stores it through SettingsBridge under the
   * VIEW_HIERARCHY_V2 key; value must be a HierarchyState or null.
   */
  @Override
  public final void run() {
    var state = (HierarchyState) value;
    ErrorLogger.debug("IBG-BR", "setViewHierarchyState: " + state);
    SettingsBridge.setState("VIEW_HIERARCHY_V2", state);
  }

  /**
   * Builds a multi-line message holding the welcome state and the message of a fresh
   * ActivityNotFoundException, then hands both to Logger2.log; for state 1 the text ends with the
   * lines "due to error at:" and "OnboardingActivity".
   */
  public static final void logWelcomeFailure(CompositeHandler handler, int welcomePageState) {

    var builder = new StringBuilder();
    builder.append("Failed to show welcome message with state: ").append(welcomePageState);
    builder.append("\ndue to error at: ");
    Throwable throwable = new ActivityNotFoundException("OnboardingActivity");
    builder.append('\n');

    String message = throwable.getMessage();
    // StringBuilder would append a null message as the text "null", so an empty string is used
    // instead.
    if (message == null) {
      message = "";
    }
    builder.append(message);

    String throwableMessage = builder.toString();

    var ex = throwable;
    Logger2.log(0, throwableMessage, ex);
  }

  /**
   * Either schedules the welcome task on the main scheduler or logs why it cannot; the checks run
   * in order (SDK disabled, state 2, then no usable invocation event) and each sets the warning
   * logged at the end.
   */
  public void showWelcomeMessage(int state) {
    String message;
    if (!SdkState.isEnabled()) {
      message = "Cannot show intro message while SDK is Disabled";
    } else if (state == 2) {
      message = "Cannot show onboarding message while WelcomeMessageState is DISABLED";
    } else {
      InvocationEvent[] events = InvocationSettings.getInstance().getEvents();
      // Null or empty events and a lone NONE event all fall through to the NONE warning; NONE
      // listed beside other events still proceeds.
      if (events != null && events.length != 0) {
        InvocationEvent[] currentEvents = InvocationSettings.getInstance().getEvents();
        if (currentEvents != null
            && (currentEvents.length != 1 || currentEvents[0] != InvocationEvent.NONE)) {
          WelcomeTask task;
          // With settings not ready and nothing scheduled yet, a mode-0 task is built; otherwise
          // deferred settings hand the work to the screen tracker and return, and an existing
          // Subscription in value stops a second schedule before a mode-1 task is built.
          if (!SettingsBridge.isReady() && (Subscription) value == null) {
            task = new WelcomeTask(this, state, 0);
          } else {
            if (SettingsBridge.isDeferred()) {
              // Without a tracker instance the deferred request is dropped and nothing is
              // scheduled.
              ScreenTracker tracker = ScreenTracker.getInstance();
              if (tracker != null) {
                tracker.runWhenReady(new WelcomeAction(state, this, 0));
              }
              return;
            }
            if ((Subscription) value != null) {
              return;
            }
            task = new WelcomeTask(this, state, 1);
          }
          // The Subscription returned by scheduling is kept in value; it is what the null checks
          // above test to avoid scheduling twice.
          value = UiScheduler.MAIN.schedule(task);
          return;
        }
      }
      message = "Cannot show onboarding message while invocation event is NONE";
    }
    ErrorLogger.warn("IBG-BR", message);
  }

  /**
   * Kind 2 starts the initializer before emitting the startup task in value and completing, so
   * subscribers see the task only after start has run. Any other kind treats value as an Activity
   * and emits one blank bitmap sized to the display minus the side cutout insets.
   */
  @Override
  public void subscribe(Emitter emitter) {
    switch (kind) {
      case 2:
        Initializer.getInstance().start();

        var runnable = (StartupTask) value;
        emitter.onNext(runnable);
        emitter.onComplete();
        break;

      default:
        Activity activity = (Activity) value;
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        int width = 0;
        int height;
        // A missing display, resources or metrics leaves both sizes at 0; Bitmap.createBitmap
        // rejects a zero size with IllegalArgumentException, which the catch below turns into
        // onError.
        if (defaultDisplay == null || activity.getResources() == null
            || activity.getResources().getDisplayMetrics() == null) {
          height = 0;
        } else {
          Display display = activity.getWindowManager().getDefaultDisplay();
          Point point = new Point();
          if (display != null) {
            // getRealSize reports the full physical display size including system decorations; a
            // null display leaves the point at 0 by 0.
            display.getRealSize(point);
          }
          int sdkVersion = Build.VERSION.SDK_INT;
          Pair safeInsets = null;
          // Cutout insets are read only from API 29 on, and from API 30 they are skipped when the
          // window's cutout mode is 1 or 3, keeping the full width; on API 28 none are read.
          if (sdkVersion >= 28) {
            int layoutInDisplayCutoutMode = activity.getWindow().getAttributes().layoutInDisplayCutoutMode;
            if ((sdkVersion < 30 || layoutInDisplayCutoutMode != 3 && layoutInDisplayCutoutMode != 1)
                && sdkVersion >= 29) {
              DisplayCutout displayCutout = activity.getWindowManager().getDefaultDisplay().getCutout();
              if (displayCutout != null) {
                safeInsets = new Pair<>(displayCutout.getSafeInsetLeft(), displayCutout.getSafeInsetRight());
              }
            }
          }
          if (safeInsets != null) {
            int left = (Integer) safeInsets.first;
            width = ((Integer) safeInsets.second).intValue() + left;
          }
          // Width is the real width minus both side safe insets: a 1080-pixel display with insets
          // 0 and 120 gives 960, and with no insets the full 1080.
          width = point.x - width;
          height = point.y;
        }
        // ARGB_8888 takes 4 bytes per pixel, so this estimates the full-quality bitmap's size;
        // casting width to long first keeps width times height times 4 from overflowing int.
        int radius4Bit = 4;

        long numerator = (long) width * height * radius4Bit;

        long free;

        try {
          ActivityManager manager = (ActivityManager) activity.getSystemService("activity");
          ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
          manager.getMemoryInfo(mi);

          free = mi.availMem;
          // When the estimate is below the memory the system reports as available, a 4-byte
          // ARGB_8888 bitmap is made, otherwise a 2-byte RGB_565 one; 1080 by 2400 gives an
          // estimate of 10,368,000 bytes.
          if (numerator < free) {
            Bitmap config32 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            emitter.onNext(config32);
          } else {
            Bitmap bitmap16 = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            emitter.onNext(bitmap16);
          }
        } catch (IllegalArgumentException | OutOfMemoryError exception) {
          ErrorLogger.error(
              "IBG-Core",
              "Something went wrong while capturing " + exception.getMessage(),
              exception);
          emitter.onError(exception);
        }
        break;
    }
  }

  public final StorageAdapter getStorage() {
    return null;
  }

  /**
   * Stores only the kind; value starts as null until setJson or showWelcomeMessage fills it.
   */
  public CompositeHandler(int kind, boolean zero) {
    this.kind = kind;
  }

  /** A holder of one target: kind 21 the NavigationBaseActivity that a manage-plan screen uses. */
  public CompositeHandler(int kind, Object target) {
    this.kind = kind;
    this.value = target;
  }

  /**
   * The view-model component builder handed to HiltViewModelFactory (app.util.HiltViewModelHelper):
   * kind 29, holding the application and activity components it builds from.
   */
  public CompositeHandler(app.di2.SingletonComponent appComponent, app.di2.ScopedComponent activityScope) {
    // Keeps both components in an array; only element 0, the application component, is read, and
    // only when the delegate builder is first needed.
    this.kind = 29;
    this.value = new Object[] {appComponent, activityScope};
  }

  /** Kind 29: the Hilt view-model component builder (app.di2.ViewModelComponentBuilderImpl) it delegates to. */
  private app.di2.ViewModelComponentBuilderImpl viewModelBuilder;

  /**
   * Creates the delegate builder lazily on first use and then reuses it, so savedStateHandle and
   * viewModelLifecycle settings accumulate on the same builder that build uses; value must still
   * be the array from the component constructor.
   */
  private app.di2.ViewModelComponentBuilderImpl viewModelBuilder() {
    if (viewModelBuilder == null) {
      viewModelBuilder = new app.di2.ViewModelComponentBuilderImpl((app.di2.SingletonComponent) ((Object[]) value)[0]);
    }
    return viewModelBuilder;
  }

  /**
   * Each setter forwards to the delegate and returns this handler rather than the delegate, so
   * chained calls keep passing through it.
   */
  @Override
  public dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
    viewModelBuilder().savedStateHandle(handle);
    return this;
  }

  @Override
  public dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
    viewModelBuilder().viewModelLifecycle(lifecycle);
    return this;
  }

  @Override
  public dagger.hilt.android.components.ViewModelComponent build() {
    return viewModelBuilder().build();
  }

  /**
   * Kind 15 handler keeping the list processor in value.
   */
  public CompositeHandler(ListProcessor colHandler, int unused1, int unused2) {
    kind = 15;
    value = colHandler;
  }

  /**
   * Kind 10 handler keeping the share target in value.
   */
  public CompositeHandler(ShareTarget target, ShareConfig config) {
    kind = 10;
    this.value = target;
  }

  /**
   * Kind 16 handler keeping the consents manager in value.
   */
  public CompositeHandler(com.instabug.bug.userConsent.UserConsentsManager manager) {
    kind = 16;
    value = manager;
  }

  /**
   * Initial value by kind: 8 gets a PendingHolder built with 5, 14 a TimedCache on the default
   * time source in minutes, and any other kind an empty HashMap.
   */
  public CompositeHandler(int kind) {
    this.kind = kind;
    int type = kind;
    switch (type) {
      case 8:
        var payLock = new PendingHolder(5);
        value = payLock;
        break;
      case 14:
        var timeUnit = TimeUnit.MINUTES;
        var controller = new TimedCache(TimeSource.DEFAULT, timeUnit);
        Object controllerObj = controller;
        value = controllerObj;
        break;
      default:
        var map = new HashMap<>();
        value = map;
    }
  }

  /**
   * Rethrows any throwable without wrapping or declaring it: T is inferred as RuntimeException at
   * the call site and the cast is erased, so a checked exception passes through unchanged. It
   * never returns; callers write throw before the call only so the compiler sees the branch end.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /** As an SDK request listener (network.ActionListener), no kind of this handler reads raw answers. */
  @Override
  public void onJsonResponse(Object response) {
  }

  @Override
  public void onResponse(Object response) {
  }

  /**
   * Request failures are only logged with their exception, never retried or rethrown here.
   */
  @Override
  public void onError(java.io.IOException exception) {
    LogHelper.logError("IBG-Core", new StringBuilder("Request failed: "), exception);
  }

  @Override
  public void onFinished() {
  }

  /**
   * The extended button's collapsed (icon-only, square) size: its icon plus the smaller of its
   * start and end padding on each side.
   */
  private static int collapsedSizeOf(ExtendedFloatingActionButton fab) {
    // With start padding 16, end padding 20 and a 24-pixel icon the size is 16 * 2 + 24 = 56.
    return Math.min(fab.getPaddingStart(), fab.getPaddingEnd()) * 2 + fab.getIconSize();
  }

  /** The padding around the icon of the collapsed button. */
  private static int collapsedPaddingOf(ExtendedFloatingActionButton fab) {
    // Always equals the smaller of the two paddings, since the size adds it twice around the icon:
    // (56 - 24) / 2 = 16 for the example above.
    return (collapsedSizeOf(fab) - fab.getIconSize()) / 2;
  }
}
