/*
 * Records user and lifecycle events as Data rows into a bounded in-memory queue and writes them in
 * batches to a database file on external storage from one background thread. Recording happens
 * only once start has set the static isActive flag. init then queues an application-start event
 * and launches the writer if none is running. The writer polls the queue, inserts every
 * mBufferCapacity rows, and sleeps mIntervalTime when the queue is empty. destroy clears isStart,
 * after which the writer drains the queue, writes the remainder, and drops both the queue and the
 * singleton.
 */
package com.garsatro.layout;

import android.view.MotionEvent;

import com.garsatro.core.U;
import com.garsatro.helper.Sleeper;
import com.garsatro.helper.file.FileHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.LinkedBlockingQueue;

public class MiningManager {

    /**
     * Static, so it outlives replacement of the singleton and gates the recording methods of every
     * instance.
     */
    private static boolean isActive = false;

    private static MiningManager mInstance;

    /**
     * Volatile because destroy sets it from the caller's thread while the writer thread reads it
     * on every pass of its loop.
     */
    private volatile boolean isStart;

    private int mQueueCapacity = 50;

    private int mBufferCapacity = 5;

    private int mIntervalTime = 1000;

    private LinkedBlockingQueue<Data> mQueue;

    private MiningSQLHelper mSQLHelper;

    public static final String DATABASE = "minning";

    private MiningManager() {

    }

    public static boolean isActive() {
        return isActive;
    }

    public void start() {
        isActive = true;
    }

    /**
     * Takes effect at the writer's next idle sleep, since the field is read each time the queue is
     * found empty.
     */
    public void setIntervalTime(int millis) {
        mIntervalTime = millis;
    }

    private MiningSQLHelper getSQLHelper() {
        if (U.isNull(mSQLHelper)) {
            // The folder is named from the current time down to the minute, so a helper built
            // after a restart in a later minute writes to a new folder, each holding a file named
            // DATABASE.
            SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd-HH-mm");
            String date = format.format(new Date());
            File folder = FileHelper.getSDCardFile(date);
            FileHelper.mkdirs(folder);
            folder.mkdir();
            File file = new File(folder, DATABASE);
            if (U.notNull(file)) {
                mSQLHelper = new MiningSQLHelper(file.getAbsolutePath());
            } else if (isActive) {
                throw new IllegalAccessError();
            }
        }
        return mSQLHelper;
    }

    void init() {
        startApplication();
        // The isStart check keeps a repeated init from launching a second writer while one is
        // still running.
        if (!isStart && isActive) {
            isStart = true;
            new Thread(new Runnable() {

                @Override
                public void run() {
                    int size = mBufferCapacity;
                    ArrayList<Data> datas = new ArrayList<Data>(size);
                    while (U.notNull(datas)) {
                        if (isStart) {
                            Data data = getQueue().poll();
                            if (U.notNull(data)) {
                                datas.add(data);
                                // Example: with size 5, the fifth polled event triggers one insert
                                // of all five and the list is emptied for the next batch; three
                                // leftover events stay buffered until more arrive or the writer
                                // stops.
                                if (datas.size() == size) {
                                    getSQLHelper().insert(datas);
                                    datas.clear();
                                }
                            } else {
                                // poll does not block, so an empty queue is handled by sleeping,
                                // which delays new events by at most mIntervalTime before they are
                                // seen.
                                Sleeper.sleep(mIntervalTime);
                            }
                        } else {
                            // stopped: events recorded from now on go to the next manager; flush
                            // whatever is still queued, then quit
                            mInstance = null;
                            // Takes events until poll returns null, then writes the accumulated
                            // list once, including any partial batch left over from the main loop.
                            while (true) {
                                Data data = getQueue().poll();
                                if (U.notNull(data)) {
                                    datas.add(data);
                                } else {
                                    getSQLHelper().insert(datas);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    // With mInstance cleared, the next getInstance builds a fresh manager. The
                    // static isActive flag stays set.
                    getQueue().clear();
                    // Clearing the field lets getQueue build a fresh queue on its next call.
                    mQueue = null;
                }
            }).start();
        }
    }

    public static MiningManager getInstance() {
        if (U.isNull(mInstance)) {
            mInstance = new MiningManager();
        }
        return mInstance;
    }

    void destroy() {
        isStart = false;
    }

    /**
     * Only affects a queue not yet created, since getQueue reads mQueueCapacity only while mQueue
     * is null.
     */
    public void setCapacity(int size) {
        mQueueCapacity = size;
    }

    /**
     * The queue is bounded at mQueueCapacity (50 by default). Recorders offer to it, so an event
     * is dropped when it is full, as when the writer falls behind or has stopped.
     */
    private LinkedBlockingQueue<Data> getQueue() {
        if (U.isNull(mQueue)) {
            mQueue = new LinkedBlockingQueue<Data>(mQueueCapacity);
        }
        return mQueue;
    }

    void click(MotionEvent event) {
        if (isActive) {
            // Every recorder builds a new Data from the current time in milliseconds, two fixed
            // codes for its event kind and up to two strings; here the touch coordinates.
            Data data = new Data();
            data.t = U.toString(System.currentTimeMillis());
            data.f = 2;
            data.a = 11;
            data.s1 = U.toString(event.getX());
            data.s2 = U.toString(event.getY());
            // offer returns false at once when the queue is full, so the event is dropped rather
            // than blocking the caller.
            getQueue().offer(data);
        }
    }

    public void clickItem(int index, int viewid) {
        if (isActive) {
            Data data = new Data();
            data.t = U.toString(System.currentTimeMillis());
            data.f = 2;
            data.a = 12;
            data.s1 = U.toString(index);
            data.s2 = U.toString(viewid);
            getQueue().offer(data);
        }
    }

    public void input(int viewid, String text) {
        if (isActive) {
            Data data = new Data();
            data.t = U.toString(System.currentTimeMillis());
            data.f = 2;
            data.a = 13;
            data.s1 = U.toString(viewid);
            data.s2 = text;
            getQueue().offer(data);
        }
    }

    public void startTask(String path) {
        if (isActive) {
            Data data = new Data();
            data.t = U.toString(System.currentTimeMillis());
            data.f = 3;
            data.a = 21;
            data.s1 = path;
            getQueue().offer(data);
        }
    }

    public void singleTask(String path) {
        if (isActive) {
            Data data = new Data();
            data.t = U.toString(System.currentTimeMillis());
            data.f = 3;
            data.a = 24;
            data.s1 = path;
            getQueue().offer(data);
        }
    }

    public void finishTask(String path, String response) {
        if (isActive) {
            Data data = new Data();
            data.t = U.toString(System.currentTimeMillis());
            data.f = 3;
            data.a = 22;
            data.s1 = path;
            data.s2 = response;
            getQueue().offer(data);
        }
    }

    public void exceptionTask(String path, String msg) {
        if (isActive) {
            Data data = new Data();
            data.t = U.toString(System.currentTimeMillis());
            data.f = 3;
            data.a = 23;
            data.s1 = path;
            data.s2 = msg;
            getQueue().offer(data);
        }
    }

    void displayLayout(String path) {
        if (isActive) {
            Data data = new Data();
            data.t = U.toString(System.currentTimeMillis());
            data.f = 1;
            data.a = 1;
            data.s1 = path;
            getQueue().offer(data);
        }
    }

    void resumeLayout() {
        if (isActive) {
            Data data = new Data();
            data.t = U.toString(System.currentTimeMillis());
            data.f = 1;
            data.a = 2;
            getQueue().offer(data);
        }
    }

    void pauseLayout() {
        if (isActive) {
            Data data = new Data();
            data.t = U.toString(System.currentTimeMillis());
            data.f = 1;
            data.a = 3;
            getQueue().offer(data);
        }
    }

    void startApplication() {
        if (isActive) {
            // init calls this before starting the writer, so while recording is active it is the
            // first event queued in each run.
            Data data = new Data();
            data.t = U.toString(System.currentTimeMillis());
            data.f = 1;
            data.a = 4;
            getQueue().offer(data);
        }
    }

    void stopApplication() {
        if (isActive) {
            Data data = new Data();
            data.t = U.toString(System.currentTimeMillis());
            data.f = 1;
            data.a = 5;
            getQueue().offer(data);
        }
    }

    void clickKeyBack() {
        if (isActive) {
            Data data = new Data();
            data.t = U.toString(System.currentTimeMillis());
            data.f = 2;
            data.a = 15;
            getQueue().offer(data);
        }
    }

    void clickKeyMenu() {
        if (isActive) {
            Data data = new Data();
            data.t = U.toString(System.currentTimeMillis());
            data.f = 2;
            data.a = 16;
            getQueue().offer(data);
        }
    }

}
