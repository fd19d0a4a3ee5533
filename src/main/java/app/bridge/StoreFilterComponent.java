/*
 * Empty interface; the fragment casts its generated component through it.
 */
package app.bridge;

public interface StoreFilterComponent {
}
