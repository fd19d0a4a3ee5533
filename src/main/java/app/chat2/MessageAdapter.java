/*
 * Adapts a list of RichMessage items into chat rows of a ListView, using one of eight row layouts
 * per item. getItemViewType maps each message's type and hasAttachment flag to a view type.
 * getView inflates that layout once per recycled row, caches its child views in a
 * MessageViewHolder stored as the view's tag, and then calls bindMessage. bindMessage fills the
 * row for its message type: it tints backgrounds with the theme's primary colour, sets text,
 * attaches click listeners, and hands image, avatar and video loading to IoExecutor. Audio rows
 * are also registered in a shared audioCache map keyed by their source, and that cache holds one
 * completion listener for all of them.
 */
package app.chat2;

import app.runner.EmojiTypefaceHolder;
import app.runner.SwitchRunnable;

import app.diagnostics2.PendingTask;
import app.diagnostics2.VideoLoadTask;

import T3.SubmitClickListener;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.N2_2;
import com.instabug.bug.R_2;
import com.instabug.library.ui.custom.CircularImageView;
import com.torlarel.app.fragment.SwitchClickListener;

import app.ui.BaseActivity;

import app.concurrent2.IoExecutor;
import app.network.SwitchableTask;
import instabug.util.ImageLoader;

import colors.ColorResolver;
import t7.DateFormatter;

import app.chat.ButtonAction;
import app.chat.RichMessage;

import app.util.DimensionUtils;
import app.util.ThemeUtils;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows are recycled per view type, so bindMessage must overwrite or reset every view that an
 * earlier message could have changed.
 */
final public class MessageAdapter extends BaseAdapter {
    public final ConditionalPropertyParcel listener;
    /**
     * Raw list; each element is cast to RichMessage in getItem, getItemViewType and getView, so
     * any other element type fails at those casts.
     */
    public ArrayList items;
    public final BaseActivity context;
    public final ListView listView;
    /**
     * Built once from the primary colour at construction with SRC_IN, which recolours a drawable
     * while keeping its alpha shape; it is applied to the play icons of attachment rows.
     */
    public final PorterDuffColorFilter colorFilter;
    public boolean enabled = true;
    /**
     * Shared by all audio rows: bindMessage puts entries into its listeners map and sets its
     * single completion listener and player hook.
     */
    public final EmojiTypefaceHolder audioCache;

    public MessageAdapter(ArrayList items, BaseActivity context, ListView listView, ConditionalPropertyParcel listener) {
        this.items = items;
        this.listView = listView;
        this.context = context;
        this.listener = listener;
        // Each adapter gets its own audio holder, so entries registered by one adapter are not
        // seen by another.
        this.audioCache = new EmojiTypefaceHolder(11);
        this.colorFilter = new PorterDuffColorFilter(ThemeUtils.getPrimaryColor(),
                PorterDuff.Mode.SRC_IN);
    }

    /**
     * Binds one message into an already looked-up holder. Views missing from the inflated layout
     * are null in the holder, which is why every view is null-checked before use. Background loads
     * are only started here, so results arrive after this method returns.
     */
    public final void bindMessage(MessageViewHolder holder, RichMessage msg) {
        if (holder == null) {
            return;
        }
        // A message with a null type is left unbound; its recycled row keeps whatever the previous
        // message put there.
        if (msg.type != null) {
            CircularImageView avatar = holder.avatar;
            TextView time = holder.time;
            BaseActivity ctx = this.context;
            switch (msg.type) {
                case IMAGE:
                    if (msg.hasAttachment) {
                        ImageView ha = holder.attachment;
                        if (ha != null) {
                            int color = ThemeUtils.getPrimaryColor();
                            Drawable img = ha.getBackground();
                            // The old filter is cleared before the new tint is set, so the
                            // background always ends up tinted with the primary colour as it
                            // stands now.
                            img.clearColorFilter();
                            img.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                            ViewUtils.setBackground(ha, img);
                        }
                    } else {
                        ImageView ra = holder.attachment;
                        if (ra != null) {
                            int color = ThemeUtils.getPrimaryColor();
                            Drawable img = ra.getBackground();
                            img.clearColorFilter();
                            img.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                            ViewUtils.setBackground(ra, img);
                        }
                    }
                    if (time != null) {
                        time.setText(DateFormatter.format(ctx, msg.timestamp));
                    }
                    // A caption, when present, takes priority and is loaded through ImageLoader.
                    // The url is used only when the caption is null. If both are null, no image
                    // load starts and the recycled image stays.
                    if (msg.caption != null && holder.attachment != null) {
                        new ImageLoader(holder.attachment).execute(new String[]{msg.caption});
                    } else {
                        if (msg.url != null && holder.attachment != null) {
                            final String url = msg.url;
                            final ImageView ia = holder.attachment;
                            final MessageAdapter messageAdapter = this;
                            // The attachment image is loaded with the flag set to true; the avatar
                            // loads below pass false for the same task type.
                            final PendingTask downloadImageTask = new PendingTask(messageAdapter, url, ia, true);
                            IoExecutor.execute(downloadImageTask);
                        }
                    }
                    ImageView a = holder.attachment;
                    if (a != null) {
                        // The click listener carries code 0 for images; video rows pass 1 to the
                        // same listener class.
                        a.setOnClickListener(new AttachmentClickListener(this, msg, 0));
                    }

                    // The avatar is loaded from msg.title only when a title exists. Otherwise the
                    // recycled avatar image is left as it was.
                    if (avatar != null && msg.title != null) {
                        final String avatarUrl = msg.title;
                        final CircularImageView aa = avatar;
                        final PendingTask myTask = new PendingTask(this, avatarUrl,
                                aa, false);
                        IoExecutor.execute(myTask);
                    }
                    break;
                case AUDIO:
                    if (msg.hasAttachment) {
                        ImageView pa = holder.playAudio;
                        View aa = holder.audioAttachment;
                        if (aa != null) {
                            int color = ThemeUtils.getPrimaryColor();
                            Drawable img = aa.getBackground();
                            img.clearColorFilter();
                            img.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                            ViewUtils.setBackground(aa, img);
                        }
                        if (pa != null) {
                            // Only rows with hasAttachment tint the play icon; the other layout
                            // keeps the icon's own colours.
                            pa.setColorFilter(this.colorFilter);
                        }
                    } else {
                        View aa = holder.audioAttachment;
                        if (aa != null) {
                            int color = ThemeUtils.getPrimaryColor();
                            Drawable img = aa.getBackground();
                            img.clearColorFilter();
                            img.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                            ViewUtils.setBackground(aa, img);
                        }
                    }
                    if (time != null) {
                        time.setText(DateFormatter.format(ctx, msg.timestamp));
                    }
                    // The url wins over the caption. For example, url null and caption "a.mp3"
                    // gives "a.mp3"; if both are null, audioURL is null and is still used as the
                    // map key below.
                    String audioURL = msg.url == null ? msg.caption : msg.url;
                    View audioAt = holder.audioProgress;
                    // Forces the idle look for every bind, with progress hidden and play shown,
                    // whatever state an earlier message left this recycled row in.
                    if (audioAt != null && audioAt.getVisibility() == View.VISIBLE) {
                        audioAt.setVisibility(View.GONE);
                    }

                    ImageView playAudio = holder.playAudio;
                    if (playAudio != null && playAudio.getVisibility() == View.GONE) {
                        playAudio.setVisibility(View.VISIBLE);
                    }

                    final View audioAtt = holder.audioAttachment;
                    if (audioAtt != null) {
                        // The click listener gets the resolved audioURL and this holder, so a tap
                        // acts on the row as it is bound now.
                        audioAtt.setOnClickListener(new SubmitClickListener(this, msg, audioURL, holder, 4));
                    }
                    // Entries are keyed by audio source, so a later row with the same source
                    // replaces the earlier entry in the map instead of adding a second one.
                    AudioKey audioItem = new AudioKey(audioURL, msg, holder);
                    EmojiTypefaceHolder watchdog = this.audioCache;
                    ((HashMap) watchdog.listeners).put(audioItem.source, audioItem);
                    // The completion listener is created once and shared by all audio rows
                    if (watchdog.completionListener == null) {
                        Ye.PlaybackListener completionListener = new Ye.PlaybackListener(0, watchdog);
                        watchdog.completionListener = completionListener;
                        // If no player exists yet, the listener is only stored in the holder
                        // field; this branch runs only while completionListener is null, so a
                        // player created later is not hooked from here.
                        MediaPlayer player = (MediaPlayer) watchdog.player;
                        if (player != null) {
                            player.setOnCompletionListener(completionListener);
                        }
                    }

                    if (avatar != null && msg.title != null) {
                        final String avatarUrl = msg.title;
                        final CircularImageView aa = avatar;
                        final PendingTask myTask = new PendingTask(this, avatarUrl,
                                aa, false);
                        IoExecutor.execute(myTask);
                    }
                    break;
                case VIDEO:
                    if (msg.hasAttachment) {
                        ImageView pv = holder.playVideo;
                        View va = holder.videoImage;

                        if (va != null) {
                            int color = ThemeUtils.getPrimaryColor();
                            Drawable img = va.getBackground();
                            img.clearColorFilter();
                            img.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                            ViewUtils.setBackground(va, img);
                        }
                        if (pv != null) {
                            pv.setColorFilter(this.colorFilter);
                        }
                    } else {
                        View vaa = holder.videoImage;
                        if (vaa != null) {
                            int color = ThemeUtils.getPrimaryColor();
                            Drawable img = vaa.getBackground();
                            img.clearColorFilter();
                            img.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                            ViewUtils.setBackground(vaa, img);
                        }
                    }
                    if (time != null) {
                        time.setText(DateFormatter.format(ctx, msg.timestamp));
                    }
                    // With a caption, the row is switched to its ready state and a background task
                    // is started with that caption. Without one, a url starts VideoLoadTask
                    // instead. With neither, the progress and play views keep their recycled
                    // state.
                    if (msg.caption != null) {
                        View vp = holder.videoProgress;
                        if (vp != null) {
                            vp.setVisibility(View.GONE);
                        }
                        ImageView pv = holder.playVideo;
                        if (pv != null) {
                            pv.setVisibility(View.VISIBLE);
                        }

                        View vp2 = holder.videoAttachment;
                        if (vp2 != null) {
                            vp2.setOnClickListener(new AttachmentClickListener(this, msg, 1));
                        }

                        if (msg.caption != null) {
                            final String videoURI = msg.caption;
                            // The SwitchableTask wraps the holder, and the SwitchRunnable takes
                            // the caption URI and that task; both are run through IoExecutor off
                            // the calling thread.
                            final SwitchableTask task = new SwitchableTask(17, holder);
                            IoExecutor.execute(new SwitchRunnable(videoURI, 18, task));
                        }
                    } else if (msg.url != null) {
                        final RichMessage message = msg;
                        final MessageViewHolder inno = holder;
                        final VideoLoadTask switchRunnable = new VideoLoadTask(this, message, inno, 16);
                        IoExecutor.execute(switchRunnable);
                    }

                    if (avatar != null && msg.title != null) {
                        final String avatarUrl = msg.title;
                        final CircularImageView aa = avatar;
                        final PendingTask myTask = new PendingTask(this, avatarUrl,
                                aa, false);
                        IoExecutor.execute(myTask);
                    }
                    break;
                case MESSAGE:
                    if (msg.hasAttachment) {
                        TextView bb = holder.body;
                        if (bb != null) {
                            int color = ThemeUtils.getPrimaryColor();
                            Drawable img = bb.getBackground();
                            img.clearColorFilter();
                            img.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                            ViewUtils.setBackground(bb, img);
                        }
                    } else {
                        // Rows without hasAttachment tint the received-bubble container instead of
                        // the body, and they are the only rows that get action buttons.
                        View bb = holder.bubbleReceivedContainer;
                        if (bb != null) {
                            int color = ThemeUtils.getPrimaryColor();
                            Drawable img = bb.getBackground();
                            img.clearColorFilter();
                            img.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                            ViewUtils.setBackground(bb, img);
                        }
                        LinearLayout actionsContainer = holder.actionsContainer;
                        // Clearing first is needed because a recycled row still holds the previous
                        // message's buttons; without it, buttons would pile up on every rebind.
                        if (actionsContainer != null)
                            actionsContainer.removeAllViews();

                        if (msg.actions != null && msg.actions.size() > 0) {
                            if (msg.actions != null && msg.actions.size() > 0) {
                                // The index is incremented inside the get call, so within the loop
                                // body it is already one past the current action.
                                int itemCountPlusIndex = 0;
                                while (itemCountPlusIndex < msg.actions.size()) {
                                    final ButtonAction action = (ButtonAction) msg.actions.get(itemCountPlusIndex++);
                                    Button button = new Button(ctx);
                                    ViewGroup.LayoutParams buttonParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    button.setLayoutParams(buttonParams);
                                    button.setPadding(DimensionUtils.dpToPx(ctx, 8.0F), 0, DimensionUtils.dpToPx(ctx, 8.0F), 0);
                                    button.setText(action.title);
                                    button.setTextColor(ColorResolver.getColor(android.R.color.white, ctx));
                                    button.setBackgroundColor(ThemeUtils.getPrimaryColor());
                                    button.setMaxEms(30);
                                    button.setMaxLines(1);
                                    // Because the index was already incremented, the id is the
                                    // action's position: the first action gets id 0 and the third
                                    // gets id 2.
                                    button.setId(itemCountPlusIndex - 1);
                                    // Each button gets its own listener bound to its ButtonAction,
                                    // so a tap resolves to the action object rather than to the
                                    // button id.
                                    button.setOnClickListener(new SwitchClickListener(this, 24, action));
                                    if (actionsContainer != null)
                                        actionsContainer.addView(button);
                                    ViewUtils.applyStyle(button);

                                }
                            }
                        }
                    }
                    if (time != null) {
                        time.setText(DateFormatter.format(ctx, msg.timestamp));
                    }
                    // The body is always overwritten. A message with a null body shows empty text
                    // rather than whatever the recycled view already showed.
                    if (holder.body != null) {
                        holder.body.setText(msg.body);
                    }
                    if (avatar != null && msg.title != null) {
                        final String avatarUrl = msg.title;
                        final CircularImageView aa = avatar;
                        final PendingTask myTask = new PendingTask(this, avatarUrl,
                                aa, false);
                        IoExecutor.execute(myTask);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final int getCount() {
        // Reads the live list size, so after changing items the list view must be told through the
        // adapter's change notification.
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        // The cast adds no check beyond the one in the list access; a non-RichMessage element
        // throws here.
        return (RichMessage) items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public final int getItemViewType(final int position) {
        // Stays -1 for a null or unhandled type. -1 is the Adapter constant that tells ListView
        // not to recycle the row.
        int type = -1;
        final RichMessage msg = (RichMessage) items.get(position);

        if (msg.type != null) {
            switch (msg.type) {
                case MESSAGE:
                    // Each type has two codes, and the even one is used when hasAttachment is
                    // true. For example, an IMAGE without an attachment gives 3 and a VIDEO with
                    // one gives 6.
                    type = msg.hasAttachment ? 0 : 1;
                    break;
                case IMAGE:
                    type = msg.hasAttachment ? 2 : 3;
                    break;
                case AUDIO:
                    type = msg.hasAttachment ? 4 : 5;
                    break;
                case VIDEO:
                    type = msg.hasAttachment ? 6 : 7;
                    break;
                default:
                    break;
            }
        }

        return type;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        // With no parent, nothing can be inflated, so the given convertView is returned unbound,
        // possibly null.
        if (parent == null) {
            return convertView;
        }

        final int holderType = this.getItemViewType(position);

        final MessageViewHolder holder;
        // A row is inflated only when the list has no recycled view to offer; otherwise the holder
        // cached in the tag is reused.
        if (convertView == null) {

            // Pick the row layout for the view type
            switch (holderType) {
                case 0:
                default:
                    // Type 0 and any unmatched type, including -1, fall back to the layout for
                    // messages with an attachment.
                    convertView = N2_2.u(parent, R_2.layout.instabug_message_list_item_me, parent, false);

                    break;
                case 1:
                    convertView = N2_2.u(parent, R_2.layout.instabug_message_list_item, parent, false);
                    break;
                case 2:
                    convertView = N2_2.u(parent, R_2.layout.instabug_message_list_item_img_me, parent, false);
                    break;
                case 3:
                    convertView = N2_2.u(parent, R_2.layout.instabug_message_list_item_img, parent, false);
                    break;
                case 4:
                    convertView = N2_2.u(parent, R_2.layout.instabug_message_list_item_voice_me, parent, false);
                    break;
                case 5:
                    convertView = N2_2.u(parent, R_2.layout.instabug_message_list_item_voice, parent, false);
                    break;
                case 6:
                    convertView = N2_2.u(parent, R_2.layout.instabug_message_list_item_video_me, parent, false);
                    break;
                case 7:
                    convertView = N2_2.u(parent, R_2.layout.instabug_message_list_item_video, parent, false);
                    break;
            }
            // The same lookups run for every layout. Ids absent from a layout leave that holder
            // field null, which bindMessage relies on.
            holder = new MessageViewHolder();

            holder.avatar = (CircularImageView) convertView
                    .findViewById(R_2.id_2.instabug_img_message_sender);
            holder.time = (TextView) convertView
                    .findViewById(R_2.id_2.instabug_txt_message_time);
            holder.body = (TextView) convertView
                    .findViewById(R_2.id_2.instabug_txt_message_body);
            holder.attachment = (ImageView) convertView
                    .findViewById(R_2.id_2.instabug_img_attachment);
            holder.playAudio = (ImageView) convertView
                    .findViewById(R_2.id_2.instabug_btn_play_audio);
            holder.audioAttachment = (FrameLayout) convertView
                    .findViewById(R_2.id_2.instabug_audio_attachment);
            holder.audioProgress = (ProgressBar) convertView
                    .findViewById(R_2.id_2.instabug_audio_attachment_progress_bar);
            holder.videoImage = (ImageView) convertView
                    .findViewById(R_2.id_2.instabug_img_video_attachment);
            holder.playVideo = (ImageView) convertView
                    .findViewById(R_2.id_2.instabug_btn_play_video);
            holder.videoAttachment = (FrameLayout) convertView
                    .findViewById(R_2.id_2.instabug_video_attachment);
            holder.videoProgress = (ProgressBar) convertView
                    .findViewById(R_2.id_2.instabug_video_attachment_progress_bar);
            holder.actionsContainer = convertView.findViewById(R_2.id_2.instabug_message_actions_container);
            holder.bubbleReceivedContainer = convertView.findViewById(R_2.id_2.bubble_received_container);
            // The holder is stored on the view so a recycled view can skip the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            // Assumes every recycled view was created by this method, so its tag is a
            // MessageViewHolder.
            holder = (MessageViewHolder) convertView.getTag();
        }


        try {
            // An exception thrown midway leaves the row partly bound, for example tinted but with
            // the old text, and it is still returned.
            bindMessage(holder, (RichMessage) items.get(position));
        } catch (final Exception e) {
            // Binding failures are ignored so the row is still returned
        }
        return convertView;
    }

    @Override
    public final int getViewTypeCount() {
        // Matches the view type codes 0 to 7 produced by getItemViewType; any code outside that
        // range must be -1.
        return 8;
    }
}
