/*
 * Checks that process start under Robolectric creates GameApplication and runs its onCreate. Also
 * checks that the FileProvider with authority com.jalnovio.xlcs.fileprovider serves files from the
 * app's files directory as content URIs.
 */
package com.jalnovio.xlcs;

import android.app.Application;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {
    @Test
    public void processStartRunsGameApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        // The onCreate line under the GameApplication tag is the only sign this test has that the
        // application's onCreate ran.
        assertTrue(AppRun.logs("GameApplication").contains("onCreate"));
    }

    @Test
    public void fileProviderServesTheAppsFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "save.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("level 3".getBytes(StandardCharsets.UTF_8));
        }
        // FileProvider throws IllegalArgumentException when no configured path covers the file, so
        // getting a URI at all shows the files directory is shared.
        Uri uri = FileProvider.getUriForFile(app, "com.jalnovio.xlcs.fileprovider", file);
        assertEquals("content", uri.getScheme());
        // Reading through the content resolver must give back the bytes written above, so the URI
        // resolves to that same file.
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertEquals("level 3", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
