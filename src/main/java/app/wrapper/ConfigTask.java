/*
 * Carries an int value and a kind code, and serves as a settings task, an int resolver and a JSON
 * gradient parser. run() pushes value into the setting that kind selects: kind 0 goes to the
 * replay config, 3 to ClipsConfig, 4 to the shake threshold, and any other kind to the floating
 * button offset. parseGradient reads value as the number of color stops, where -1 means derive it
 * from the input. It writes the derived or forced count back into value, so a later run() or
 * getValue() on the same object sees that number. Extra offset/alpha pairs after the color
 * quadruples are merged into one list of ARGB stops.
 */
package app.wrapper;

import parser.AudioCache;

import android.content.Context;
import android.graphics.Color;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;

import app.task2.PackageTask;
import app.util.ErrorLogger;
import app.clips.ui2.ClipsConfig;
import app.clips.ui2.ColorUtils;
import app.clicks.FloatingButtonController;
import app.clicks.Invoker;
import app.clicks.ShakeInvoker;
import app.dispatch4.ApplicationState;
import app.dispatch4.ReplayConfigProvider;
import app.providers.PrefsFactory;
import invocation.FeatureRegistry;
import settings.InvocationSettings;
import status.SdkStatus;
import gradient.ColorStops;
import android.util.JsonReader;
import android.util.JsonToken;
import errors.ParseException;
import math.MathUtils;
import resolver.ValueResolver;

public final class ConfigTask implements PackageTask, AudioCache, ValueResolver {

    /**
     * Fixed at construction and only read by run() to pick a branch.
     */
    public final int kind;
    /**
     * Mutable and shared: run() and getValue() read it, and parseGradient both reads it as the
     * stop count and overwrites it.
     */
    public int value;

    /**
     * Defaults by kind: 2 leaves value at 0, 8 gives 400, any other kind gives 3. Kinds 2 and 8
     * fall into run()'s default branch, so they set the floating button offset to 0 or 400, while
     * new ConfigTask(4) sets a shake threshold of 3.
     */
    public ConfigTask(int i) {
        this.kind = i;
        switch (i) {
            case 2:
                return;
            case 8:
                this.value = 400;
                return;
            default:
                this.value = 3;
                return;
        }
    }

    // Applies the stored value to the setting selected by kind.
    @Override
    public void run() {
        switch (kind) {
            case 0:
                {
                    // getClass() on a null instance throws NullPointerException, so this stops
                    // run() before any setting changes.
                    ApplicationState.getInstance().getClass();
                    ReplayConfigProvider.getInstance().configValue = value;
                    FeatureRegistry instabugCustomTextPlaceHolder = FeatureRegistry.getInstance();
                    // Refresh is skipped, not failed, when the registry instance is null.
                    if (instabugCustomTextPlaceHolder != null) {
                        instabugCustomTextPlaceHolder.refresh();
                    }
                    return;
                }
            case 3:
                ClipsConfig.apply(value);
                return;
            case 4:
                {
                    ErrorLogger.logError("IBG-BR", "Setting ShakingThreshold to: " + value);
                    InvocationSettings settings = (InvocationSettings) FeatureRegistry.getInstance().settings;
                    int threshold = value;
                    // Throws NullPointerException before any change if the settings object is
                    // null.
                    settings.getClass();
                    // A threshold of zero or below changes nothing, neither the stored setting nor
                    // any detector.
                    if (threshold > 0) {
                        AtomicReferenceArray invokerRefs = (AtomicReferenceArray) FeatureRegistry.getInstance().invokers;
                        List invokers = null;
                        Object[] copied;
                        if (invokerRefs == null) {
                            copied = null;
                        } else {
                            // Copies the atomic array slot by slot into a plain Invoker[]
                            // snapshot. Empty slots stay null, and instanceof skips them below.
                            copied = (Object[]) Array.newInstance(Invoker.class, invokerRefs.length());
                            for (int i = 0; i < invokerRefs.length(); i++) {
                                copied[i] = invokerRefs.get(i);
                            }
                        }
                        Invoker[] invokerArray = (Invoker[]) copied;
                        if (invokerArray != null) {
                            invokers = Arrays.asList(invokerArray);
                        }
                        // With no invoker array, only the stored threshold changes.
                        if (invokers != null) {
                            // Holding the lock keeps the stored threshold and every shake detector
                            // from being seen out of step by other code that takes the same lock.
                            synchronized (InvocationSettings.LOCK) {
                                ((AtomicInteger) settings.shakeThreshold).set(threshold);
                                for (Invoker invoker : (List<Invoker>) invokers) {
                                    if (invoker instanceof ShakeInvoker) {
                                        ((ShakeInvoker) invoker).detector.threshold = threshold;
                                    }
                                }
                            }
                        } else {
                            ((AtomicInteger) settings.shakeThreshold).set(threshold);
                        }
                    }
                    return;
                }
            default:
                {
                    // Throws NullPointerException if no status instance exists.
                    SdkStatus.getInstance().getClass();
                    // While disabled, the offset is dropped and listeners are not notified.
                    if (SdkStatus.isEnabled()) {
                        int offset = value;
                        ErrorLogger.logError("IBG-BR", "Seetting FloatingButtonOffset: " + offset);
                        ((FloatingButtonController) ((InvocationSettings) FeatureRegistry.getInstance().settings).floatingButton).offsetY = offset;
                        // Called only after the offset is written, so listeners read the new
                        // value.
                        InvocationSettings.notifyChanged();
                    }
                    return;
                }
        }
    }

    @Override
    public int getValue(Context context, String str) {
        // Returns the current value for any context and key, including a count that parseGradient
        // has just written.
        return value;
    }

    @Override
    public int getFallback(Context context, String str, boolean z) {
        // Returns 0 whatever the arguments.
        return 0;
    }

    @Override
    public Object parseGradient(JsonReader jsonReader, float f) throws java.io.IOException {
        ArrayList<Float> values = new ArrayList<>();

        // Accepts either a JSON array or a bare run of numbers at the reader's current position.
        // endArray is called only when beginArray was called.
        boolean isArray = jsonReader.peek() == JsonToken.BEGIN_ARRAY;
        if (isArray) {
            jsonReader.beginArray();
        }

        while (jsonReader.hasNext()) {
            values.add((float) jsonReader.nextDouble());
        }

        // A single entry that starts with 1 becomes two stops at 0 and 1 with the same color. For
        // example, [1, 0, 0, 1] becomes [0, 0, 0, 1, 1, 0, 0, 1], which is solid blue.
        boolean openMask = values.size() == 4 && values.get(0) == 1f;
        if (openMask) {
            // [1, r, g, b]
            // Convert to
            // [0, r, g, b, 1, r, g, b]
            values.set(0, 0f); // p
            values.add(1f);   // p
            values.add(values.get(1)); // r
            values.add(values.get(2)); // g
            values.add(values.get(3)); // b
            // Forces two color stops and overrides any count held before.
            value = 2;
        }

        if (isArray) {
            jsonReader.endArray();
        }

        // A value of 10 numbers gives 10 / 4 = 2 stops. The two leftover numbers become one
        // opacity pair.
        if (value == -1) {
            // The number of color stops is derived from the array length.
            value = values.size() / 4;
        }

        // The list must hold at least value * 4 numbers, or values.get throws
        // IndexOutOfBoundsException.
        float[] positions = new float[value];
        int[] colors = new int[value];
        int r = 0;
        int g = 0;
        // Reads quadruples of position, red, green and blue, each component in 0 to 1. For
        // example, [0, 1, 0, 0] gives an opaque red stop at 0.
        for (int i = 0; i < value * 4; i++) {
            int colorIndex = i / 4;
            double position = values.get(i);
            switch (i % 4) {
                case 0: // position
                    if (colorIndex > 0) {
                        // A stop that does not lie after the previous one is moved slightly forward.
                        float previousPosition = positions[colorIndex - 1];
                        float positionF = (float) position;
                        // A stop at or before the previous one is set to its own position plus
                        // 0.01. For example, 0.5 followed by 0.5 gives 0.51.
                        if (previousPosition >= positionF) {
                            positions[colorIndex] = positionF + 0.01f;
                        } else {
                            positions[colorIndex] = positionF;
                        }
                    } else {
                        positions[colorIndex] = (float) position;
                    }
                    break;
                case 1: // r
                    // Scaling truncates, so 0.5 becomes 127.
                    r = (int) (position * 255);
                    break;
                case 2: // g
                    g = (int) (position * 255);
                    break;
                case 3: // b
                    colors[colorIndex] = Color.argb(255, r, g, (int) (position * 255));
                    break;
            }
        }

        ColorStops colorStops = new ColorStops(positions, colors);

        // Only numbers beyond the color quadruples turn on opacity handling. Otherwise the plain
        // color stops are returned.
        if (values.size() > this.value * 4) {
            int alphaValueCount = (values.size() - this.value * 4) / 2;
            float[] opacityValues = new float[alphaValueCount];
            float[] opacityPositions = new float[alphaValueCount];
            int index = 0;
            for (int i = this.value * 4; i < values.size(); i++) {
                // i starts at a multiple of 4, so even indexes are stop offsets stored in
                // opacityValues, and odd indexes are alpha levels in 0 to 1 stored in
                // opacityPositions. The extra numbers are read as pairs.
                if (i % 2 == 0) {
                    opacityValues[index] = values.get(i);
                } else {
                    opacityPositions[index] = values.get(i);
                    index++;
                }
            }

            float[] newGradientPositions;
            // If either set is empty, the other set's offsets are used as they stand. Otherwise
            // the two are merged without repeated offsets.
            if (colorStops.positions.length == 0) {
                newGradientPositions = opacityValues;
            } else if (opacityPositions.length == 0) {
                newGradientPositions = colorStops.positions;
            } else {
                newGradientPositions = mergeSortedSets(colorStops.positions, opacityValues);
            }

            int[] newGradientColors = new int[newGradientPositions.length];
            for (int newGradientColorIndex = 0; newGradientColorIndex < newGradientPositions.length; newGradientColorIndex++) {
                float offset = newGradientPositions[newGradientColorIndex];
                // Look up the offset among the color stops.
                int colorStopIndex = Arrays.binarySearch(positions, offset);
                // Look up the offset among the opacity stops.
                int opacityStopIndex = Arrays.binarySearch(opacityValues, offset);
                int alpha;
                // Taken when the offset is a color stop and is either absent from the opacity
                // offsets or equal to the first one, since binarySearch returns a negative value
                // when the key is absent.
                if (colorStopIndex >= 0 && opacityStopIndex <= 0) {
                    // Colors have stop.
                    int color = colorStops.colors[colorStopIndex];
                    // At or before the first opacity offset, or with a single opacity stop, the
                    // first alpha applies with no interpolation.
                    if (opacityValues.length <= 1 || offset <= opacityValues[0]) {
                        color = Color.argb((int) (opacityPositions[0] * 255), Color.red(color), Color.green(color), Color.blue(color));
                    } else {
                        interpolated:
                        {
                            for (int j = 1; j < opacityValues.length; j++) {
                                // Stops at the first opacity offset not below this offset, or at
                                // the last one. So the loop always breaks whenever it runs, and
                                // the throw after it is reached only if it never runs.
                                if (opacityValues[j] < offset && j != opacityValues.length - 1) {
                                    continue;
                                }

                                // Found the two stops to interpolate between.
                                float alphaFloat;
                                // An offset past the last opacity offset keeps the last alpha.
                                if (opacityValues[j] <= offset) {
                                    // Exact stop.
                                    alphaFloat = opacityPositions[j];
                                } else {
                                    // Interpolate.
                                    // In this case |start| <= |offset| <= |stop|.
                                    float start = opacityValues[j - 1];
                                    float stop = opacityValues[j];
                                    // For example, opacity stops at 0 and 1 with alphas 0 and 1,
                                    // at offset 0.25, give t 0.25 and an alpha near 63.
                                    float t = (offset - start) / (stop - start);
                                    float startAlpha = opacityPositions[j - 1];
                                    float endAlpha = opacityPositions[j];
                                    alphaFloat = MathUtils.lerp(startAlpha, endAlpha, t);
                                }

                                int red = Color.red(color);
                                int green = Color.green(color);
                                int blue = Color.blue(color);
                                alpha = (int) (alphaFloat * 255.0f);

                                // Combine alpha and base color.
                                color = Color.argb(alpha, red, green, blue);
                                break interpolated;
                            }
                            throw new IllegalArgumentException("Unreachable code.");
                        }
                    }
                    // From here alpha holds the full ARGB color, not only its alpha byte.
                    alpha = color;
                    newGradientColors[newGradientColorIndex] = alpha;
                } else {
                    // Colors need to be interpolated.
                    float alphaFloat;
                    // A missing offset maps to its insertion point, which is the first opacity
                    // stop after it. That stop's alpha is used without interpolation.
                    opacityStopIndex = opacityStopIndex >= 0 ? opacityStopIndex : (-opacityStopIndex) - 1;
                    alphaFloat = opacityPositions[opacityStopIndex];
                    int oppositeA;
                    int oppositeB;
                    // With one color, or at the first color position, the first color is used as
                    // it stands and keeps its own alpha.
                    if (colorStops.colors.length <= 1 || offset == positions[0]) {
                        // Offset is not between the color stops so don't interpolate.
                        alpha = colorStops.colors[0];
                    } else {
                        interpolated:
                        {
                            for (int m = 1; m < positions.length; m++) {
                                if (positions[m] < offset && m != positions.length - 1) {
                                    continue;
                                }

                                // Found the two stops to interpolate between.
                                if (m == positions.length - 1 && offset >= positions[m]) {
                                    // Using the end of the gradient is same as using the exact stop.
                                    alpha = Color.argb((int) (alphaFloat * 255.0f), Color.red(colorStops.colors[m]), Color.green(colorStops.colors[m]), Color.blue(colorStops.colors[m]));
                                    break interpolated;
                                }

                                // Interpolate between stops
                                float oppositeA1 = positions[m - 1];
                                float oppositeB1 = positions[m];
                                // With red at 0, blue at 1, an offset of 0.5 and one opacity pair
                                // of 0.5/0.5, ColorUtils.blend gets t 0.5 and the result gets
                                // alpha 127.
                                float t = (offset - oppositeA1) / (oppositeB1 - oppositeA1);
                                oppositeA = colorStops.colors[m - 1];
                                oppositeB = colorStops.colors[m];
                                int blendedColor = ColorUtils.blend(oppositeA, t, oppositeB);

                                int red = Color.red(blendedColor);
                                int green = Color.green(blendedColor);
                                int blue = Color.blue(blendedColor);
                                alpha = (int) (alphaFloat * 255.0f);

                                // Combine alpha and base color.
                                alpha = Color.argb(alpha, red, green, blue);
                                break interpolated;
                            }
                            throw new IllegalArgumentException("Unreachable code.");
                        }
                    }
                    newGradientColors[newGradientColorIndex] = alpha;
                }
            }
            // The merged offsets and ARGB colors replace the plain color stops.
            colorStops = new ColorStops(newGradientPositions, newGradientColors);
        }
        return colorStops;
    }

    // Merges two ascending arrays into one ascending array, keeping equal values once.
    private static float[] mergeSortedSets(float[] first, float[] second) {
        // With NaN marking an exhausted array, [0, 1] and [0, 0.5, 1] fill five slots as 0, 0.5,
        // 1, NaN, NaN. The two equal pairs give a duplicates count of 2, and truncation keeps [0,
        // 0.5, 1]. Only equal values that meet across the two arrays collapse, while repeats
        // inside one array stay.
        int total = first.length + second.length;
        float[] merged = new float[total];
        int duplicates = 0;
        int firstIndex = 0;
        int secondIndex = 0;
        for (int i = 0; i < total; i++) {
            float firstValue = firstIndex < first.length ? first[firstIndex] : Float.NaN;
            float secondValue = secondIndex < second.length ? second[secondIndex] : Float.NaN;
            if (Float.isNaN(secondValue) || firstValue < secondValue) {
                merged[i] = firstValue;
                firstIndex++;
            } else if (Float.isNaN(firstValue) || secondValue < firstValue) {
                merged[i] = secondValue;
                secondIndex++;
            } else {
                merged[i] = firstValue;
                firstIndex++;
                secondIndex++;
                duplicates++;
            }
        }
        if (duplicates == 0) {
            return merged;
        }
        // Cuts off the trailing NaN slots, one for each merged pair.
        return Arrays.copyOf(merged, total - duplicates);
    }

    /**
     * Sets both fields directly, with none of the per-kind defaults of the one-argument
     * constructor.
     */
    public ConfigTask(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
