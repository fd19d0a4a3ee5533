/*
 * Supplies the app token that RequestBuilder.build adds as a header when it is not null.
 */
package network;

public interface AppTokenProvider {
    String getAppToken();
}
