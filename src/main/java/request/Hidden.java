/*
 * Runtime-retained annotation with no elements; only its presence can be seen through reflection.
 */
package request;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Hidden {
}
