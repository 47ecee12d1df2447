package agent.helpers

import executor.PostExecutionThread

class MainThreadSchedulers : PostExecutionThread {
    /**
     * Delegates every call straight to k9.a_2.a(), with nothing cached here.
     */
    override fun mainThread(): i9.p_2 = k9.a_2.a()
}
