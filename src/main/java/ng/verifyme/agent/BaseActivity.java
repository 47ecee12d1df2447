package ng.verifyme.agent;

/**
 * The class is abstract and declares nothing itself, so concrete subclasses must implement every
 * interface method.
 */
public abstract class BaseActivity
        implements z8.a_2,
        c9.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2,
        e9.a_2,
        ActivityInjector {
}
