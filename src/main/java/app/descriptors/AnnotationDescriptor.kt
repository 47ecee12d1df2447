/*
 * Describes an annotation by its source class type, receiver parameters and nullable class id;
 * isHidden and isInline default to false.
 */
package app.descriptors

import app.names.ClassId

/**
 * A descriptor corresponding to an annotation.
 */
interface AnnotationDescriptor : Descriptor {

    val source: ClassType


    val receiverParameters: Collection<ReceiverParameterDescriptor>

    val annotationClassId: ClassId?


    val isHidden: Boolean
        get() = false

    val isInline: Boolean
        get() = false
}
