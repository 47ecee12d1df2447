package app.descriptors

import app.names.FqName

/**
 * Denotes a declaration that might have annotations.
 */
interface AnnotatedDeclaration : Annotated {
    /**
     * @return an annotation corresponding to given [fqName], if such annotation exists; `null` otherwise.
     */
    fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        // Returns the first match in iteration order; annotations without a class id never match
        // any name.
        return annotations.firstOrNull {
            it.annotationClassId?.asSingleFqName() == fqName
        }
    }
}
