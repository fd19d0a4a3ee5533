/*
 * Runtime annotation holding a required string array, so every use must list its values.
 */
package request;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Values {
    String[] value();
}
