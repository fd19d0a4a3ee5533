package app.tags;

/**
 * The tracing tag app.clips.ui2.ViewTagUtils keeps on a view under R.id.act_tag_tracing_id. No
 * first-commit line reads a member of it: it only marks the view.
 */
public final class TraceTag {
}
