/*
 * Drives one running program, started once per class by AppFixture.start, against a server run
 * from stubs/VocabularyServer.java on port 18765. It covers the new-version check, the check run
 * at start, uploading the selected vocabularies and opening links. Each server is a separate java
 * process that gets the port, a version string and this test's temporary folder, where uploaded
 * files are looked for afterwards. stopServer runs after every test and before each new start, so
 * at most one server runs at a time. Link clicks are checked through the lines written to the file
 * named by the BROWSER_STUB_LOG environment variable.
 */
package cz.zalnolia.jpvocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb.ConfigDaoImpl;
import cz.zalnolia.jpvocabulary.model.domain.Config;
import cz.zalnolia.jpvocabulary.view.MainFrame;

import java.io.File;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;

import org.jdesktop.swingx.JXHyperlink;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Upload, check for a new version and links: against the stand-ins in stubs/. */
public class ServerAndLinksTest {

    /**
     * Shared by all tests of the class, because the program is started only once, in startProgram.
     */
    private static MainFrame frame;
    /**
     * The server process of the current test, or null while none runs.
     */
    private Process server;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startProgram() throws Exception {
        frame = AppFixture.start();
    }

    /** Starts stubs/VocabularyServer.java on the port the program is pointed at. */
    void startServer(String version) throws Exception {
        // Stopping first means a version change restarts the server instead of starting a second
        // process on the same port.
        stopServer();
        // The java launcher runs the .java source file directly. Its arguments are the port, the
        // version the test expects to be compared against, and the temporary folder the upload
        // test later looks in.
        server = new ProcessBuilder("java", System.getProperty("project.basedir") + "/stubs/VocabularyServer.java",
                "18765", version, folder.getRoot().getPath()).inheritIO().start();
        // Polls every 100 ms for up to 30 seconds until a TCP connect to the port succeeds. If
        // none succeeds, the method still returns normally once the time is up.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // The socket is opened only to learn that the port accepts connections;
            // try-with-resources closes it at once.
            try (Socket s = new Socket("127.0.0.1", 18765)) {
                return;
            } catch (java.io.IOException e) {
                Thread.sleep(100);
            }
        }
    }

    @After
    public void stopServer() throws Exception {
        // destroy followed by waitFor ensures the process has ended before the next server is
        // started on the same port.
        if (server != null) {
            server.destroy();
            server.waitFor();
            server = null;
        }
    }

    @Test
    public void versionCheckReportsNewSameAndUnreachableServer() throws Exception {
        // Version 9.5 is reported as newer than the program's own and 1.0 as the same (the about
        // box in StartAndAboutTest shows 1.0). With no server running, the check reports that it
        // cannot reach one.
        startServer("9.5");
        AppFixture.actionLater(frame, "checkForNewVersion");
        assertEquals("A new version is available: 9.5.", AppFixture.closeMessage());
        startServer("1.0");
        AppFixture.actionLater(frame, "checkForNewVersion");
        assertEquals("You have the newest version.", AppFixture.closeMessage());
        stopServer();
        AppFixture.actionLater(frame, "checkForNewVersion");
        assertEquals("The server cannot be reached.", AppFixture.closeMessage());
    }

    @Test
    public void startCheckRunsSilentlyWhenTheLastOneIsOld() throws Exception {
        startServer("1.0");
        // key2 is set to text that is not a date. Calling taskCheckForNewVersions directly is then
        // expected to store today's date in the default locale's DateFormat.SHORT form.
        Config last = new ConfigDaoImpl().getConfig("key2");
        last.setValue("not a date");
        new ConfigDaoImpl().update(last);
        // taskCheckForNewVersions takes no arguments, hence the empty parameter type array. It is
        // called on the event thread through AppFixture.onEdt.
        AppFixture.onEdt(() -> AppFixture.call(frame, "taskCheckForNewVersions", new Class<?>[0]));
        assertEquals(DateFormat.getDateInstance(DateFormat.SHORT).format(new Date()), new ConfigDaoImpl().getConfig("key2").getValue());
    }

    /** Uploads as after a click on the button, while no component of the program has the focus. */
    static void upload() throws Exception {
        JButton button = AppFixture.find("vocUploadButton", JButton.class);
        // ApplicationContext.setFocusOwner is not public, so it is reached by reflection and set
        // to null before the click.
        java.lang.reflect.Method focus = org.jdesktop.application.ApplicationContext.class.getDeclaredMethod("setFocusOwner", javax.swing.JComponent.class);
        focus.setAccessible(true);
        focus.invoke(cz.zalnolia.jpvocabulary.view.VocabularyApp.getApplication().getContext(), (Object) null);
        // The click is posted with invokeLater and not waited for, so the test thread can go on to
        // read what the upload shows through AppFixture.closeMessage.
        javax.swing.SwingUtilities.invokeLater(button::doClick);
    }

    @Test
    public void uploadStoresTheExportsOnTheServerOrReportsTheFailure() throws Exception {
        startServer("1.0");
        // Shared one gets one word from the pair a, b and Shared two gets none, which gives the [1
        // words] and [0 words] parts of the file names below.
        AppFixture.vocabulary("Shared one", true, "a", "b");
        AppFixture.vocabulary("Shared two", false);
        AppFixture.select("Shared one", "Shared two");
        upload();
        assertEquals("The vocabularies were shared. Thank you!", AppFixture.closeMessage());
        assertTrue(new File(folder.getRoot(), "English-Czech Shared one [1 words].csv").exists());
        assertTrue(new File(folder.getRoot(), "English-Czech Shared two [0 words].csv").exists());
        // The folder is relative to the working directory and must be empty after the upload.
        assertEquals(0, new File("resources/temp").listFiles().length);
        // With the server stopped, the same upload is expected to report failure.
        stopServer();
        upload();
        assertEquals("Sharing the vocabularies failed.", AppFixture.closeMessage());
    }

    @Test
    public void linksAreOpenedInTheBrowser() throws Exception {
        Path log = Paths.get(System.getenv("BROWSER_STUB_LOG"));
        // The log is deleted first, so only lines written during this test count.
        Files.deleteIfExists(log);
        AppFixture.action("help");
        // Three hyperlinks are clicked on the event thread. Together with the donate link below,
        // four opened addresses are expected in the log.
        for (String link : new String[]{"menuAuthorHyperlink", "vocGetNewJXHyperlink", "jXHyperlink1"}) {
            JXHyperlink hyperlink = AppFixture.find(link, JXHyperlink.class);
            AppFixture.onEdt(() -> {
                hyperlink.doClick();
                return null;
            });
        }
        AppFixture.actionLater(frame, "donatePopup");
        // JComponent.toString begins with the class name, so this checks that the donate popup's
        // content is a JPanel.
        assertTrue(AppFixture.closeMessage().startsWith("javax.swing.JPanel"));
        AppFixture.action("donatePaysecHypertextClick");
        // Returns the lines once the log holds at least four, and null before that. An IOException
        // while reading counts the same as not ready.
        List<String> opened = AppFixture.waitFor(() -> {
            try {
                List<String> lines = Files.exists(log) ? Files.readAllLines(log, StandardCharsets.UTF_8) : List.of();
                return lines.size() >= 4 ? lines : null;
            } catch (java.io.IOException e) {
                return null;
            }
        });
        // containsAll ignores the order of the lines and any extra ones.
        assertTrue(opened.containsAll(List.of("http://vocabulary.example/author", "http://vocabulary.example/dictionaries",
                "http://vocabulary.example/", "http://vocabulary.example/donate")));
    }
}
