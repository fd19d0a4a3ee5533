/*
 * Holds a fixed set of URL regex patterns under the API base URL and finds the first one, in
 * insertion order, that a request URL matches in full. It returns that pattern string, or null if
 * none match; the map values are all 0 and only the keys are read.
 */
package app.config4;

import network.Request;
import network.ApiUrls;

import strings.StringConcat;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Pair;

import collections.MapUtils;

public abstract class EndpointPatterns {
   public static final LinkedHashMap patterns;

   static {
      String apiUrl = ApiUrls.apiUrl;
      // Each :bug_token placeholder becomes \w+, so a URL like <apiUrl>/bugs/abc123/attachments
      // matches the third key.
      Pair[] pairs = new Pair[]{new Pair(StringConcat.concat(new StringBuilder(), apiUrl, "/bugs"), 0), new Pair((apiUrl + "/bugs/:bug_token/state_logs").replace(":bug_token", "\\w+"), 0), new Pair((apiUrl + "/bugs/:bug_token/attachments").replace(":bug_token", "\\w+"), 0)};
      LinkedHashMap map = new LinkedHashMap(MapUtils.mapCapacity(pairs.length));
      MapUtils.putAll(map, pairs);
      patterns = map;
   }

   public static String findMatchingPattern(Request request) {
      String requestUrl = request.getRequestUrl();

      for(String pattern : (Set<String>) patterns.keySet()) {
         Pattern compiled = Pattern.compile(pattern);
         if (compiled.matcher(requestUrl).matches()) {
            return pattern;
         }
      }

      return null;
   }
}
