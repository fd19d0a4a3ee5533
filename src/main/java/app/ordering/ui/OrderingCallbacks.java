/*
 * Empty interface; OrderingFragment casts its generated component to it on first attach.
 */
package app.ordering.ui;

public interface OrderingCallbacks {
}
