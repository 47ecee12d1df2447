package functional

/**
 * A zero-argument function type. R is covariant because it is only returned.
 */
public interface ZeroArgFunction<out R> : Function<R> {
    /**
     * Invokes the function.
     */
    public operator fun invoke(): R
}
