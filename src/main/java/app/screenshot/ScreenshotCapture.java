/*
 * Captures an activity's screen as a bitmap and paints views that render outside the normal view
 * drawing onto a canvas. captureActivity rejects secure windows. On API 26 and up it runs an Rx
 * chain of helper tasks, and below that it allocates a bitmap sized to the decor view and draws
 * the first window root found by getViewRootInfos. getViewRootInfos reads the window manager's
 * hidden root and params lists through getHiddenField and pairs them by index. collectViews walks
 * a view tree and paints texture, GL surface and web views through the draw helpers, each at its
 * on-screen location.
 */
package app.screenshot;

import io.reactivex.Observable;

import app.config.ConfigState;
import app.config.CoreConfig;

import app.exceptions.UnreachableCaseException;

import app.mainthread.AndroidSchedulersHook;

import app.media2.Logger2;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.runner.DispatchTask2;
import app.runner.EmailCallback;
import app.runner.OnSuccessListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.singletons.SingletonRegistry;

import app.tasks.CallableTask;

import app.util.ErrorLogger;
import app.util.WindowUtils;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public abstract class ScreenshotCapture {


    /**
     * Returns a Single with the capture result, but a secure window is rejected by a synchronous
     * throw rather than an error signal, so callers must catch around the call itself and not only
     * handle errors on subscribe.
     */
    public static Single captureActivity(Activity activity, final int[] excludedViewsIds) {

        if (WindowUtils.isFlagSecureEnabled(activity)) {
            CoreConfig.getInstance();
            // The config state is refreshed before the throw, even though no capture follows.
            ConfigState.refresh();
            throw new UnreachableCaseException("FLAG_SECURE is enabled for activity " + activity.getClass().getName() + " . Not capturing screenshot.", 5);
        }

        // On API 26 and up the callable task runs on the io scheduler, the mapping step that
        // receives the excluded view ids runs on the main thread, and the success callback runs
        // back on io.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CallableTask task = new CallableTask(9, activity);
            Single source = Single.fromCallable(task);
            Scheduler scheduler = Schedulers.io();
            Single mainThreadSource = source
                    .subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread());

            return mainThreadSource.map(new EmailCallback(activity, 11, excludedViewsIds))
                    .observeOn(scheduler)
                    .doOnSuccess(new OnSuccessListener(24, activity));
        } else {
            View activityRootView = activity.getWindow().getDecorView();
            final ArrayList<ViewRootInfo> viewRoots = getViewRootInfos(activity, excludedViewsIds);
            Bitmap mScreenshot;
            // A decor view not yet laid out has width or height 0, which makes createBitmap throw
            // IllegalArgumentException; that and an OutOfMemoryError both become a Single.error
            // instead of a throw.
            try {
                // Counts four bytes per pixel: a 1080 by 1920 decor view needs 8,294,400 bytes,
                // which is compared against the available memory ActivityManager reports.
                long requiredMemory = activityRootView.getWidth() * activityRootView.getHeight() * 4;
                ActivityManager activityManager = (ActivityManager) activity.getSystemService("activity");
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                // Fall back to the smaller pixel format when memory is short
                if (requiredMemory < memoryInfo.availMem)
                    mScreenshot = Bitmap.createBitmap(activityRootView.getWidth(), activityRootView.getHeight(), Bitmap.Config.ARGB_8888);
                else
                    mScreenshot = Bitmap.createBitmap(activityRootView.getWidth(), activityRootView.getHeight(), Bitmap.Config.RGB_565);
            } catch (IllegalArgumentException | OutOfMemoryError th) {
                // Log error & capturing screenshot failed
                String errorMsg = "error while capturing screenshot";
                if (th.getMessage() != null) {
                    errorMsg = th.getMessage();
                }
                ErrorLogger.error("IBG-Core", errorMsg, th);
                // Signal failure
                return Single.error(new CallableTask(4, th));
            }

            // Drops every root after the first, so only the first window in the window manager's
            // order is drawn; with no roots at all, lastOrError signals NoSuchElementException
            // instead of a bitmap.
            if (viewRoots.size() > 1) {
                while (viewRoots.size() > 1) {
                    viewRoots.remove(viewRoots.size() - 1);
                }
            }

            // One drawing task holds the shared bitmap and the excluded ids, and each root is
            // handed to it with its top and left offsets.
            DispatchTask2 drawRoot = new DispatchTask2(mScreenshot, excludedViewsIds, activity, 3);
            // Each root (only the first is left) is drawn by DispatchTask2 kind 3 as an Me.b_2.
            return Observable.fromIterable(viewRoots)
                    .concatMapSingle(info -> (Single) drawRoot.apply_2(
                            new Me.b_2(info.view, info.params, info.bounds.top, info.bounds.left)))
                    .lastOrError();
        }
    }


    /**
     * Captures the activity through the capture strategy (screenshot.ProjectionCapture's default,
     * RxCapture) with its private views masked (runnables.MultiTaskRunnable kind 1); the bitmap or
     * the error goes to store. It runs off the main thread, as RxCapture waits for the bitmap.
     */
    public static void capture(Activity activity, dg.c_2 store) {
        // The activity is held through a WeakReference, so the queued task does not keep it from
        // being collected.
        app.concurrent2.IoExecutor.execute(new runnables.MultiTaskRunnable(1, new screenshot.CaptureDependencies(store,
                new ud.a_2(), screenshot.ProjectionCapture.DEFAULT_CAPTURE, new f2.KeyboardControllerHolder(new java.lang.ref.WeakReference<>(activity)))));
    }

    /**
     * Scratch buffer for getViewRootInfos; it is static and shared, so its values mean something
     * only right after getLocationOnScreen writes them.
     */
    public static final int[] sharedLocation = new int[2];

    /**
     * Must be called off the view's GL thread, because the read is queued to that thread and this
     * method blocks on the latch until it runs. A view with no window token is skipped and nothing
     * is drawn.
     */
    public static void drawGlSurfaceView(GLSurfaceView glSurfaceView, int[] location, Canvas canvas) {
        ErrorLogger.info("IBG-Core", "Drawing GLSurfaceView");
        if (glSurfaceView.getWindowToken() != null) {
            int width = glSurfaceView.getWidth();
            int height = glSurfaceView.getHeight();
            int i = width * height;
            int[] pixels = new int[i];
            IntBuffer buffer = IntBuffer.wrap(pixels);
            buffer.position(0);
            CountDownLatch countDownLatch = new CountDownLatch(1);
            glSurfaceView.queueEvent(new GlPixelReader(width, height, buffer, countDownLatch));
            try {
                // An interrupt ends the wait early, and the code then goes on with whatever the
                // buffer holds, which may still be zeros.
                countDownLatch.await();
            } catch (InterruptedException e) {
                ErrorLogger.warn("IBG-Core", "Something went wrong" + e);
            }
            // Flip rows vertically and swap the red and blue channels
            int[] flipped = new int[i];
            // GL rows start at the bottom, so source row r lands in row height - 1 - r: with
            // height 3, row 0 becomes row 2 and row 2 becomes row 0. row and targetRow always
            // advance together.
            int row = 0;
            int targetRow = 0;
            while (row < height) {
                for (int col = 0; col < width; col++) {
                    int pixel = pixels[(row * width) + col];
                    flipped[((((height - targetRow) - 1) * width) + col)] = (pixel & (-16711936)) | (16711680 & (pixel << 16)) | ((pixel >> 16) & 255);
                }
                row++;
                targetRow++;
            }
            Bitmap bitmap = Bitmap.createBitmap(flipped, width, height, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            // The pixels are painted with DST_ATOP at the view's screen location, and the
            // temporary bitmap is recycled right after, so it must not be kept.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
            canvas.drawBitmap(bitmap, (float) location[0], (float) location[1], paint);
            bitmap.recycle();
        }
    }


    /**
     * TextureView.getBitmap may return null, and then nothing is drawn; an OutOfMemoryError while
     * copying or drawing is reported as a non-fatal and logged rather than thrown.
     */
    public static void drawTextureView(TextureView textureView, int[] location, Canvas canvas) {
        ErrorLogger.info("IBG-Core", "Drawing TextureView");
        try {
            Bitmap bitmap = textureView.getBitmap();
            if (bitmap != null) {
                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
                canvas.drawBitmap(bitmap, (float) location[0], (float) location[1], paint);
                bitmap.recycle();
            }
        } catch (OutOfMemoryError e) {
            Logger2.reportNonFatal(0, "Drawing textureView failed due to an OOM: " + e.getMessage(), e);
            ErrorLogger.error("IBG-Core", "OOM while taking screenshot", e);
        }
    }

    /**
     * Only a web view whose layer type is 2 is drawn: its layer type is switched to 0 so the
     * drawing cache can be built, and the original type is set back afterwards. Any other layer
     * type draws nothing here.
     */
    public static void drawWebView(WebView webView, Canvas canvas) {
        int layerType = webView.getLayerType();
        if (layerType == 2) {
            webView.setLayerType(0, null);
            webView.setDrawingCacheEnabled(true);
            webView.buildDrawingCache(true);
            Bitmap drawingCache = webView.getDrawingCache();
            if (drawingCache != null) {
                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
                int[] location = new int[2];
                webView.getLocationOnScreen(location);
                canvas.drawBitmap(drawingCache, (float) location[0], (float) location[1], paint);
                drawingCache.recycle();
            }
            webView.setDrawingCacheEnabled(false);
            webView.setLayerType(layerType, null);
        }
    }

    /**
     * Returns one ViewRootInfo per visible, non-excluded root view, in the window manager's order.
     * A reflection failure on the global lists yields an empty list, while a failure on one root
     * is logged and skips only that root.
     */
    public static ArrayList<ViewRootInfo> getViewRootInfos(Activity activity, final int[] excludedViewsIds) {
        ArrayList<ViewRootInfo> viewRootInfos = new ArrayList<>();
        Object viewRoots = null;
        Object layoutParams = null;

        try {
            // The lists come from the window manager's mGlobal object; mRoots and mParams are
            // parallel, so index i of one is taken to match index i of the other.
            Object windowManagerGlobal = getHiddenField(activity.getWindowManager(), "mGlobal");
            viewRoots = getHiddenField(windowManagerGlobal, "mRoots");
            layoutParams = getHiddenField(windowManagerGlobal, "mParams");
        } catch (Exception e) {
            // Log error: Can't find required fields
            String errorMsg = "Can't fine one of (WindowManager, rootObjects, paramsObject) field name so screenshot capturing failed";
            ErrorLogger.error("IBG-Core", errorMsg, e);
            return viewRootInfos; // Return empty list on error
        }

        Object[] rootArray = null;
        // A null roots list leaves rootArray null, the loop below is skipped, and the result is
        // empty.
        if (viewRoots != null) {
            List<?> list = (List<?>) viewRoots;
            rootArray = list.toArray();
        }

        WindowManager.LayoutParams[] layoutParamsArray = null;
        List<WindowManager.LayoutParams> paramList;
        // Without a params list no root passes the check before the add, so the result is again
        // empty.
        if (layoutParams != null) {
            paramList = (List<WindowManager.LayoutParams>) layoutParams;
            layoutParamsArray = paramList.toArray(new WindowManager.LayoutParams[0]);
        }

        if (rootArray != null) {
            int i = 0;
            while (i < rootArray.length) {
                try {
                    View view = (View) getHiddenField(rootArray[i], "mView");
                    boolean isInExcludedViewIds = false;
                    // A null exclusion array excludes nothing, and a match with any id marks the
                    // view excluded, so duplicate ids change nothing.
                    if (excludedViewsIds != null) {
                        int[] ids = excludedViewsIds;
                        int count = excludedViewsIds.length;

                        for (int j = 0; j < count; ++j) {
                            int excludeId = ids[j];
                            if (view != null && excludeId == view.getId()) {
                                isInExcludedViewIds = true;
                            }
                        }
                    }

                    // If the params list is shorter than the roots list, layoutParamsArray[i]
                    // throws and the catch below logs and skips that root.
                    if (view != null && view.getVisibility() == View.VISIBLE && !isInExcludedViewIds
                            && layoutParamsArray != null) {
                        // Reuse the shared int[2] array instead of allocating a new one.
                        final int[] location = sharedLocation;
                        view.getLocationOnScreen(location);
                        int left = location[0];
                        int top = location[1];
                        // Bounds are in screen coordinates: a 300 by 200 view at (40, 100) gets
                        // left 40, top 100, right 340 and bottom 300.
                        int right = left + view.getWidth();
                        int bottom = top + view.getHeight();
                        Rect bounds = new Rect(left, top, right, bottom);
                        ViewRootInfo viewRootInfo = new ViewRootInfo(view, bounds, layoutParamsArray[i]);
                        viewRootInfos.add(viewRootInfo);
                    }
                } catch (Exception e) {
                    // Log error for this specific view root
                    String errorMsg = "Screenshot capturing failed in one of the viewRoots";
                    ErrorLogger.error("IBG-Core", errorMsg, e);
                }
                ++i;
            }
        }
        return viewRootInfos;
    }


    // Draws texture, GL and web views onto the canvas and collects the view hierarchy
    public static ArrayList<View> collectViews(View view, Canvas canvas) {
        // A leaf view returns a list holding only itself. A group recurses into each child before
        // painting that child, so within each child the special views among its descendants are
        // painted before the child itself.
        if (!(view instanceof ViewGroup)) {
            ArrayList<View> views = new ArrayList<>();
            views.add(view);
            return views;
        }
        ArrayList<View> result = new ArrayList<>();
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            ArrayList<View> childViews = new ArrayList<>();
            childViews.add(view);
            childViews.addAll(collectViews(childAt, canvas));
            int[] location = new int[2];
            childAt.getLocationOnScreen(location);
            // Only TextureView, GLSurfaceView and WebView children are painted; other views are
            // added to the list but draw nothing.
            if (childAt instanceof TextureView) {
                drawTextureView((TextureView) childAt, location, canvas);
            }
            if (childAt instanceof GLSurfaceView) {
                drawGlSurfaceView((GLSurfaceView) childAt, location, canvas);
            }
            if (childAt instanceof WebView) {
                drawWebView((WebView) childAt, canvas);
            }
            result.addAll(childViews);
        }
        return result;
    }

    /**
     * Reads a private field by reflection and makes it accessible. Only the name mWindowManager is
     * searched up the superclass chain, stopping before Object; any other name must be declared on
     * the object's exact class, or NoSuchFieldException is thrown.
     */
    public static Object getHiddenField(Object source, String name) throws IllegalAccessException, NoSuchFieldException {
        Field field;
        if (name.equals("mWindowManager")) {
            Class<?> clazz = source.getClass();
            Class<?> returnType = clazz;
            Class<?> type;
            // Search the declared fields of the class and its superclasses
            for (type = clazz; type != null && type != Object.class; type = type.getSuperclass()) {
                Field[] declaredFields = type.getDeclaredFields();
                int length = declaredFields.length;
                for (int i = 0; i < length; i++) {
                    field = declaredFields[i];
                    if (name.equals(field.getName())) {
                        field.setAccessible(true);
                        return field.get(source);
                    }
                }
            }
            // returnType is the starting class, so the message names the runtime class and not the
            // last superclass searched.
            throw new NoSuchFieldException("Field: " + name + " is not found in class: " + returnType.toString());
        }
        field = source.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(source);
    }

}
