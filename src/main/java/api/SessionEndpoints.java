package api;

import common.ErrorLogger;

public interface SessionEndpoints {

  /**
   * Built from ApiEndpoints.baseUrl, so it follows any change to that base.
   */
  static final String sessionsUrl = ErrorLogger.buildString(new StringBuilder(), ApiEndpoints.baseUrl, "/sessions");

}
