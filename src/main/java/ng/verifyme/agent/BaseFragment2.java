package ng.verifyme.agent;

/**
 * The class is abstract and has an empty body, so every inherited interface method falls to
 * subclasses.
 */
public abstract class BaseFragment2
        implements z8.b_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2,
        e9.a_2 {
}
