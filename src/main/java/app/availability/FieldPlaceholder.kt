package app.availability

/**
 * Replaces every case-sensitive occurrence of the literal Field_Placeholder token.
 */
fun String.fillPlaceholder(field: String) =
    this.replace("Field_Placeholder", field, false)

/**
 * The same replacement called with the template as first argument.
 */
@JvmName("fillTemplatePlaceholder")
fun fillPlaceholder(template: String, field: String) = template.fillPlaceholder(field)
