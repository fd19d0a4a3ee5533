/*
 * Emits one layout node that uses HandleMeasurePolicy and runs the given content inside it. All
 * work is skipped when neither argument changed since the last composition. The node is created on
 * insertion or reused otherwise, then its measure policy, composition locals, compound key hash
 * and materialized modifier are set before the content is invoked. end(true) closes the node, and
 * the restart scope is handed a ContentRestartBlock so the same call can be replayed.
 */
package app.util;

import app.compose.ComposeFunctions;
import app.lambda.ComposableContent;
import kotlin.jvm.internal.Intrinsics;
import app.layout.LayoutNodeCompanion;
import app.layout.LayoutNodeFactory;
import app.layout.LayoutNodeSet;
import app.layout.LayoutNodeSetter;
import app.modifier.ComposedModifierHelper;
import app.modifier.Modifier;
import app.restart.ContentRestartBlock;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.CompositionLocalMap;
import app.runtime.ScopeUpdateScope;
import app.runtime.Updater;
import app.selection.HandleMeasurePolicy;

public abstract class BoxContent {
    public static final void BoxContent(Modifier modifier, ComposableContent content, Composer composer, int changed) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2105228848);
        // Each argument owns a group of flag bits. When the caller leaves that group unset, the
        // value is compared here and recorded as 4 (changed) or 2 (unchanged) for modifier, or 32
        // or 16 for content.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        // Skipping needs the bit of value 1 clear and both arguments marked unchanged. For
        // example, dirty 18 = 2 | 16 passes, while 20 (modifier changed) composes again.
        if ((dirty & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            HandleMeasurePolicy measurePolicy = HandleMeasurePolicy.INSTANCE;
            int keyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ComposedModifierHelper.materialize(modifier, composerImpl);
            LayoutNodeCompanion.Companion.getClass();
            LayoutNodeFactory factory = LayoutNodeSet.CONSTRUCTOR;
            // Only the lowest bits are passed on as the content's changed flags.
            int i2 = (dirty << 3) & 112;
            // Worked case: dirty 32 (content changed) gives (32 >> 3) & 14 = 4, so content is
            // invoked with flag 4.
            int i3 = ((dirty >> 3) & 14) | 384 | (i2 & 896) | ((i2 << 3) & 7168) | ((dirty << 6) & 57344);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(LayoutNodeSet.SET_MEASURE_POLICY, measurePolicy, composerImpl);
            Updater.set(LayoutNodeSet.SET_LOCALS, localMap, composerImpl);
            LayoutNodeSetter setCompositeKeyHash = LayoutNodeSet.SET_KEY_HASH;
            // The key hash is pushed to the node on insertion, or when the remembered value
            // differs from the current hash.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                ComposeFunctions.updateKeyHash(keyHash, composerImpl, keyHash, setCompositeKeyHash);
            }
            Updater.set(LayoutNodeSet.SET_MODIFIER, materialized, composerImpl);
            content.invoke(composerImpl, i3 & 14);
            composerImpl.end(true);
        }
        // A null scope leaves nothing to attach. Otherwise the block captures the caller's
        // original changed flags, not dirty, for the replay.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentRestartBlock(modifier, content, changed, 1);
        }
    }
}
