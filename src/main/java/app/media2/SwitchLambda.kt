/*
 * Packs many unrelated zero-argument callbacks into one Function0 type: the constructor stores an
 * integer kind and an untyped input, and invoke picks a branch by kind and casts input to the type
 * that branch needs. Kinds 0 to 12 each have their own branch, and any other kind goes to the last
 * one, which tests a counter. The two largest branches decode images: kind 8 decodes a still image
 * with BitmapFactory in two passes, sizing and orienting it from its bounds and EXIF data, and
 * kind 10 builds an animated drawable from a GIF through Movie. Other branches size a memory cache
 * from the device's heap limit, pop fragment back stacks, read a page number from a link map and
 * look up a vibrator.
 */
package app.media2

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import com.torlarel.app.activity.ModalCallback
import com.torlarel.app.activity.NavigationBaseActivity
import x0.FrameCallbackListener
import kotlin.math.roundToInt

/** Runs one of several small callbacks, chosen by [kind], against [input]. */
class SwitchLambda(@JvmField val kind: Int, @JvmField val input: Any?) : kotlin.jvm.functions.Function0<Any?> {
    /**
     * Each call runs the branch for kind again with nothing cached, so a caller that needs one
     * value must keep it. An input whose type does not match the cast for its kind throws
     * ClassCastException before the branch does any work.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (input as r4.ImageLoaderImpl).config.memoryCacheLazy.value as v4.ImageMemoryCache
            // Runs the wrapped function and returns Unit, whatever the function itself yields.
            1 -> { (input as kotlin.jvm.functions.Function0<kotlin.Unit>).invoke(); kotlin.Unit }
            2 -> (input as Yh.ListState).items.size
            // The range end is read once, before the loop, so this pops as many entries as the
            // stack held at the start; the branch returns null.
            3 -> (input as NavigationBaseActivity).supportFragments().run { for (i in 0 until backStackSize()) popBackStack(); null }
            // Pops one entry per pass until no fragment with that id is found; the branch returns
            // null.
            4 -> (input as ModalCallback).gated.run { while (host.activity.supportFragments().findFragmentById(2131362368) != null) { host.activity.supportFragments().popBackStack() }; null }
            // True unless this app's process is currently in the foreground.
            5 -> (input as Context).run { val m = getSystemService("activity") as? ActivityManager; val pkg = packageName; m?.runningAppProcesses?.firstOrNull { it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == pkg } == null }
            6 -> collections.CollectionUtils.fromPair(input as nj.Pair2)
            7 -> (input as app.feedback.SessionTask).run {
                val c = primary as Context
                // Fraction of the heap given to the cache: 0.2 normally, 0.15 on low-RAM devices.
                // A failed lookup keeps 0.2.
                var r = 0.2
                try {
                    val am = U1.ServiceLookup.getSystemService(c, ActivityManager::class.java)!!
                    if (am.isLowRamDevice) r = 0.15
                } catch (e: Exception) {
                }
                require(r in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }
                val h = C4.Handle(0, 0.toByte())
                // Heap limit in megabytes. Apps with the large-heap flag use largeMemoryClass, and
                // 256 stays if the lookup throws.
                var maxMem = 256
                try {
                    val am = U1.ServiceLookup.getSystemService(c, ActivityManager::class.java)!!
                    maxMem = if ((c.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_LARGE_HEAP) != 0) am.largeMemoryClass else am.memoryClass
                } catch (e: Exception) {
                }
                // Worked: memoryClass 192 with ratio 0.2 gives 0.2 × 192 × 1048576 = 40265318.4,
                // truncated to 40265318 bytes.
                val m = (r * (maxMem * 1048576L)).toLong()
                // Only a positive size gets the sized cache, and zero falls back to the no-op one.
                // Both share handle h with the wrapper built next.
                val strongCache: C4.StrongCache = if (m > 0L) sg.DatabaseSession(m, h) else L9.NoOpCache(3, h)
                C4.MemoryCacheImpl(strongCache, h)
            }
            8 -> {
                val options = BitmapFactory.Options()
                val d = input as u4.BitmapDecoder
                // The wrapper's exception field is checked after every read pass below and
                // rethrown, so a stream failure surfaces as itself rather than as a null or
                // partial bitmap.
                val safeSource = Yj.CatchingSource(d.imageSource.source())
                val bufferedSource = app.util.Buffers.buffer(safeSource)

                // First decode only the bounds to read the dimensions and mime type.
                options.inJustDecodeBounds = true
                // The bounds pass reads a peek of the buffer, leaving the bytes for the EXIF read
                // and the full decode. It fills outWidth, outHeight, outMimeType and, on API 26+,
                // outConfig.
                BitmapFactory.decodeStream(mk.SourceInputStream(bufferedSource.peek(), 1), null, options)
                safeSource.exception?.let { throw it }
                options.inJustDecodeBounds = false

                val mimeType = options.outMimeType
                // EXIF is read only when the policy mode is nonzero and the format is JPEG, WebP,
                // HEIC or HEIF. Any other image gets no flip and no rotation.
                val supportsExif = d.exifPolicy.mode != 0 && mimeType != null && (mimeType == "image/jpeg" ||
                    mimeType == "image/webp" || mimeType == "image/heic" || mimeType == "image/heif")
                val metadata = if (supportsExif) {
                    val exif = x2.ExifReader(F5.ExifStream(mk.SourceInputStream(bufferedSource.peek(), 1)))
                    val orientation = exif.getAttributeInt(1, "Orientation")
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    // Orientations 2, 4, 5 and 7 are mirrored. Examples: 7 gives a flip plus 90
                    // degrees, 3 gives 180 with no flip, and 1 gives neither.
                    val rotation = when (exif.getAttributeInt(1, "Orientation")) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    u4.ExifOrientation(isFlipped, rotation)
                } else {
                    u4.ExifOrientation.NONE
                }
                safeSource.exception?.let { throw it }

                // Update the options with the desired output config.
                options.inMutable = false
                val sdk = Build.VERSION.SDK_INT
                val decodeOptions = d.options
                if (sdk >= 26 && H4.RequestOptions.colorSpace(decodeOptions) != null) {
                    pk.ColorSpaces.setPreferredColorSpace(options, r4.ImageUtils.extra(decodeOptions, H4.RequestOptions.COLOR_SPACE) as ColorSpace?)
                }
                options.inPremultiplied = r4.ImageUtils.extra(decodeOptions, H4.RequestOptions.PREMULTIPLIED) as Boolean
                var requestedConfig = r4.ImageUtils.extra(decodeOptions, H4.RequestOptions.BITMAP_CONFIG) as Bitmap.Config?
                val rotation = metadata.rotationDegrees
                val isFlipped = metadata.isFlipped
                // Flipping or rotating redraws into a new bitmap through a software Canvas, so a
                // missing or hardware config is replaced by ARGB_8888.
                if ((isFlipped || rotation > 0) && (requestedConfig == null || app.util.BitmapConfigs.isHardware(requestedConfig))) {
                    requestedConfig = Bitmap.Config.ARGB_8888
                }
                // RGB_565 has no alpha channel. It is chosen only for JPEG, only when the request
                // allows it, and only in place of ARGB_8888.
                if (r4.ImageUtils.extra(decodeOptions, H4.RequestOptions.ALLOW_RGB565) as Boolean &&
                    requestedConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg"
                ) {
                    requestedConfig = Bitmap.Config.RGB_565
                }
                // On API 26+, a source whose outConfig is RGBA_F16 keeps that config unless
                // hardware was requested, so wide-range pixels are not narrowed.
                options.inPreferredConfig = if (sdk >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 &&
                    requestedConfig != Bitmap.Config.HARDWARE
                ) Bitmap.Config.RGBA_F16 else requestedConfig

                val outWidth = options.outWidth
                val outHeight = options.outHeight
                if (outWidth > 0 && outHeight > 0) {
                    // Calculate the image's unscaled source size.
                    val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                    val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                    val maxSize = r4.ImageUtils.extra(decodeOptions, H4.SizeOptions.MAX_SIZE)
                    val scale = decodeOptions.scale
                    val dstSize = app.util.DecodeSizes.computeDstSize(srcWidth, srcHeight, decodeOptions.size, scale, maxSize)
                    // The width and height come packed into the high and low halves of one long.
                    val dstWidth = (dstSize shr 32).toInt()
                    val dstHeight = (dstSize and 0xffffffffL).toInt()
                    // Sampling uses powers of two: highestOneBit rounds each ratio down, so
                    // 3000/1000 = 3 becomes 2.
                    val widthInSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightInSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                    // FILL takes the smaller sample so both sides still cover the target, and FIT
                    // takes the larger so both fit inside it. A ratio below 1 yields 0, which is
                    // raised to 1 next.
                    var inSampleSize = when (scale) {
                        I4.Scale.FILL -> Math.min(widthInSampleSize, heightInSampleSize)
                        I4.Scale.FIT -> Math.max(widthInSampleSize, heightInSampleSize)
                    }
                    if (inSampleSize < 1) {
                        inSampleSize = 1
                    }
                    options.inSampleSize = inSampleSize

                    // Scale left over after sampling. Worked: 3000×2000 to 1000×1000 with FIT
                    // samples by 2 to 1500×1000, giving percents 0.667 and 1.0, and FIT takes
                    // 0.667.
                    val widthPercent = dstWidth / (srcWidth / inSampleSize.toDouble())
                    val heightPercent = dstHeight / (srcHeight / inSampleSize.toDouble())
                    var outScale = when (scale) {
                        I4.Scale.FILL -> Math.max(widthPercent, heightPercent)
                        I4.Scale.FIT -> Math.min(widthPercent, heightPercent)
                    }
                    // INEXACT precision never upscales, so a scale above 1 is capped to 1 and the
                    // sampled size is kept.
                    if (decodeOptions.precision == I4.Precision.INEXACT && outScale > 1.0) {
                        outScale = 1.0
                    }

                    // Set the scale.
                    val isUnscaled = outScale == 1.0
                    options.inScaled = !isUnscaled
                    // BitmapFactory scales by inTargetDensity / inDensity, and putting
                    // Integer.MAX_VALUE on one side keeps that ratio precise. Example: outScale
                    // 2/3 gives inTargetDensity 1431655765 over inDensity Integer.MAX_VALUE.
                    if (!isUnscaled) {
                        if (outScale > 1.0) {
                            options.inDensity = (Integer.MAX_VALUE / outScale).roundToInt()
                            options.inTargetDensity = Integer.MAX_VALUE
                        } else {
                            options.inDensity = Integer.MAX_VALUE
                            options.inTargetDensity = (Integer.MAX_VALUE * outScale).roundToInt()
                        }
                    }
                } else {
                    // Bounds of zero or below skip sizing, and the image is decoded at its full
                    // size.
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // Decode the bitmap.
                var bitmap = bufferedSource.use { BitmapFactory.decodeStream(mk.SourceInputStream(it, 1), null, options) }
                // A read failure during the full decode is rethrown before the null check, so it
                // is not reported as an undecodable image.
                safeSource.exception?.let { throw it }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }

                // Set the bitmap density to the screen density.
                val context = decodeOptions.context
                // The bitmap gets the display's dpi so that it draws at its pixel size on this
                // screen instead of being rescaled from another density.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Flip and rotate the bitmap as the EXIF metadata asks.
                if (isFlipped || rotation > 0) {
                    // The flip is applied before the rotation, both about the centre. Mapping the
                    // bounds shows where the result landed, and the translate moves its top-left
                    // corner back to the origin.
                    val matrix = Matrix()
                    val px = bitmap.width / 2.0f
                    val py = bitmap.height / 2.0f
                    if (isFlipped) matrix.postScale(-1.0f, 1.0f, px, py)
                    if (rotation > 0) matrix.postRotate(rotation.toFloat(), px, py)
                    val computedRect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(computedRect)
                    val left = computedRect.left
                    if (left != 0.0f || computedRect.top != 0.0f) {
                        matrix.postTranslate(-left, -computedRect.top)
                    }
                    // A 90 or 270 degree turn swaps the output's width and height.
                    val transformed = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, u4.DecoderPaints.paint)
                    // The source is recycled once it has been drawn into the new bitmap and must
                    // not be used after this.
                    bitmap.recycle()
                    bitmap = transformed
                }

                // Convert the bitmap to an image.
                val drawable = r4.ImageUtils.asImage(BitmapDrawable(context.resources, bitmap))
                // The flag is true when the image was sampled down or density-scaled, that is, not
                // decoded at its source size.
                u4.DecodeResult(drawable, options.inSampleSize > 1 || options.inScaled)
            }
            // Reads the page number out of the "next" link, or null if there is none.
            9 -> (input as app.remote.PageLinks).run {
                var page: Int? = null
                // Only the "next" entry is used. A missing entry, no regex match, a group count
                // other than one or a non-numeric group all leave page null.
                val nextUrl = (links as Map<*, *>)["next"] as String?
                if (nextUrl != null) {
                    val matcher = app.remote.PageLinks.nextPageRegex.matcher(nextUrl)
                    if (matcher.find() && matcher.groupCount() == 1) {
                        try {
                            page = matcher.group(1)!!.toInt()
                        } catch (e: NumberFormatException) {
                            com.bumptech.glide.load.data.l_2.w(nextUrl)
                        }
                    }
                }
                page
            }
            10 -> (input as x4.GifDecoder).run {
                val source = app.util.ImageSources.open(fetchedSource, sourceConfig)
                val movie = source.use { Movie.decodeStream(it.source().inputStream()) }
                // A null movie and one with a zero or negative side both end in the same
                // exception.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }

                // RGB_565 is used only for an opaque GIF when the request allows it. A requested
                // hardware config becomes ARGB_8888, and otherwise the requested config, possibly
                // null, is passed on.
                val requestedConfig = if (movie.isOpaque && (r4.ImageUtils.extra(options, H4.RequestOptions.ALLOW_RGB565) as Boolean)) {
                    Bitmap.Config.RGB_565
                } else if (app.util.BitmapConfigs.isHardware(H4.RequestOptions.bitmapConfig(options))) {
                    Bitmap.Config.ARGB_8888
                } else {
                    r4.ImageUtils.extra(options, H4.RequestOptions.BITMAP_CONFIG) as Bitmap.Config?
                }
                val movieDrawable = x4.MovieDrawable(movie, requestedConfig, options.scale)

                // Set the repeat count. -1 means repeat infinitely.
                val repeatCount = (r4.ImageUtils.extra(options, x4.GifOptions.REPEAT_COUNT) as Number).toInt()
                // Any value from -1 upward is accepted, and -2 or lower fails here.
                require(repeatCount >= -1) { "Invalid repeatCount: $repeatCount" }
                movieDrawable.repeatCount = repeatCount

                // Register a callback for the animation's start and end.
                val start = r4.ImageUtils.extra(options, x4.GifOptions.ON_START) as kotlin.jvm.functions.Function0<*>?
                val end = r4.ImageUtils.extra(options, x4.GifOptions.ON_END) as kotlin.jvm.functions.Function0<*>?
                if (start != null || end != null) {
                    // A callback holder is added only when at least one of start or end is set.
                    movieDrawable.callbacks.add(y4.AnimationCallbacks(start, end))
                }

                if (r4.ImageUtils.extra(options, x4.GifOptions.ANIMATED_TRANSFORMATION) != null) {
                    throw ClassCastException()
                }
                // Resets the transformation and opacity state and clears the dirty flag, then
                // invalidateSelf asks the drawable to redraw with these settings.
                movieDrawable.animatedTransformation = null
                movieDrawable.pixelOpacity = x4.PixelOpacity.UNCHANGED
                movieDrawable.isDirty = false
                movieDrawable.invalidateSelf()

                // This result is always reported as not sampled, since nothing in this branch
                // downsamples the movie.
                u4.DecodeResult(r4.ImageUtils.asImage(movieDrawable), false)
            }
            // VibratorManager and its defaultVibrator exist from API 31, and older versions fall
            // back to the deprecated vibrator service.
            11 -> (input as app.ordering.ui.FeedbackFragment).run { if (Build.VERSION.SDK_INT >= 31) {
          (hostContext()?.getSystemService("vibrator_manager") as VibratorManager).defaultVibrator
        } else {
          @Suppress("DEPRECATION")
          hostContext()?.getSystemService("vibrator") as Vibrator
        } }
            12 -> { (input as androidx.compose.ui.focus.b_2).a(8, false, true); kotlin.Unit }
            else -> (input as FrameCallbackListener).intValue() > 0
        }
    }
}
