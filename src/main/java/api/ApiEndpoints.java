/*
 * Builds the API base URL by appending "/apm/v1" to the configured server base URL.
 */
package api;

import strings.StringConcat;
import config.ServerConfig;

public interface ApiEndpoints {

  static final String baseUrl = StringConcat.concat(new StringBuilder(), ServerConfig.baseUrl, "/apm/v1");

}
