/*
 * Lists three states: success, error and loading.
 */
package ng.verifyme.agent.presentation.state

@Suppress("unused")
enum class ResourceState {
    SUCCESS,
    ERROR,
    LOADING
}
