/*
 * Test base that prepares RequestManager in setUp and then runs a task on a new thread while the
 * test thread waits. print logs an object as JSON; finish and error log the outcome and then call
 * the base finish.
 */
package com.garsatro.love42.core;

import com.garsatro.core.BaseTestCase;
import com.garsatro.core.L;
import com.garsatro.helper.json.G;
import com.garsatro.volley.RequestManager;

public class TTestCase extends BaseTestCase {

    /**
     * 设置RequestManager已方便进行网络请求调试。请在TestCase继承此类，子类请勿覆盖此函数
     *
     * @throws Exception
     */
    @Override
    protected void setUp() throws Exception {
        super.setUp();
        RequestManager.getInstance().init(getContext(), false);
    }

    /**
     * 开始运行子线程。基础空间创建完毕后，直接调用此函数，开启子线程进行测试
     *
     * @param task 子线程
     */
    protected void start(Runnable task) {
        // The thread is started before await, so the task runs while the test thread waits.
        new Thread(task).start();

        await();
    }

    /**
     * 打印测试结果
     *
     * @param o o可是object或string
     */
    protected void print(Object o) {
        L.i(G.toJson(o));
    }

    /**
     * 完成测试
     *
     * @param o o可是object或string
     */
    protected void finish(Object o) {
        L.i(G.toJson(o));
        finish();
    }

    /**
     * 测试错误
     *
     * @param o 错误信息
     */
    protected void error(String o) {
        L.e(o);
        finish();
    }

}
