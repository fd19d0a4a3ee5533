package com.torlarel.app.fragment;

import android.webkit.JavascriptInterface;

import com.airbnb.lottie.LottieAnimationView;

import androidx.lifecycle.LifecycleOwnerKt;
import coroutinesupport.RunBlockingHelper;
import encoding.EncoderRegistry;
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
        String receivedLine = EncoderRegistry.concat("Message received: ", message);
        PrintStream out = System.out;
        out.println((Object) receivedLine);
        WebViewFragment fragment = this.fragment;
        String gameId = fragment.gameId;
        if (gameId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameId");
            throw null;
        }
        RunBlockingHelper.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new FetchRewardStatsCoroutine(fragment, gameId, null), 3);
        try {
            JSONObject jSONObject = new JSONObject(message);
            String event = jSONObject.getString("event");
            String score = jSONObject.getString("score");
            if (jSONObject.getBoolean("coins_awarded")) {
                ((LottieAnimationView) fragment.getBinding().animationView).e();
            }
            out.println((Object) ("Event: " + event + ", Score: " + score));
        } catch (Exception exception) {
            String errorLine = EncoderRegistry.concat("Error parsing JSON: ", exception.getMessage());
            System.out.println((Object) errorLine);
        }
    }
}
