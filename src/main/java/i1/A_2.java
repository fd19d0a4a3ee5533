package i1;

/**
 * How a parent uses a child (shrunk name of Compose's LayoutNode.UsageByParent; from
 * app.tasks2.LambdaTask kind 9).
 */
public enum A_2 {
    InMeasureBlock,
    InLayoutBlock,
    NotUsed
}
