/*
 * Reports whether every validator is valid, stopping at the first failure, so later validators are
 * not re-evaluated.
 */
package app.availability

class ValidatorGroup(private val _validators: List<FieldValidator>) {
    fun allValid() = run {
        var isValid = true
        for (validator in _validators) {
            if (!validator.isValid){
                isValid = false
                break
            }
        }
        isValid
    }
}
