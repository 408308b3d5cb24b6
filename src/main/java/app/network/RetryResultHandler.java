/*
 * RetryPolicy whose only true answer comes from shouldRetry, after it passes a matching response's
 * body to the sink. Other statuses return false without touching the sink, and onFailure returns
 * false for any exception.
 */
package app.network;

import callback.Sink;
import response.ServerResponse;

public final class RetryResultHandler implements RetryPolicy {

  public final Sink<String> sink;

  public RetryResultHandler(Sink<String> sink) {
    this.sink = sink;
  }

  // Statuses 3, 4 and 5 hand the body to the sink and end handling.
  @Override public final boolean shouldRetry(ServerResponse result) {
    if (result.getStatus() == 3 || result.getStatus() == 4 || result.getStatus() == 5) {
      sink.offer(result.body);
      return true;
    }
    return false;
  }

  @Override public final boolean onFailure(Exception ex) {
    return false;
  }
}
