/*
 * Empty interface; ComponentViewModel passes its class to ComponentUtils.castComponent.
 */
package di;

public interface ComponentEntryPoint {
}
