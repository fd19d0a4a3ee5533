package app.config4;

import app.wrapper.AppContextProvider;

import text.StringUtils;

import android.content.Context;
import android.content.res.Resources;

import com.instabug.library.R;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import org.json.JSONObject;

import app.util.StreamUtils2;
import app.util.ResultHelper;

import kotlin.Result.Failure;

import kotlin.collections.CollectionsKt;

/**
 * Both domains are read once, at class load, from the raw instabug_config JSON resource. Each one
 * is null when its key is missing, blank or unreadable.
 */
public abstract class InstabugConfig {
   public static final String instabugDomain;
   public static final String apmDomain;

   static {
      try {
         String apmValue = null;
         JSONObject config;
         try {
            Context context = AppContextProvider.getContext();
            if (context != null) {
               Resources resources = context.getResources();
               if (resources != null) {
                  InputStream stream = resources.openRawResource(R.raw.instabug_config);
                  if (stream != null) {
                     Charset charset = Charset.forName("UTF-8");
                     // The lines are joined with no separator, so line breaks are dropped. JSON
                     // needs none between tokens.
                     String content = CollectionsKt.D(StreamUtils2.readLines(new InputStreamReader(stream, charset)), "", null, null, null, 62);
                     Object parsed;
                     try {
                        parsed = new JSONObject(content);
                     } catch (Throwable error) {
                        parsed = ResultHelper.createFailure(error);
                     }
                     // Malformed JSON gives a null config instead of failing class initialization.
                     config = (JSONObject)(parsed instanceof Failure ? null : parsed);
                  } else {
                     config = null;
                  }
               } else {
                  config = null;
               }
            } else {
               config = null;
            }
         } catch (Throwable error) {
            // Any error while opening or reading the resource also leaves config null, so both
            // domains end up null.
            ResultHelper.createFailure(error);
            config = null;
         }

         String domain;
         if (config != null) {
            JSONObject domainSource;
            if (config.has("instabug-domain")) {
               domainSource = config;
            } else {
               domainSource = null;
            }

            if (domainSource != null) {
               domain = domainSource.getString("instabug-domain");
               if (domain == null || StringUtils.isBlank(domain)) {
                  domain = null;
               }
            } else {
               domain = null;
            }
         } else {
            domain = null;
         }

         instabugDomain = domain;

         if (config != null) {
            // config doubles as a flag here: it is nulled when apm-domain is absent, so getString
            // is only called on a present key.
            if (!config.has("apm-domain")) {
               config = null;
            }

            if (config != null) {
               String apm = config.getString("apm-domain");
               if (apm != null && !StringUtils.isBlank(apm)) {
                  apmValue = apm;
               }
            }
         }

         apmDomain = apmValue;
      } catch (Throwable error) {
         // An error from key lookup is rethrown unchanged, so the class fails to initialize.
         throw rethrowUnchecked(error);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
