/*
 * Stand-in for androidx.hilt.work.WorkerInject of androidx.hilt:hilt-work, which no registry serves:
 * the marker on a worker's constructor, read only by Hilt's code generation.
 */
package androidx.hilt.work;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface WorkerInject {
}
