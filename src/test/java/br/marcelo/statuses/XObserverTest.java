package br.marcelo.statuses;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.FileObserver;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XObserverTest extends Device {

    public boolean backedUp(File status) {
        File copy = new File(backup, status.getName());
        // Equal length stands for a complete copy.
        return copy.exists() && copy.length() == status.length();
    }

    /** A status that appears in the watched folder whole, as WhatsApp's download finishes. */
    public File arrive(String name) throws Exception {
        // Written beside the folder and then moved in, so the file is whole when it appears in the
        // watched folder.
        File status = image(statuses.getParentFile(), name, 1);
        return Files.move(status.toPath(), new File(statuses, name).toPath()).toFile();
    }

    @Test
    public void launchStartsTheService() {
        Application application = launch().getApplication();
        Intent started = await(() -> shadowOf(application).getNextStartedService());
        assertEquals(XObserver.ObserverService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void bootStartsTheService() {
        Application application = RuntimeEnvironment.getApplication();
        application.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = await(() -> shadowOf(application).getNextStartedService());
        assertEquals(XObserver.ObserverService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void serviceBacksUpThenBacksUpOnModifyAndMove() throws Exception {
        File first = image(statuses, "first.jpg", 1);
        // Flags 0 and startId 1; starting backs up the statuses already there before watching.
        Robolectric.buildService(XObserver.ObserverService.class).create().startCommand(0, 1);
        await(() -> backedUp(first));
        assertEquals(true, new File(backup, ".nomedia").exists());
        assertEquals(statuses, XObserver.getObserver().folder);

        File modified = arrive("modified.jpg");
        // onEvent is called directly with the name relative to the watched folder.
        XObserver.getObserver().onEvent(FileObserver.MODIFY, modified.getName());
        await(() -> backedUp(modified));
        File moved = arrive("moved.jpg");
        XObserver.getObserver().onEvent(FileObserver.MOVED_TO, moved.getName());
        await(() -> backedUp(moved));
        assertArrayEquals(Files.readAllBytes(moved.toPath()), Files.readAllBytes(new File(backup, "moved.jpg").toPath()));
    }

    @Test
    public void serviceRestartedWithoutIntentBacksUpAndWatches() throws Exception {
        File first = image(statuses, "first.jpg", 1);
        // A null intent is what the system passes when it restarts a sticky service; backup and
        // watching must still start.
        Robolectric.buildService(XObserver.ObserverService.class).create().get().onStartCommand(null, 0, 2);
        await(() -> backedUp(first));
        assertEquals(statuses, XObserver.getObserver().folder);
    }
}
