/*
 * Routes many unrelated callbacks through one object. The constructor stores a kind and a target,
 * and each method casts target to the type it needs, so a method must only be called on an
 * instance whose target has that type or the cast throws. kind picks the branch only in
 * onResponse, onError, onConfirm and the one-argument constructor; the other methods ignore it.
 * The work covers upload and voting responses, image-load option rules, a compare-and-set state
 * holder, RecyclerView position bookkeeping for attached and cached holders, menu panel events,
 * camera calls passed straight to target, and hashing an integer into a digest.
 */
package app.bridge;

import app.common.PermissionCoroutine;
import app.common.ResponseLog;

import app.camera3.LifecycleScopeKt;

import app.flow.FlowHelper;
import app.flow.StateHolder;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.camera.core.impl.SessionConfig;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.T1_2;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.torlarel.app.activity.NavigationActionHandler;
import com.torlarel.app.fragment.LoyaltyCardFragment3;

import app.media.CameraListener;
import app.media.CompositeSource;
import app.media.SourceItem;

import androidx.recyclerview.widget.RecyclerViewAccess;
import app.recycler.UpdatePayload;


import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.states.FlowFailure;
import app.states.FlowIdle;
import app.states.FlowLoaded;
import app.states.FlowState;
import app.states.FlowValues;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.PointerInputBox;
import app.util.MapWrapper;
import app.util.ErrorLogger;

import network.Request;
import network.RequestBuilder;
import app.network.RequestCallbacks;

import app.tasks3.ResultAggregator;
import app.tasks3.ResultItem;

import anr.AnrRecord;
import app.anrdb.AnrStore;
import app.dispatch.UploadDispatcher;
import app.session.SessionManager;
import app.ui3.ThemeConfig;

import app.image.CacheRule;
import app.image.DefinedValues;
import app.image.LoadOptions;
import app.image.LoadRequest;
import app.image.RequestKeys;
import app.image.size.PrecisionMode;
import app.image.size.ScaleMode;
import app.image.size.SizeDimension;
import app.image.size.SizeSource;
import app.image.size.TargetSize;
import app.image.size.UndefinedDimension;

import app.keys.TypedKey;
import app.render.CacheKey;
import app.render.RenderContext;
import app.render.RequestExtras;
import app.collections.ArrayUtils;
import app.collections.MapUtils;
import app.bitmap.BitmapConfigs;
import app.bitmap.Capability;
import app.bitmap.FallbackCodec;
import app.bitmap.HardwareGate;
import app.io.FileStore;
import app.slot.ResourceSlot;

import app.errors.UnreachableCaseException;
import app.edit.Editor;
import app.flags.FlagStore;
import app.config.Settings;
import androidx.core.app.ActivityCompat;
import app.core.DialogCallback;
import app.core.DialogHelper;
import app.remote.TorlarelApi;
import app.remote.NotificationRegistrar;
import app.dispatch4.PrefsHolder;
import app.menu.MenuCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.app.PanelState;
import androidx.appcompat.app.WindowDelegate;
import app.wrapper.DelegateHolder;
import app.survey.CountryCallback;
import app.network.SwitchableTask;
import settingsparse.SettingsParser;
import app.features.TaggedHolder;
import crash.CrashReporter;
import com.google.android.gms.tasks.Task;
import app.promise.ResultContinuation;
import com.google.android.gms.tasks.Tasks;
import app.callbacks.TaskListener;
import app.access.ViewCommand;
import app.hooks.StateHook;
import app.digest.DigestUpdater;
import kotlin.jvm.internal.Intrinsics;

public final class MultiplexHandler implements DialogCallback, TaskListener, RequestCallbacks, androidx.camera.core.impl.u_2, CameraListener, ResultContinuation, ViewCommand, MenuCallback, StateHook, DigestUpdater {
    /**
     * Branch selector: 3 picks the ANR path in onResponse and onError, 0 and 10 pick paths in
     * onConfirm, 19 picks the byte-buffer target in the one-argument constructor, and 13 marks the
     * collection-item wrapper.
     */
    public final int kind;
    /**
     * Not final and untyped: each method casts it to its own expected type, and the no-target
     * constructor leaves it null.
     */
    public Object target;

    public MultiplexHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Empty hooks; neither these nor the two IO failure handlers below have any effect.
     */
    private final void onCreate() {
    }

    private final void onPause() {
    }

    private final void onResume() {
    }

    private final void onDestroy() {
    }

    private final void handleReadFailure(IOException exception) {
    }

    private final void handleWriteFailure(IOException exception) {
    }

    public static MultiplexHandler obtainCollectionItem(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        // The parameters are reordered for the platform call, which takes row, row span, column,
        // column span, heading, selected. Heading is always false.
        return new MultiplexHandler(13, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

    private final void cancelPending() {
    }

    /**
     * Each call decrements the shared pending count, and any call that leaves it at zero or below
     * builds the combined source. Example: resources holding 2 and 3 sources give a 5-slot array,
     * with slots 0 to 1 from the first and 2 to 4 from the second.
     */
    public void completeLoad() {
        ResultAggregator resultAggregator = (ResultAggregator) this.target;
        int remaining = resultAggregator.pendingCount - 1;
        resultAggregator.pendingCount = remaining;
        if (remaining > 0) {
            return;
        }
        ResultItem[] resultItemArr = resultAggregator.resources;
        int size = 0;
        for (ResultItem resultItem : resultItemArr) {
            // load() runs before every read of sources, here and in the copy pass. The first pass
            // only sums counts, so the array is sized exactly before anything is copied.
            resultItem.load();
            size += resultItem.sources.count;
        }
        LifecycleScopeKt[] midiDeviceArr = new LifecycleScopeKt[size];
        ResultItem[] resultItemArr2 = resultAggregator.resources;
        int counter = 0;
        for (ResultItem resultItem2 : resultItemArr2) {
            resultItem2.load();
            int count = resultItem2.sources.count;
            int index = 0;
            while (index < count) {
                resultItem2.load();
                midiDeviceArr[counter] = resultItem2.sources.get(index);
                index++;
                counter++;
            }
        }
        // combined is assigned before the listener runs, so onAllLoaded can already read it.
        resultAggregator.combined = new CompositeSource(midiDeviceArr);
        resultAggregator.listener.onAllLoaded(resultAggregator);
    }

    @Override
    public void onResponse(Object response) {
        switch (this.kind) {
            // ANR upload success: marks the report as state 3 both in memory and in the store
            // before dispatching it. Any exception from the store or dispatcher is logged with the
            // report id, not rethrown.
            case 3:
                Boolean success = (Boolean) response;
                AnrRecord report = (AnrRecord) this.target;
                try {
                    ErrorLogger.debug("IBG-CR", "ANR logs uploaded successfully");
                    report.uploadState = 3;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("anr_upload_state", (Integer) 3);
                    AnrStore.update(report.id, contentValues);
                    UploadDispatcher.dispatch(report);
                    return;
                } catch (Exception e) {
                    ErrorLogger.error("IBG-CR", "Error happened while uploading ANR: " + report.id + "attachments.");
                    return;
                }
            // Voting response: logs the status and body, and on 200 parses the body as JSON for
            // the theme config. Any other code goes to onError with the code in the message.
            default:
                RequestResponse result = (RequestResponse) response;
                StringBuilder response2 = ResponseLog.appendPrefix(result, new StringBuilder("Voting request succeeded, Response code: "), "IBG-FR", "Voting succeeded, Response body: ");
                response2.append(result.getResponseBody());
                ErrorLogger.info("IBG-FR", response2.toString());
                if (result.getResponseCode() == 200) {
                    try {
                        // Epoch milliseconds; this is written before the body is checked, so a 200
                        // with a null body still updates last_activity.
                        long now = Calendar.getInstance(Locale.ENGLISH).getTime().getTime();
                        SessionManager.getInstance().getClass();
                        // The timestamp is written only when an editor is available; apply() saves
                        // it asynchronously.
                        if (T1_2.n() != null) {
                            SharedPreferences.Editor editor = (SharedPreferences.Editor) T1_2.n().c;
                            if (editor != null) {
                                editor.putLong("last_activity", now);
                                editor.apply();
                            }
                        }
                        // A null body only logs and returns, so neither onSuccess nor onError is
                        // called in that case.
                        if (result.getResponseBody() == null) {
                            ErrorLogger.error("IBG-FR", "Request response is null");
                            return;
                        }
                        ThemeConfig themeConfig = (ThemeConfig) this.target;
                        String bodyString = (String) result.getResponseBody();
                        themeConfig.onSuccess(new JSONObject(bodyString));
                        return;
                    } catch (JSONException exception) {
                        ErrorLogger.errorWithThrowable("IBG-FR", "voting got JSONException: " + exception.getMessage(), exception);
                        ((ThemeConfig) this.target).onError(exception);
                        return;
                    }
                }
                ((ThemeConfig) this.target).onError(new Throwable("vote request got error with response code:" + result.getResponseCode()));
                return;
        }
    }

    /**
     * Derives load options from a request and a resolved size. Scale falls back to FIT unless both
     * dimensions are defined. Precision uses an explicitly defined value first, then INEXACT only
     * when no size source was defined and the given one is ORIGINAL, otherwise EXACT. The bitmap
     * config is replaced by ARGB_8888 when it fails either validity check.
     */
    public LoadOptions buildImageRequest(LoadRequest request, SizeSource sizeSource, TargetSize size) {
        Context context = request.context;
        SizeDimension width = size.width;
        UndefinedDimension undefined = UndefinedDimension.INSTANCE;
        // Without both dimensions the image can only be fitted.
        ScaleMode scale = !width.equals(undefined) && !size.height.equals(undefined) ? request.scale : ScaleMode.FIT;
        DefinedValues defined = request.defined;
        PrecisionMode definedPrecision = defined.precision;
        PrecisionMode precision = definedPrecision != null
                ? definedPrecision
                : defined.sizeSource == null && Intrinsics.areEqual(sizeSource, SizeSource.ORIGINAL)
                        ? PrecisionMode.INEXACT
                        : PrecisionMode.EXACT;
        TypedKey configKey = RequestKeys.BITMAP_CONFIG;
        Bitmap.Config config = (Bitmap.Config) RequestExtras.fromRequest(request, configKey);
        TypedKey rgb565Key = RequestKeys.ALLOW_RGB565;
        boolean allowRgb565 = (Boolean) RequestExtras.fromRequest(request, rgb565Key);
        TypedKey transformationsKey = RequestKeys.TRANSFORMATIONS;
        boolean noTransformations = ((List) RequestExtras.fromRequest(request, transformationsKey)).isEmpty();
        boolean rgb565 = false;
        // 0 only when transformations exist and the requested config is not in the supported set;
        // with no transformations any config passes this check.
        int configValid = !noTransformations
                && !ArrayUtils.contains(BitmapConfigs.SUPPORTED, (Bitmap.Config) RequestExtras.fromRequest(request, configKey)) ? 0 : 1;
        // 0 when the config is hardware and either the request disallows hardware or target, as a
        // HardwareGate, rejects hardware for this size. Example: a hardware config with
        // ALLOW_HARDWARE false gives 0, and the config becomes ARGB_8888.
        int hardwareValid = PointerInputBox.isHardware((Bitmap.Config) RequestExtras.fromRequest(request, configKey))
                && (PointerInputBox.isHardware((Bitmap.Config) RequestExtras.fromRequest(request, configKey))
                        && !((Boolean) RequestExtras.fromRequest(request, RequestKeys.ALLOW_HARDWARE)).booleanValue()
                        || !((HardwareGate) this.target).allowsHardwareFor(size)) ? 0 : 1;
        // Fall back to a software config when the requested one cannot be used.
        if (configValid == 0 || hardwareValid == 0) {
            config = Bitmap.Config.ARGB_8888;
        }
        // RGB_565 is allowed only when requested, with no transformations, and when the final
        // config is not ALPHA_8.
        if (allowRgb565 && ((List) RequestExtras.fromRequest(request, transformationsKey)).isEmpty() && config != Bitmap.Config.ALPHA_8) {
            rgb565 = true;
        }
        // Starts from the merged default and request extras; only entries whose final value
        // differs from what the request resolves are written, so unchanged settings stay as
        // merged.
        Map map = MapUtils.toMutableMap(MapUtils.plus(request.defaults.extras.values, request.extras.values));
        if (config != (Bitmap.Config) RequestExtras.fromRequest(request, configKey)) {
            if (config != null) {
                map.put(configKey, config);
            } else {
                map.remove(configKey);
            }
        }
        if (rgb565 != ((Boolean) RequestExtras.fromRequest(request, rgb565Key)).booleanValue()) {
            map.put(rgb565Key, rgb565);
        }
        CacheKey extras = new CacheKey(MapWrapper.wrap(map));
        CacheRule diskPolicy = request.diskPolicy;
        CacheRule networkPolicy = request.networkPolicy;
        FileStore fileSystem = request.fileSystem;
        CacheRule memoryPolicy = request.memoryPolicy;
        // The fifth argument, a cache key slot, is passed as null here, whereas withSoftwareConfig
        // keeps the existing one.
        return new LoadOptions(context, size, scale, precision, null, fileSystem, memoryPolicy, diskPolicy, networkPolicy, extras);
    }

    /**
     * A lock-free update: it reads the holder and picks the next value, then retries until
     * compareAndSet succeeds against the value it read. When the current state must be kept,
     * continue jumps to the loop test with flowState still equal to current. The set then just
     * confirms that value and ends the loop, or retries if another thread changed it meanwhile.
     */
    public void setState(FlowState newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        StateHolder stateHolder;
        Object current;
        FlowState flowState;
        do {
            stateHolder = (StateHolder) this.target;
            current = stateHolder.getValue();
            flowState = (FlowState) current;
            // Failures are kept, and a loaded state only moves forward.
            if (flowState instanceof FlowIdle ? false : !Intrinsics.areEqual(flowState, FlowValues.EMPTY)) {
                if (!(flowState instanceof FlowLoaded)) {
                    if (!(flowState instanceof FlowFailure)) {
                        // Only idle, EMPTY, loaded and failure states are expected; any other
                        // state throws.
                        throw new UnreachableCaseException(17);
                    }
                    continue;
                }
                // Example: a loaded state of rank 2 is kept for a new rank of 2 and replaced for a
                // rank of 3.
                if (newState.rank <= flowState.rank) {
                    continue;
                }
            }
            // Reached for idle or EMPTY, or for a loaded state with a strictly higher new rank.
            flowState = newState;
        } while (!stateHolder.compareAndSet(current, flowState));
    }

    /**
     * Returns the same instance unless the stored config is hardware and target, as a
     * HardwareGate, disallows hardware. In that case it copies everything, including the cache
     * key, but swaps the config for ARGB_8888.
     */
    public LoadOptions withSoftwareConfig(LoadOptions options) {
        CacheKey keys = options.extras;
        TypedKey typedKey = RequestKeys.BITMAP_CONFIG;
        boolean changed;
        if (PointerInputBox.isHardware((Bitmap.Config) RequestExtras.fromOptions(options, typedKey)) && !((HardwareGate) this.target).allowsHardware()) {
            Map map = MapUtils.toMutableMap(keys.values);
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            if (config != null) {
                map.put(typedKey, config);
            } else {
                map.remove(typedKey);
            }
            keys = new CacheKey(MapWrapper.wrap(map));
            changed = true;
        } else {
            changed = false;
        }
        if (!changed) {
            return options;
        }
        return new LoadOptions(options.context, options.size, options.scale, options.precision, options.cacheKey, options.fileSystem, options.memoryPolicy, options.diskPolicy, options.networkPolicy, keys);
    }

    @Override
    public void applyTo(Editor editor) {
        // The flag store is loaded before the settings are written, then the editor commits them.
        FlagStore.getInstance().load();
        editor.write((Settings) this.target);
        editor.apply();
    }

    @Override
    public void onError(Object error) {
        switch (this.kind) {
            // ANR upload failure only logs; the report's stored state is left as it was.
            case 3:
                AnrRecord report = (AnrRecord) error;
                ErrorLogger.error("IBG-CR", "Something went wrong while uploading ANR logs");
                return;
            // Voting failure is logged with its throwable and then passed to the theme config's
            // onError, as in the non-200 response path.
            default:
                Throwable exception = (Throwable) error;
                ErrorLogger.errorWithThrowable("IBG-FR", "voting got error: " + exception.getMessage(), exception);
                ((ThemeConfig) this.target).onError(exception);
                return;
        }
    }

    /**
     * Forwards the argument unchanged to target, which must implement the same camera interface;
     * c, f, j, k, l and m below forward the same way.
     */
    @Override
    public void a(SessionConfig.Builder callback) {
        ((androidx.camera.core.impl.u_2) this.target).a(callback);
    }

    @Override
    public void onItemChanged(SourceItem sourceItem) {
        // Which source changed is not passed on; the listener is handed the whole aggregator.
        ResultAggregator resultAggregator = (ResultAggregator) this.target;
        resultAggregator.listener.onItemChanged(resultAggregator);
    }

    @Override
    public androidx.camera.core.impl.G_2 c() {
        return ((androidx.camera.core.impl.u_2) this.target).c();
    }

    @Override
    public void onConfirm() {
        switch (this.kind) {
            // Asks the fragment's activity for fine location permission with request code 0.
            case 0:
                ActivityCompat.requestPermissions(((StoreMapFragment) this.target).requireActivity(), new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0);
                return;
            // Shows a progress dialog, then queues a request to delete all push notifications,
            // giving the callback this handler and the dialog.
            case 10:
                final NavigationActionHandler handler = (NavigationActionHandler) this.target;
                final Dialog progressDialog = DialogHelper.createProgressDialog(handler.activity);
                handler.activity.rtServiceProvider.getClass();
                TorlarelApi backendApi = NotificationRegistrar.rtService;
                if (backendApi != null) {
                    backendApi.deleteAllPushNotifications().enqueue(new T1_2(12, this, progressDialog, false));
                    return;
                } else {
                    // An unset API service throws here; the following throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("rtService");
                    throw null;
                }
            default:
                // Any other kind reloads loyalty cards on the fragment held in the holder's
                // secondary slot.
                LoyaltyCardFragment3.reloadCards((LoyaltyCardFragment3) ((PrefsHolder) this.target).secondary);
                return;
        }
    }

    /**
     * Panels are matched against the root menu, so closing a submenu acts on its top-level panel.
     * A submenu closes its panel with submenus forced closed after the closed notice is sent; a
     * root menu passes on the caller's closeSubmenus flag. Only the first matching panel is
     * handled, and no match does nothing.
     */
    @Override
    public void onMenuClosed(MenuBuilder menuBuilder, boolean closeSubmenus) {
        MenuBuilder root = menuBuilder.getRootMenu();
        boolean isSubMenu = root != menuBuilder;
        if (isSubMenu) {
            menuBuilder = root;
        }
        WindowDelegate windowDelegate = (WindowDelegate) this.target;
        PanelState[] panels = windowDelegate.panels();
        // A null panel array is treated as empty.
        int length = panels != null ? panels.length : 0;
        for (int i = 0; i < length; i++) {
            PanelState panel = panels[i];
            if (panel != null && panel.menu == menuBuilder) {
                if (panel != null) {
                    if (isSubMenu) {
                        ((WindowDelegate) this.target).callOnPanelClosed(panel.featureId, panel, root);
                        ((WindowDelegate) this.target).closePanel(panel, true);
                        return;
                    } else {
                        ((WindowDelegate) this.target).closePanel(panel, closeSubmenus);
                        return;
                    }
                }
                return;
            }
        }
    }

    @Override
    public void f(PermissionCoroutine captureSession) {
        ((androidx.camera.core.impl.u_2) this.target).f(captureSession);
    }

    @Override
    public boolean onNextClick(View view) {
        // The next index comes from the clicked view, but it is applied to the pager held by
        // target.
        int nextItem = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 viewPager2 = (ViewPager2) ((com.instabug.featuresrequest.ui.custom.n_2) this.target).e;
        // The page changes only while that pager accepts user input, yet the click is reported as
        // handled in every case.
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(nextItem);
        }
        return true;
    }

    @Override
    public void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Integer num = (Integer) value;
        // A null value adds nothing to the digest, not even the key bytes.
        if (num != null) {
            messageDigest.update(keyBytes);
            // The shared 4-byte buffer is reused on every call, so access is synchronized.
            // position(0) makes putInt overwrite from the start, and array() returns all 4 bytes
            // big-endian. Example: 1 feeds 00 00 00 01.
            synchronized ((ByteBuffer) this.target) {
                ((Buffer) (ByteBuffer) this.target).position(0);
                messageDigest.update(((ByteBuffer) this.target).putInt(num.intValue()).array());
            }
        }
    }

    @Override
    public void j() {
        ((androidx.camera.core.impl.u_2) this.target).j();
    }

    @Override
    public void k(androidx.camera.core.impl.G_2 captureRequestConfig) {
        ((androidx.camera.core.impl.u_2) this.target).k(captureRequestConfig);
    }

    @Override
    public Rect l() {
        return ((androidx.camera.core.impl.u_2) this.target).l();
    }

    @Override
    public void m(int rotation) {
        ((androidx.camera.core.impl.u_2) this.target).m(rotation);
    }

    public void resolveCountryFromIp() {
        DelegateHolder networkManager = DelegateHolder.getNetworkManager();
        CountryCallback callback = new CountryCallback(this);
        networkManager.getClass();
        ErrorLogger.debug("IBG-Surveys", "Resolving the IP to get country information");
        RequestBuilder requestBuilder = new RequestBuilder();
        // A plain GET to /resolve_ip, sent under the SURVEYS feature with this handler wrapped in
        // a CountryCallback to get the result.
        requestBuilder.method = "GET";
        requestBuilder.endpoint = "/resolve_ip";
        Request request = requestBuilder.build();
        SwitchableTask switchableTask = new SwitchableTask(5, callback);
        ((NetworkManager) networkManager.delegate).doRequest("SURVEYS", 1, request, switchableTask);
    }

    @Override
    public boolean onMenuOpened(MenuBuilder menuBuilder) {
        // Only the root menu notifies the window callback, and only when there is an action bar, a
        // callback exists and the window is not destroyed. The feature id passed is 108, and the
        // method always returns true.
        if (menuBuilder == menuBuilder.getRootMenu()) {
            WindowDelegate windowDelegate = (WindowDelegate) this.target;
            if (windowDelegate.hasActionBar()) {
                Window.Callback callback = windowDelegate.window().getCallback();
                if (callback != null && !windowDelegate.destroyed()) {
                    callback.onMenuOpened(108, menuBuilder);
                }
            }
        }
        return true;
    }

    @Override
    public void onCancel() {
        // Has no effect for any kind; onStop and onIoError below behave the same.
        int index = this.kind;
    }

    /**
     * Command 1 adds, 2 removes, 4 updates and 8 moves; any other command is ignored. For a move,
     * positionStart is the source and itemCount the destination position, since the layout manager
     * takes from, to and a count, here fixed at 1.
     */
    public void dispatchUpdate(UpdatePayload updatePayload) {
        int command = updatePayload.command;
        RecyclerView recyclerView = (RecyclerView) this.target;
        if (command != 1) {
            if (command != 2) {
                if (command != 4) {
                    if (command == 8) {
                        recyclerView.getLayoutManager().onItemsMoved(recyclerView, updatePayload.positionStart, updatePayload.itemCount, 1);
                        return;
                    }
                    return;
                }
                recyclerView.getLayoutManager().onItemsUpdated(recyclerView, updatePayload.positionStart, updatePayload.itemCount);
                return;
            }
            recyclerView.getLayoutManager().onItemsRemoved(recyclerView, updatePayload.positionStart, updatePayload.itemCount);
            return;
        }
        recyclerView.getLayoutManager().onItemsAdded(recyclerView, updatePayload.positionStart, updatePayload.itemCount);
    }

    @Override
    public void onStop() {
        int index = this.kind;
    }

    /**
     * Scans attached children for a holder at the position that is not removed. A visible one is
     * returned at once; a hidden one is only remembered, the last seen winning. A hidden holder is
     * never returned: the check after the loop gives null if the remembered one is still hidden.
     */
    public RecyclerView.ViewHolder findViewHolderAt(int position) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = RecyclerViewAccess.childCount(recyclerView);
        RecyclerView.ViewHolder viewHolderBase = null;
        for (int i = 0; i < childCount; i++) {
            RecyclerView.ViewHolder childViewHolder = RecyclerViewAccess.holderAt(recyclerView, i);
            if (childViewHolder != null && !RecyclerViewAccess.isRemoved(childViewHolder) && RecyclerViewAccess.position(childViewHolder) == position) {
                if (!RecyclerViewAccess.isHidden(recyclerView, childViewHolder.itemView)) {
                    return childViewHolder;
                }
                viewHolderBase = childViewHolder;
            }
        }
        if (viewHolderBase == null) {
            return null;
        }
        if (RecyclerViewAccess.isHidden(recyclerView, viewHolderBase.itemView)) {
            return null;
        }
        return viewHolderBase;
    }

    public FlowState getState() {
        // Returns the holder's current value without waiting or changing it.
        return (FlowState) ((StateHolder) this.target).getValue();
    }

    @Override
    public void onIoError(IOException exception) {
        int index = this.kind;
    }

    @Override
    public Task sendCachedReports(Object settings) {
        // Null settings skip the upload but still return a completed task, so callers chained on
        // it carry on.
        if (((SettingsParser.Settings) settings) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        }
        TaggedHolder reportHolder = (TaggedHolder) this.target;
        // The reporter is prepared before its uploader runs; pendingResult is then completed with
        // null and an already-finished task is returned.
        CrashReporter.prepare((CrashReporter) reportHolder.primary);
        CrashReporter reportSender = (CrashReporter) reportHolder.primary;
        reportSender.uploader.upload(null, reportSender.config.value);
        reportSender.pendingResult.complete(null);
        return Tasks.forResult(null);
    }

    public void markRangeChanged(int positionStart, int itemCount, Object payload) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = RecyclerViewAccess.childCount(recyclerView);
        // Exclusive end: start 3 with count 2 marks positions 3 and 4 only.
        int positionEnd = itemCount + positionStart;
        for (int i = 0; i < childCount; i++) {
            View childAt = RecyclerViewAccess.childAt(recyclerView, i);
            RecyclerView.ViewHolder childViewHolder = RecyclerViewAccess.holderOf(childAt);
            if (childViewHolder != null && !RecyclerViewAccess.isInvalid(childViewHolder)) {
                int position = RecyclerViewAccess.position(childViewHolder);
                if (position >= positionStart && position < positionEnd) {
                    // 1024 is the same bit that is tested as 0x400 below. A null payload sets that
                    // bit, and later payloads are then not collected for that holder; otherwise
                    // the payload list is created on first use and appended to.
                    RecyclerViewAccess.addFlags(childViewHolder, 2);
                    if (payload == null) {
                        RecyclerViewAccess.addFlags(childViewHolder, 1024);
                    } else if ((0x400 & RecyclerViewAccess.flags(childViewHolder)) == 0) {
                        if (RecyclerViewAccess.payloads(childViewHolder) == null) {
                            RecyclerViewAccess.createPayloads(childViewHolder);
                        }
                        RecyclerViewAccess.payloads(childViewHolder).add(payload);
                    }
                    RecyclerViewAccess.setInsetsDirty(childAt);
                }
            }
        }
        RecyclerView.Recycler cache = RecyclerViewAccess.recycler(recyclerView);
        ArrayList cached = RecyclerViewAccess.cachedViews(cache);
        // Walks the cache backwards because recycling removes entry i, and a descending index
        // keeps the entries still to visit at the same indices.
        for (int i = cached.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder view = (RecyclerView.ViewHolder) cached.get(i);
            if (view != null) {
                int position = RecyclerViewAccess.position(view);
                if (position >= positionStart && position < positionEnd) {
                    RecyclerViewAccess.addFlags(view, 2);
                    RecyclerViewAccess.recycleCachedViewAt(cache, i);
                }
            }
        }
        RecyclerViewAccess.setItemsChanged(recyclerView);
    }

    /**
     * Shifts every holder at or after positionStart by itemCount, both attached and cached.
     * Example: start 5 with count 2 moves a holder at 7 to 9, while one at 4 stays. Attached
     * holders marked invalid are skipped, and the structure-changed mark is set only when an
     * attached holder moves.
     */
    public void offsetPositions(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = RecyclerViewAccess.childCount(recyclerView);
        for (int i = 0; i < childCount; i++) {
            RecyclerView.ViewHolder childViewHolder = RecyclerViewAccess.holderAt(recyclerView, i);
            if (childViewHolder != null && !RecyclerViewAccess.isInvalid(childViewHolder) && RecyclerViewAccess.position(childViewHolder) >= positionStart) {
                RecyclerViewAccess.offsetPosition(childViewHolder, itemCount, false);
                RecyclerViewAccess.setStructureChanged(recyclerView);
            }
        }
        ArrayList cached = RecyclerViewAccess.cachedViews(RecyclerViewAccess.recycler(recyclerView));
        int size = cached.size();
        for (int i = 0; i < size; i++) {
            RecyclerView.ViewHolder view = (RecyclerView.ViewHolder) cached.get(i);
            if (view != null && RecyclerViewAccess.position(view) >= positionStart) {
                RecyclerViewAccess.offsetPosition(view, itemCount, false);
            }
        }
        recyclerView.requestLayout();
        RecyclerViewAccess.setItemsAddedOrRemoved(recyclerView);
    }

    /**
     * The moved holder jumps by to minus from, and those in between shift by one. Example: from 2
     * to 5 sends 2 to 5 and 3, 4, 5 to 2, 3, 4; from 5 to 2 sends 5 to 2 and 2, 3, 4 to 3, 4, 5.
     * The cached pass rebuilds the same range and offset for its own loop.
     */
    public void moveItemPositions(int from, int to) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = RecyclerViewAccess.childCount(recyclerView);
        int start = from < to ? from : to;
        int end = from < to ? to : from;
        int cachedOffset = -1;
        // Items between the two positions shift by one towards the vacated slot.
        int inBetweenOffset = from < to ? -1 : 1;
        for (int i = 0; i < childCount; i++) {
            RecyclerView.ViewHolder childViewHolder = RecyclerViewAccess.holderAt(recyclerView, i);
            if (childViewHolder != null) {
                int position = RecyclerViewAccess.position(childViewHolder);
                if (position >= start && position <= end) {
                    if (position == from) {
                        RecyclerViewAccess.offsetPosition(childViewHolder, to - from, false);
                    } else {
                        RecyclerViewAccess.offsetPosition(childViewHolder, inBetweenOffset, false);
                    }
                    RecyclerViewAccess.setStructureChanged(recyclerView);
                }
            }
        }
        RecyclerView.Recycler cache = RecyclerViewAccess.recycler(recyclerView);
        cache.getClass();
        if (from < to) {
            start = from;
        } else {
            end = from;
            start = to;
            cachedOffset = 1;
        }
        ArrayList cached = RecyclerViewAccess.cachedViews(cache);
        int size = cached.size();
        for (int i = 0; i < size; i++) {
            RecyclerView.ViewHolder view = (RecyclerView.ViewHolder) cached.get(i);
            if (view != null) {
                int position = RecyclerViewAccess.position(view);
                if (position >= start && position <= end) {
                    if (position == from) {
                        RecyclerViewAccess.offsetPosition(view, to - from, false);
                    } else {
                        RecyclerViewAccess.offsetPosition(view, cachedOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        RecyclerViewAccess.setItemsAddedOrRemoved(recyclerView);
    }

    /**
     * Sets only kind; target stays null until assigned.
     */
    public MultiplexHandler(int kind, boolean noTarget) {
        this.kind = kind;
    }

    public MultiplexHandler(int kind) {
        this.kind = kind;
        // Kind 19 gets the 4-byte buffer that updateDigest reuses; every other kind gets a state
        // holder starting at EMPTY, which setState and getState use.
        switch (kind) {
            case 19:
                this.target = ByteBuffer.allocate(4);
                break;
            default:
                this.target = FlowHelper.create(FlowValues.EMPTY);
                break;
        }
    }

    /**
     * Always uses kind 2 and picks target by platform level. API 26 and up, when not blocked,
     * gives the fallback codec or ResourceSlot(true, 2); below 26 or when blocked, it gives
     * ResourceSlot(false, 2). Example: SDK 30 not blocked gives ResourceSlot(true, 2); SDK 26
     * blocked gives ResourceSlot(false, 2).
     */
    public MultiplexHandler(RenderContext context) {
        this.kind = 2;
        int sdkVersion = Build.VERSION.SDK_INT;
        Object compressionCodec;
        if (sdkVersion >= 26) {
            if (!Capability.blocked) {
                // Android 8.0 and 8.1 use the fallback codec.
                compressionCodec = sdkVersion != 26 && sdkVersion != 27 ? new ResourceSlot(true, 2) : new FallbackCodec();
                this.target = compressionCodec;
                return;
            }
        } else {
            boolean blocked = Capability.blocked;
        }
        compressionCodec = new ResourceSlot(false, 2);
        this.target = compressionCodec;
    }
}
