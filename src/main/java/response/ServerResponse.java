/*
 * Carries one server answer: the status is fixed at construction, and the body and token fields
 * are set afterwards.
 */
package response;

/** A server answer: its status, body and the token with its lifetime in seconds. */
public class ServerResponse {
  public String body;
  public String token;
  public long issuedAt;
  public long expiresIn;
  private final int status;

  public ServerResponse(int status) {
    this.status = status;
  }

  public int getStatus() {
    return status;
  }
}
