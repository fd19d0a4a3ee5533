/*
 * Runtime-retained annotation whose single string value has no default and must be given.
 */
package request;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Required {
    String value();
}
