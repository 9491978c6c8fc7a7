/*
 * Starts the manifest's application under Robolectric and checks what its setup left behind: an
 * initialised image loader with display options, a push registration id, and MyCrashHandler as the
 * default uncaught exception handler.
 */
package com.ixrevik.update.application;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixrevik.update.utils.MyCrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void theManifestsApplicationSetsUpItsLibraries() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertTrue(MyApplication.imageLoader.isInited());
        assertNotNull(MyApplication.options);
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        // assertSame requires the very same singleton instance, not just an equal one.
        assertSame(MyCrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
    }
}
