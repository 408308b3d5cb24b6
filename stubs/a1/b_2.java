// Stands in for androidx.interpolator.view.animation.FastOutSlowInInterpolator.
package a1;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class b_2 extends FastOutSlowInInterpolator {
}
