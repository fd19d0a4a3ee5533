package app.runner;

import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import emoji.TrieNode;
import tasks.TabSelectedListener;

/**
 * Merged holder (shrunk build), by how it is made:
 * (Typeface, metadata) the emoji font and its code point trie (rootNode);
 * (ViewGroup) the label parts of a view group: builder (its own text), children (its child texts)
 * and format (how the joined text is phrased);
 * (int kind) kind 11 the audio messages' player cache (listeners by key, completionListener,
 * player), kind 3 a UI-traces operation queue, any kind: the UI traces by screen (getUiTraces), the
 * picked image (setImageUri/refresh), the new-session hook (handleNewSession) and a reference
 * queue (queue, cleanup); kind 3 is also the PGS subtitle parser of anr.TraceFeatureFactory
 * (b0, z, a: subtitle.PgsParser).
 */
public final class EmojiTypefaceHolder implements H3.j {
    public final int kind;
    public final Typeface typeface;
    public final Object metadata;
    public final Object rootNode;

    public final Object listeners = new HashMap();
    public Object completionListener;
    public Object player;

    public Object context;
    public Object themeConfig;
    public final Object queue = new ReferenceQueue();

    public Object builder;
    public Object children;
    public Object format;

    private final LinkedHashMap uiTraces = new LinkedHashMap();
    public volatile String sessionId;
    public volatile Uri imageUri;
    public volatile int refreshCount;

    public EmojiTypefaceHolder(int kind) {
        this.kind = kind;
        this.typeface = null;
        this.metadata = null;
        this.rootNode = new TrieNode();
        if (kind == 11) {
            this.player = new android.media.MediaPlayer();
        }
    }

    public EmojiTypefaceHolder(Typeface typeface, Object metadata) {
        this.kind = 16;
        this.typeface = typeface;
        this.metadata = metadata;
        this.rootNode = new TrieNode(1024);
    }

    public EmojiTypefaceHolder(ViewGroup group) {
        this.kind = 20;
        this.typeface = null;
        this.metadata = null;
        this.rootNode = null;
        StringBuilder own = new StringBuilder();
        if (group.getContentDescription() != null) {
            own.append(group.getContentDescription());
        }
        ArrayList<TabSelectedListener> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                CharSequence text = ((TextView) child).getText();
                if (text != null && text.length() > 0) {
                    texts.add(new TabSelectedListener(text.toString()));
                }
            }
        }
        this.builder = own;
        this.children = texts;
        this.format = "\"%s\"";
    }

    /** The UI traces by screen name. */
    public Map getUiTraces() {
        return uiTraces;
    }

    /** A new SDK session started. */
    public void handleNewSession(String id) {
        this.sessionId = id;
        uiTraces.clear();
    }

    public void setImageUri(Uri uri) {
        this.imageUri = uri;
    }

    public void refresh() {
        refreshCount++;
    }

    /** Cleans up after a collected reference: a reference that knows its cleanup (a Runnable) runs it. */
    public void cleanup(Object reference) {
        if (reference instanceof Runnable) {
            ((Runnable) reference).run();
        }
    }

    /** Kind 3: parses a PGS subtitle sample (subtitle.PgsParser). */
    @Override
    public void b0(byte[] data, int offset, int length, H3.SubtitleParseOptions options, N2.Consumer output) {
        new subtitle.PgsParser().b0(data, offset, length, options, output);
    }

    @Override
    public H3.ParsedCues z(byte[] data, int offset, int length) {
        return new subtitle.PgsParser().z(data, offset, length);
    }

    @Override
    public void a() {
    }

    /**
     * Kind 11: an audio message ended: every voice row registered in listeners (audio source ->
     * app.chat2.AudioKey) shows its play icon again and the player is reset for the next one.
     */
    public void handleCompletion() {
        for (Object item : ((Map) listeners).values()) {
            if (item instanceof app.chat2.AudioKey && ((app.chat2.AudioKey) item).holder.playAudio != null) {
                ((app.chat2.AudioKey) item).holder.playAudio.setImageResource(android.R.drawable.ic_media_play);
            }
        }
        ((android.media.MediaPlayer) player).reset();
        T3.SubmitClickListener.clearPlaying();
    }

    /** The player's duration as GET_DURATION last read it (ms; -1 before). */
    public volatile int duration = -1;

    /** Kind 11: the player is prepared; runs the command it was prepared for. */
    public void handlePrepared(app.media3.PlayerCommand command) {
        android.media.MediaPlayer mediaPlayer = (android.media.MediaPlayer) player;
        switch (app.media3.PlayerCommandMap.$EnumSwitchMapping$0[command.ordinal()]) {
            case 1:
                mediaPlayer.start();
                break;
            case 2:
                mediaPlayer.pause();
                break;
            case 3:
                duration = mediaPlayer.getDuration();
                break;
            default:
                break;
        }
    }
}
