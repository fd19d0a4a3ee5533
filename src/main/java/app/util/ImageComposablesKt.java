/*
 * Compose functions that show an image box in a popup and draw a pointer handle frame, plus a
 * cached shadow bitmap renderer and an ImageView tint helper. pointerImageBox works out which way
 * the handle points from the side, text direction and flip flag. It remembers a PointerContent as
 * the pointer handler and hands imageBox an anchor alignment and an ImageContent lambda; imageBox
 * remembers a FrameContent and shows the content in a popup. Each composable records per-parameter
 * change bits in dirty, skips when nothing changed, and registers a restart object with its
 * arguments. renderShadowBitmap shares one bitmap, canvas and draw scope through static fields on
 * FeatureFlags.
 */
package app.util;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import kotlin.jvm.internal.Intrinsics;
import common.ComposeFunctions;
import composition.ComposableLambdas;
import composition.ContentBuilder;
import composition.GroupRestarter;
import drawcache.DrawScopeHolder;
import drawscope.CanvasDrawScope;
import drawscope.DrawParams;
import functions.NoArgFunction;
import functions.OneArgFunction;
import graphics.Canvas;
import graphics.ColorValue;
import graphics.ColorsCompanion;
import graphics.ImageBitmap;
import graphics.ImageFactory;
import modifiers.ModifierChains;
import platform.PlatformLocals;
import androidx.compose.ui.platform.ViewConfiguration;
import popup.PopupOptions;
import popup.Popups;
import popup.SecurePolicy;
import androidx.compose.runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerImpl;
import runtime.ScopeUpdateScope;
import selection.DensityProvider;
import selection.FrameArgs;
import selection.FrameContent;
import selection.FrameUpdate;
import selection.HandleMetrics;
import selection.ImageContent;
import selection.PointerContent;
import selection.PointerUpdate;
import spacing.Spacers;
import text.TextDirection;
import app.login2.Alignment;
import app.login2.ComposedModifierHelper;
import androidx.compose.ui.Modifier;
import app.login2.UiDefaults;
import unit.AnalyticsEvent;
import androidx.compose.ui.unit.LayoutDirection;
import widgets.TintUtils;

public abstract class ImageComposablesKt {
   /**
    * Shows content in a popup placed by a FrameContent that is remembered from alignment and
    * provider and rebuilt only when one of them changes or nothing is remembered yet.
    */
   public static final void imageBox(DensityProvider provider, Alignment alignment, ContentBuilder content, Composer composer, int changed) {
      ComposerImpl composerImpl = ComposerImpl.of(composer);
      composerImpl.startRestartGroup(476043083);
      int dirty;
      // The provider slot is bits 1 to 3; when the caller sends no state (mask 6 clear), the
      // composer compares provider, by instance if bit value 8 is set, and records 4 for changed
      // or 2 for same.
      if ((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? composerImpl.changed(provider) : composerImpl.changedInstance(provider)) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composerImpl.changed(alignment) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composerImpl.changedInstance(content) ? 256 : 128;
      }

      // Mask 147 takes bit 0 and the low bit of each of the three slots; 146 (2+16+128) means all
      // three are unchanged and bit 0 is clear, so the body is skipped.
      if ((dirty & 147) == 146 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         // Non-short-circuit | evaluates every part; the value is true when alignment's slot is
         // exactly 32, when provider's slot is 4, or when an instance-compared provider reports a
         // change.
         boolean invalid = ((dirty & 112) == 32)
               | ((dirty & 14) == 4 || (dirty & 8) != 0 && composerImpl.changed(provider));
         Object remembered = composerImpl.rememberedValue();
         if (invalid || remembered == ComposerConstants.EMPTY) {
            remembered = new FrameContent(alignment, provider);
            composerImpl.updateRememberedValue(remembered);
         }

         // dirty << 3 & 7168 moves content's slot (bits 7 to 9) into bits 10 to 12, the fourth
         // slot, which matches content's position in popup's arguments; 384 is the fixed value for
         // the options slot.
         Popups.popup(
            (FrameContent)remembered,
            null,
            new PopupOptions(false, true, true, SecurePolicy.Inherit, true, false),
            content,
            composerImpl,
            dirty << 3 & 7168 | 384,
            2
         );
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // The restarter keeps the caller's original changed value rather than dirty, along with
         // the same three arguments.
         scope.updateScope = new GroupRestarter(provider, alignment, content, changed, 10);
      }
   }

   /**
    * Picks an anchor from the handle direction and remembers a PointerContent chained onto element
    * as its pointer handler. Then it draws through imageBox with an ImageContent lambda built from
    * the view configuration, size, direction, modifier and provider.
    */
   public static final void pointerImageBox(
      DensityProvider provider, boolean startSide, TextDirection direction, boolean flipped, long size, SuspendPointerInputElement element, Composer composer, int changed
   ) {
      ComposerImpl composerImpl = ComposerImpl.of(composer);
      composerImpl.startRestartGroup(-843755800);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? composerImpl.changed(provider) : composerImpl.changedInstance(provider)) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composerImpl.changed(startSide) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composerImpl.changed(direction) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composerImpl.changed(flipped) ? 2048 : 1024;
      }

      // size is never compared; when the caller sends no state for it, its slot (bits 13 to 15)
      // gets 8192, the low bit used elsewhere for unchanged.
      if ((changed & 24576) == 0) {
         dirty |= 8192;
      }

      if ((196608 & changed) == 0) {
         dirty |= composerImpl.changed(element) ? 131072 : 65536;
      }

      // 74898 is the sum of the low bits of all six slots; a match with bit 0 clear lets a
      // skipping composer skip the whole body.
      if ((74899 & dirty) == 74898 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         composerImpl.startDefaults();
         int effective;
         // Unless bit 0 of changed is set and the defaults are still valid, size is replaced by
         // the unspecified marker, whatever value was passed in.
         if ((changed & 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd();
            // -57345 is ~57344 and clears size's three slot bits (8192+16384+32768) in both
            // branches.
            effective = dirty & -57345;
         } else {
            effective = dirty & -57345;
            // default: unspecified size
            size = 9205357640488583168L;
         }

         composerImpl.endDefaults();
         boolean pointsLeft;
         // On the start side the handle points left for Ltr when not flipped or Rtl when flipped;
         // the end side inverts this. For example, Ltr and not flipped gives true at the start and
         // false at the end. Any other direction gives false at the start and true at the end.
         if (startSide) {
            float handleWidth = HandleMetrics.WIDTH;
            if ((direction != TextDirection.Ltr || flipped) && (direction != TextDirection.Rtl || !flipped)) {
               pointsLeft = false;
            } else {
               pointsLeft = true;
            }
         } else {
            float handleWidth = HandleMetrics.WIDTH;
            if (direction == TextDirection.Ltr && !flipped || direction == TextDirection.Rtl && flipped) {
               pointsLeft = false;
            } else {
               pointsLeft = true;
            }
         }

         Alignment anchor = pointsLeft ? UiDefaults.ALTERNATE_ANCHOR : UiDefaults.DEFAULT_ANCHOR;
         int providerBits = effective & 14;
         // Using | rather than || makes changed(pointsLeft) run on every pass, so the composer
         // checks its slots in the same order each time.
         boolean invalid = ((effective & 112) == 32)
               | (providerBits == 4 || (effective & 8) != 0 && composerImpl.changedInstance(provider))
               | composerImpl.changed(pointsLeft);
         Object remembered = composerImpl.rememberedValue();
         if (invalid || remembered == ComposerConstants.EMPTY) {
            remembered = new PointerContent(provider, startSide, pointsLeft);
            composerImpl.updateRememberedValue(remembered);
         }

         // The remembered PointerContent is the one-argument function chained onto element, so a
         // change in provider, startSide or pointsLeft gives a new handler.
         Modifier modifier = ModifierChains.chain(element, false, (OneArgFunction)remembered);
         ViewConfiguration viewSettings = (ViewConfiguration)composerImpl.consume(PlatformLocals.VIEW_SETTINGS);
         // providerBits passes provider's slot through unchanged; 384 is the fixed value for the
         // content slot.
         imageBox(
            provider,
            anchor,
            ComposableLambdas.rememberLambda(280174801, new ImageContent(viewSettings, size, pointsLeft, modifier, provider), composerImpl),
            composerImpl,
            providerBits | 384
         );
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // The size stored here is the value after the defaults step, so it may already be the
         // unspecified marker.
         scope.updateScope = new PointerUpdate(provider, startSide, direction, flipped, size, element, changed);
      }
   }

   /**
    * Lays out a spacer whose modifier is passed through c_2.g with HandleMetrics.WIDTH and HEIGHT
    * and then gets cached drawing driven by FrameArgs(visibleCheck, mirrored).
    */
   public static final void frame(final Modifier modifier, final NoArgFunction visibleCheck, final boolean mirrored, Composer composer, int changed) {
      ComposerImpl composerImpl = ComposerImpl.of(composer);
      composerImpl.startRestartGroup(2111672474);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composerImpl.changedInstance(visibleCheck) ? 32 : 16;
      }

      // mirrored's change bits (256 or 128) are added only inside this skip test; dirty itself
      // never keeps them.
      if ((((changed & 384) == 0 ? dirty | (composerImpl.changed(mirrored) ? 256 : 128) : dirty) & 147) == 146 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         Spacers.spacer(
            UiDefaults.withCachedDrawing(
               androidx.compose.foundation.layout.c_2.g(modifier, HandleMetrics.WIDTH, HandleMetrics.HEIGHT),
               new FrameArgs(visibleCheck, mirrored)
            ),
            composerImpl
         );
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateScope = new FrameUpdate(modifier, visibleCheck, mirrored, changed);
      }
   }

   /**
    * size is ceil(radius) times two, with the cast applied before the multiply; radius 10.3 gives
    * 11 and then a 22 px square. The cached bitmap is kept while both sides are at least that
    * size.
    */
   public static final ImageBitmap renderShadowBitmap(DrawScopeHolder holder, float radius) {
      int size = (int)(float)Math.ceil((double)radius) * 2;
      ImageBitmap image = FeatureFlags.cachedBitmap;
      Canvas canvas = FeatureFlags.cachedCanvas;
      CanvasDrawScope drawScope = FeatureFlags.cachedDrawScope;
      // reuse the cached bitmap while it is large enough
      if (image != null && canvas != null && size <= image.bitmap.getWidth() && size <= image.bitmap.getHeight()) {
      } else {
         // The bitmap and canvas are replaced together, so the cached canvas always draws into the
         // cached bitmap; a reused bitmap may be larger than size.
         image = ImageFactory.createBitmap(size, size, 1);
         FeatureFlags.cachedBitmap = image;
         canvas = ImageFactory.canvasFor(image);
         FeatureFlags.cachedCanvas = canvas;
      }

      if (drawScope == null) {
         drawScope = new CanvasDrawScope();
         FeatureFlags.cachedDrawScope = drawScope;
      }

      LayoutDirection layoutDirection = holder.scope.getLayoutDirection();
      Bitmap bitmap = image.bitmap;
      // The draw size is the whole cached bitmap, not size, so the clearing rect covers any area
      // left over from a larger earlier bitmap.
      long bitmapSize = SizeUtils.packSize((float)bitmap.getWidth(), (float)bitmap.getHeight());
      DrawParams params = drawScope.drawParams;
      // The shared draw scope's density, direction, canvas and size are saved here and restored
      // after drawing, so other users of the scope see their own values again.
      AnalyticsEvent previousDensity = params.density;
      LayoutDirection previousDirection = params.layoutDirection;
      Canvas previousCanvas = params.canvas;
      long previousSize = params.size;
      params.density = holder;
      params.layoutDirection = layoutDirection;
      params.canvas = canvas;
      params.size = bitmapSize;
      canvas.save();
      // The draw order matters: first the whole area is cleared with ColorsCompanion.DEFAULT, then
      // a radius-by-radius rect and a circle of that radius centered at (radius, radius) are drawn
      // in one color.
      ComposeFunctions.drawRect(drawScope, ColorsCompanion.DEFAULT, drawScope.drawContext.getSize(), 58);
      ComposeFunctions.drawRect(drawScope, ImageFactory.color(4278190080L), SizeUtils.packSize(radius, radius), 120);
      ComposeFunctions.drawCircle(drawScope, ImageFactory.color(4278190080L), radius, SizeFactory.pack(radius, radius), 120);
      canvas.restore();
      params.density = previousDensity;
      params.layoutDirection = previousDirection;
      params.canvas = previousCanvas;
      params.size = previousSize;
      return image;
   }

   public static final void tintImageView(ImageView view, int color) {
      // The receiver must be non-null; the color becomes a single-color ColorStateList used for
      // the tint.
      Intrinsics.checkNotNullParameter(view, "<this>");
      TintUtils.setTint(view, ColorStateList.valueOf(color));
   }
}
