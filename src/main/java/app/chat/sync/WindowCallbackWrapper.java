/*
 * Wraps a Window.Callback, passing window events on to a delegate and turning any Exception it
 * throws into a neutral result: false for boolean callbacks, null for views and action modes, and
 * nothing for void ones. Touch events are also handed to TouchTracker, even when no delegate is
 * set. The two overloads added in API 23 forward only on that level or later.
 */
package app.chat.sync;

import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import tracking.TouchTracker;

public final class WindowCallbackWrapper implements Window.Callback {

    /**
     * Must be set before the window dispatches events; while it is null, calls that reach it throw
     * a NullPointerException, which the catch turns into the default result.
     */
    public Window.Callback delegate;

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        try{
            return this.delegate.dispatchGenericMotionEvent(event);
        }catch(Exception e){
            // A false answer reports the event as not handled, so an exception in the delegate
            // leaves the event to default processing.
            return false;
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        try{
            return this.delegate.dispatchKeyEvent(event);
        }catch(Exception e){
            return false;
        }
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        try{
            return this.delegate.dispatchKeyShortcutEvent(event);
        }catch(Exception e){
            return false;
        }
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        try{
            return this.delegate.dispatchPopulateAccessibilityEvent(event);
        }catch(Exception e){
            return false;
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        try{
            // With no delegate the event is still tracked and the result is false, meaning not
            // consumed.
            boolean ret = false;
            if(this.delegate != null){
                ret = this.delegate.dispatchTouchEvent(event);
                // Tracking runs after the delegate, so an event is not tracked if the delegate
                // throws; if the tracker throws, false is returned even when the delegate consumed
                // the event.
                TouchTracker.track(event);
            }else{
                TouchTracker.track(event);
            }
            return ret;
        }catch(Exception e){
            return false;
        }
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent event) {
        try{
            return this.delegate.dispatchTrackballEvent(event);
        }catch(Exception e){
            return false;
        }
    }

    @Override
    public final void onActionModeFinished(ActionMode mode) {
        // Void callbacks drop any exception silently, so the window carries on as if the delegate
        // had handled the call.
        try{
            this.delegate.onActionModeFinished(mode);
        }catch(Exception e){
        }
    }

    @Override
    public final void onActionModeStarted(ActionMode mode) {
        try{
            this.delegate.onActionModeStarted(mode);
        }catch(Exception e){
        }
    }

    @Override
    public final void onAttachedToWindow() {
        try{
            this.delegate.onAttachedToWindow();
        }catch(Exception e){
        }
    }

    @Override
    public final void onContentChanged() {
        try{
            this.delegate.onContentChanged();
        }catch(Exception e){
        }
    }

    @Override
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        try{
            return this.delegate.onCreatePanelMenu(featureId, menu);
        }catch(Exception e){
            return false;
        }
    }

    @Override
    public final View onCreatePanelView(int featureId) {
        try{
            return this.delegate.onCreatePanelView(featureId);
        }catch(Exception e){
            // A null view here tells the window to create its default panel view.
            return null;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        try{
            this.delegate.onDetachedFromWindow();
        }catch(Exception e){
        }
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        try{
            return this.delegate.onMenuItemSelected(featureId, item);
        }catch(Exception e){
            return false;
        }
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        try{
            return this.delegate.onMenuOpened(featureId, menu);
        }catch(Exception e){
            return false;
        }
    }

    @Override
    public final void onPanelClosed(int featureId, Menu menu) {
        try{
            this.delegate.onPanelClosed(featureId, menu);
        }catch(Exception e){
        }
    }

    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        try{
            return this.delegate.onPreparePanel(featureId, view, menu);
        }catch(Exception e){
            return false;
        }
    }

    /**
     * The no-argument search request forwards on every API level, unlike the SearchEvent overload
     * below.
     */
    @Override
    public final boolean onSearchRequested() {
        try{
           return this.delegate.onSearchRequested();
        }catch(Exception e){
            return false;
        }
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        try{
            this.delegate.onWindowAttributesChanged(attrs);
        }catch(Exception e){
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        try{
            this.delegate.onWindowFocusChanged(hasFocus);
        }catch(Exception e){
        }
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        try{
            return this.delegate.onWindowStartingActionMode(callback);
        }catch(Exception e){
            // Returning null lets the system start its own action mode.
            return null;
        }
    }

    /**
     * On API 23 and above, the event is passed to the delegate and its answer is returned. Below
     * that the result is false.
     */
    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        try{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return this.delegate.onSearchRequested(searchEvent);
            }
            return false;
        }catch(Exception e){
            return false;
        }
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        // Unlike the other callbacks, the version check sits outside the try, so below API 23 the
        // delegate is never called and null is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try{
                return this.delegate.onWindowStartingActionMode(callback, type);
            }catch(Exception e){
                return null;
            }
        } else {
            return null;
        }
    }

}
