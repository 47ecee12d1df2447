package agent.helpers

import executor.PostExecutionThread
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class MainThreadSchedulers : PostExecutionThread {
    /**
     * Delegates every call straight to AndroidSchedulers.mainThread(), with nothing cached here.
     */
    override fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
