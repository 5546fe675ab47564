/*
 * Installs itself as the process-wide handler for uncaught exceptions. When an exception reaches
 * it, it logs the exception, asks the registered IBackground whether to restart, shows a toast,
 * optionally schedules the app's launch intent by alarm, and then kills the process. init must be
 * called first, because restartApp does nothing while mContext is null. getInstance hands out one
 * shared instance, and restartApp clears it before exiting.
 */
package com.garsatro.layout;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Toast;

import com.garsatro.core.L;
import com.garsatro.core.U;
import com.garsatro.helper.Sleeper;

public class CrashManager implements Thread.UncaughtExceptionHandler {

    private Context mContext;
    private IBackground mHandler;
    private static CrashManager mInstance = null;

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        L.e(ex);
        boolean isRestart = false;
        if (U.notNull(mHandler)) {
            // The handler's answer alone decides between restart and exit; with no handler
            // registered, isRestart stays false and the app just exits.
            isRestart = mHandler.onCrashException(ex);
        }
        restartApp(isRestart);
    }

    void init(Context context, IBackground handler) {
        mContext = context;
        mHandler = handler;
        // 设置该CrashManager为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static CrashManager getInstance() {
        if (mInstance == null) {
            mInstance = new CrashManager();
        }
        return mInstance;
    }

    private void restartApp(final boolean restart) {
        if (U.notNull(mContext)) {
            // A Toast needs a thread with a Looper, so the message is shown from a new thread that
            // prepares and runs its own loop while this thread sleeps.
            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    if (restart) {
                        Toast.makeText(mContext, "亲,很抱歉,程序出现异常,即将重启.",
                                Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(mContext, "亲,很抱歉,程序出现异常,即将退出.",
                                Toast.LENGTH_LONG).show();
                    }
                    Looper.loop();
                }
            }.start();
            // 线程延迟，等待提示完结再执行重启
            Sleeper.sleep(1000);
            if (restart) {
                PackageManager pm = mContext.getPackageManager();
                Intent intent = pm.getLaunchIntentForPackage(mContext.getPackageName());
                PendingIntent restartIntent = PendingIntent.getActivity(mContext, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE);
                AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
                // The alarm uses wall-clock time and fires the launch intent one second after
                // scheduling, after the process below has been killed, so the app comes back up.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent); // 1秒钟
            }
            mHandler = null;
            mInstance = null;
            // 必须杀死当前的进程
            killProcess();
        }
    }

    private void killProcess() {
        // 杀掉进程
        android.os.Process.killProcess(android.os.Process.myPid());
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        am.restartPackage(mContext.getPackageName());
        System.gc();
        System.exit(0);
    }

}
