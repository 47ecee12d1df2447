package ng.verifyme.agent.data.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.paging.PagingSource;
import com.apollographql.apollo.ApolloClient;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import ng.verifyme.agent.data.mappers.AddressMapper;
import ng.verifyme.agent.data.repositories.address.AddressFlowRepositoryImpl;
import ng.verifyme.agent.domain.model.Address;
import ng.verifyme.agent.domain.model.AddressRequest;
import ng.verifyme.agent.remote.apis.AddressFlowRemoteImpl;
import ng.verifyme.agent.remote.RemoteWiring;
import ng.verifyme.agent.remote.service.ServiceFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.StandInServer;

/**
 * The agent's pending addresses, one per page, through the paging source, the flow repository and
 * remote, against the stand-in backend (which holds two pending addresses for the seed agent).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressPagingSourceTest {
  private StandInServer server;
  private AddressPagingSource source;
  private AddressFlowRepositoryImpl repository;

  @Before
  public void setUp() {
    server = StandInServer.start();
    System.setProperty(ServiceFactory.API_URL_PROPERTY, server.url());
    ApolloClient client = new RemoteWiring(RuntimeEnvironment.getApplication()).signIn().client;
    repository = new AddressFlowRepositoryImpl(
        new AddressFlowRemoteImpl(client, new ng.verifyme.agent.remote.mappers.AddressMapper()), new AddressMapper());
    // Page size 1 with status pending, so the two pending addresses come back one per page.
    source = new AddressPagingSource(repository, new AddressRequest(0, 0, 1, "pending", null, null));
  }

  @After
  public void tearDown() {
    System.clearProperty(ServiceFactory.API_URL_PROPERTY);
    server.stop();
  }

  private PagingSource.LoadResult.Page<Integer, Address> load(PagingSource.LoadParams<Integer> params) throws InterruptedException {
    // The lambda receives the continuation from runBlocking and passes it to load, which lets Java
    // call the suspend function. The cast fails if load returns an Error.
    return (PagingSource.LoadResult.Page<Integer, Address>) BuildersKt.runBlocking(
        EmptyCoroutineContext.INSTANCE, (scope, continuation) -> source.load(params, continuation));
  }

  private static List<Integer> ids(PagingSource.LoadResult.Page<Integer, Address> page) {
    List<Integer> ids = new ArrayList<>();
    for (Address address : page.getData()) ids.add(address.getId());
    return ids;
  }

  @Test
  public void pagesRunFromTheFirstUntilAnEmptyPage() throws Exception {
    PagingSource.LoadResult.Page<Integer, Address> first = load(new PagingSource.LoadParams.Refresh<>(null, 1, false));
    // A refresh with a null key loads the first page: it has no previous key and a next key of 2.
    assertEquals(List.of(101), ids(first));
    assertNull(first.getPrevKey());
    assertEquals(Integer.valueOf(2), first.getNextKey());

    PagingSource.LoadResult.Page<Integer, Address> second = load(new PagingSource.LoadParams.Append<>(2, 1, false));
    assertEquals(List.of(102), ids(second));
    // The previous key is one below the key just loaded and the next key one above it.
    assertEquals(Integer.valueOf(1), second.getPrevKey());
    assertEquals(Integer.valueOf(3), second.getNextKey());

    PagingSource.LoadResult.Page<Integer, Address> third = load(new PagingSource.LoadParams.Append<>(3, 1, false));
    // Key 3 is past both pending addresses: the page is empty and its null next key ends the run.
    assertEquals(List.of(), ids(third));
    assertNull(third.getNextKey());
  }

  /** A failed fetch reaches the list as an error, not as an empty last page. */
  @Test
  public void aFailedFetchIsAnErrorNotAnEmptyPage() throws Exception {
    // With the server stopped the fetch fails, so the result is checked as an Error rather than
    // cast to a Page.
    server.stop();
    Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> source.load(new PagingSource.LoadParams.Refresh<>(null, 1, false), continuation));
    assertTrue(result instanceof PagingSource.LoadResult.Error);
  }

  private List<Integer> firstPage(String status, String filter, Integer lga) throws InterruptedException {
    // Replaces the source field so that load uses the new request, with page size 10 so all
    // matches fit on one page.
    source = new AddressPagingSource(repository, new AddressRequest(0, 0, 10, status, filter, lga));
    return ids(load(new PagingSource.LoadParams.Refresh<>(null, 10, false)));
  }

  /** The all-addresses sheets: an LGA and a review status narrow the list together. */
  @Test
  public void lgaAndStatusFiltersCombine() throws Exception {
    // Address 101 is pending in LGA 1, and address 104 is verified in LGA 2.
    assertEquals(List.of(101), firstPage("pending", null, 1));
    assertEquals(List.of(104), firstPage("verified", null, 2));
    // Adding the filter approved to status verified gives 103 in LGA 1 and nothing in LGA 2.
    assertEquals(List.of(103), firstPage("verified", "approved", 1));
    assertEquals(List.of(), firstPage("verified", "approved", 2));
    // With no LGA given, the filter processing still matches no verified address.
    assertEquals(List.of(), firstPage("verified", "processing", null));
  }
}
