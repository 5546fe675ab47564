package com.garsatro.core;

import android.content.Context;

import org.junit.Before;

import java.util.concurrent.Semaphore;

/**
 * Base of the debugging test cases: setUp runs before each test, and await() blocks the test
 * until finish() is called from another thread.
 */
public abstract class BaseTestCase {

	private final Semaphore mFinish = new Semaphore(0);

	@Before
	public final void before() throws Exception {
		setUp();
	}

	protected void setUp() throws Exception {
	}

	protected Context getContext() {
		return BaseApplication.getContext();
	}

	protected void await() {
		mFinish.acquireUninterruptibly();
	}

	protected void finish() {
		mFinish.release();
	}
}
