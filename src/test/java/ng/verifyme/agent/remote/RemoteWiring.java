package ng.verifyme.agent.remote;

import android.content.Context;
import androidx.room.Room;
import com.apollographql.apollo.ApolloClient;
import com.google.gson.Gson;
import ng.verifyme.agent.cache.apis.SharedPrefManager;
import ng.verifyme.agent.cache.apis.UserCacheImpl;
import ng.verifyme.agent.cache.db.AppDatabase;
import ng.verifyme.agent.data.repositories.auth.AuthRepositoryImpl;
import ng.verifyme.agent.remote.apis.AuthRemoteImpl;
import ng.verifyme.agent.remote.mappers.UserMapper;
import ng.verifyme.agent.remote.service.AuthInterceptor;
import ng.verifyme.agent.remote.service.ServiceFactory;

/**
 * The remote layer wired as AppComponent wires it, over an in-memory database: the user cache,
 * ServiceFactory's client with AuthInterceptor, and the auth remote and repository, talking to the
 * server that verifyme.api.url names.
 */
public final class RemoteWiring {
  public final AppDatabase database;
  public final UserCacheImpl userCache;
  public final ApolloClient client;
  public final AuthRemoteImpl authRemote;
  public final AuthRepositoryImpl authRepository;

  public RemoteWiring(Context context) {
    database = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).build();
    userCache = new UserCacheImpl(database, new SharedPrefManager(new Gson(), context));
    AuthRemoteImpl[] auth = new AuthRemoteImpl[1];
    client = ServiceFactory.INSTANCE.createApolloClient(new AuthInterceptor(userCache, () -> auth[0]), context);
    authRemote = auth[0] = new AuthRemoteImpl(client, new UserMapper());
    authRepository = new AuthRepositoryImpl(authRemote, userCache, new ng.verifyme.agent.data.mappers.UserMapper());
  }

  /** Signs the seeded agent in, as the login screen does. */
  public RemoteWiring signIn() {
    authRepository.login("agent@example.com", "Passw0rd!").blockingGet();
    return this;
  }
}
