/*
 * Applies a replies notification's look and content from a Runnable, with two jobs chosen by which
 * constructor built it. Type 0 restyles the view held weakly by the shared ViewRef, if it still
 * exists, with an optional custom font and theme colors. It then fills in the reply and dismiss
 * labels, the placeholder avatar, the sender name and the message text on the given view. Type 1
 * only starts loading the avatar image from the payload's tertiary value, handing a SessionTask
 * that holds the owner, avatar and view to the image loader. The payload's primary, secondary and
 * tertiary values are read as Strings.
 */
package app.replies;

import app.feedback.SessionTask;
import androidx.core.content.res.ResourcesCompat;
import model.AttachmentType;
import app.util.ErrorLogger;
import app.util.ImageLoaderUtils;
import app.util.LocalizedStrings;
import app.util.ResultHelper;
import app.util.StringResolver;
import app.util.ThemeUtils;
import app.wrapper.AppContextProvider;
import app.wrapper.ColorTheme;
import app.wrapper.StringKey;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.instabug.bug.R;
import com.instabug.library.ui.custom.CircularImageView;

import java.lang.ref.Reference;

import kotlin.Result.Failure;
import app.result.ResultUnwrapper;

public final class NotificationViewUpdater implements Runnable {
    public final ViewRef owner;
    public final CircularImageView avatarView;
    public final SessionTask payload;
    public final View view;
    /**
     * Either 0 or 1, fixed by the constructor; run treats any value other than 0 as the
     * avatar-loading job.
     */
    public final int type;

    /**
     * This argument order, with payload before avatar and view, is what selects type 1, the avatar
     * load.
     */
    public NotificationViewUpdater(ViewRef owner, SessionTask payload, CircularImageView avatarView, View view) {
        this.type = 1;
        this.owner = owner;
        this.payload = payload;
        this.avatarView = avatarView;
        this.view = view;
    }

    /**
     * This argument order, with view before avatar and payload, selects type 0, the styling and
     * text pass.
     */
    public NotificationViewUpdater(ViewRef owner, View view, CircularImageView avatarView, SessionTask payload) {
        this.type = 0;
        this.owner = owner;
        this.view = view;
        this.avatarView = avatarView;
        this.payload = payload;
    }



    @Override
    public void run() {
        switch (this.type) {
            case 0:
                View parentView;
                Context context = AppContextProvider.getAppContext();
                // The styled view is reached only through this reference, so a collected or
                // missing view skips the styling while the text below is still filled in.
                Reference viewReference = this.owner.viewReference;
                if (viewReference != null) {
                    parentView = (View) viewReference.get();
                } else {
                    parentView = null;
                }
                if (parentView != null) {
                    Context parentViewContext = parentView.getContext();
                    Typeface customFont;
                    // With the CUSTOM_FONT feature off, or with no context, customFont stays null
                    // and every typeface setter below is skipped.
                    if (!ThemeUtils.isFeatureEnabled("CUSTOM_FONT")) {
                        customFont = null;
                    } else {
                        Object font;
                        if (parentViewContext != null) {
                            try {
                                font = ResourcesCompat.getFont(parentViewContext, R.font.instabug_custom_font);
                            } catch (Throwable throwable) {
                                // A thrown error becomes a failure value instead of escaping run,
                                // so a missing font only logs an error and leaves the typefaces
                                // unchanged.
                                font = ResultHelper.createFailure(throwable);
                            }
                        } else {
                            font = null;
                        }
                        if (ResultUnwrapper.exceptionOrNull(font) != null) {
                            ErrorLogger.logError("IBG-BR", "Chats notification view: custom font not overridden");
                        }
                        // font now holds a Typeface, null or a failure value; only a Typeface
                        // survives as customFont.
                        customFont = (Typeface) (font instanceof Failure ? null : font);
                    }
                    Button replyButton = parentView.findViewById(R.id.replyButton);
                    if (replyButton != null) {
                        // ReplyNotificationHelper.refresh() is called ahead of each view's theme
                        // reads. Each findViewById result is null-checked, so a layout without
                        // that id is left alone.
                        ReplyNotificationHelper.refresh();
                        if (customFont != null) {
                            replyButton.setTypeface(customFont);
                        }
                        // The reply button takes the theme's primary color as its tint, while the
                        // dismiss button below uses fixed colors.
                        replyButton.setBackgroundTintList(ColorStateList.valueOf(ThemeUtils.getPrimaryColor()));
                        replyButton.setTextColor(-1);
                    }
                    Button dismissButton = parentView.findViewById(R.id.dismissButton);
                    if (dismissButton != null) {
                        ReplyNotificationHelper.refresh();
                        if (customFont != null) {
                            dismissButton.setTypeface(customFont);
                        }
                        dismissButton.setBackgroundTintList(ColorStateList.valueOf(-1));
                        dismissButton.setTextColor(-6579301);
                    }
                    TextView senderName = parentView.findViewById(R.id.senderNameTextView);
                    if (senderName != null) {
                        ReplyNotificationHelper.refresh();
                        if (customFont != null) {
                            senderName.setTypeface(customFont);
                        }
                        ReplyNotificationHelper.refresh();
                        // Text colors depend only on whether the theme is the light one; every
                        // other theme gets the second value.
                        senderName.setTextColor(ThemeUtils.getColorTheme() == ColorTheme.InstabugColorThemeLight ? -11908534 : -1);
                    }
                    TextView senderMessage = parentView.findViewById(R.id.senderMessageTextView);
                    if (senderMessage != null) {
                        ReplyNotificationHelper.refresh();
                        if (customFont != null) {
                            senderMessage.setTypeface(customFont);
                        }
                        ReplyNotificationHelper.refresh();
                        senderMessage.setTextColor(ThemeUtils.getColorTheme() == ColorTheme.InstabugColorThemeLight ? -7697777 : -2631721);
                    }
                    ReplyNotificationHelper.refresh();
                    RelativeLayout notificationLayout = parentView.findViewById(R.id.instabug_notification_layout);
                    if (notificationLayout != null) {
                        notificationLayout.setBackgroundColor(ThemeUtils.getColorTheme() == ColorTheme.InstabugColorThemeLight ? -1 : -12434878);
                    }
                }
                // Runs whether or not the referenced view was found, and targets this.view, a
                // separate field from the weakly referenced view.
                Button replyButton = this.view.findViewById(R.id.replyButton);
                Button dismissButton = this.view.findViewById(R.id.dismissButton);
                // A custom string set for the key takes priority; otherwise the localized resource
                // string for the configured locale is used. Content descriptions always come from
                // resources.
                String Str_reply = LocalizedStrings.getStringOrDefault(StringKey.REPLIES_NOTIFICATION_REPLY_BUTTON, StringResolver.getLocalizedString(ThemeUtils.getLocale(context), R.string.instabug_str_reply, context, null));
                if (replyButton != null) {
                    replyButton.setText(Str_reply);
                    replyButton.setContentDescription(StringResolver.getLocalizedString(ThemeUtils.getLocale(context), R.string.ibg_notification_reply_btn_content_description, context, null));
                }
                String Str_dismiss = LocalizedStrings.getStringOrDefault(StringKey.REPLIES_NOTIFICATION_DISMISS_BUTTON, StringResolver.getLocalizedString(ThemeUtils.getLocale(context), R.string.instabug_str_dismiss, context, null));
                if (dismissButton != null) {
                    dismissButton.setText(Str_dismiss);
                    dismissButton.setContentDescription(StringResolver.getLocalizedString(ThemeUtils.getLocale(context), R.string.ibg_notification_dismiss_btn_content_description, context, null));
                }
                // The placeholder avatar is set here; type 1 loads the actual image separately.
                this.avatarView.setBackgroundResource(R.drawable.ibg_core_ic_avatar);
                TextView senderNameTextView = this.view.findViewById(R.id.senderNameTextView);
                TextView senderMessageTextView = this.view.findViewById(R.id.senderMessageTextView);
                // A null sender name or message leaves the matching text view with its previous
                // text.
                String senderName = (String) this.payload.secondary;
                if (senderName != null && senderNameTextView != null) {
                    senderNameTextView.setText(senderName);
                }
                String messageText = (String) this.payload.primary;
                if (messageText != null && senderMessageTextView != null) {
                    senderMessageTextView.setText(messageText);
                    return;
                }
                return;
            default:
                SessionTask avatar = this.payload;
                // Without an avatar URL nothing is loaded and the avatar view is left as it is.
                if ((String) avatar.tertiary != null) {
                    Context context2 = AppContextProvider.getAppContext();
                    String avatarUrl = (String) avatar.tertiary;
                    AttachmentType imageType = AttachmentType.IMAGE;
                    ImageLoaderUtils.loadImage(context2, avatarUrl, new SessionTask(this.owner, this.avatarView, this.view, 10));
                    return;
                }
                return;
        }
    }
}
