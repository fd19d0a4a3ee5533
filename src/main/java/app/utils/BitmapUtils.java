package app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Bitmaps for map markers and list icons: drawables, resources and views drawn into new mutable
 * ARGB_8888 bitmaps, so callers may draw on them again (as the marker tinting does).
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Draws the drawable at its intrinsic size (at least 1x1 px) into a new bitmap. */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            Bitmap source = ((BitmapDrawable) drawable).getBitmap();
            return source.copy(Bitmap.Config.ARGB_8888, true);
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** The drawable resource (bitmap, shape or vector) drawn into a new bitmap. */
    public static Bitmap bitmapFromResource(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            throw new IllegalArgumentException("No drawable for resource " + drawableRes);
        }
        return drawableToBitmap(drawable.mutate());
    }

    public static Bitmap loadBitmap(Context context, Integer drawableRes) {
        return bitmapFromResource(context, drawableRes);
    }

    public static Bitmap getBitmapFromVector(Context context, int drawableRes) {
        return bitmapFromResource(context, drawableRes);
    }

    /** Lays the view out at the given size and draws it into a new bitmap of that size. */
    public static Bitmap createBitmapFromView(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap fromView(View view, int width, int height) {
        return createBitmapFromView(view, width, height);
    }

    /** Writes bitmap to out in format (quality 90 for lossy formats); whether it succeeded. */
    public static boolean compress(android.graphics.Bitmap bitmap, android.graphics.Bitmap.CompressFormat format, java.io.OutputStream out) {
        return bitmap.compress(format, 90, out);
    }

    /**
     * The SDK's survey cache (the surveys fetched for this app with the user's responses). The
     * shrunk class held these survey-store helpers beside the bitmap ones.
     */
    public static final java.util.concurrent.CopyOnWriteArrayList<models.Survey> surveys = new java.util.concurrent.CopyOnWriteArrayList<>();

    static {
        // the surveys' store is open: query.SurveyQuery looks its surveys up here
        query.SurveyQuery.source = (surveyId, kind) -> {
            for (models.Survey survey : surveys) {
                if (survey.id == surveyId) {
                    return survey;
                }
            }
            return null;
        };
    }

    /** The cached surveys whose response waits to be sent (response status READY_TO_SEND, as SurveyState.submitSurvey sets it). */
    public static java.util.ArrayList<models.Survey> getResponses() {
        java.util.ArrayList<models.Survey> ready = new java.util.ArrayList<>();
        for (models.Survey survey : surveys) {
            if (survey.response.status == response.SurveyStatus.READY_TO_SEND) {
                ready.add(survey);
            }
        }
        return ready;
    }

    /**
     * Stores the survey in the cache, in place of the cached survey with the same id, and in the
     * surveys table (runnables.MultiTaskRunnable kind 0).
     */
    public static void update(models.Survey survey) {
        cache(survey);
        new runnables.MultiTaskRunnable(0, survey).run();
    }

    /** Stores the surveys in the cache and, in one transaction, in the surveys table (runnables.BatchRunnable kind 0). */
    public static void updateAll(java.util.List<models.Survey> list) {
        for (models.Survey survey : list) {
            cache(survey);
        }
        new runnables.BatchRunnable(0, list).run();
    }

    private static synchronized void cache(models.Survey survey) {
        for (int i = 0; i < surveys.size(); i++) {
            if (surveys.get(i).id == survey.id) {
                surveys.set(i, survey);
                return;
            }
        }
        surveys.add(survey);
    }
}
