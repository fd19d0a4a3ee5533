/*
 * Runtime annotation requiring a method string, with an optional path defaulting to empty and
 * hasBody defaulting to false.
 */
package request;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RequestMethod {
    boolean hasBody() default false;

    String method();

    String path() default "";
}
