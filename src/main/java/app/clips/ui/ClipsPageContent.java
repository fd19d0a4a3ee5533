package app.clips.ui;

import I6.t0_2;

import app.clips.state.ClipsUiState;
import app.clips.ui2.ClipsScreens;

import com.torlarel.app.clips.models.ClipsData;
import com.torlarel.app.clips.models.ImageData;
import com.torlarel.app.clips.models.VideoData;
import com.torlarel.app.clips.viewmodel.ClipsViewModel;

import java.util.Map;

import x0.Q_2;
import x0.W_2;
import x0.g0_2;

/**
 * Content of one page of the clips vertical pager. The settled page also drives the shared player.
 */
public final class ClipsPageContent implements Bj.g_2 {

    public final ClipsUiState clips;
    public final k0.d_2 pagerState;
    public final ClipsViewModel viewModel;
    public final float height;
    public final Rj.c_2 navigator;
    /**
     * Shared mute flag that every video page reads and that MuteStateUpdater writes; distinct from
     * the per-page mutedState, which lives only while its page is settled.
     */
    public final W_2 muteState;
    public final W_2 progressMap;
    public final NavigationCallback onClipTap;
    public final NavigationCallback onLoadCallback;

    public ClipsPageContent(k0.d_2 pagerState, ClipsUiState clips, ClipsViewModel viewModel,
                      float height, Rj.c_2 navigator,
                      W_2 progressMap, W_2 muteState,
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

    @Override
    public final Object f(Object o, Comparable o2, Object o3, Object o4) {
        k0.x_2 pagerScope = (k0.x_2) o;
        int pageIndex = ((Number) o2).intValue();
        x0.m_2 composerArg = (x0.m_2) o3;
        int changedFlags = ((Number) o4).intValue();

        // The pager scope must be non-null; the check throws before any group is opened.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pagerScope, "$this$VerticalPager");

        Q_2 nullScreen = x0.l_2.a;
        if (pageIndex == this.pagerState.j()) {
            x0.p_2 composer = (x0.p_2) composerArg;
            composer.Q(157654151);
            // Assumes pageIndex is within clips.items; a pager count larger than the list throws
            // here.
            ClipsData clip = (ClipsData) this.clips.items.get(pageIndex);
            if (kotlin.jvm.internal.Intrinsics.areEqual(clip.getType(), "video")) {
                composer.Q(157692343);
                composer.Q(1390560008);
                // A remembered slot: the value is created once, when the slot still holds the
                // empty marker, and is then reused on every recomposition of this page.
                Object localScreen = composer.G();
                if (localScreen == nullScreen) {
                    // Each settled video page starts unmuted locally (false) and keeps that flag
                    // only while it stays composed.
                    localScreen = x0.d_2.J(Boolean.FALSE, Q_2.f);
                    composer.a0(localScreen);
                }
                W_2 mutedState = (W_2) localScreen;
                composer.p(false);

                J0.l_2 companion = J0.l_2.b;
                J0.g_2 center = J0.b_2.a;

                g1.I_2 boxMeasure = h0.m_2.e(center, false);
                int compLocals2 = composer.P;
                g0_2 localMap2 = composer.m();
                J0.o_2 inspectable2 = J0.a_2.d(companion, composer);

                i1.k_2 nodeFactory2 = i1.f_2.b;
                composer.U();
                if (composer.O) {
                    composer.l(nodeFactory2);
                } else {
                    composer.d0();
                }
                x0.d_2.Q(i1.f_2.e, boxMeasure, composer);
                x0.d_2.Q(i1.f_2.d, localMap2, composer);
                i1.e_2 keyHashSetter2 = i1.f_2.f;
                // The composite key hash is rewritten only on first insertion or when the stored
                // value differs, so it is not rewritten on every pass.
                if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.G(), Integer.valueOf(compLocals2))) {
                    R2.q_2.T(compLocals2, composer, compLocals2, keyHashSetter2);
                }
                x0.d_2.Q(i1.f_2.c, inspectable2, composer);

                boolean isMuted = (Boolean) mutedState.getValue();

                composer.Q(-2139745288);
                // The setter is cached next to mutedState so the same function object reaches
                // VideoPlayback on every pass.
                Object setterScreen = composer.G();
                if (setterScreen == nullScreen) {
                    setterScreen = new StateSetter(mutedState, 0);
                    composer.a0(setterScreen);
                }
                final Bj.c_2 muteSetter = (Bj.c_2) setterScreen;
                composer.p(false);

                Rj.c_2 coroutineScopeVal = this.navigator;
                ClipsCoroutineLauncher launcher = new ClipsCoroutineLauncher(pageIndex, coroutineScopeVal, this.pagerState);

                Bj.c_2 setMuted = muteSetter;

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

                ClipsData clipData = (ClipsData) this.clips.items.get(pageIndex);
                VideoData videoData = clipData.getVideo();
                // The item's type is "video", so a null video payload is treated as a broken
                // invariant and throws.
                kotlin.jvm.internal.Intrinsics.checkNotNull(videoData);

                Map progressMap = (Map) this.progressMap.getValue();
                boolean globalMuted = (Boolean) this.muteState.getValue();
                // Inverted on purpose: VideoClipItem receives the opposite of the local muted
                // flag.
                boolean isMutedDisplay = !(Boolean) mutedState.getValue();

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

                // Closes the Box node opened above; the extra p(false) after the player sync
                // closes the video group.
                composer.p(true);

                // Pages can map to a different item index in the player's playlist.
                Integer videoIndex = pageIndex;
                // A missing entry falls back to the page index; for example page 4 with no mapping
                // seeks to item 4, while a mapping 4→2 seeks to item 2.
                Integer mappedIndex = (Integer) this.clips.mediaIndexByPage.get(videoIndex);
                int finalIndex = (mappedIndex != null) ? mappedIndex : pageIndex;

                K2.Q_2 clipPlayer = this.clips.player;
                if (clipPlayer != null) {
                    T2.D_2 player = (T2.D_2) clipPlayer;
                    // Seeks only when the player is on another item or reports D() as false, so a
                    // settled page does not restart playback on each recomposition.
                    if (player.a0() != finalIndex || !((t0_2) clipPlayer).D()) {
                        ((t0_2) clipPlayer).I(finalIndex, -9223372036854775807L, false);
                        player.w0(true);
                    }
                }
                composer.p(false);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(clip.getType(), "image")) {
                composer.Q(158676531);
                if (this.clips.player != null) {
                    ((T2.D_2) (t0_2) this.clips.player).w0(false);
                }
                J0.l_2 companion2 = J0.l_2.b;
                J0.g_2 center2 = J0.b_2.a;

                g1.I_2 boxMeasure2 = h0.m_2.e(center2, false);
                int compLocals3 = composer.P;
                g0_2 localMap3 = composer.m();
                J0.o_2 inspectable3 = J0.a_2.d(companion2, composer);
                i1.k_2 nodeFactory3 = i1.f_2.b;
                composer.U();
                if (composer.O) {
                    composer.l(nodeFactory3);
                } else {
                    composer.d0();
                }
                x0.d_2.Q(i1.f_2.e, boxMeasure2, composer);
                x0.d_2.Q(i1.f_2.d, localMap3, composer);
                i1.e_2 keyHashSetter3 = i1.f_2.f;
                if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.G(), Integer.valueOf(compLocals3))) {
                    R2.q_2.T(compLocals3, composer, compLocals3, keyHashSetter3);
                }
                x0.d_2.Q(i1.f_2.c, inspectable3, composer);

                ClipsData clipData2 = (ClipsData) this.clips.items.get(pageIndex);
                ImageData imageData = clipData2.getImage();
                kotlin.jvm.internal.Intrinsics.checkNotNull(imageData);

                Map clipProgress = (Map) this.progressMap.getValue();
                ClipsViewModelCallback dismissHandler = new ClipsViewModelCallback(
                    this.viewModel, 0
                );

                composer.Q(-2139713596);
                // Rebuilt when onLoadCallback changes identity; otherwise the cached forwarder
                // would keep calling an old callback.
                boolean callbackChanged = composer.f(this.onLoadCallback);
                Object loadConnection = composer.G();
                if (callbackChanged || loadConnection == nullScreen) {
                    loadConnection = new RouteInfoForwarder(this.onLoadCallback, 0);
                    composer.a0(loadConnection);
                }
                Bj.c_2 pagerLoader = (Bj.c_2) loadConnection;
                composer.p(false);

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

                composer.p(true);
                composer.p(false);
            } else {
                composer.Q(158900444);
                composer.p(false);
            }
            composer.p(false);
        } else {
            x0.p_2 composer = (x0.p_2) composerArg;
            composer.Q(158937644);
            J0.l_2 companion3 = J0.l_2.b;
            J0.g_2 center3 = J0.b_2.a;

            g1.I_2 boxMeasure3 = h0.m_2.e(center3, false);
            int compLocals4 = composer.P;
            g0_2 localMap4 = composer.m();
            J0.o_2 inspectable4 = J0.a_2.d(companion3, composer);
            i1.k_2 nodeFactory4 = i1.f_2.b;
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory4);
            } else {
                composer.d0();
            }
            x0.d_2.Q(i1.f_2.e, boxMeasure3, composer);
            x0.d_2.Q(i1.f_2.d, localMap4, composer);
            i1.e_2 keyHashSetter4 = i1.f_2.f;
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.G(), Integer.valueOf(compLocals4))) {
                R2.q_2.T(compLocals4, composer, compLocals4, keyHashSetter4);
            }
            x0.d_2.Q(i1.f_2.c, inspectable4, composer);

            ClipsData clipData3 = (ClipsData) this.clips.items.get(pageIndex);
            if (kotlin.jvm.internal.Intrinsics.areEqual(clipData3.getType(), "video")) {
                composer.Q(-1906485058);
                ClipsData clipData4 = (ClipsData) this.clips.items.get(pageIndex);
                VideoData videoData = clipData4.getVideo();
                kotlin.jvm.internal.Intrinsics.checkNotNull(videoData);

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
                composer.p(false);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(clipData3.getType(), "image")) {
                composer.Q(-1905877086);
                ClipsData clipData5 = (ClipsData) this.clips.items.get(pageIndex);
                ImageData imageData2 = clipData5.getImage();
                kotlin.jvm.internal.Intrinsics.checkNotNull(imageData2);

                Map clipProgress2 = (Map) this.progressMap.getValue();
                ClipsViewModelCallback dismissHandler2 = new ClipsViewModelCallback(
                    this.viewModel, 2
                );
                composer.Q(-2139685244);
                boolean callbackChanged2 = composer.f(this.onLoadCallback);
                Object loadConnection2 = composer.G();
                if (callbackChanged2 || loadConnection2 == nullScreen) {
                    loadConnection2 = new RouteInfoForwarder(this.onLoadCallback, 1);
                    composer.a0(loadConnection2);
                }
                Bj.c_2 pagerLoader2 = (Bj.c_2) loadConnection2;
                composer.p(false);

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
                composer.p(false);
            } else {
                composer.Q(-1905697379);
                composer.p(false);
            }
            // This true closes the Box node opened for the non-settled page, and the following
            // false closes the page group.
            composer.p(true);
            composer.p(false);
        }

        return kotlin.Unit.INSTANCE;
    }
}
