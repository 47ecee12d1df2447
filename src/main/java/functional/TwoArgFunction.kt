package functional

/**
 * Both parameters are contravariant and R is covariant, matching their positions.
 */
public interface TwoArgFunction<in P1, in P2, out R> : Function<R> {
    /**
     * Invokes the function with the specified arguments.
     */
    public operator fun invoke(p1: P1, p2: P2): R
}
