/*
 * Models navigation requests as a closed set: a forward move that carries NavDirections, or a
 * single shared up-move object.
 */
package ng.verifyme.agent

import androidx.navigation.NavDirections

sealed class NavigationAction {
    class NavigateTo(val directions: NavDirections) : NavigationAction() {

        /**
         * Two NavigateTo values are equal exactly when their directions are equal, so comparisons
         * look at content rather than instance identity.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateTo) return false

            if (directions != other.directions) return false

            return true
        }

        override fun hashCode(): Int {
            return directions.hashCode()
        }

        override fun toString(): String {
            return "To(directions=$directions)"
        }


    }

    object NavigateUp : NavigationAction()
}
