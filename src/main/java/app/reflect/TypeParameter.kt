package app.reflect

import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KVariance

/**
 * Represents a type parameter of a generic declaration.
 */
public interface TypeParameter : KClassifier {
    /**
     * The name of the type parameter.
     */
    public val name: String

    /**
     * Upper bounds of this type parameter.
     */
    public val upperBounds: List<KType>

    /**
     * The variance of the type parameter.
     */
    public val variance: KVariance
}
