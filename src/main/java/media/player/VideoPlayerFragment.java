/*
 * Hosts a caller-supplied ExoPlayer inside this fragment's own PlayerView, borrowing it from an
 * optional outside PlayerView while the fragment is shown. onCreateView builds the binding that
 * every later callback reads. onViewCreated moves the player onto the fragment's view and wires
 * the mute and fullscreen controls, and onStop moves the player back and restores the starting
 * volume. Between onStart and onStop the fragment is the player's listener, so buffering shows the
 * progress indicator and the first rendered frame starts playback. The activity's requested
 * orientation is changed in onStart and reset in onStop.
 */
package media.player;

import app.clicks.ClickHandler;
import app.clicks.ClickHandler2;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.common.Player;

import androidx.media3.exoplayer.ExoPlayer;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ui.binding.ListBinding;

import app.util.ViewBinder;

import androidx.fragment.app.Fragment;
import com.torlarel.app.R;

public final class VideoPlayerFragment extends Fragment implements Player.Listener {
    /**
     * Outside view that held the player before this fragment; it may be null, and then the player
     * is not handed back on stop.
     */
    public final PlayerView playerView;
    public final ExoPlayer player;
    /**
     * Decides the volume restored in onStop: true gives 0, false gives 1.
     */
    public final boolean mutedOnStart;
    /**
     * Set in onCreateView; every other method that reads it throws if it is still unset.
     */
    public ListBinding binding;

    public VideoPlayerFragment(PlayerView playerView, ExoPlayer player, boolean mutedOnStart) {
        // Only the player is checked; a null playerView is allowed.
        Intrinsics.checkNotNullParameter(player, "player");
        this.playerView = playerView;
        this.player = player;
        this.mutedOnStart = mutedOnStart;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558542, container, false);
        // Holds the ID of the child looked up last, so the exception below names the first
        // required view that was not found.
        int missingId = 2131362773;
        CircularProgressIndicator indicator = (CircularProgressIndicator) ViewBinder.findChildViewById(view, 2131362773);
        if (indicator != null) {
            missingId = 2131363488;
            PlayerView videoView = (PlayerView) ViewBinder.findChildViewById(view, 2131363488);
            if (videoView != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                // The indicator is kept as contentView and the PlayerView as extraView, the fields
                // the other methods cast back.
                binding = new ListBinding(root, indicator, videoView, 2);
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
     public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
         Intrinsics.checkNotNullParameter(view, "view");

        ListBinding binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
             binding = null;
         }
         PlayerView fragmentPlayerView = (PlayerView) binding.extraView;
         PlayerView playerView = this.playerView;
         // The player moves only when the views differ, and the outside view is detached after the
         // new one is attached.
         if (playerView != fragmentPlayerView) {
             fragmentPlayerView.setPlayer(this.player);
             if (playerView != null) {
                 playerView.setPlayer(null);
             }
         }
         ListBinding binding2 = this.binding;
         if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
             binding2 = null;
         }
         View muteView = ((PlayerView) binding2.extraView).findViewById(R.id.exo_mute);
         final CheckBox muteBox = (CheckBox) muteView;
         // Volume follows the mute box's current state: checked gives 0, unchecked gives 1.
         this.player.setVolume(muteBox.isChecked() ? 0.0f : 1.0f);
         muteBox.setOnClickListener(new ClickHandler2(this, 7, muteBox));
         ListBinding binding3 = this.binding;
         if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
             binding3 = null;
         }
         View fullscreenView = ((PlayerView) binding3.extraView).findViewById(R.id.exo_fullscreen);
         ImageView fullscreenButton = (ImageView) fullscreenView;
         fullscreenButton.setOnClickListener(new ClickHandler(4, this));
     }

    @Override
     public void onPause() {
         super.onPause();
        // Only play-when-ready is cleared here; onRenderedFirstFrame sets it again once a frame is
        // drawn.
        this.player.setPlayWhenReady(false);
     }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and removing in onStop limits the state callbacks to the started
        // period.
        this.player.addListener(this);
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(10);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        this.player.removeListener(this);
        Activity activity = getActivity();
        if (activity != null) {
             // Code 1 locks portrait again when the preview stops, undoing the setting made in onStart.
             activity.setRequestedOrientation(1);
         }
        // Overrides whatever the mute box set: mutedOnStart true gives 0, false gives 1.
        this.player.setVolume(this.mutedOnStart ? 0.0f : 1.0f);
         ListBinding binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
             binding = null;
         }
         PlayerView playerView = (PlayerView) binding.extraView;
         // Mirrors onViewCreated: the outside view gets the player back before the fragment's view
         // lets go of it.
         if (playerView != this.playerView) {
             PlayerView playerView2 = this.playerView;
             if (playerView2 != null) {
                 playerView2.setPlayer(this.player);
             }
             playerView.setPlayer(null);
         }
     }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
        // Playback is started by the first rendered frame, not by view creation.
        this.player.setPlayWhenReady(true);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
         // State 2 is Player.STATE_BUFFERING and 3 is STATE_READY; any other state leaves the
         // indicator as it is.
         if (playbackState == 2) {
             ListBinding binding = this.binding;
             if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                 binding = null;
             }
             ((CircularProgressIndicator) binding.contentView).setVisibility(View.VISIBLE);
         } else if (playbackState == 3) {
             ListBinding binding2 = this.binding;
             if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                 binding2 = null;
             }
             ((CircularProgressIndicator) binding2.contentView).setVisibility(View.GONE);
         }
    }

}
