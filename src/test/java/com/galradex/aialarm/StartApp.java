package com.galradex.aialarm;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The README's start command: runs the app under Robolectric from its launcher and prints the
 * screen it lands on and that screen's visible text. The server is the one the aialarm.server
 * setting names; without it, a stand-in server is started on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        if (System.getProperty("aialarm.server") == null) {
            System.setProperty("aialarm.server", StandInServer.start(0));
        }
        System.out.println("server: " + System.getProperty("aialarm.server"));
        Activity shown = AppLauncher.launch();
        System.out.println("screen: " + shown.getClass().getName());
        for (String line : AppLauncher.visibleText(shown)) System.out.println("  " + line);
    }
}
