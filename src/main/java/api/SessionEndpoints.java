/*
 * Derives the sessions endpoint by appending "/sessions" to the API base URL.
 */
package api;

import strings.StringConcat;

public interface SessionEndpoints {

  static final String sessionsUrl = StringConcat.concat(new StringBuilder(), ApiEndpoints.baseUrl, "/sessions");

}
