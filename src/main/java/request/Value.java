/*
 * Runtime-retained annotation with a single optional string value, empty by default.
 */
package request;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Value {
    String value() default "";
}
