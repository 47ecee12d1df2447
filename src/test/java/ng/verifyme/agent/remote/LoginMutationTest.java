/*
 * Runs the generated LoginMutation through Apollo's request composer and response parser, with no
 * network. The request half checks that the operation name, variables and authenticate field are
 * written as the server expects. The response half parses a hand-written body into Authenticate
 * and its Agent.
 */
package ng.verifyme.agent.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Response;
import okio.ByteString;
import org.junit.Test;

/** LoginMutation through Apollo's own request composer and response parser. */
public class LoginMutationTest {

  @Test
  public void composesVariablesAndParsesAuthenticate() throws Exception {
    LoginMutation login = new LoginMutation("agent-app", "secret", "ada@example.com");

    String body = login.composeRequestBody().utf8();
    assertTrue(body, body.contains("\"operationName\":\"LoginMutation\""));
    // Matched as one substring, so the variables must appear in exactly this order: source,
    // password, username.
    assertTrue(body, body.contains("\"variables\":{\"source\":\"agent-app\",\"password\":\"secret\",\"username\":\"ada@example.com\"}"));
    assertTrue(body, body.contains("authenticate(source: $source, password: $password, username: $username)"));

    // Each object carries __typename, which the parser uses to read it. inactiveReason is given as
    // JSON null and should come back as null.
    Response<LoginMutation.Data> response = login.parse(ByteString.encodeUtf8(
        "{\"data\":{\"authenticate\":{\"__typename\":\"Auth\",\"firstname\":\"Ada\",\"lastname\":\"Obi\","
            + "\"phone\":\"0800\",\"token\":\"t1\",\"refreshToken\":\"r1\",\"agent\":{\"__typename\":\"Agent\","
            + "\"id\":\"42\",\"status\":true,\"isIdentityVerified\":false,\"inactiveReason\":null}}}}"));
    LoginMutation.Authenticate auth = response.getData().getAuthenticate();
    assertEquals("t1", auth.getToken());
    assertEquals("r1", auth.getRefreshToken());
    assertEquals("42", auth.getAgent().getId());
    assertEquals(Boolean.TRUE, auth.getAgent().getStatus());
    assertNull(auth.getAgent().getInactiveReason());
  }
}
