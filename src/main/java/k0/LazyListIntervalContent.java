package k0;

/** Project class (Compose's lazy-list interval content): the list's item blocks. */
public class LazyListIntervalContent {
    public final java.util.ArrayList intervals = new java.util.ArrayList();

    // Its pager role (Compose's PagerLayoutIntervalContent; from app.tasks2.LambdaTask kind 12):
    // pageContent draws a page, key gives a page's key (null: the index), pageCount the count.
    public kotlin.jvm.functions.Function4 pageContent;
    public Bj.c_2 key;
    public int pageCount;

    public LazyListIntervalContent() {
    }

    public LazyListIntervalContent(kotlin.jvm.functions.Function4 pageContent, Bj.c_2 key, int pageCount) {
        this.pageContent = pageContent;
        this.key = key;
        this.pageCount = pageCount;
    }
}
