/*
 * Receives messages that a web page posts through a JavaScript bridge registered on
 * WebViewFragment. Each message first starts a reward-stats fetch in the fragment's lifecycle
 * scope when a game id is set. The message is then parsed as JSON for its event, score and coins
 * flag. A true coins flag plays the fragment's primary Lottie animation, and the event and score
 * are printed.
 */
package com.torlarel.app.fragment;

import android.webkit.JavascriptInterface;

import com.airbnb.lottie.LottieAnimationView;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import java.io.PrintStream;

import org.json.JSONObject;

public final class GameScoreJsBridge {
    public final WebViewFragment fragment;

    public GameScoreJsBridge(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public final void onMessage(String message) {
        String receivedLine = Intrinsics.stringPlus("Message received: ", message);
        PrintStream out = System.out;
        out.println((Object) receivedLine);
        WebViewFragment fragment = this.fragment;
        String gameId = fragment.gameId;
        if (gameId != null) {
            // The fetch starts for every message while gameId is non-null, before the JSON is
            // parsed and whether or not it parses, and it is tied to the fragment's lifecycle
            // scope.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchRewardStatsCoroutineKt.fetchRewardStats(fragment, gameId, continuation));
        }
        try {
            JSONObject jSONObject = new JSONObject(message);
            String event = jSONObject.getString("event");
            String score = jSONObject.getString("score");
            // getString and getBoolean throw JSONException when a key is missing, so a message
            // without coins_awarded lands in the catch and prints no event line.
            if (jSONObject.getBoolean("coins_awarded")) {
                // The page calls in on the web view's bridge thread; the animation runs on the main thread.
                fragment.requireActivity().runOnUiThread(((LottieAnimationView) fragment.getBinding().primaryView)::playAnimation);
            }
            out.println((Object) ("Event: " + event + ", Score: " + score));
        } catch (Exception exception) {
            String errorLine = Intrinsics.stringPlus("Error parsing JSON: ", exception.getMessage());
            System.out.println((Object) errorLine);
        }
    }
}
