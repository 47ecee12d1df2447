package ng.verifyme.agent.remote.util

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class ErrorHandler {
	companion object {
		// Records a non-empty error message and throws it as an exception
		fun reportError(errorMessage: String?) {
			// A null or empty message returns normally without recording or throwing.
			if (!errorMessage.isNullOrEmpty()) {
				Firebase.crashlytics.recordException(Exception(errorMessage))
				throw Exception(errorMessage)
			}
		}
	}
}
