/*
 * Checks the static facade that sets up every SDK component from one context. The first call hands
 * the same application object to each component, and a later call changes nothing. A context whose
 * application context is null is refused with a NullPointerException, and the facade then still
 * counts as not initialized.
 */
package app.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import core.AdManager;
import core.ConfigManager;
import core.PushManager;
import core.TrackerRegistry;
import support.CrashReporter;
import support.PrefsInit;
import support.UpdateChecker;

@RunWith(RobolectricTestRunner.class)
public class SdkFacadeTest {

    /**
     * The facade keeps its manager in a static field, so each test swaps in a fresh one; without
     * this, one test's initialization would carry over into the other.
     */
    @Before
    public void freshManager() {
        SdkFacade.manager = new SdkManager();
    }

    @Test
    public void initializeSetsUpEveryComponentOnce() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(SdkFacade.isInitialized());
        SdkFacade.initialize(app);
        assertTrue(SdkFacade.isInitialized());
        Context[] got = {TrackerRegistry.getInstance().context, AdManager.getInstance().context,
                ConfigManager.getInstance().context, PushManager.getInstance().context,
                CrashReporter.context, PrefsInit.context, UpdateChecker.context};
        for (Context context : got) {
            assertSame(app, context);
        }
        // This wrapper returns itself as its application context, so if the second call ran setup
        // again the components would hold the wrapper instead of app, and the assertSame checks
        // below would fail.
        SdkFacade.initialize(new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        });
        assertSame(app, PushManager.getInstance().context);
        assertSame(app, CrashReporter.context);
    }

    @Test
    public void contextWithoutApplicationContextIsRefused() {
        try {
            SdkFacade.initialize(new ContextWrapper(RuntimeEnvironment.getApplication()) {
                @Override
                public Context getApplicationContext() {
                    return null;
                }
            });
            fail();
        } catch (NullPointerException e) {
            assertEquals("Application Context cannot be null", e.getMessage());
        }
        assertFalse(SdkFacade.isInitialized());
    }
}
