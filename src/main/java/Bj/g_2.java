package Bj;

/**
 * The shrunk four-argument function type (a pager's page content: scope, page, composer, changed
 * flags; from app.tasks2.LambdaTask kind 12): a Kotlin Function4.
 */
public interface g_2 extends kotlin.jvm.functions.Function4 {
}
