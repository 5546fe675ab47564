/*
 * Calls the stub server through RequestTestCase's blocking get and post, and counts the failures
 * they report through error. The instrumentation looper mode runs the test on a thread apart from
 * the main looper, so those calls can wait while the main looper delivers the answers.
 */
package com.garsatro.love42;

import static org.junit.Assert.assertEquals;

import com.garsatro.love42.core.F;
import com.garsatro.love42.core.TApi;
import com.garsatro.volley.RequestTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/** A request debugging case as a developer writes one: get/post return once the answer is in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class DebugRequestTest extends RequestTestCase {

    private final List<String> errors = new ArrayList<>();

    @Override
    protected void error(String msg) {
        // Recorded before super.error runs, so every reported failure is counted.
        errors.add(msg);
        super.error(msg);
    }

    @Test
    public void getAndPostReturnOnSuccessOrError() throws Exception {
        Shop.start();
        get(new TApi(F.API_BRAND));
        TApi style = new TApi();
        style.setParam("act", F.API_STYLE);
        style.setParam("brandId", "2");
        post(style);
        // The brand get and the style post, which sends act and brandId as params, both succeed;
        // the request for an unknown name reports exactly one error.
        assertEquals(0, errors.size());
        get(new TApi("nothing"));
        assertEquals(1, errors.size());
    }
}
