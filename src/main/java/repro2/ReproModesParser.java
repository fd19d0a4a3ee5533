/*
 * Reads the repro mode from entry 6 of a modes map and stores it as two flags on the flagged
 * ReproModes instance.
 */
package repro2;

import kotlin.jvm.internal.Intrinsics;

import core.features.Features;

import tasks.ModesParser;

import java.util.Map;

/**
 * Parses Repro modes configuration and updates the ReproModes instance.
 */
public final class ReproModesParser implements ModesParser {
    @Override // tasks.ModesParser
    public final void applyModes(Map modesMap) {
        Intrinsics.checkNotNullParameter(modesMap, "modesMap");
        Number mode = (Integer) modesMap.get(6);
        if (mode != null) {
            int value = mode.intValue();
            ReproModes repro = Features.getFlagged();
            repro.reproEnabled = value > 0;
            // Example: 0 or a negative value clears both flags, 1 sets only reproEnabled, and 2 or
            // more sets both. A missing entry leaves both unchanged.
            repro.rensaFenEnabled = value > 1;
        }
    }
}
