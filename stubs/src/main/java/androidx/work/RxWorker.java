/*
 * Stand-in for androidx.work.RxWorker of androidx.work:work-rxjava2, which no registry serves: a
 * ListenableWorker whose work is the Single that createWork() returns, run on the worker's
 * background executor and disposed when the work is stopped.
 */
package androidx.work;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {
  private Disposable running;

  public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
    super(appContext, workerParams);
  }

  @NonNull
  public abstract Single<Result> createWork();

  @NonNull
  @Override
  public ListenableFuture<Result> startWork() {
    return CallbackToFutureAdapter.getFuture(completer -> {
      running = createWork()
          .subscribeOn(Schedulers.from(getBackgroundExecutor()))
          .subscribe(completer::set, completer::setException);
      return "RxWorker";
    });
  }

  @Override
  public void onStopped() {
    super.onStopped();
    if (running != null) running.dispose();
  }
}
