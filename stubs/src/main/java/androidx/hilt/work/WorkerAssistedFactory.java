// Stand-in for androidx.hilt:hilt-work's WorkerAssistedFactory (no registry serves hilt-work):
// the one member the app's *_AssistedFactory classes implement and workers.AppWorkerFactory calls.
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {
  T create(Context appContext, WorkerParameters params);
}
