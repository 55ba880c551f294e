package br.marcelo.statuses;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app on the statuses of -Dstatuses=DIR and prints the grid's files in order. */
@RunWith(RobolectricTestRunner.class)
public class Start extends Device {

    @Test
    public void start() throws Exception {
        // Needs -Dstatuses naming a readable folder; COPY_ATTRIBUTES keeps the modification times
        // that decide the grid order.
        for (File file : new File(System.getProperty("statuses")).listFiles()) {
            Files.copy(file.toPath(), new File(statuses, file.getName()).toPath(), StandardCopyOption.COPY_ATTRIBUTES);
        }
        XGridLayout grid = launch().getTabs();
        // A non-null file adapter means the grid's files are set.
        await(() -> grid.getFileAdapter());
        for (File file : grid.getViewSource()) {
            System.out.println(file.getName());
        }
    }
}
