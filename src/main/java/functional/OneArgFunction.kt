package functional

/**
 * P1 is contravariant and R is covariant, matching input and output positions.
 */
public interface OneArgFunction<in P1, out R> : Function<R> {
    /**
     * Invokes the function with the specified argument.
     */
    public operator fun invoke(p1: P1): R
}
