/*
 * Runtime annotation with an encoding string defaulting to binary and an optional value, empty by
 * default.
 */
package request;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedText {
    String encoding() default "binary";

    String value() default "";
}
