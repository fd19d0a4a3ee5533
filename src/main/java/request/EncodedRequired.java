/*
 * Runtime-retained annotation whose string value must be supplied; encoded defaults to false.
 */
package request;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedRequired {
    boolean encoded() default false;

    String value();
}
