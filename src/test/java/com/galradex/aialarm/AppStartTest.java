package com.galradex.aialarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The app starts from its launcher as Android starts it, and lands where the code routes it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("aialarm.server", StandInServer.start(0));
    }

    @Test
    public void freshInstallLandsOnWelcomeShowingItsText() throws Exception {
        Activity shown = AppLauncher.launch();
        assertEquals(WelcomeActivity.class, shown.getClass());
        assertFalse(AppLauncher.visibleText(shown).isEmpty());
    }
}
