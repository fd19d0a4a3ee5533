package i1;

/**
 * How a parent uses a child (Compose's LayoutNode.UsageByParent; from
 * app.tasks2.LambdaTask kind 9).
 */
public enum UsageByParent {
    InMeasureBlock,
    InLayoutBlock,
    NotUsed
}
