/*
 * Stand-in for androidx.hilt.Assisted of androidx.hilt:hilt-common, which no registry serves: the
 * marker on a worker's Context and WorkerParameters, read only by Hilt's code generation.
 */
package androidx.hilt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.CLASS)
public @interface Assisted {
}
