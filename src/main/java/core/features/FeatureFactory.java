/*
 * Supplies the objects behind the shared feature values. Each constant is a zero-argument function
 * whose kind picks what invoke returns. Kind 0 gives a fresh ReproConfig, 1 a ReproModes with both
 * flags on, 2 a ConditionalPropertyParcel, and any other kind a list of seven plugins. Every
 * invoke call builds new instances, so any caching is up to the caller.
 */
package core.features;

import plugins.Plugin;

import kotlin.jvm.internal.Lambda;

import app.lambda.ObserverWrapper;

import repro2.ReproConfig;
import repro2.ReproModes;
import components.ConditionalPropertyParcel;

import app.anr2.BackgroundAnrPlugin;

import app.functions.NullaryFunction;

import app.diagnostics.DiagnosticsPlugin;

import collections.CollectionUtils;

import lorsarix.CrashSyncTask;

import modal.ModalPlugin;

import standard.StandardPlugin;

public final class FeatureFactory extends Lambda implements NullaryFunction {

    public static final FeatureFactory CORE = new FeatureFactory(0, 0);
    public static final FeatureFactory FLAGGED = new FeatureFactory(0, 1);
    public static final FeatureFactory SIMPLE = new FeatureFactory(0, 2);
    public static final FeatureFactory ALL = new FeatureFactory(0, 3);

    public final int kind;
    /**
     * The arity is passed to Lambda; every shared constant uses 0, which matches invoke taking no
     * arguments.
     */
    public FeatureFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {

        // kind picks which instance this factory builds
        switch (kind) {
            case 0:
                return new ReproConfig();
            case 1: {
                ReproModes encoding = new ReproModes();
                encoding.reproEnabled = true;
                encoding.rensaFenEnabled = true;
                return encoding;
            }
            case 2:
                return new ConditionalPropertyParcel();
            default: {
                // Two ModalPlugin instances are built, with arguments 1 and 0, and the list keeps
                // this order, so the modal plugins sit first and third.
                ModalPlugin firstModalPlugin = new ModalPlugin(1);
                StandardPlugin standardPlugin = new StandardPlugin();
                ModalPlugin secondModalPlugin = new ModalPlugin(0);
                CrashSyncTask crashSyncTask = new CrashSyncTask();
                ObserverWrapper observerWrapper = new ObserverWrapper();
                BackgroundAnrPlugin anrPlugin = new BackgroundAnrPlugin();
                // Only the ANR plugin gets a flag set before it goes into the list.
                anrPlugin.enabled = true;
                return CollectionUtils.listOf(new Plugin[]{
                        firstModalPlugin,
                        standardPlugin,
                        secondModalPlugin,
                        crashSyncTask,
                        observerWrapper,
                        anrPlugin,
                        new DiagnosticsPlugin()
                });
            }
        }
    }
}
