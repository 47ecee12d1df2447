/*
 * Checks one observed string against an ordered list of rules, each a predicate paired with an
 * error message, where a predicate returning true means the value fails. evaluate tries the rules
 * in the order they were added and publishes the first failing rule's message through error, or
 * null when none fails. isValid runs evaluate on the LiveData's current value, so reading it also
 * updates error.
 */
package app.availability

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class FieldValidator(private val livedata: LiveData<out String?>) {

    private val predicates: MutableList<(String?) -> Boolean> = mutableListOf()
    private val errorMessages: MutableList<String> = mutableListOf()
    private val errorResult = MutableLiveData<String>()

    fun addRule(errorMsg: String, predicate: (String?) -> Boolean){
        predicates.add(predicate)
        errorMessages.add(errorMsg)
    }

    fun evaluate(s: String?){
        for (i in predicates.indices){
            val predicate = predicates[i]

            val isMatch: Boolean = predicate(s)

            if (isMatch) {
                errorResult.value = errorMessages[i]
                return
            }
        }
        errorResult.value = null
    }

    val error get() = errorResult

    val isValid get() = run {
        evaluate(livedata.value)
        errorResult.value == null
    }
}
