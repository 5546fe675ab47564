/*
 * Runs a brand request through GetRequestManager.connect inside TTestCase's start, which blocks
 * until the task calls finish or error, then checks what the callback stored. The instrumentation
 * looper mode keeps the test thread apart from the main looper, so that wait can end.
 */
package com.garsatro.love42;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.garsatro.helper.json.G;
import com.garsatro.love42.core.F;
import com.garsatro.love42.core.TApi;
import com.garsatro.love42.core.TTestCase;
import com.garsatro.love42.data.BrandResult;
import com.garsatro.volley.GetRequestManager;
import com.garsatro.volley.RequestEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A task debugging case: start(task) returns once the task calls finish(o) or error(msg). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class DebugTaskTest extends TTestCase {

    private BrandResult result;

    @Test
    public void startReturnsOnFinishOrError() throws Exception {
        Shop.start();
        start(() -> GetRequestManager.connect(new TApi(F.API_BRAND), new RequestEvent<BrandResult>() {
            public void onPreExecute() {
            }

            public void onSuccess(BrandResult brands) {
                // Stored before finish, so the assertions after start see it.
                result = brands;
                finish(brands);
            }

            public void onFail(Exception e) {
                // A failed request ends start through error instead of finish.
                error(e.toString());
            }

            public BrandResult doInBackground(String response) {
                return G.toObject(response, BrandResult.class);
            }
        }));
        assertNotNull(result);
        assertEquals(6, result.data.size());
        // A task that calls error straight away also lets start return.
        start(() -> error("no answer"));
    }
}
