/*
 * Runtime-retained annotation with a required name and an optional alternate that defaults to an
 * empty string.
 */
package annotation.alias;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AlternateName {

	String name();

	String alternate() default "";
}
