/*
 * Declares an empty, final class with no fields or methods.
 */
package ng.verifyme.agent;

public final class BinderPlaceholder {
}
