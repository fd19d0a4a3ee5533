/*
 * Adapts one object to many unrelated callback interfaces: each callback casts the single delegate
 * field to the type its interface needs and forwards the event, so only the methods matching what
 * the constructor stored will work. Paired methods share that delegate, such as scheduleCallback
 * and cancelCallbacks on one CallbackQueue handler. A delegate of another type throws
 * ClassCastException at the cast.
 */
package app.tasks3;

import A7.LoaderFactory;



import D6.ReleaseHolder;

import V6.TrackingListener;

import Xi.Observer;

import app.bridge.MultiplexHandler;
import app.chat.sync.TaskRunnable;
import app.concurrent2.IoExecutor;
import app.core2.TaskCallback;
import app.core3.SurveyPrefs;
import app.dispatch3.DispatchTask;
import app.util.EventBus;
import app.prefs.PreferenceStore;
import app.rx.Listener;
import app.ui4.DeliveryCallback;
import app.util.ErrorLogger;

import cj.Completion;

import com.instabug.featuresrequest.ui.custom.n_2;
import com.instabug.library.model.session.SessionLocalEntity;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.util.BitmapUtils$OnBitmapReady;
import com.instabug.library.util.TimeUtils;

import com.google.zxing.BarcodeFormat;

import ee.ApmDatabase;

import app.db.manager.DatabaseManager;

import com.google.zxing.common.BitMatrix;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedList;

import app.geo.CountryInfo;

import n6.Releasable;

import network.ActionListener;

import o.CallbackEntry;
import o.CallbackKey;
import o.CallbackQueue;
import app.logstore.LogStore;

import org.json.JSONException;
import org.json.JSONObject;

import contexts.ContextHolder;
import p5.GlideTargetCallback;
import p5.IntEncoding;
import p5.ScreenFragment;
import p5.StoreMapFragment;
import tabs.TabSelectedListener;

import retrofit2.Call;
import retrofit2.Callback;
import kotlinx.coroutines.CancellableContinuation;
import retrofit2.Response;
import kotlin.ResultKt;

import com.google.zxing.oned.EAN13Writer;

import session2.SessionEventListener;

import app.db.manager.DatabaseSession;

import u7.ActionClickListener2;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;

import survey.ui.TouchSurveyFragment;

import z7.ContextStore;

public final class MultiCallbackDelegate implements cj.CompletionSource, ActionListener, DeliveryCallback, SwipeDismissListener, Callback, com.google.zxing.Writer, SessionEventListener, TrackingListener, Observer, BitmapUtils$OnBitmapReady, LoaderFactory {
	public Object delegate;
	/** The menu popup host (app.menu.MenuHost) that app.chat.sync.TaskRunnable kind 10 reads. */
	public Object host;

	@Override
	public void onJsonResponse(Object response) {
		// A null response logs an error and returns before the country info is touched or either
		// fetch timestamp is written.
		JSONObject json = (JSONObject) response;
		var handler = (MultiplexHandler) delegate;
		if (json == null) {
			ErrorLogger.logError("IBG-Surveys", "resolveCountryCode succeed: but response is null");
			return;
		}

		ErrorLogger.logDebug("IBG-Surveys", "resolveCountryCode succeed");
		var countryInfo = new CountryInfo();
		try {
			countryInfo.fromJson(json.toString());
			com.instabug.survey.d_2 d = (com.instabug.survey.d_2) handler.target;
			d.getClass();
			com.instabug.survey.d_2.c(countryInfo);
			long now = TimeUtils.currentTimeMillis();
			int flag = SurveyPrefs.DEFAULT_VALUE;
			// Both stores get the same key and the current time; a missing store or editor skips
			// only that store.
			if (PreferenceStore.getSurveyStore() != null) {
				SharedPreferences.Editor edit = PreferenceStore.getSurveyStore().editor;
				if (edit != null) {
					edit.putLong("survey_resolve_country_code_last_fetch", now);
					edit.apply();
				}
			}
			long now2 = TimeUtils.currentTimeMillis();
			if (PreferenceStore.getAnnouncementStore() != null) {
				SharedPreferences.Editor edit = PreferenceStore.getAnnouncementStore().editor;
				if (edit != null) {
					edit.putLong("survey_resolve_country_code_last_fetch", now2);
					edit.apply();
				}
			}
		} catch (JSONException e) {
			// A JSONException thrown by parsing or the handoff skips both timestamp writes, so the
			// last fetch time stays as it was.
			e.printStackTrace();
			com.instabug.survey.d_2 d = (com.instabug.survey.d_2) handler.target;
			d.getClass();
			ErrorLogger.logError("IBG-Surveys", "Can't resolve country info due to: " + e.getMessage());
		}
	}

	@Override public void onResponse(Object response) {
		Throwable t = (Throwable) response;
		com.instabug.survey.d_2 d = (com.instabug.survey.d_2) ((MultiplexHandler) delegate).target;
		d.getClass();
		ErrorLogger.logError("IBG-Surveys", new StringBuilder("Can't resolve country info due to: "), t);
	}

	@Override
	public void onStarted() {
	}

	@Override
	public GlideTargetCallback createLoader(StoreMapFragment request) {
		// The request is ignored; each loader wraps the same ScreenFragment delegate.
		return new IntEncoding(1, (ScreenFragment) delegate);
	}

	@Override public void onResult(Object result) { ((EventBus) delegate).post(result); }

	@Override
	public void onSessionResume() {
		((TouchSurveyFragment) delegate).handleResume();
	}

	@Override
	public void onStopped() {
	}

	@Override
	public void scheduleCallback(CallbackKey key, LogStore logStore) {
		CallbackQueue queue = (CallbackQueue) delegate;
		// A null token removes every pending callback and message on this handler, not just this
		// key's, so earlier scheduled tasks are dropped before a new one is posted.
		queue.handler.removeCallbacksAndMessages(null);
		ArrayList<CallbackEntry> entries = queue.entries;
		int n = entries.size();
		int idx = -1;
		for (int i = 0; i < n; i++) {
			// Matches by reference (==), so an equal but distinct key is not found.
			if (key == entries.get(i).key) { idx = i; break; }
		}
		if (idx == -1) return;
		int next = idx + 1;
		// The runnable gets the entry after the key's: with entries [A, B, C], key B gives C, and
		// key C gives idx 2 and next 3, which is past the end, so null.
		CallbackEntry nextEntry = next < entries.size() ? entries.get(next) : null;
		TaskRunnable r = new TaskRunnable(this, nextEntry, logStore, key, 10);
		// Runs the task 200 ms from now; the posted message is tagged with the key so it can be cancelled.
		long delay = 200L;
		// postAtTime compares against the uptime clock, so the target must be built from
		// uptimeMillis, not wall time.
		long time = SystemClock.uptimeMillis() + delay;
		queue.handler.postAtTime(r, key, time);
	}

	@Override
	public void onAction(int action) {
		ActionClickListener2 listener = (ActionClickListener2) delegate;
		// Action 0 calls a0 on the listener's view, 1 and 2 call Y, and any other value does
		// nothing.
		if (action != 0) {
			if (action != 1 && action != 2) {
				return;
			}
			n_2.I().Y(listener.view);
			return;
		}
		n_2.I().a0(listener.view);
	}

	@Override
	public void onSessionWait() {
		((TouchSurveyFragment) delegate).handleWait();
	}

	public void releaseCallbacks(ApmDatabase db) {
		ReleaseHolder holder = (ReleaseHolder) delegate;
		// The database is stored before the queued callbacks are released; the list is emptied
		// only after all have run, so a second call releases none of them again.
		holder.database = db;
		Iterator iterator = ((LinkedList) holder.callbacks).iterator();
		while (iterator.hasNext()) {
			((Releasable) iterator.next()).release();
		}
		((LinkedList) holder.callbacks).clear();
		holder.pending = null;
	}

	@Override
	public void onSubscribe(Completion completion) {
		SessionLocalEntity session = (SessionLocalEntity) delegate;
		ContentValues cv = SessionMapper.toContentValues(session);
		DatabaseSession db = DatabaseManager.getInstance().openDatabase();
		try {
			db.beginTransaction();
			// Upsert: when insert reports -1 the row is updated by session_id instead, inside the
			// same transaction.
			long rows = db.insert("session_table", cv);
			if (rows == -1) {
				db.update("session_table", cv, "session_id = ? ",
						new String[]{String.valueOf(session.getId())});
			}
			db.setTransactionSuccessful();
		} catch (Throwable th) {
			// Any failure ends the transaction, closes the database and rethrows, so completion is
			// never signalled for that session.
			db.endTransaction();
			db.close();
			throw th;
		}
		db.endTransaction();
		db.close();
		synchronized (db) {
		}
		completion.onComplete();
	}

	/**
	 * Resumes the waiting coroutine with a failure result, so the suspended caller throws t.
	 */
	@Override
	public void onFailure(Call call, Throwable t) {
		((CancellableContinuation) delegate).resumeWith(ResultKt.createFailure(t));
	}

	/**
	 * Retrofit also reports HTTP error statuses here, so the continuation gets the Response
	 * whatever its status code.
	 */
	@Override
	public void onResponse(Call call, Response response) {
		((CancellableContinuation) delegate).resumeWith(response);
	}

	/**
	 * Removes only messages tagged with this key, such as the task scheduleCallback posted.
	 */
	@Override
	public void cancelCallbacks(CallbackKey key, LogStore logStore) {
		((CallbackQueue) delegate).handler.removeCallbacksAndMessages(key);
	}

	@Override
	public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, java.util.Map hints) {
		// UPC-A is encoded as EAN-13 with a leading zero: contents 123456789012 become
		// 0123456789012 and go to the EAN13Writer delegate (int constructor code 7); any other
		// format throws IllegalArgumentException.
		if (format != BarcodeFormat.UPC_A) {
			throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
		}
		String ean13Contents = "0".concat(String.valueOf(contents));
		BarcodeFormat ean13Format = BarcodeFormat.EAN_13;
		return ((EAN13Writer) delegate).encode(ean13Contents, ean13Format, width, height, hints);
	}

	@Override
	public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
		return encode(contents, format, width, height, null);
	}

	@Override
	public void onBitmapFailedToLoad() {
	}

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		// The bitmap goes with this object to DispatchTask kind 16 on IoExecutor rather than being
		// handled here.
		IoExecutor.execute(new DispatchTask(16, this, bitmap, false));
	}

	@Override
	public void onFinished() {
	}

	@Override
	public void onSessionPrepared() {
	}

	// The touch survey's gesture listener reports horizontal flings (onSessionPause) and single
	// taps (onSessionStart) too; a touch survey reacts only to vertical flings.
	@Override
	public void onSessionPause() {
	}

	@Override
	public void onSessionStart() {
	}

	@Override
	public void onError(IOException e) {
	}

	@Override
	public Object createFileStore() {
		// Unwraps two levels: the delegate is a TaskCallback whose own delegate holds the Context;
		// a new ContextStore is made on every call.
		Context context = ((ContextHolder) ((TaskCallback) delegate).delegate).context;
		return new ContextStore(context);
	}

	public MultiCallbackDelegate(int i) {
		// Code 7 makes an EAN13Writer for encode, 12 an empty thread-safe set backed by
		// ConcurrentHashMap, and any other code a ScreenFragment(7) for createLoader.
		switch (i) {
			case 7:
				this.delegate = new EAN13Writer();
				break;
			case 12:
				this.delegate = Collections.newSetFromMap(new ConcurrentHashMap<>());
				break;
			default:
				this.delegate = new ScreenFragment(7);
				break;
		}
	}

	@Override
	public void hideView(View view) {
		// A view without a parent is not hidden, but dismiss(0) runs in both cases.
		if (view.getParent() != null) {
			view.setVisibility(View.GONE);
		}
		ActionClickListener2 listener = (ActionClickListener2) delegate;
		listener.dismiss(0);
	}

	public MultiCallbackDelegate(Object delegate) {
		this.delegate = delegate;
	}

	public MultiCallbackDelegate() {
	}
}
