/*
 * Decides whether a response's token needs replacing. The issue time plus the lifetime gives the
 * expiry instant, which is compared in seconds with the current system time.
 */
package app.network;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import response.ServerResponse;
import time.Clock;

public final class TokenExpiryChecker {

  public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);

  public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

  public static TokenExpiryChecker instance;

  public final Clock clock;

  public TokenExpiryChecker(Clock clock) {
    this.clock = clock;
  }

  // A token counts as expired when it is missing or runs out within the next hour.
  public final boolean isExpired(ServerResponse result) {
    if (TextUtils.isEmpty(result.token)) {
      return true;
    }

    long expireSec = result.issuedAt + result.expiresIn;
    clock.getClass();
    long nowSec = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());

    // Example: issuedAt 1000 and expiresIn 3600 give an expiry of 4600; at nowSec 1500 the limit
    // is 5100, so 4600 < 5100 and the token is reported expired.
    return expireSec < (nowSec + ONE_HOUR_SECONDS);
  }
}
