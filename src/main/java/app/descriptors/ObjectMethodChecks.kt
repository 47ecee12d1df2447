package app.descriptors

/**
 * Exactly one parameter is expected, and its type must be the class type java.lang.Object.
 */
private fun isEqualsOfObject(function: CallableDescriptor) =
    function.valueParameters.singleOrNull()?.descriptor.let {
        it is ValueParameterDescriptor && it.type.let { type ->
            type is ClassType && type.classFqName?.asString() == "java.lang.Object"
        }
    }

/**
 * hashCode and toString count only when declared with no value parameters.
 */
private fun isObjectMethod(function: CallableDescriptor) = when (function.name.asString()) {
    "equals" -> isEqualsOfObject(function)
    "hashCode", "toString" -> function.valueParameters.isEmpty()
    else -> false
}

/** True for an interface member that declares equals, hashCode or toString as in java.lang.Object. */
fun DeclarationDescriptor.isObjectMethodOverride() =
    containingDeclaration.isInterface && this is CallableDescriptor && isObjectMethod(this)
