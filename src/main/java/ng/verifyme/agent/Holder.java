/*
 * Declares an empty final class with no members that cannot be subclassed.
 */
package ng.verifyme.agent;

public final class Holder {}
