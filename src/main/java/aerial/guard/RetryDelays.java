/*
 * A shared list of two delay values, 60000 then 180000, in that order.
 */
package aerial.guard;

import streams.StreamHelpers;

import java.util.List;

public abstract class RetryDelays {
    public static final List delays = StreamHelpers.listOf(new Long[]{60000L, 180000L});
}
