package com.instabug.bug.proactivereporting.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.chat.sync.ActivityTracker;
import app.clicks.CompatUtils;
import app.concurrent2.IoExecutor;
import app.runner.DispatchTask;
import app.ui.BaseActivity;
import frustration.FrustrationTracker;
import frustration.TrackingTarget;
import modal.ModalSettings;
import screens.HostView;

/**
 * As used by its callers (app.clicks.CompatUtils' transitions): the proactive-reporting prompt,
 * shown once the SDK detects a frustrating experience (show: a force restart, found by the
 * terminations handler app.lambda.ObserverWrapper), after the detection delay, while proactive
 * reporting is on and the gap since the last prompt has passed (modal.ModalSettings). Its yes
 * starts the frustrating-experience report over its FrustrationTracker (app.runner.DispatchTask
 * kind 4, the detection's type as the report's tag), its no closes it.
 */
public class ProactiveReportingDialogActivity extends BaseActivity implements TrackingTarget, HostView {
    public FrustrationTracker tracker;

    public static void show(Context context, String type) {
        ModalSettings settings = ModalSettings.INSTANCE;
        long now = System.currentTimeMillis();
        long gap = ((Number) ModalSettings.modalsGapValue.getValue(ModalSettings.properties[2], settings)).longValue() * 1000L;
        if (!(Boolean) ModalSettings.proactiveReportingAvailability.getValue(ModalSettings.properties[0], settings)
                || now - ((Number) ModalSettings.lastModalTime.getValue(ModalSettings.properties[4], settings)).longValue() < gap) {
            return;
        }
        ModalSettings.lastModalTime.setValue(ModalSettings.properties[4], now);
        long delay = ((Number) ModalSettings.detectionGapValue.getValue(ModalSettings.properties[3], settings)).longValue() * 1000L;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Activity current = ActivityTracker.INSTANCE.getCurrentActivity();
            Context from = current != null ? current : context;
            from.startActivity(new Intent(from, ProactiveReportingDialogActivity.class).putExtra("type", type)
                    .addFlags(current != null ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
        }, delay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tracker = new FrustrationTracker("proactive_report_started", this);
        if (Build.VERSION.SDK_INT >= 34) {
            CompatUtils.overrideOpenTransition(this, android.R.anim.fade_in, android.R.anim.fade_out);
        }
        findViewById(com.instabug.bug.R.id.ibg_proactive_reporting_yes).setOnClickListener(v -> {
            IoExecutor.execute(new DispatchTask(tracker, getIntent().getStringExtra("type"), null, 4));
            finish();
        });
        findViewById(com.instabug.bug.R.id.ibg_proactive_reporting_no).setOnClickListener(v -> finish());
    }

    @Override
    public void finish() {
        super.finish();
        if (Build.VERSION.SDK_INT >= 34) {
            CompatUtils.overrideCloseTransition(this, android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public int getLayoutResId() {
        return com.instabug.bug.R.layout.ibg_proactive_reporting_dialog;
    }

    @Override
    public void setupToolbar() {
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }
}
