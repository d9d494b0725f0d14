package zalvilia.keyring_free;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The start: runs the file of commands named by -Dstart.commands (see README). Not part of the tests. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {
    @Test
    public void run() throws Exception {
        String path = System.getProperty("start.commands");
        new StartHost(System.out).runAll(Files.readAllLines(Paths.get(path)));
    }
}
