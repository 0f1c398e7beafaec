/*
 * Robolectric tests for smaller launcher pieces: a supplier that reads a shared config registry, a
 * protobuf-style message and its per-kind answers, a layout-spec factory, raw database queries
 * mapped into rows, a serial executor and a task dispatcher. Tests that swap shared state such as
 * the registry's config put it back in finally blocks.
 */
package projekt.launcher;

import static org.junit.Assert.*;

import android.content.ContentValues;

import com.android.launcher3.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    @Test
    public void defaultSupplierCreatesFromTheCurrentConfig() {
        assertEquals(0L, DefaultSupplier.instance.get());
        AtomicInteger created = new AtomicInteger();
        // The supplier consults the registry's config on every get, so a counter-backed config
        // makes successive gets return 1 and then 2; the finally block restores the long value
        // that yields 0.
        ConfigRegistry.INSTANCE.config = new ConfigValue<>(created::incrementAndGet);
        try {
            assertEquals(1, DefaultSupplier.instance.get());
            assertEquals(2, DefaultSupplier.instance.get());
        } finally {
            ConfigRegistry.INSTANCE.config = ConfigValues.LONG_VALUE;
        }
    }

    @Test
    public void itemListMessageAnswersEachKind() {
        ItemListMessage message = ItemListMessage.getDefaultInstance();
        assertEquals(0, message.getItemsCount());
        // Each integer kind passed to dynamicMethod has its own answer; this test only pins down
        // what comes back for kinds 1 to 7.
        assertEquals((byte) 1, message.dynamicMethod(1, null, null));
        assertNull(message.dynamicMethod(2, null, null));
        MessageSchemaInfo schema = (MessageSchemaInfo) message.dynamicMethod(3, null, null);
        assertSame(message, schema.defaultInstance);
        assertSame(ItemMessage.class, schema.objects[1]);
        assertNotSame(message, message.dynamicMethod(4, null, null));
        assertEquals(1, ((ProtoMessageBuilder) message.dynamicMethod(5, null, null)).kind);
        assertSame(message, message.dynamicMethod(6, null, null));
        assertNull(message.dynamicMethod(7, null, null));
        assertSame(message, ProtoMessageBase.defaultInstances.get(ItemListMessage.class));
    }

    @Test
    public void layoutSpecFactoryStartsFromTheVariantsDefault() {
        // Variant 1 starts from the alternate spec, 2 from the extended spec and 0 from the plain
        // one.
        assertSame(AlternateLayoutSpec.getDefaultInstance(), new LayoutSpecFactory(1).instance);
        assertSame(ExtendedLayoutSpec.getDefaultInstance(), new LayoutSpecFactory(2).instance);
        assertSame(LayoutSpec.getDefaultInstance(), new LayoutSpecFactory(0).instance);
    }

    @Test
    public void rawQueryRowsComeBackThroughTheRowMapper() {
        LauncherDatabase db = new LauncherDatabase(RuntimeEnvironment.getApplication());
        ContentValues values = new ContentValues();
        values.put("title", "Mail");
        values.put("rank", 2);
        db.getWritableDatabase().insert("favorites", null, values);
        // The map passed in fills columns missing from the query or null in the row: intent was
        // never inserted and comes back as "none", extra is not a column at all, and rank comes
        // back as a long.
        QueryResult result = db.rawQuery("SELECT title, rank, intent FROM favorites",
                Map.of("intent", "none", "extra", 1), new QueryResult.Options());
        assertEquals(List.of(Map.of("title", "Mail", "rank", 2L, "intent", "none", "extra", 1)), result.rows);
    }

    @Test
    public void serialExecutorRunsEachQueuedTaskInOrder() throws Exception {
        SerialExecutor first = new SerialExecutor();
        SerialExecutor second = new SerialExecutor();
        Semaphore started = new Semaphore(0);
        Semaphore gate = new Semaphore(0);
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        // Each executor's first task signals that it has started and then blocks, so the three
        // tasks queued behind it stay pending until the gate opens.
        Runnable blocker = () -> {
            started.release();
            gate.acquireUninterruptibly();
        };
        // Each run appends the list's current size, so the recorded values show the run order: 0
        // first, then 1.
        Runnable next = () -> order.add(order.size());
        Runnable fail = () -> {
            throw new IllegalStateException();
        };
        for (SerialExecutor executor : List.of(first, second)) {
            executor.execute(blocker);
            executor.execute(fail);
            executor.execute(next);
            executor.execute(next);
        }
        // Waiting for both blockers to start guarantees every later task is still queued when
        // shutdownNow is called.
        started.acquire(2);
        // shutdownNow on the second executor returns its three pending tasks unrun, while shutdown
        // on the first lets its queue drain once the gate opens; the failing task there does not
        // stop the two after it.
        assertEquals(List.of(fail, next, next), second.shutdownNow());
        assertTrue(order.isEmpty());
        first.shutdown();
        second.awaitTermination(5, TimeUnit.SECONDS);
        gate.release(2);
        assertTrue(first.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(List.of(0, 1), order);
        assertThrows(RejectedExecutionException.class, () -> first.execute(next));
    }

    @Test
    public void taskDispatcherRunsOffTheMainThread() throws Exception {
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        assertSame(dispatcher, TaskDispatcher.getInstance());
        // Under Robolectric the test thread counts as the main thread, while execute runs the task
        // on another thread.
        assertTrue(dispatcher.isMainThread());
        CompletableFuture<Boolean> onMain = new CompletableFuture<>();
        dispatcher.execute(() -> onMain.complete(dispatcher.isMainThread()));
        assertFalse(onMain.get(5, TimeUnit.SECONDS));
    }
}
