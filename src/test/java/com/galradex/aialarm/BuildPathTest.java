package com.galradex.aialarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import app.alarm.ui2.AudioFileFilter;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildPathTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void resourcesFromAaptLoad() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("AI Alarm", app.getString(R.string.app_name));
    }

    @Test
    public void musicScanAcceptsOnlyNonEmptyLowerCaseMp3() throws Exception {
        File dir = tmp.newFolder("music");
        File song = new File(dir, "song.mp3");
        Files.write(song.toPath(), new byte[] {1});
        File upper = new File(dir, "SONG.MP3");
        Files.write(upper.toPath(), new byte[] {1});
        File empty = new File(dir, "empty.mp3");
        assertTrue(empty.createNewFile());
        AudioFileFilter files = new AudioFileFilter(2);
        assertTrue(files.accept(song));
        assertFalse(files.accept(upper));
        assertFalse(files.accept(empty));
        assertFalse(files.accept(dir));
        assertTrue(new AudioFileFilter(0).accept(dir));
        assertFalse(new AudioFileFilter(0).accept(song));
    }
}
