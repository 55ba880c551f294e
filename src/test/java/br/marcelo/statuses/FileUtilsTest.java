package br.marcelo.statuses;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest extends Device {

    public static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
    }

    @Test
    public void uniqueFileNumbersTheNameBeforeTheExtension() throws Exception {
        MainActivity.FileUtils files = MainActivity.fileUtils;
        File taken = new File(saved, "a.b.jpg");
        // A name that is still free comes back unchanged.
        assertEquals(taken, files.uniqueFile(taken));
        write(taken, "x");
        // The number goes before the last dot only, so a.b.jpg becomes a.b(1).jpg.
        assertEquals(new File(saved, "a.b(1).jpg"), files.uniqueFile(taken));
        write(new File(saved, "a.b(1).jpg"), "x");
        // The count goes on past names already taken.
        assertEquals(new File(saved, "a.b(2).jpg"), files.uniqueFile(taken));
        write(new File(saved, "plain"), "x");
        // Without an extension the number is appended to the name.
        assertEquals(new File(saved, "plain(1)"), files.uniqueFile(new File(saved, "plain")));
    }

    @Test
    public void saveFileCopiesRefreshesOrSavesUnderAFreeName() throws Exception {
        MainActivity activity = launch();
        File status = new File(statuses, "s.jpg");
        write(status, "status");
        File target = new File(saved, "s.jpg");
        activity.saveFile(status);
        assertEquals("status", new String(Files.readAllBytes(target.toPath())));

        // Same length as "status", six bytes, but other content; it still counts as already saved,
        // so only its date is refreshed.
        write(target, "123456");
        target.setLastModified(1000);
        activity.saveFile(status);
        assertEquals("123456", new String(Files.readAllBytes(target.toPath())));
        assertTrue(target.lastModified() > 1000);
        // No second copy is made for an already saved status.
        assertFalse(new File(saved, "s(1).jpg").exists());

        // Five bytes differ in length, so the status is saved again under the next free name,
        // s(1).jpg.
        write(target, "other");
        activity.saveFile(status);
        assertEquals("other", new String(Files.readAllBytes(target.toPath())));
        assertEquals("status", new String(Files.readAllBytes(new File(saved, "s(1).jpg").toPath())));
    }

    @Test
    public void backupFilesCopiesNewSkipsIdenticalAndCounts() throws Exception {
        write(new File(statuses, "same.jpg"), "same");
        write(new File(statuses, "new.jpg"), "new");
        write(new File(statuses, "clash.jpg"), "status");
        write(new File(backup, "same.jpg"), "same");
        write(new File(backup, "clash.jpg"), "old");
        // Two copies are made, new.jpg and clash(1).jpg; same.jpg is skipped as identical.
        assertEquals(2, MainActivity.fileUtils.backupFiles(statuses, null));
        assertTrue(new File(backup, ".nomedia").exists());
        assertArrayEquals("new".getBytes(), Files.readAllBytes(new File(backup, "new.jpg").toPath()));
        // A clashing backup is never overwritten.
        assertArrayEquals("old".getBytes(), Files.readAllBytes(new File(backup, "clash.jpg").toPath()));
        assertArrayEquals("status".getBytes(), Files.readAllBytes(new File(backup, "clash(1).jpg").toPath()));
        // Five entries: same, clash, new, clash(1) and .nomedia.
        assertEquals(5, backup.list().length);
    }
}
