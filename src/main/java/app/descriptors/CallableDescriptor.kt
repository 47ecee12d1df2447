package app.descriptors

/**
 * A descriptor of something that can be 'invoked'/'called'.
 */
interface CallableDescriptor : DeclarationDescriptor, Declaration {
    val isSuspend: Boolean
    val dispatchReceiver: ParameterDescriptor?

    val valueParameters: List<ValueParameter>
    /**
     * Null when the callable has no extension receiver; hasExtensionReceiver reads only this.
     */
    val extensionReceiverParameter: ReceiverParameterDescriptor?

    val hasExtensionReceiver: Boolean
        get() = extensionReceiverParameter != null
}
