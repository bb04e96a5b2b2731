package com.minevan.gnetsignal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Base of the tests: launches MainActivity as Android would and drives CellInfoTask's once-a-second
 * loop one step at a time. Under Robolectric SystemClock.sleep does not block, so the loop's sleep
 * is shadowed here to wait for the test's tick and, like the real one, to ignore interrupts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppScreen.TickClock.class)
public abstract class AppScreen
{
    @Implements(SystemClock.class)
    public static class TickClock extends ShadowPausedSystemClock
    {
        static final Semaphore ticks = new Semaphore(0);
        static final Semaphore asleep = new Semaphore(0);

        @Implementation
        protected static void sleep(long millis)
        {
            if (!Thread.currentThread().getName().startsWith("AsyncTask"))
            {
                ShadowPausedSystemClock.sleep(millis);
                return;
            }
            asleep.release();
            ticks.acquireUninterruptibly();
        }
    }

    static final List<ActivityController<MainActivity>> launched = new ArrayList<>();

    /** Resets the process-wide flags that a real process would start with. */
    @Before
    public void freshProcess()
    {
        TickClock.ticks.drainPermits();
        TickClock.asleep.drainPermits();
        MainActivity.adsHidden = false;
        AdController.adsRemoved = false;
    }

    /** Starts MainActivity and waits until its refresh loop has made its first pass. */
    static ActivityController<MainActivity> launch()
    {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        launched.add(controller);
        awaitLoop();
        return controller;
    }

    /** One second of CellInfoTask: one pass of its loop, then the main thread handles what it published. */
    static void tick()
    {
        TickClock.ticks.release();
        awaitLoop();
    }

    private static void awaitLoop()
    {
        try
        {
            assertTrue("refresh loop did not run", TickClock.asleep.tryAcquire(10, TimeUnit.SECONDS));
        } catch (InterruptedException ex)
        {
            throw new IllegalStateException(ex);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ends every refresh loop that the test started: each is cancelled, then woken once. */
    @After
    public void closeAll()
    {
        for (ActivityController<MainActivity> controller : launched)
        {
            if (controller.get().dataTask != null) controller.get().dataTask.cancel(true);
        }
        TickClock.ticks.release(launched.size());
        launched.clear();
    }
}
