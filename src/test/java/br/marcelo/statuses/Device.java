package br.marcelo.statuses;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.function.Supplier;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import app.actions.UiScale;

/** Plays the phone: its storage with WhatsApp's statuses folder, the app's launch, and waiting on the app's threads. */
public abstract class Device {

    public File statuses;
    public File saved;
    public File backup;
    public ActivityController<MainActivity> controller;

    @Before
    public void setUpStorage() {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        statuses = new File(pictures.getParentFile(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        saved = new File(pictures, "SavedStatus");
        backup = new File(saved, "Backup");
        UiScale.pendingActions.clear();
        XObserver.setObserver(null);
    }

    public MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Runs the main looper, its clock going on, until the value is there (not null, not false). */
    public static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Writes a small JPEG image, its date minutes in the past. */
    public static File image(File folder, String name, int minutesAgo) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        BufferedImage picture = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(5, 5, 0xff0000 + minutesAgo);
        ImageIO.write(picture, "jpg", file);
        file.setLastModified(System.currentTimeMillis() - minutesAgo * 60_000L);
        return file;
    }
}
