// Stand-in for the ads SDK's background executors.
package adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The ads SDK's two background executors. */
public final class AdsExecutors {
    public static final Executor primary = Executors.newSingleThreadExecutor();
    public static final Executor secondary = Executors.newSingleThreadExecutor();
}
