package app.availability

/**
 * Replaces every case-sensitive occurrence of the literal Field_Placeholder token.
 */
fun String.fillPlaceholder(field: String) =
    this.replace("Field_Placeholder", field, false)
