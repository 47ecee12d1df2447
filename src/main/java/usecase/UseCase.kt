/*
 * Runs a use case synchronously, returning whatever buildUseCase produces.
 */
package usecase

abstract class UseCase<T, in Params> {

    abstract fun buildUseCase(params: Params?): T

    open fun execute(params: Params? = null): T {
        return this.buildUseCase(params)
    }
}
