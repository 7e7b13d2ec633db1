/*
 * Uncaught-exception handler that writes each throwable, with the fixed message given at
 * construction, to the error log of the core that owns its Scheduler. The method is synchronized,
 * so threads failing together log one at a time.
 */
package app.measurement;

public final class UncaughtExceptionLogger implements java.lang.Thread.UncaughtExceptionHandler {
    public final Scheduler owner;
    public final String message;

    public UncaughtExceptionLogger(Scheduler owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        Logger logger = ((MeasurementCore) this.owner.owner).logger;
        MeasurementCore.ensureInitialized(logger);
        logger.error.logException(throwable, this.message);
    }
}
