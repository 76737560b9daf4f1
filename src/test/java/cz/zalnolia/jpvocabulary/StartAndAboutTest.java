/*
 * Checks what the program shows after start and what the about box contains. The start test reads
 * the side menu button labels in order, the column and menu titles and the stored lang config. It
 * also checks that a line printed to System.out reaches resources/vocabulary.log. The about test
 * gathers the text of every JLabel in the dialog through a recursive search of its containers and
 * then closes the dialog.
 */
package cz.zalnolia.jpvocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb.ConfigDaoImpl;
import cz.zalnolia.jpvocabulary.view.DialogAboutBox;
import cz.zalnolia.jpvocabulary.view.MainFrame;

import java.awt.Component;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenuBar;
import javax.swing.JLabel;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTaskPane;
import org.junit.BeforeClass;
import org.junit.Test;

/** Start and about. */
public class StartAndAboutTest {

    /**
     * Shared by both tests; set once in startProgram.
     */
    private static MainFrame frame;

    @BeforeClass
    public static void startProgram() throws Exception {
        frame = AppFixture.start();
    }

    @Test
    public void startShowsSideMenuAndVocabularyListAndStoresSystemLanguage() throws Exception {
        JXTaskPane menu = AppFixture.find("menuMenuTaskPane", JXTaskPane.class);
        // The texts are read on the event thread. The cast expects every child of the task pane's
        // content to be a JButton.
        List<String> buttons = AppFixture.onEdt(() -> {
            List<String> texts = new ArrayList<>();
            for (Component c : menu.getContentPane().getComponents()) {
                texts.add(((JButton) c).getText());
            }
            return texts;
        });
        assertEquals(List.of("Exam", "Vocabularies", "Setup", "Help", "Quit"), buttons);
        JXTable table = AppFixture.find("vocTable", JXTable.class);
        assertEquals("Name", table.getColumnName(1));
        JMenuBar bar = frame.getMenuBar();
        assertEquals("File", bar.getMenu(0).getText());
        assertEquals("Help", bar.getMenu(1).getText());
        String lang = new ConfigDaoImpl().getConfig("lang").getValue();
        // The stored value must no longer be auto but the JVM's user.language.
        assertNotEquals("auto", lang);
        assertEquals(System.getProperty("user.language"), lang);
        // A line printed here must then be found in resources/vocabulary.log, which is read whole
        // right afterwards.
        System.out.println("console line for the log");
        String log = new String(Files.readAllBytes(Paths.get("resources/vocabulary.log")), StandardCharsets.UTF_8);
        assertTrue(log.contains("console line for the log"));
    }

    @Test
    public void aboutShowsNameVersionVendorAndHomepage() throws Exception {
        AppFixture.actionLater(frame, "showAboutBox");
        DialogAboutBox about = AppFixture.window(DialogAboutBox.class);
        List<String> texts = AppFixture.onEdt(() -> {
            List<String> all = new ArrayList<>();
            collect(about.getContentPane(), all);
            return all;
        });
        // texts.toString() as the message shows every collected label when the check fails.
        assertTrue(texts.toString(), texts.containsAll(List.of("Vocabulary", "1.0", "Zalnolia", "http://vocabulary.example/")));
        AppFixture.actionLater(about, "close");
        AppFixture.waitFor(() -> !about.isShowing());
    }

    /**
     * Depth-first search that adds a JLabel's text and then also descends into it, because JLabel
     * is itself a Container and both tests apply.
     */
    private static void collect(java.awt.Container c, List<String> texts) {
        for (Component child : c.getComponents()) {
            if (child instanceof JLabel) {
                texts.add(((JLabel) child).getText());
            }
            if (child instanceof java.awt.Container) {
                collect((java.awt.Container) child, texts);
            }
        }
    }
}
