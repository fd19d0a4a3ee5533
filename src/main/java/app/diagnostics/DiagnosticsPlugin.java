/*
 * A feature plugin whose start reads the OS exit records for the app, turns each into a diagnostic
 * event and hands it to the event handler. When core events arrive, only a features-fetched event
 * does anything: its response is passed to the config store. The other lifecycle hooks are empty.
 */
package app.diagnostics;

import commons.ExitInfoExtractor;
import commons.FeaturePlugin;

import app.functions.UnaryFunction;
import app.util.DiagnosticsSupport;
import app.wrapper.AppContextProvider;

import collections.CollectionOps;

import repro.config.ConfigStore;

import app.state.FeaturesFetchedState;
import app.state.StateKey;

import app.cachekey.PrefixedKey;

import handling.EventHandler;

import app.crashdiagnostics.DiagnosticsLocator;

import seq.ItemSequence;
import seq.MappedSequence;
import seq.SequenceOps;

import android.content.Context;

import java.util.Iterator;

public final class DiagnosticsPlugin implements FeaturePlugin {
    @Override
    public final void onContextAvailable(Context context) {
    }

    @Override
    public final void onContextDestroyed(Context context) {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void start() {
        Context v = AppContextProvider.getContext();
        // Without an app context, or when diagnostics are unsupported, start returns without
        // reading or reporting anything.
        if (v != null) {
            Object executor = DiagnosticsLocator.executor;
            if (DiagnosticsSupport.isSupported()) {
                Object extractor = ExitInfoExtractor.INSTANCE;
                // Builds a two-stage mapping: each exit info becomes its internal reason code, and
                // ExitReasonDescriptor turns that code into a PrefixedKey event.
                MappedSequence mapped = SequenceOps.map(SequenceOps.map(
                        CollectionOps.toSequence((Iterable) ExitInfoExtractor.extract(v, DiagnosticsKeys.osExitInfoTimeBaseline).exitInfos),
                        InternalReasonProperty.INSTANCE),
                        ExitReasonDescriptor.INSTANCE);

                EventHandler handler = DiagnosticsLocator.getEventHandler();
                // Walks the pipeline's source sequence and applies the outer transformer by hand
                // to each item, so each exit record yields exactly one handled event.
                for (Iterator iterator = ((ItemSequence) mapped.source).iterator(); iterator.hasNext();) {
                    Object next = iterator.next();
                    PrefixedKey event = (PrefixedKey) ((UnaryFunction) mapped.transformer).invoke(next);
                    EventHandler.handle(event);
                }
            }
        }
    }

    @Override
    public final void onSdkCoreEvent(StateKey sdkCoreEvent) {
        // Only the fetched features reach the config handler; every other core event is ignored.
        if (sdkCoreEvent instanceof FeaturesFetchedState) {
            ((ConfigStore) DiagnosticsLocator.configHandler.getValue()).parseConfigurations(((FeaturesFetchedState) sdkCoreEvent).response);
        }
    }
}
