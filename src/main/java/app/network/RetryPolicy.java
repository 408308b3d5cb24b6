/*
 * Lets a caller ask, for each ServerResponse, whether to try again, and report exceptions through
 * onFailure.
 */
package app.network;

import response.ServerResponse;

/** Decides what happens to a response, or to the exception that took its place. */
public interface RetryPolicy {
  boolean shouldRetry(ServerResponse result);

  boolean onFailure(Exception ex);
}
