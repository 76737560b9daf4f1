/*
 * Runs QuitProbe as the main class of a separate JVM, working inside a new temporary folder that
 * holds copies of the two database files. It then checks that the child process ends within 90
 * seconds, leaves resources/settings/setup.xml behind and exits with status 0. The test calls the
 * helper twice, once with no argument and once with "menu", so each run gets its own folder and
 * database copy.
 */
package cz.zalnolia.jpvocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Quit: the program, started in a JVM of its own, saves the setup and ends. */
public class QuitTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each call makes a new folder, so the two runs never share a database or a setup file. The
     * child's working directory is that folder, which is why the relative paths resources/db and
     * resources/settings resolve inside it.
     */
    int quit(String... how) throws Exception {
        File dir = folder.newFolder();
        Path db = Files.createDirectories(dir.toPath().resolve("resources/db"));
        for (String f : new String[]{"vocabulary.script", "vocabulary.properties"}) {
            Files.copy(Paths.get(System.getProperty("project.basedir"), "resources/db", f), db.resolve(f));
        }
        // The child reuses this JVM's class path, so QuitProbe and the program classes come from
        // the same build as the test.
        ProcessBuilder pb = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), QuitProbe.class.getName());
        pb.command().addAll(java.util.Arrays.asList(how));
        Process p = pb.directory(dir).inheritIO().start();
        // waitFor with a timeout returns false if the process is still running after 90 seconds,
        // and the assertion then fails with this text.
        assertTrue("the program did not end", p.waitFor(90, TimeUnit.SECONDS));
        assertTrue(new File(dir, "resources/settings/setup.xml").exists());
        return p.exitValue();
    }

    @Test
    public void quitFromTheSideMenuAndFromFileExitSavesTheSetupAndEnds() throws Exception {
        // Both ways of quitting are expected to exit with status 0.
        assertEquals(0, quit());
        assertEquals(0, quit("menu"));
    }
}
