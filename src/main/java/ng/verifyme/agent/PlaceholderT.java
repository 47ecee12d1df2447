package ng.verifyme.agent;

/**
 * Declares an empty final class with no fields, methods or behavior.
 */
public final class PlaceholderT {
}
