/*
 * Draws one page of a vertical pager of clips, picking a video or image item from the clip at the
 * given page index, and lets only the settled page drive the shared ExoPlayer. On the settled
 * page, a video gets a remembered local mute flag, a playback surface and an item with its
 * callbacks. The player is then moved to the playlist item mapped from the page and started. A
 * settled image page pauses the player instead. Every other page draws the same kind of item with
 * a fixed muted flag and different callback kinds, and never touches the player.
 */
package app.clips.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;

import app.clips.ui2.ClipsScreens;
import app.composebridge.ComposeBridge;

import com.torlarel.app.clips.models.ClipsData;
import com.torlarel.app.clips.models.ImageData;
import com.torlarel.app.clips.models.VideoData;
import com.torlarel.app.clips.viewmodel.ClipsViewModel;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Content of one page of the clips vertical pager. The settled page also drives the shared player.
 */
public final class ClipsPageContent implements kotlin.jvm.functions.Function4 {

    /**
     * Provides the clip list, which is indexed directly by page index, along with the shared
     * player and the map from page to playlist index.
     */
    public final ClipsUiState clips;
    /**
     * Its settled page decides which page gets the full, player-driving content.
     */
    public final PagerState pagerState;
    public final ClipsViewModel viewModel;
    public final float height;
    /**
     * Handed to the coroutine launcher built for the settled video page, together with the pager
     * state and the page index.
     */
    public final CoroutineScope navigator;
    /**
     * Shared mute flag that every video item reads as a Boolean; it is also given to each
     * MuteStateUpdater.
     */
    public final MutableState muteState;
    /**
     * Holds a Map that is read on each pass and passed to both video and image items.
     */
    public final State progressMap;
    public final NavigationCallback onClipTap;
    public final NavigationCallback onLoadCallback;

    public ClipsPageContent(PagerState pagerState, ClipsUiState clips, ClipsViewModel viewModel,
                      float height, CoroutineScope navigator,
                      State progressMap, MutableState muteState,
                      NavigationCallback onClipTap, NavigationCallback onLoadCallback) {
        this.pagerState = pagerState;
        this.clips = clips;
        this.viewModel = viewModel;
        this.height = height;
        this.navigator = navigator;
        this.progressMap = progressMap;
        this.muteState = muteState;
        this.onClipTap = onClipTap;
        this.onLoadCallback = onLoadCallback;
    }

    /**
     * Receives the pager scope, the page index, the Composer and the change flags. Comparing the
     * index with the pager's settled page splits the work into a settled branch and a lighter
     * branch for every other page.
     */
    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        PagerScope pagerScope = (PagerScope) o;
        int pageIndex = ((Number) o2).intValue();
        Composer composerArg = (Composer) o3;
        int changedFlags = ((Number) o4).intValue();

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pagerScope, "$this$VerticalPager");

        // Sentinel that rememberedValue returns for a slot never written before. Each remember
        // block below compares against it so its value is created only once.
        Object nullScreen = Composer.Companion.getEmpty();
        if (pageIndex == this.pagerState.getSettledPage()) {
            Composer composer = (Composer) composerArg;
            // Each branch opens a replace group with its own key. When a page switches between
            // video and image, or between settled and unsettled, the composer then replaces the
            // slots instead of reusing ones laid out for other content.
            composer.startReplaceGroup(157654151);
            ClipsData clip = (ClipsData) this.clips.clips.get(pageIndex);
            if (kotlin.jvm.internal.Intrinsics.areEqual(clip.getType(), "video")) {
                composer.startReplaceGroup(157692343);
                composer.startReplaceGroup(1390560008);
                // Local mute flag for this page. It is created as false on first composition and
                // then kept by the composer across recompositions.
                Object localScreen = composer.rememberedValue();
                if (localScreen == nullScreen) {
                    localScreen = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(localScreen);
                }
                MutableState mutedState = (MutableState) localScreen;
                composer.endReplaceGroup();

                Modifier.Companion companion = Modifier.Companion;
                // Top-start alignment with min constraints not propagated, for the box that wraps
                // the playback surface and the clip item.
                Alignment center = Alignment.Companion.getTopStart();

                MeasurePolicy boxMeasure = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int compLocals2 = composer.getCompoundKeyHash();
                CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier inspectable2 = ComposedModifierKt.materializeModifier(composer, companion);

                Function0 nodeFactory2 = ComposeUiNode.Companion.getConstructor();
                // Emits the box node. A new node is created only while inserting; otherwise the
                // existing node at this position is reused.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory2);
                } else {
                    composer.useNode();
                }
                ComposeBridge.set(composer, boxMeasure, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposeBridge.set(composer, localMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 keyHashSetter2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only when the node is new or the remembered hash
                // differs, so an unchanged hash costs no update.
                if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compLocals2))) {
                    ComposeBridge.updateAndApply(compLocals2, composer, compLocals2, keyHashSetter2);
                }
                ComposeBridge.set(composer, inspectable2, ComposeUiNode.Companion.getSetModifier());

                boolean isMuted = (Boolean) mutedState.getValue();

                composer.startReplaceGroup(-2139745288);
                // The setter that wraps the local mute state is created once and remembered, so
                // VideoPlayback receives the same function instance on every pass.
                Object setterScreen = composer.rememberedValue();
                if (setterScreen == nullScreen) {
                    setterScreen = new StateSetter(mutedState, 0);
                    composer.updateRememberedValue(setterScreen);
                }
                final Function1 muteSetter = (Function1) setterScreen;
                composer.endReplaceGroup();

                CoroutineScope coroutineScopeVal = this.navigator;
                // Built anew on each pass from the current page index, coroutine scope and pager
                // state.
                ClipsCoroutineLauncher launcher = new ClipsCoroutineLauncher(pageIndex, coroutineScopeVal, this.pagerState);

                Function1 setMuted = muteSetter;

                // Merges a fixed mask with only the caller's bits under 0x70. For example,
                // changedFlags 0x1F4 keeps 0x70 and gives 0x7008 | 0x70 = 0x7078.
                ClipsScreens.VideoPlayback(
                    this.clips.player,
                    pageIndex,
                    isMuted,
                    this.viewModel,
                    setMuted,
                    launcher,
                    composer,
                    0x7008 | (changedFlags & 0x70)
                );

                ClipsData clipData = (ClipsData) this.clips.clips.get(pageIndex);
                VideoData videoData = clipData.getVideo();
                kotlin.jvm.internal.Intrinsics.checkNotNull(videoData);

                Map progressMap = (Map) this.progressMap.getValue();
                boolean globalMuted = (Boolean) this.muteState.getValue();
                // VideoClipItem receives the negation of the local mute flag, so a local value of
                // false is passed as true.
                boolean isMutedDisplay = !(Boolean) mutedState.getValue();

                // The settled page builds its callbacks with kind 1, and kind 3 for the view-model
                // callback. The unsettled video branch builds the same classes with kind 0, and
                // kind 1 for the view-model callback.
                VideoSelectionCallback onClickVideo = new VideoSelectionCallback(
                    this.onClipTap, this.clips, pageIndex, 1
                );
                MuteStateUpdater updateMuteState = new MuteStateUpdater(
                    this.clips, this.muteState, 1
                );
                ClipsViewModelCallback playPauseState = new ClipsViewModelCallback(
                    this.viewModel, 3
                );
                RoutePauseCallback onPageChange = new RoutePauseCallback(
                    this.clips, this.onLoadCallback, 1
                );

                ClipsScreens.VideoClipItem(
                    videoData,
                    this.height,
                    isMutedDisplay,
                    progressMap,
                    globalMuted,
                    null,
                    onClickVideo,
                    updateMuteState,
                    playPauseState,
                    onPageChange,
                    composer,
                    0x1000
                );

                // Closes the box before the player is touched, so the seek below runs only after
                // this page's content has been composed in the current pass.
                composer.endNode();

                // Pages can map to a different item index in the player's playlist.
                Integer videoIndex = pageIndex;
                // A page with no entry in the map plays the item with its own index. For example,
                // page 3 with map {3=5} uses item 5, while page 4 with no entry uses item 4.
                Integer mappedIndex = (Integer) this.clips.indexMap.get(videoIndex);
                int finalIndex = (mappedIndex != null) ? mappedIndex : pageIndex;

                ExoPlayer clipPlayer = this.clips.player;
                // True on the page's first settled pass and whenever the player is a new one.
                boolean newPlayer = composer.changed(clipPlayer);
                // composer.changed runs before this null check, so the same slot is read on every
                // pass whether or not a player exists.
                if (clipPlayer != null) {
                    ExoPlayer player = clipPlayer;
                    // Seeks only when the player is on another item or is new to this page, so a
                    // settled page does not restart playback or undo a pause on each recomposition.
                    if (player.getCurrentMediaItemIndex() != finalIndex || newPlayer) {
                        // With page 3 mapped to item 5 and the player already on item 5, nothing
                        // happens. If the player is on item 2, it jumps to the default position of
                        // item 5 and playback is set to start.
                        clipPlayer.seekTo(finalIndex, C.TIME_UNSET);
                        player.setPlayWhenReady(true);
                    }
                }
                composer.endReplaceGroup();
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(clip.getType(), "image")) {
                composer.startReplaceGroup(158676531);
                // A settled image page stops the shared player from playing; within this class,
                // only the settled video branch sets it playing again.
                if (this.clips.player != null) {
                    this.clips.player.setPlayWhenReady(false);
                }
                Modifier.Companion companion2 = Modifier.Companion;
                Alignment center2 = Alignment.Companion.getTopStart();

                MeasurePolicy boxMeasure2 = BoxKt.maybeCachedBoxMeasurePolicy(center2, false);
                int compLocals3 = composer.getCompoundKeyHash();
                CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                Modifier inspectable3 = ComposedModifierKt.materializeModifier(composer, companion2);
                Function0 nodeFactory3 = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory3);
                } else {
                    composer.useNode();
                }
                ComposeBridge.set(composer, boxMeasure2, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposeBridge.set(composer, localMap3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 keyHashSetter3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compLocals3))) {
                    ComposeBridge.updateAndApply(compLocals3, composer, compLocals3, keyHashSetter3);
                }
                ComposeBridge.set(composer, inspectable3, ComposeUiNode.Companion.getSetModifier());

                ClipsData clipData2 = (ClipsData) this.clips.clips.get(pageIndex);
                ImageData imageData = clipData2.getImage();
                kotlin.jvm.internal.Intrinsics.checkNotNull(imageData);

                Map clipProgress = (Map) this.progressMap.getValue();
                // The settled image's dismiss handler uses kind 0, while the unsettled image
                // branch uses kind 2.
                ClipsViewModelCallback dismissHandler = new ClipsViewModelCallback(
                    this.viewModel, 0
                );

                composer.startReplaceGroup(-2139713596);
                // The forwarder is rebuilt on first composition and whenever onLoadCallback
                // differs from the one seen on the last pass, so it never holds an outdated
                // callback.
                boolean callbackChanged = composer.changed(this.onLoadCallback);
                Object loadConnection = composer.rememberedValue();
                if (callbackChanged || loadConnection == nullScreen) {
                    loadConnection = new RouteInfoForwarder(this.onLoadCallback, 0);
                    composer.updateRememberedValue(loadConnection);
                }
                Function1 pagerLoader = (Function1) loadConnection;
                composer.endReplaceGroup();

                ClipsScreens.ImageClipItem(
                    imageData,
                    this.height,
                    clipProgress,
                    null,
                    dismissHandler,
                    pagerLoader,
                    composer,
                    0x200
                );

                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // A settled clip of any other type draws nothing, not even the box; the empty
                // group still keeps the group structure balanced.
                composer.startReplaceGroup(158900444);
                composer.endReplaceGroup();
            }
            // Closes the outer group opened for the settled page.
            composer.endReplaceGroup();
        } else {
            // Pages other than the settled one always emit a box, even for clips of an unknown
            // type, and never touch the player.
            Composer composer = (Composer) composerArg;
            composer.startReplaceGroup(158937644);
            Modifier.Companion companion3 = Modifier.Companion;
            Alignment center3 = Alignment.Companion.getTopStart();

            MeasurePolicy boxMeasure3 = BoxKt.maybeCachedBoxMeasurePolicy(center3, false);
            int compLocals4 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
            Modifier inspectable4 = ComposedModifierKt.materializeModifier(composer, companion3);
            Function0 nodeFactory4 = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory4);
            } else {
                composer.useNode();
            }
            ComposeBridge.set(composer, boxMeasure3, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeBridge.set(composer, localMap4, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 keyHashSetter4 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compLocals4))) {
                ComposeBridge.updateAndApply(compLocals4, composer, compLocals4, keyHashSetter4);
            }
            ComposeBridge.set(composer, inspectable4, ComposeUiNode.Companion.getSetModifier());

            ClipsData clipData3 = (ClipsData) this.clips.clips.get(pageIndex);
            if (kotlin.jvm.internal.Intrinsics.areEqual(clipData3.getType(), "video")) {
                composer.startReplaceGroup(-1906485058);
                ClipsData clipData4 = (ClipsData) this.clips.clips.get(pageIndex);
                VideoData videoData = clipData4.getVideo();
                kotlin.jvm.internal.Intrinsics.checkNotNull(videoData);

                // Unsettled videos always pass true as the third argument and build new callbacks
                // on each pass instead of remembering them.
                ClipsScreens.VideoClipItem(
                    videoData,
                    this.height,
                    true,
                    (Map) this.progressMap.getValue(),
                    (Boolean) this.muteState.getValue(),
                    null,
                    new VideoSelectionCallback(this.onClipTap, this.clips, pageIndex, 0),
                    new MuteStateUpdater(this.clips, this.muteState, 0),
                    new ClipsViewModelCallback(this.viewModel, 1),
                    new RoutePauseCallback(this.clips, this.onLoadCallback, 0),
                    composer,
                    4480
                );
                composer.endReplaceGroup();
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(clipData3.getType(), "image")) {
                composer.startReplaceGroup(-1905877086);
                ClipsData clipData5 = (ClipsData) this.clips.clips.get(pageIndex);
                ImageData imageData2 = clipData5.getImage();
                kotlin.jvm.internal.Intrinsics.checkNotNull(imageData2);

                Map clipProgress2 = (Map) this.progressMap.getValue();
                // Same layout as the settled image, but the dismiss handler uses kind 2 and the
                // forwarder uses kind 1.
                ClipsViewModelCallback dismissHandler2 = new ClipsViewModelCallback(
                    this.viewModel, 2
                );
                composer.startReplaceGroup(-2139685244);
                boolean callbackChanged2 = composer.changed(this.onLoadCallback);
                Object loadConnection2 = composer.rememberedValue();
                if (callbackChanged2 || loadConnection2 == nullScreen) {
                    loadConnection2 = new RouteInfoForwarder(this.onLoadCallback, 1);
                    composer.updateRememberedValue(loadConnection2);
                }
                Function1 pagerLoader2 = (Function1) loadConnection2;
                composer.endReplaceGroup();

                ClipsScreens.ImageClipItem(
                    imageData2,
                    this.height,
                    clipProgress2,
                    null,
                    dismissHandler2,
                    pagerLoader2,
                    composer,
                    0x200
                );
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1905697379);
                composer.endReplaceGroup();
            }
            // Here the box is closed after the type branch, because this branch opened the box
            // before checking the clip type.
            composer.endNode();
            composer.endReplaceGroup();
        }

        return kotlin.Unit.INSTANCE;
    }
}
