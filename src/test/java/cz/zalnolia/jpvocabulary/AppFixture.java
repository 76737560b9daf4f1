/*
 * Test helper shared by the GUI tests: start() launches the program once through
 * MainController.main after clearing its log and settings files, and keeps the resulting
 * MainFrame. The remaining methods run work on the Swing event thread and wait for it, poll for
 * conditions, fire named framework actions, find components by name, close message boxes, reach
 * private members by reflection and store test vocabularies through the DAOs. Most helpers that
 * touch mainFrame assume start() has already run.
 */
package cz.zalnolia.jpvocabulary;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import cz.zalnolia.jpvocabulary.controller.MainController;
import cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb.VocabularyDaoImpl;
import cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb.WordDaoImpl;
import cz.zalnolia.jpvocabulary.model.domain.Vocabulary;
import cz.zalnolia.jpvocabulary.model.domain.Word;
import cz.zalnolia.jpvocabulary.view.MainFrame;
import cz.zalnolia.jpvocabulary.view.VocabularyApp;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import javax.swing.ActionMap;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXTable;

/**
 * Starts the program once per test JVM the way its main method does, in the test working
 * directory (a copy of resources/ under target/test-work), and reaches its windows, actions and
 * components the way the program joins them.
 */
public final class AppFixture {

    private static MainFrame mainFrame;

    private AppFixture() {
    }

    /**
     * Synchronized and guarded by the null check, so several test classes in one JVM share a
     * single running program.
     */
    public static synchronized MainFrame start() throws Exception {
        if (mainFrame == null) {
            // Old database log and settings files are deleted before main runs, so the program
            // starts without the state a previous run left in them.
            new File("resources/db/vocabulary.log").delete();
            deleteFiles(new File("resources/settings"));
            MainController.main(new String[0]);
            // Waits until the framework's main frame is on screen, then keeps its main view as the
            // MainFrame.
            mainFrame = waitFor(() -> {
                VocabularyApp app = VocabularyApp.getApplication();
                return app.getMainFrame().isShowing() ? (MainFrame) app.getMainView() : null;
            });
        }
        return mainFrame;
    }

    public static void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /**
     * Builds the framework action map for the owner's class, bound to that owner instance, so
     * actions declared on it are found by method name.
     */
    public static ActionMap actions(Object owner) {
        return VocabularyApp.getApplication().getContext().getActionMap(owner.getClass(), owner);
    }

    /** Runs the named action of the main frame on the event thread and waits for it. */
    public static void action(String name) throws Exception {
        onEdt(() -> {
            actions(mainFrame).get(name).actionPerformed(new ActionEvent(mainFrame.getFrame(), 0, name));
            return null;
        });
    }

    /** Starts the named action without waiting: for actions that open a modal dialog. */
    public static void actionLater(Object owner, String name) {
        // invokeLater instead of invokeAndWait: an action that shows a modal dialog does not
        // return until the dialog closes, which would block the test thread that has to close it.
        SwingUtilities.invokeLater(() -> actions(owner).get(name).actionPerformed(new ActionEvent(owner, 0, name)));
    }

    /**
     * Runs the call on the event thread, waits for it, and rethrows any checked or runtime
     * exception on the caller's thread; errors thrown by the call are not caught here.
     */
    public static <T> T onEdt(Callable<T> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return result.get();
    }

    /**
     * Every 50 ms for up to 20 seconds, evaluates the condition on the event thread and returns
     * the first value that is neither null nor Boolean.FALSE. On timeout it prints every window
     * and the application state, then fails the test.
     */
    public static <T> T waitFor(Supplier<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            AtomicReference<T> value = new AtomicReference<>();
            SwingUtilities.invokeAndWait(() -> value.set(condition.get()));
            if (value.get() != null && !Boolean.FALSE.equals(value.get())) {
                return value.get();
            }
            Thread.sleep(50);
        }
        for (Window w : Window.getWindows()) {
            System.out.println("DEBUG window " + w.getClass() + " " + w.getName() + " showing=" + w.isShowing() + " visible=" + w.isVisible() + " displayable=" + w.isDisplayable() + " " + w.getBounds());
        }
        System.out.println("DEBUG app " + VocabularyApp.getApplication() + " frame " + VocabularyApp.getApplication().getMainFrame().getName() + " view " + VocabularyApp.getApplication().getMainView());
        fail("condition not met in time");
        // Not reached, because fail throws an AssertionError.
        return null;
    }

    /** Reloads the list and selects the rows of the named vocabularies. */
    public static void select(String... names) throws Exception {
        // The vocabulary management action runs first so the table shows the current database rows
        // before any are selected.
        action("vocManagement");
        AppFixture.onEdt(() -> {
            vocTable().clearSelection();
            for (String name : names) {
                for (int i = 0; i < mainFrame.getVocTableModel().getRowCount(); i++) {
                    // Column 1 of the model holds the vocabulary name; every row with a matching
                    // name is selected, duplicate names included.
                    if (name.equals(mainFrame.getVocTableModel().getValueAt(i, 1))) {
                        // Selection works on view indexes, so the model index is converted in case
                        // the table is sorted or filtered.
                        int view = vocTable().convertRowIndexToView(i);
                        vocTable().addRowSelectionInterval(view, view);
                    }
                }
            }
            return null;
        });
    }

    /**
     * Returns the model index of the first row with that name, or -1 when there is none.
     */
    public static int row(String name) throws Exception {
        return AppFixture.onEdt(() -> {
            for (int i = 0; i < mainFrame.getVocTableModel().getRowCount(); i++) {
                if (name.equals(mainFrame.getVocTableModel().getValueAt(i, 1))) {
                    return i;
                }
            }
            return -1;
        });
    }

    public static void typeIn(JTextField field, String text, int key) throws Exception {
        AppFixture.onEdt(() -> {
            field.setText(text);
            // The text is set directly and only a KEY_RELEASED event with the given key code is
            // sent, so only key-release listeners react.
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED));
            return null;
        });
    }

    static JXTable vocTable() {
        return find(mainFrame.getFrame().getRootPane(), "vocTable", JXTable.class);
    }

    /** Clicks a component with the mouse, as a user does, so that it also takes the focus. */
    public static void click(Component c) throws Exception {
        waitFor(c::isShowing);
        java.awt.Point p = onEdt(() -> {
            java.awt.Point at = c.getLocationOnScreen();
            at.translate(c.getWidth() / 2, c.getHeight() / 2);
            return at;
        });
        java.awt.Robot robot = new java.awt.Robot();
        robot.mouseMove(p.x, p.y);
        robot.mousePress(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
    }

    /** A component of the given name below root. */
    public static <T extends Component> T find(Container root, String name, Class<T> type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && name.equals(c.getName())) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, name, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same search over the main frame, run on the event thread; fails the test when nothing is
     * found.
     */
    public static <T extends Component> T find(String name, Class<T> type) throws Exception {
        T found = onEdt(() -> find(mainFrame.getFrame().getRootPane(), name, type));
        assertNotNull(name, found);
        return found;
    }

    /** A showing window of the given type. */
    public static <T extends Window> T window(Class<T> type) throws Exception {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            return null;
        });
    }

    /** Waits for a message box, closes it and returns its message. */
    public static String closeMessage() throws Exception {
        JOptionPane pane = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                // a task's blocking dialog is an option pane too, but no message
                if (w instanceof JDialog && w.isShowing() && !String.valueOf(w.getName()).endsWith("BlockingDialog")) {
                    for (Component c : ((JDialog) w).getContentPane().getComponents()) {
                        if (c instanceof JOptionPane) {
                            return (JOptionPane) c;
                        }
                    }
                }
            }
            return null;
        });
        String message = String.valueOf(pane.getMessage());
        onEdt(() -> {
            // Setting the option pane's value closes the dialog that shows it, as an OK click
            // would.
            pane.setValue(JOptionPane.OK_OPTION);
            return null;
        });
        // The message is returned only after the dialog has gone, so the next step does not find
        // it again.
        waitFor(() -> !pane.isShowing());
        return message;
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the owner's own runtime class, not at superclasses;
        // setAccessible opens private fields.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /**
     * Finds a declared method of the owner's runtime class by name and parameter types, opens it
     * if private and invokes it with args.
     */
    public static Object call(Object owner, String name, Class<?>[] types, Object... args) throws Exception {
        Method m = owner.getClass().getDeclaredMethod(name, types);
        m.setAccessible(true);
        return m.invoke(owner, args);
    }

    /** Stores a vocabulary with the given words (pairs of foreign and native). */
    public static Vocabulary vocabulary(String name, boolean active, String... pairs) {
        // Languages are always English and Czech; the vocabulary is stored before its words so
        // each word can refer to it.
        Vocabulary v = new Vocabulary();
        v.setName(name);
        v.setLangForeign("English");
        v.setLangNative("Czech");
        v.setActive(active);
        new VocabularyDaoImpl().add(v);
        // Pairs are read two at a time; an odd count throws ArrayIndexOutOfBoundsException on the
        // last foreign word.
        for (int i = 0; i < pairs.length; i += 2) {
            Word w = new Word();
            w.setVocabulary(v);
            w.setLangForeign(pairs[i]);
            w.setLangNative(pairs[i + 1]);
            new WordDaoImpl().add(w);
            // Words are also added to the in-memory list, so tests can reach them by index and
            // read their ids.
            v.getWords().add(w);
        }
        return v;
    }

    /** Deactivates every stored vocabulary, so that a test's own ones alone feed the exam. */
    public static void deactivateAll() {
        VocabularyDaoImpl dao = new VocabularyDaoImpl();
        for (Vocabulary v : dao.getAll()) {
            v.setActive(false);
            dao.update(v);
        }
    }
}
