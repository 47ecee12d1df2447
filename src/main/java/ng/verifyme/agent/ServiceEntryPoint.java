package ng.verifyme.agent;

/**
 * Declares no members; it only groups the interfaces listed here.
 */
public abstract class ServiceEntryPoint implements z8.e_2,
        c9.c_2.b_2,
        e9.a_2{
}
