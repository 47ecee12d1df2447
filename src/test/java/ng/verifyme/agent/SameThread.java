package ng.verifyme.agent;

import executor.PostExecutionThread;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Test helper: use cases deliver their results on the thread their work ran on, not Android's main thread. */
public final class SameThread implements PostExecutionThread {
    @Override
    public Scheduler mainThread() {
        return Schedulers.trampoline();
    }

    @Override
    public Scheduler getScheduler() {
        return mainThread();
    }
}
