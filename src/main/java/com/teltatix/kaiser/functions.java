package com.teltatix.kaiser;

/**
 * Timers for the mod's delayed and lasting work. Neither call blocks its caller: each runs on a
 * thread of its own, as TechniqueUse's watchers do. A task that throws ends its own timer only.
 */
public class functions {

    private interface Body {
        void run() throws InterruptedException;
    }

    /**
     * Runs the task once, ms milliseconds from now.
     */
    public static void setTimeout(Runnable task, int ms) {
        start(() -> {
            Thread.sleep(ms);
            task.run();
        });
    }

    /**
     * Runs the task over and over, 1 ms apart, until ms milliseconds have passed.
     */
    public static void setTimer(Runnable task, int ms) {
        start(() -> {
            long end = System.currentTimeMillis() + ms;
            while (System.currentTimeMillis() < end) {
                task.run();
                Thread.sleep(1);
            }
        });
    }

    private static void start(Body body) {
        Thread thread = new Thread(() -> {
            try {
                body.run();
            } catch (Exception e) {
                System.err.println(e);
            }
        });
        // A pending timer does not keep the game from shutting down.
        thread.setDaemon(true);
        thread.start();
    }
}
