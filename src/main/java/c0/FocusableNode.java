package c0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;

/**
 * Project class (like Compose foundation's focusable node): a real Modifier.Node that
 * reads composition locals (app.lambda.DispatchLambda kind 12 reads its pinnable container).
 */
public class FocusableNode extends Modifier.Node implements CompositionLocalConsumerModifierNode {
}
