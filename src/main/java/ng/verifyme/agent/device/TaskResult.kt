/*
 * Generic result holder with a success flag, a message, an optional payload and an optional result
 * code. Each constructor sets a larger subset of these and leaves the rest at their defaults.
 */
package ng.verifyme.agent.device

import androidx.annotation.Keep

@Keep
class TaskResult<T> {

    var success = false
    var message: String? = ""
    var data: T? = null
    var resultCode : String? = null

    constructor(success: Boolean, message: String? = "") {
        this.success = success
        this.message = message
    }

    constructor(success: Boolean, message: String?, data: T) {
        this.success = success
        this.message = message
        this.data = data
    }

    constructor(success: Boolean, message: String?, resultCode : String?, data: T) {
        this.success = success
        this.message = message
        this.data = data
        this.resultCode = resultCode
    }

    companion object

}
