package searchhost;

import search.SearchInputFragment;

/** A screen that hosts a SearchInputFragment (app.list2.ItemClickListener kind 1's target). */
public class SearchOwner {
    public SearchInputFragment searchFragment;
}
