/*
 * Marks parameter descriptors as annotated declarations, adding no members of its own.
 */
package app.descriptors

interface ParameterDescriptor : AnnotatedDeclaration {
}
