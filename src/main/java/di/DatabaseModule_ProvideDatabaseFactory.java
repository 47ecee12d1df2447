package di;

import android.content.Context;

import ng.verifyme.agent.cache.db.AppDatabase;

/**
 * Every cache asks for the database here; AppDatabase.getDatabase keeps one shared instance.
 */
public final class DatabaseModule_ProvideDatabaseFactory {
  public static AppDatabase provideDatabase(Context context) {
    return AppDatabase.Companion.getDatabase(context);
  }
}
