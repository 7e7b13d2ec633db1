/*
 * Tests the measurement tasks under Robolectric against a LocalMeasurementService that records
 * what it receives. Each test builds one MeasurementCore, wraps it in an AnalyticsManager and
 * takes its ServiceManager. Tasks are run directly, and their effects are read back from the
 * service's recorded events and calls, from manager.completedCalls, or from log lines tagged
 * Logger.TAG. A service is attached by assigning manager.service, so tasks run before that
 * assignment see no service.
 */
package app.measurement;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The measurement tasks over a local service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    /**
     * core must be built first, because the fields below it read its service manager, scheduler
     * and context in declaration order.
     */
    private final MeasurementCore core = new MeasurementCore(RuntimeEnvironment.getApplication());
    private final AnalyticsManager analytics = new AnalyticsManager(core);
    private final ServiceManager manager = core.getServiceManager();
    private final LocalMeasurementService service = new LocalMeasurementService();
    /**
     * The package name is the prefix of every flag key and the suffix of each recorded consent
     * call.
     */
    private final String app = core.context.getPackageName();

    /**
     * Keeps only the message text of entries logged under Logger.TAG, in the order they were
     * logged.
     */
    private static List<String> logs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Logger.TAG)) messages.add(item.msg);
        return messages;
    }

    @Test
    public void consentTasksSendToServiceAndRunQueuedEvents() {
        Bundle params = new Bundle();
        params.putString("title", "clip");
        // No service is attached yet, so the event is held rather than sent, as the empty event
        // list shows.
        new DeliverEventTask(analytics, "video_start", "app", 42L, params, true, false, false).run();
        assertTrue(service.events.isEmpty());
        manager.service = service;
        // Kind 0, run once the service is attached, passes the held event to it with its name,
        // origin, params and timestamp intact.
        new ConsentTask(manager, 0).run();
        EventParcel event = service.events.get(0);
        assertEquals(asList("video_start", "app", params, 42L), asList(event.name, event.origin, event.params, event.timestamp));

        // Kinds 1 and 2 send DMA and storage consent for this package; completedCalls then counts
        // 3, one for each successful kind 0, 1 and 2 run.
        new ConsentTask(manager, 1).run();
        new ConsentTask(manager, 2).run();
        assertEquals(asList("sendDmaConsent:" + app, "sendStorageConsent:" + app), service.calls);
        assertEquals(3, manager.completedCalls);
    }

    @Test
    public void consentWithoutOrFailingServiceAndWorkerDeathAreLogged() {
        // manager.service is still null here, so each kind logs a "to service" failure instead of
        // throwing.
        new ConsentTask(manager, 1).run();
        new ConsentTask(manager, 2).run();
        // Both consent methods throw, and the expected log shows the exception text appended after
        // the failure message.
        manager.service = new LocalMeasurementService() {
            @Override
            public void sendDmaConsent(AppRequestInfo info) throws RemoteException {
                throw new RemoteException("gone");
            }

            @Override
            public void sendStorageConsent(AppRequestInfo info) throws RemoteException {
                throw new RemoteException("gone");
            }
        };
        new ConsentTask(manager, 1).run();
        new ConsentTask(manager, 2).run();
        // The prefix passed to UncaughtExceptionLogger starts the logged line, followed by the
        // exception's text.
        new UncaughtExceptionLogger(core.scheduler, "Thread death").uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        assertEquals(asList("Failed to send Dma consent settings to service", "Failed to send storage consent settings to service",
                "Failed to send Dma consent settings to the service: android.os.RemoteException: gone",
                "Failed to send storage consent settings to the service: android.os.RemoteException: gone",
                "Thread death: java.lang.IllegalStateException: boom"), logs());
        // Neither a missing service nor a failing call adds to completedCalls.
        assertEquals(0, manager.completedCalls);
    }

    @Test
    public void valueFetchTasksReadFlagsAndServiceResults() throws Exception {
        String[] flags = {Flags.STRING_FLAG, Flags.LONG_FLAG, Flags.INT_FLAG, Flags.DOUBLE_FLAG, Flags.BOOLEAN_FLAG};
        String[] stored = {"on", "7", "3", "2.5", "true"};
        Object[] expected = {"on", 7L, 3, 2.5, true};
        // Kinds 0 to 4 pair with the flags array, and each stored string comes back as its typed
        // value, for example "7" under LONG_FLAG gives 7L and "2.5" gives 2.5. commit() writes
        // synchronously, so each task reads the value just stored.
        for (int kind = 0; kind < 5; kind++) {
            core.config.values.edit().putString(app + "/" + flags[kind], stored[kind]).commit();
            AtomicReference ref = new AtomicReference();
            new ValueFetchTask(analytics, ref, kind).run();
            assertEquals(expected[kind], ref.get());
        }
        service.attributes.add(new UserAttribute(1L, 3L, "level", "app"));
        service.batches.add(new BatchInfo());
        manager.service = service;
        // Kinds 5 and 6 read from the service on core.scheduler.worker. The monitor on ref is
        // taken before execute, so a notify from the task cannot arrive before wait releases it;
        // wait returns after five seconds at most.
        for (int kind = 5; kind < 7; kind++) {
            AtomicReference ref = new AtomicReference();
            synchronized (ref) {
                core.scheduler.worker.execute(new ValueFetchTask(analytics, ref, kind));
                ref.wait(5000);
            }
            // Kind 5 returns the service's user attributes and kind 6 returns its batches.
            assertEquals(kind == 5 ? service.attributes : service.batches, ref.get());
        }
    }

    @Test
    public void listCallbackProxySendsUserAttributesOverItsBinder() throws Exception {
        List<UserAttribute> received = new ArrayList<>();
        int[] code = {0};
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
                code[0] = c;
                data.enforceInterface("IListCallback");
                received.addAll(data.createTypedArrayList(UserAttribute.CREATOR));
                return true;
            }
        };
        // The proxy writes the interface token and the attribute list as a typed array, then
        // transacts with the code given to its constructor, here 2; enforceInterface in onTransact
        // checks that token.
        new ListCallbackProxy(remote, "IListCallback", 2).onListReceived(asList(new UserAttribute(7L, 2.5, "score", "app"),
                new UserAttribute(8L, "gold", "tier", "app"), new UserAttribute(1, "ratio", 9L, null, 0.5f, null, "app", 4.0)));
        assertEquals(2, code[0]);
        // getValue returns whichever of long, string or double is set; the eight-argument
        // constructor's 0.5f comes back as the Double 0.5, since a Float would not equal it.
        assertEquals(asList("score", 7L, 2.5, "gold", 0.5), asList(received.get(0).name, received.get(0).timestamp,
                received.get(0).getValue(), received.get(1).getValue(), received.get(2).getValue()));
    }

    @Test
    public void userAttributeTakesOnlyLongStringOrDoubleAndANamedKey() {
        // Built from a StoredUserAttribute whose arguments are name, origin, timestamp and value,
        // the value 3L carries over.
        assertEquals(3L, new UserAttribute(new StoredUserAttribute("level", "app", 1L, 3L)).getValue());
        assertNull(new UserAttribute(1L, null, "level", "app").getValue());
        // An Integer value is rejected, as is an empty name.
        assertThrows(IllegalArgumentException.class, () -> new UserAttribute(1L, 3, "level", "app"));
        assertThrows(IllegalArgumentException.class, () -> new UserAttribute(1L, 3L, "", "app"));
    }
}
