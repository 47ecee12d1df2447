package functional

/**
 * All four parameters are contravariant and R is covariant, matching their positions.
 */
public interface FourArgFunction<in P1, in P2, in P3, in P4, out R> : Function<R> {
    /**
     * Invokes the function with the specified arguments.
     */
    public operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
