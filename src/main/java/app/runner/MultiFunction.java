/*
 * Puts many unrelated callbacks behind one class and picks the behaviour from the kind code fixed
 * at construction. onFailure, apply, then and create each switch on kind, and their default
 * branches run for any code they do not list; the other methods ignore kind. The largest paths are
 * in apply: kind 21 rebuilds a text cue from a Bundle, and kind 22 writes one into a Bundle using
 * the same keys and span type codes, so the two form a round trip. Kinds 7 and 11 to 15 build
 * components from a container.
 */
package app.runner;

import androidx.camera.core.Preview.SurfaceProvider;
import androidx.camera.core.SurfaceRequest;
import app.camera2.CameraReleaseCallback;
import app.internal.AppTaskRunner;
import app.providers.PrefsFactory;
import app.tasks3.MultiCallbackDelegate;
import app.util.ErrorLogger;
import app.util.ViewBinder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Surface;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.instabug.library.model.session.SessionLocalEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

public final class MultiFunction implements com.google.android.gms.tasks.Continuation, q8.ReportedValueReceiver, com.google.android.datatransport.Transformer, Uf.a_2, Kg.FeatureToggle, y3.AppTokenSupplier, com.google.firebase.components.ComponentFactory, I7.FramePredicate, com.google.android.gms.tasks.OnFailureListener,
        Xi.b_2, SurfaceProvider, Xi.a_2, com.google.android.datatransport.TransportScheduleCallback {
    /**
     * Selects the branch taken by every switching method; it is final, so an instance keeps one
     * behaviour for its whole life.
     */
    public final int kind;

    public MultiFunction(int t) {
        kind = t;
    }

    public MultiFunction(int t, Object filter) {
        kind = t;
    }

    @Override
    public void onFailure(Exception error) {
        // Kind 17 logs a failed review request, and every other kind logs a failed review flow;
        // both use the same tag and wrap the cause.
        switch (kind){
            case 17:
                ErrorLogger.error("IBG-Surveys", "Requesting Google Play In-app review failed",
                        new Exception("GooglePlay in-app review request failed", error));
                return;
            default:
                ErrorLogger.error("IBG-Surveys", "Showing Google Play In-app review failed",
                        new Exception("GooglePlay in-app review flow request failed", error));
                return;
        }
    }

    @Override
    public void onSchedule(Exception error) {}

    @Override
    public void report(Object response) {
        // Forwards each response to a shared static sink without looking at it or at kind.
        Jd.SharedValueSink.b.a(response);
    }

    @Override
    public Object apply(Object sessionsSettingsEntry) {
        // Each case casts its argument to a different type, so an argument of the wrong type for
        // this kind throws ClassCastException.
        switch (kind){
            default:
                // An unset time is reported as zero
                return ((H3.TimeSettingsEntry) sessionsSettingsEntry).b != -9223372036854775807L ? ((H3.TimeSettingsEntry) sessionsSettingsEntry).b : 0L;
            case 19:
                cj.b_2 result;
                SessionLocalEntity sessionLocalEntity = (SessionLocalEntity) sessionsSettingsEntry;
                // A present entity is wrapped with code 0 and a null one gives code 1 with an
                // error, so the caller gets a result instead of an exception.
                if (sessionLocalEntity != null) {
                    MultiCallbackDelegate bridge = new MultiCallbackDelegate(sessionLocalEntity);
                    result = new cj.b_2(0, bridge);
                } else {
                    KeySetView error = new KeySetView("sessionLocalEntity can't be null!");
                    result = new cj.b_2(1, error);
                }
                return result;
            case 9:
                // Returns the input unchanged, checked only by the cast.
                return (E3.SettingsValue) sessionsSettingsEntry;
            case 21:
                Bundle bundle = (Bundle) sessionsSettingsEntry;

                CharSequence text = bundle.getCharSequence(M2.b_2.r);
                // Spans are restored only when text exists; without text the span list is never
                // read.
                if (text != null) {
                    ArrayList<Bundle> spanBundles = bundle.getParcelableArrayList(M2.b_2.s);
                    if (spanBundles != null) {
                        SpannableString spannable = SpannableString.valueOf(text);
                        // Text is replaced by the spannable copy so the spans set below end up in
                        // the returned cue.
                        text = spannable;
                        for (Bundle spanBundle : spanBundles) {
                            int spanStart = spanBundle.getInt(M2.CustomSpanBundle.a);
                            int spanEnd = spanBundle.getInt(M2.CustomSpanBundle.b);
                            int spanFlags = spanBundle.getInt(M2.CustomSpanBundle.c);
                            // A missing type defaults to -1, which matches no case, so that span
                            // is skipped; codes 1, 2 and 3 match the ones kind 22 writes.
                            int type = spanBundle.getInt(M2.CustomSpanBundle.d, -1);
                            Bundle data = spanBundle.getBundle(M2.CustomSpanBundle.e);

                            switch(type) {
                                case 1:
                                    // Calling getClass() on a null bundle throws
                                    // NullPointerException, so types 1 and 2 require their data
                                    // bundle.
                                    data.getClass();
                                    String url = data.getString(M2.RubySpan.c);
                                    url.getClass();
                                    int color = data.getInt(M2.RubySpan.d);
                                    spannable.setSpan(new M2.RubySpan(url, color), spanStart, spanEnd, spanFlags);
                                    break;
                                case 2:
                                    data.getClass();
                                    int color2 = data.getInt(M2.TextEmphasisSpan.d);
                                    int size = data.getInt(M2.TextEmphasisSpan.e);
                                    int style = data.getInt(M2.TextEmphasisSpan.f);
                                    spannable.setSpan(new M2.TextEmphasisSpan(color2, size, style), spanStart, spanEnd, spanFlags);
                                    break;
                                case 3:
                                    // Type 3 carries no data, which matches the null bundle kind
                                    // 22 writes for it.
                                    spannable.setSpan(new M2.HorizontalTextInVerticalContextSpan(), spanStart, spanEnd, spanFlags);
                                    break;
                                }
                            }
                        }
                    }

                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(M2.b_2.t);
                if (alignment == null) {
                    alignment = null;
                }

                Layout.Alignment backgroundAlignment = (Layout.Alignment) bundle.getSerializable(M2.b_2.u);
                if (backgroundAlignment == null) {
                    backgroundAlignment = null;
                }

                // A bitmap stored directly comes first; otherwise the PNG bytes written by kind 22
                // are decoded, and with neither the cue has no bitmap.
                Bitmap bitmap = (Bitmap) bundle.getParcelable(M2.b_2.v);
                if(bitmap == null) {
                    byte[] imageData = bundle.getByteArray(M2.b_2.w);
                    if (imageData != null) {
                        bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                    } else {
                        bitmap = null;
                    }
                }

                // Keys absent from the bundle leave these defaults, negative Float.MAX_VALUE for
                // floats and Integer.MIN_VALUE for ints.
                float lineSpacingMultiplier = -3.4028235E38F;
                int lineSpacingAdd = Integer.MIN_VALUE;
                // The pair is read only when both keys exist; if one is missing, both keep their
                // defaults.
                if (bundle.containsKey(M2.b_2.x) && bundle.containsKey(M2.b_2.y)) {
                    lineSpacingMultiplier = bundle.getFloat(M2.b_2.x);
                    lineSpacingAdd = bundle.getInt(M2.b_2.y);
                }

                int size = Integer.MIN_VALUE;
                if (bundle.containsKey(M2.b_2.z)) {
                    size = bundle.getInt(M2.b_2.z);
                }

                float widthRatio = -3.4028235E38F;
                if (bundle.containsKey(M2.b_2.A)) {
                    widthRatio = bundle.getFloat(M2.b_2.A);
                }

                int heightRatio = Integer.MIN_VALUE;
                if (bundle.containsKey(M2.b_2.B)) {
                    heightRatio = bundle.getInt(M2.b_2.B);
                }

                int position = Integer.MIN_VALUE;
                float positionX = -3.4028235E38F;
                // Like the line-spacing pair, these are read only together; the float comes from
                // key D and the int from key C.
                if (bundle.containsKey(M2.b_2.D) && bundle.containsKey(M2.b_2.C)) {
                    positionX = bundle.getFloat(M2.b_2.D);
                    position = bundle.getInt(M2.b_2.C);
                }

                float paddingLeft = -3.4028235E38F;
                if (bundle.containsKey(M2.b_2.E)) {
                    paddingLeft = bundle.getFloat(M2.b_2.E);
                }

                float paddingRight = -3.4028235E38F;
                if (bundle.containsKey(M2.b_2.F)) {
                    paddingRight = bundle.getFloat(M2.b_2.F);
                }

                int color = -16777216;
                boolean hasColor = false;
                if (bundle.containsKey(M2.b_2.G)) {
                    color = bundle.getInt(M2.b_2.G);
                    hasColor = true;
                }

                // Only set when a color is present as well
                boolean disabled = bundle.getBoolean(M2.b_2.H, false) && hasColor;

                int disabledColor = Integer.MIN_VALUE;
                if (bundle.containsKey(M2.b_2.I)) {
                    disabledColor = bundle.getInt(M2.b_2.I);
                }

                // Unlike the other floats, a missing text size defaults to 0 rather than negative
                // Float.MAX_VALUE.
                float textSize = 0.0f;
                if (bundle.containsKey(M2.b_2.J)) {
                    textSize = bundle.getFloat(M2.b_2.J);
                }

                // Argument order differs from the reading order above: disabled comes before
                // color, matching fields l and m as kind 22 writes them.
                return new M2.b_2(
                        text,
                        alignment,
                        backgroundAlignment,
                        bitmap,
                        lineSpacingMultiplier,
                        lineSpacingAdd,
                        size,
                        widthRatio,
                        heightRatio,
                        position,
                        positionX,
                        paddingLeft,
                        paddingRight,
                        disabled,
                        color,
                        disabledColor,
                        textSize);
            case 22:
                // Writes the cue into a new Bundle under the keys kind 21 reads.
                M2.b_2 config = (M2.b_2) sessionsSettingsEntry;
                Bundle bundle1 = new Bundle();

                CharSequence text1 = config.a;
                if (text1 != null) {
                    bundle1.putCharSequence(M2.b_2.r, text1);
                    // Only Spanned text has spans to save; plain text is stored as it is.
                    if (text1 instanceof Spanned) {
                        Spanned spanned = (Spanned) text1;
                        ArrayList<Bundle> spans = new ArrayList<>();

                        for (M2.RubySpan urlSpan : spanned.getSpans(0, spanned.length(), M2.RubySpan.class)) {
                            Bundle data = new Bundle();
                            urlSpan.getClass();

                            data.putString(M2.RubySpan.c, urlSpan.a);
                            data.putInt(M2.RubySpan.d, urlSpan.b);
                            // Each span is passed with its type code, 1 here, which kind 21 uses
                            // to choose how to rebuild it.
                            spans.add(M2.CustomSpanBundle.a(spanned, urlSpan, 1, data));
                        }

                        for (M2.TextEmphasisSpan styleSpan : spanned.getSpans(0, spanned.length(), M2.TextEmphasisSpan.class)) {
                            Bundle data = new Bundle();

                            data.putInt(M2.TextEmphasisSpan.d, styleSpan.a);
                            data.putInt(M2.TextEmphasisSpan.e, styleSpan.b);
                            data.putInt(M2.TextEmphasisSpan.f, styleSpan.c);

                            spans.add(M2.CustomSpanBundle.a(spanned, styleSpan, 2, data));
                        }

                        for (M2.HorizontalTextInVerticalContextSpan strikeThroughSpan : spanned.getSpans(0, spanned.length(), M2.HorizontalTextInVerticalContextSpan.class)) {
                            spans.add(M2.CustomSpanBundle.a(spanned, strikeThroughSpan, 3, null));
                        }

                        // The list key is written only when at least one span was found; otherwise
                        // kind 21 reads null and skips restoring spans.
                        if (!spans.isEmpty()) {
                            bundle1.putParcelableArrayList(M2.b_2.s, spans);
                        }
                    }
                }

                // Every scalar field is written unconditionally, so reading back with kind 21
                // finds each of these keys present and never falls back to its default.
                bundle1.putSerializable(M2.b_2.t, config.b);
                bundle1.putSerializable(M2.b_2.u, config.c);
                bundle1.putFloat(M2.b_2.x, config.e);
                bundle1.putInt(M2.b_2.y, config.f);
                bundle1.putInt(M2.b_2.z, config.g);
                bundle1.putFloat(M2.b_2.A, config.h);
                bundle1.putInt(M2.b_2.B, config.i);
                bundle1.putInt(M2.b_2.C, config.n);
                bundle1.putFloat(M2.b_2.D, config.o);
                bundle1.putFloat(M2.b_2.E, config.j);
                bundle1.putFloat(M2.b_2.F, config.k);
                bundle1.putBoolean(M2.b_2.H, config.l);
                bundle1.putInt(M2.b_2.G, config.m);
                bundle1.putInt(M2.b_2.I, config.p);
                bundle1.putFloat(M2.b_2.J, config.q);

                Bitmap bitmap1 = config.d;
                if (bitmap1 != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument 0 has no effect; the success flag
                    // goes to N2.b_2.j before the bytes are stored.
                    boolean compressed = bitmap1.compress(Bitmap.CompressFormat.PNG, 0, stream);
                    N2.b_2.j(compressed);
                    byte[] imageData = stream.toByteArray();
                    bundle1.putByteArray(M2.b_2.w, imageData);
                }

                return bundle1;
            case 3:
                B8.MessagingEventExtension barrageMessage = (B8.MessagingEventExtension) sessionsSettingsEntry;
                // A null message fails here, because getClass() on null throws
                // NullPointerException.
                if (barrageMessage == null) barrageMessage.getClass();

                AppTaskRunner encoder = StoreMapFragment.a;
                // The encoder comes from a shared static field and gets the same null check.
                if (encoder == null) encoder.getClass();

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // On IOException the catch does nothing, and whatever bytes the stream holds are
                // still returned.
                try {
                    encoder.encodeObject(barrageMessage, stream);
                } catch (IOException exception) {

                }
                return stream.toByteArray();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Writes the flag into a shared singleton, so the change is seen by every reader of that
        // config and not only this instance.
        app.dispatch4.ReplayConfigProvider.getInstance().enabled = enabled;
    }

    @Override
    public String getAppToken() {
        // Reads from the same singleton that setEnabled writes.
        return app.dispatch4.ReplayConfigProvider.getInstance().appToken;
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task response) {
        // The task is ignored: kind 0 yields 403 and every other kind yields -1, so
        // ServiceBinder's MultiFunction(1) turns a finished bind into -1.
        switch (kind){
            case 0:
                return 403;
        }
        return -1;
    }

    @Override
    public Object create(com.google.firebase.components.ComponentContainer container) {
        switch (kind){
            case 7:
                // Collects every registered library version from the container.
                Set libraryVersions = container.setOf(D8.LibraryVersion.class);
                // Lazily created shared registrar
                D8.LibraryVersionRegistrar registrar = D8.LibraryVersionRegistrar.c;
                // Double-checked locking: once the registrar is set, the unlocked read skips the
                // lock, and the re-read inside the lock keeps two threads from each creating a
                // registrar.
                if (registrar == null) {
                    synchronized (D8.LibraryVersionRegistrar.class) {
                        registrar = D8.LibraryVersionRegistrar.c;
                        if (registrar == null) {
                            registrar = new D8.LibraryVersionRegistrar(0);
                            D8.LibraryVersionRegistrar.c = registrar;
                        }
                    }
                }
                return new D8.UserAgentPublisher(libraryVersions, registrar);
            case 11:
                // Kinds 11 to 15 each map to one registrar factory, and any other kind falls
                // through to b below.
                return FirebaseSessionsRegistrar.f(container);
            case 12:
                return FirebaseSessionsRegistrar.e(container);
            case 13:
                return FirebaseSessionsRegistrar.d(container);
            case 14:
                return FirebaseSessionsRegistrar.c(container);
            case 15:
                return FirebaseSessionsRegistrar.a(container);
        }
        return FirebaseSessionsRegistrar.b(container);
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest view) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The buffer is sized to the requested resolution, and the texture is detached from its GL
        // context right after it is created.
        surfaceTexture.setDefaultBufferSize(view.getResolution().getWidth(), view.getResolution().getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The release callback gets both the surface and the texture created here.
        view.provideSurface(surface, ViewBinder.getFirstInstance(), new CameraReleaseCallback(surface, 0, surfaceTexture));
    }
    @Override
    public boolean matchesTag(int depth, int c1, int c2, int c3, int c4) {
        // The four codes must match one of two fixed sequences, and at depth 2 the fourth code is
        // not checked: (2, 67, 79, 77, 0) matches, while (1, 67, 79, 77, 0) does not.
        return (c1 == 67 && c2 == 79 && c3 == 77 && (c4 == 77 || depth == 2)) ||
                (c1 == 77 && c2 == 76 && c3 == 76 && (c4 == 84 || depth == 2));
    }
}
