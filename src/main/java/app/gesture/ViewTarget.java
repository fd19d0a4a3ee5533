/*
 * Wraps one View behind a weak reference and derives gesture-recording data from it. describe
 * produces a Future for a ViewDescriptor whose label is a short phrase chosen by view kind; some
 * image cases are handed to an image resolver, and tab layouts are completed later by a listener.
 * createUserStep turns a gesture name into a UserStep carrying a readable message and its
 * arguments. getChildAt and getChildCount expose a group's children as further ViewTargets built
 * by the held transformer, which is how GestureTargetFinder walks the tree. Most members throw
 * IllegalArgumentException once the view has been collected; getViewTypeFlags returns 0 instead.
 */
package app.gesture;

import app.collections.ArrayUtils;
import app.collections.ListUtils;
import app.compose.ComposeFunctions;
import app.concurrent2.ResultFuture;
import app.encoding.EncoderRegistry;
import androidx.appcompat.view.menu.MenuItemImpl;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import app.pause.SdkPauser;
import app.providers.PrefsFactory;
import kotlin.Result.Failure;
import app.runner.EmojiTypefaceHolder;
import app.telemetry.StepType;
import app.telemetry.UserStep;
import app.steps.UserStepArgs;
import app.text.StringUtils;
import app.util.ErrorLogger;
import app.util.LabelHelper;
import app.util.ResultHelper;
import app.util.SensitiveChecks;
import app.util.StringTrimmer;
import app.util.ViewFilters;
import tasks.StoreMapFragment;
import tasks.TabLabelListener;
import tasks.TabSelectedListener;
import tasks.ViewDescriptor;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Future;

public final class ViewTarget {

    /**
     * Converts child views into ViewTargets in getChildAt; a failure there yields no child rather
     * than an exception.
     */
    public final SdkPauser transformer;
    /**
     * Weak, so holding a target never keeps the view alive, and any read can return null after the
     * view is collected.
     */
    public final WeakReference originRef;

    public ViewTarget(View originView, SdkPauser nextGenTransformer) {
        Intrinsics.checkNotNullParameter(originView, "originView");
        Intrinsics.checkNotNullParameter(nextGenTransformer, "nextGenTransformer");
        this.transformer = nextGenTransformer;
        this.originRef = new WeakReference<>(originView);
    }

    /**
     * Branches are tried in order and the first match decides. The order matters: a Button is also
     * a TextView, and a CheckBox is also a Button. Most branches return a ready-made future built
     * from the descriptor; the image-resolution and tab-layout paths return futures from
     * elsewhere.
     */
    public final Future describe() {
        View data = (View) originRef.get();
        if (data == null) {
            throw new IllegalArgumentException("Origin View is null");
        }

        View view = data;
        // Shared lazily created helper that resolves drawables into labels and is also handed to
        // the tab listener.
        StoreMapFragment lambdaObj = (StoreMapFragment) StoreMapFragment.lazyInstance.getValue();

        ViewDescriptor future = new ViewDescriptor();
        // The locale is set before any branch, so it is already in place when the descriptor is
        // passed to a resolver or listener.
        future.locale = app.util.ThemeUtils.getLocale(view.getContext());

        Future future2 = null;

        // Checkable buttons are left out here so they reach the CompoundButton branch and get
        // switch wording instead of button wording.
        if (!ViewFilters.isExcluded(view) &&
                view instanceof Button &&
                !(view instanceof Switch) &&
                !(view instanceof SwitchCompat) &&
                !(view instanceof ToggleButton) &&
                !(view instanceof CheckBox) &&
                !(view instanceof RadioButton)) {
            Button button = (Button) view;
            String label = "a button";
            // Sensitive buttons keep the generic wording, so their text and description are not
            // put into the label.
            if (!SensitiveChecks.isSensitive(button)) {
                if (LabelHelper.hasText(button)) {
                    CharSequence text = button.getText();
                    // Button text is quoted as is, without the 500-character trim that the
                    // TextView branch applies.
                    label = String.format("the button \"%s\"", Arrays.copyOf(new Object[]{text}, 1));
                } else {
                    Drawable[] drawables = button.getCompoundDrawables();
                    Intrinsics.checkNotNullExpressionValue(drawables, "button.compoundDrawables");
                    // Only the first entry of the compound drawables is tried.
                    Drawable drawable = (Drawable) ListUtils.firstOrNull(ArrayUtils.toList(drawables));
                    if (drawable != null) {
                        future2 = lambdaObj.resolveImage(future, button, drawable);
                    }
                    // A non-null future from the image resolver is returned directly, leaving the
                    // label to it. Otherwise the content description, then the generic wording, is
                    // used.
                    if (future2 != null) {
                        return future2;
                    }
                    if (LabelHelper.hasContentDescription(button)) {
                        label = String.format("the button \"%s\"",
                                Arrays.copyOf(new Object[]{button.getContentDescription()}, 1));
                    }
                }
            }
            future.label = label;
            future2 = LabelHelper.buildFuture(future);
        } else if (!ViewFilters.isExcluded(view) && view instanceof TextView && !(view instanceof Button) && !(view instanceof EditText) && !(view instanceof ActionMenuItemView)) {
            TextView textView = (TextView) view;
            String label = "a label";
            // Sensitive text views keep the generic wording. Text and content description are both
            // trimmed with a limit of 500, and the content description is worded like a button: a
            // description of Close gives the button "Close".
            if (SensitiveChecks.isSensitive(textView)) {
                future.label = label;
            } else if (LabelHelper.hasText(textView)) {
                CharSequence text = textView.getText();
                String textString = StringTrimmer.trim(500, text.toString());
                Intrinsics.checkNotNullExpressionValue(textString, "trimString(\n    this, MAX_LABEL_LENGTH\n)");
                label = String.format("the label \"%s\"", Arrays.copyOf(new Object[]{textString}, 1));
                future.label = label;
            } else if (LabelHelper.hasContentDescription(textView)) {
                CharSequence contentDesc = textView.getContentDescription();
                String trimmedDesc = StringTrimmer.trim(500, contentDesc.toString());
                Intrinsics.checkNotNullExpressionValue(trimmedDesc, "trimString(\n    this, MAX_LABEL_LENGTH\n)");
                label = String.format("the button \"%s\"", Arrays.copyOf(new Object[]{trimmedDesc}, 1));
                future.label = label;
            } else {
                future.label = label;
            }
            future2 = LabelHelper.buildFuture(future);
        } else if (!ViewFilters.isExcluded(view) && view instanceof TabLayout) {
            TabLayout tabLayout = (TabLayout) view;
            // Completed by the listener once the tab label is known
            ResultFuture resultFuture = new ResultFuture();
            future2 = resultFuture;
            // Callers receive this future still pending; nothing in this method completes it.
            tabLayout.addOnTabSelectedListener(new TabLabelListener(tabLayout, resultFuture, future, lambdaObj));
        } else {
            boolean isMenuItemView;
            if (!ViewFilters.isExcluded(view)) {
                boolean isNavigationItem;
                // The instanceof test is wrapped because it can raise IllegalAccessError. That
                // error is logged and treated as no match, so description continues with the later
                // branches.
                try {
                    isNavigationItem = view instanceof NavigationMenuItemView;
                } catch (IllegalAccessError e) {
                    String message = e.getMessage();
                    ErrorLogger.error("IBG-Core",
                            message == null ? "IllegalAccessException for NavigationMenuItemView" : message, e);
                    isNavigationItem = false;
                }
                if (!isNavigationItem) {
                    boolean isBottomNavItem;
                    try {
                        isBottomNavItem = view instanceof BottomNavigationItemView;
                    } catch (IllegalAccessError e) {
                        String message = e.getMessage();
                        ErrorLogger.error("IBG-Core",
                                message == null ? "IllegalAccessException for BottomNavigationItemView" : message, e);
                        isBottomNavItem = false;
                    }
                    // Bottom navigation items are checked only when the view is not a navigation
                    // menu item.
                    isMenuItemView = isBottomNavItem;
                } else {
                    isMenuItemView = true;
                }
            } else {
                isMenuItemView = false;
            }
            if (isMenuItemView) {
                MenuItemImpl itemData;
                if (view instanceof NavigationMenuItemView) {
                    itemData = ((NavigationMenuItemView) view).getItemData();
                } else if (view instanceof BottomNavigationItemView) {
                    itemData = ((BottomNavigationItemView) view).getItemData();
                } else {
                    itemData = null;
                }
                // Without item data the label stays null. Otherwise the title comes first. A
                // non-sensitive icon comes next; it goes to the image resolver, whose result is
                // returned directly. Then comes the content description, and last the generic
                // wording.
                String label = null;
                if (itemData != null) {
                    if (!TextUtils.isEmpty(itemData.getTitle())) {
                        label = String.format("the button \"%s\"", Arrays.copyOf(new Object[]{itemData.getTitle()}, 1));
                    } else {
                        if (itemData.getIcon() != null && !SensitiveChecks.isSensitive(view)) {
                            return lambdaObj.resolveImage(future, view, itemData.getIcon());
                        }
                        if (!TextUtils.isEmpty(itemData.getContentDescription())) {
                            label = String.format("the button \"%s\"",
                                    Arrays.copyOf(new Object[]{itemData.getContentDescription()}, 1));
                        } else {
                            label = "a button";
                        }
                    }
                }
                future.label = label;
                future2 = LabelHelper.buildFuture(future);
            } else if (!ViewFilters.isExcluded(view) && view instanceof ImageButton) {
                ImageButton imageButton = (ImageButton) view;
                String label = "a button";
                // The content description is preferred over the drawable. A drawable is sent to
                // the image resolver and its future is returned as is, so that path skips the
                // descriptor built below.
                if (!SensitiveChecks.isSensitive(imageButton)) {
                    if (LabelHelper.hasContentDescription(imageButton)) {
                        CharSequence contentDesc = imageButton.getContentDescription();
                        label = String.format("the button \"%s\"", Arrays.copyOf(new Object[]{contentDesc}, 1));
                    } else if (imageButton.getDrawable() != null) {
                        return lambdaObj.resolveImage(future, imageButton, imageButton.getDrawable());
                    }
                }
                future.label = label;
                future2 = LabelHelper.buildFuture(future);
            } else if (!ViewFilters.isExcluded(view) && view instanceof ImageView && !(view instanceof ImageButton)) {
                ImageView imageView = (ImageView) view;
                String label = "an image";
                // Sensitive images and images without a content description both get the generic
                // wording.
                if (SensitiveChecks.isSensitive(imageView)) {
                    future.label = label;
                } else if (LabelHelper.hasContentDescription(imageView)) {
                    CharSequence contentDesc = imageView.getContentDescription();
                    label = String.format("the image \"%s\"", Arrays.copyOf(new Object[]{contentDesc}, 1));
                    future.label = label;
                } else {
                    future.label = label;
                }
                future2 = LabelHelper.buildFuture(future);
            } else if (view instanceof CompoundButton) {
                CompoundButton compoundButton = (CompoundButton) view;
                // Covers Switch, SwitchCompat, ToggleButton, CheckBox and RadioButton, which the
                // Button branch skips. Text wins over content description, and no sensitivity
                // check is made.
                String label = LabelHelper.hasText(compoundButton)
                        ? String.format("the switch \"%s\"", Arrays.copyOf(new Object[]{compoundButton.getText()}, 1))
                        : (LabelHelper.hasContentDescription(compoundButton)
                        ? String.format("the switch \"%s\"", Arrays.copyOf(new Object[]{compoundButton.getContentDescription()}, 1))
                        : "a switch");
                future.label = label;
                future2 = LabelHelper.buildFuture(future);
            } else if (view instanceof SeekBar) {
                SeekBar seekBar = (SeekBar) view;
                // Progress is appended as an integer. A description of Volume with progress 40
                // gives the slider "Volume" to 40; without a description the label is a slider to
                // 40.
                String label = LabelHelper.hasContentDescription(seekBar)
                        ? String.format("the slider \"%s\" to %d",
                        Arrays.copyOf(new Object[]{seekBar.getContentDescription(), Integer.valueOf(seekBar.getProgress())}, 2))
                        : String.format("a slider to %d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(seekBar.getProgress())}, 1));
                future.label = label;
                future2 = LabelHelper.buildFuture(future);
            } else if (view instanceof ViewGroup) {
                // The holder supplies the builder, the child entries and the format string; a null
                // builder leaves the label null.
                EmojiTypefaceHolder emojiTypefaceHolder = new EmojiTypefaceHolder((ViewGroup) view);
                String emojiCompat = null;

                StringBuilder stringBuilder = (StringBuilder) emojiTypefaceHolder.builder;

                if (stringBuilder != null) {
                    ArrayList<TabSelectedListener> children = (ArrayList<TabSelectedListener>) emojiTypefaceHolder.children;
                    // Joins the children's texts with " - ", capped at 500 characters in total
                    for (TabSelectedListener tabSelectedListener : children) {
                        String text = tabSelectedListener.text;

                        boolean currentTemp = stringBuilder.length() > 0;
                        // Three characters are reserved for the separator once text is present. At
                        // 495 characters the next text is trimmed with a limit of 2. At 497 or
                        // more, remaining is 0 or less and the loop stops.
                        int remaining = 500 - stringBuilder.length();
                        if (currentTemp) remaining -= 3;

                        if (remaining <= 0) break;

                        String trimmed = StringTrimmer.trim(remaining, text);
                        if (currentTemp) stringBuilder.append(" - ");
                        stringBuilder.append(trimmed);
                    }

                    // An empty join leaves the label null rather than formatting an empty string.
                    if (!StringUtils.isEmpty(stringBuilder)) {
                        Object[] formatArgs = Arrays.copyOf(new Object[]{stringBuilder}, 1);
                        emojiCompat = String.format((String) emojiTypefaceHolder.format, formatArgs);
                    }
                }

                future.label = emojiCompat;
                future2 = LabelHelper.buildFuture(future);
            } else {
                // Any other view gets a descriptor without a label being assigned.
                future2 = LabelHelper.buildFuture(future);
            }
        }
        return future2;
    }

    /**
     * Builds a step stamped with the current time, whose message names the action, the view and
     * the context class. The view is described by its text if non-empty, else by its resource
     * entry name, else by its class name alone. For example, TAP on a Button with text OK in
     * context class x.MainActivity gives: Tap in "OK" of type "android.widget.Button" in
     * "x.MainActivity".
     */
    public final UserStep createUserStep(Context context, String gesture) {
        Intrinsics.checkNotNullParameter(gesture, "gesture");
        Reference ref = this.originRef;
        Object origin = ref.get();
        if (origin == null) {
            throw new IllegalArgumentException("Origin View is null");
        }
        View view = (View) origin;
        UserStep step = new UserStep();
        // Text is used only when getText returns a plain String; styled text such as a Spanned
        // gives no text at all.
        TextView textView = view instanceof TextView ? (TextView) view : null;
        CharSequence text = textView != null ? textView.getText() : null;
        String fullText = text instanceof String ? (String) text : null;
        String viewText;
        if (fullText != null) {
            // Trimmed with a limit of 15. When trimming shortened it, "..." is appended, which
            // keeps long labels short in the message.
            String trimmed = StringTrimmer.trim(15, fullText);
            StringBuilder textBuilder = EncoderRegistry.newBuilder(trimmed);
            viewText = textBuilder.append(trimmed.length() < fullText.length() ? "..." : "").toString();
        } else {
            viewText = null;
        }
        step.timestamp = System.currentTimeMillis();
        step.setType(gesture);
        Object current = ref.get();
        if (current == null) {
            throw new IllegalArgumentException("Origin View is null");
        }
        String viewClassName = ((View) current).getClass().getName();
        Object resourceEntryName;
        try {
            // An id of -1 (View.NO_ID) gives no resource name. Lookup failures, such as an id
            // missing from the resources, are captured and also give null.
            int id = view.getId();
            if (id != -1) {
                Resources resources = context.getResources();
                if (resources == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                resourceEntryName = resources.getResourceEntryName(id);
            } else {
                resourceEntryName = null;
            }
        } catch (Throwable e) {
            resourceEntryName = ResultHelper.createFailure(e);
        }
        String resourceName = (String) (!(resourceEntryName instanceof Failure) ? resourceEntryName : null);
        String contextClassName = context.getClass().getName();
        StringBuilder builder = new StringBuilder();
        // Only these five gestures produce the quoted view form. PINCH and SHAKE name only the
        // context, and any other gesture leaves the message empty.
        switch (gesture) {
            case "SCROLL":
            case "TAP":
            case "SWIPE":
            case "LONG_PRESS":
            case "DOUBLE_TAP": {
                String action;
                switch (gesture) {
                    case "SCROLL":
                        action = "Scroll";
                        break;
                    case "TAP":
                        action = "Tap";
                        break;
                    case "PINCH":
                        action = "Pinch";
                        break;
                    case "SWIPE":
                        action = "Swipe";
                        break;
                    case "LONG_PRESS":
                        action = "Long press";
                        break;
                    case "DOUBLE_TAP":
                        action = "Double tap";
                        break;
                    default:
                        action = "";
                        break;
                }
                builder.append(action);
                builder.append(" in ");
                if (viewText != null && !viewText.isEmpty()) {
                    ComposeFunctions.appendAll(builder, "\"", viewText, "\" of type \"", viewClassName);
                    builder.append("\"");
                } else if (resourceName != null) {
                    ComposeFunctions.appendAll(builder, "\"", resourceName, "\" of type \"", viewClassName);
                    builder.append("\"");
                } else {
                    builder.append("\"");
                    builder.append(viewClassName);
                    builder.append("\"");
                }
                builder.append(" in \"");
                builder.append(contextClassName);
                builder.append("\"");
                break;
            }
            case "PINCH": {
                // The context class name is not quoted here, unlike in the view form.
                builder.append("Pinch in ");
                builder.append(contextClassName);
                break;
            }
            case "SHAKE": {
                builder.append("The user shook the phone in ");
                builder.append(contextClassName);
                break;
            }
            default:
                break;
        }
        step.message = builder.toString();
        StepType type = step.type;
        Object latest = ref.get();
        if (latest == null) {
            throw new IllegalArgumentException("Origin View is null");
        }
        String originClassName = ((View) latest).getClass().getName();
        String contextName = context.getClass().getName();
        // The arguments carry the raw pieces: the step type as set from the gesture, the shortened
        // text, and the view and context class names.
        step.args = new UserStepArgs(type, viewText, originClassName, contextName);
        return step;
    }

    /**
     * Returns null when the view is not a group, when the index is out of range
     * (ViewGroup.getChildAt gives null there), or when the transformer throws. Only a collected
     * origin view raises an exception.
     */
    public final ViewTarget getChildAt(int index) {
        Object origin = originRef.get();
        if (origin == null) {
            throw new IllegalArgumentException("Origin View is null");
        }
        View view = (View) origin;
        Object child;
        try {
            ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
            if (group != null) {
                View childAt = group.getChildAt(index);
                if (childAt != null) {
                    child = transformer.transform(childAt);
                } else {
                    child = null;
                }
            } else {
                child = null;
            }
        } catch (Throwable e) {
            child = ResultHelper.createFailure(e);
        }
        return (ViewTarget) (!(child instanceof Failure) ? child : null);
    }

    /**
     * Non-group views report 0 children, so callers can loop over children without checking the
     * view kind.
     */
    public final int getChildCount() {
        Object origin = originRef.get();
        if (origin == null) {
            throw new IllegalArgumentException("Origin View is null");
        }
        View view = (View) origin;
        ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
        return group != null ? group.getChildCount() : 0;
    }

    // Bit 1: text view, bit 2: editable/search field, bit 4: image or surface; 0 on failure
    public final int getViewTypeFlags() {
        Object result;
        try {
            Object origin = originRef.get();
            if (origin == null) {
                throw new IllegalArgumentException("Origin View is null");
            }
            View view = (View) origin;
            // An EditText gives 1 | 2 = 3, an ImageView gives 4, and a plain View gives 0. A
            // SearchView is not a TextView, so it gives 2.
            int flags = view instanceof TextView ? 1 : 0;
            if (view instanceof EditText || view instanceof SearchView) {
                flags |= 2;
            }
            result = view instanceof ImageView || view instanceof ImageSwitcher || view instanceof SurfaceView
                    || view instanceof TextureView ? flags | 4 : flags;
        } catch (Throwable e) {
            // The collected-view exception is thrown inside the try, so here it yields 0 instead
            // of propagating to the caller.
            result = ResultHelper.createFailure(e);
        }
        Integer fallback = 0;
        return ((Number) (result instanceof Failure ? fallback : result)).intValue();
    }
}
