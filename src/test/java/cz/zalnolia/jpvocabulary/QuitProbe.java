package cz.zalnolia.jpvocabulary;

import cz.zalnolia.jpvocabulary.controller.MainController;
import cz.zalnolia.jpvocabulary.view.VocabularyApp;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Started by QuitTest in a JVM of its own: starts the program by its main method and quits it by
 * the side menu's quit button or by File, Exit (argument "menu").
 */
public class QuitProbe {

    public static void main(String[] args) throws Exception {
        MainController.main(new String[0]);
        AbstractButton quit = AppFixture.waitFor(() -> {
            javax.swing.JFrame frame = VocabularyApp.getApplication().getMainFrame();
            if (!frame.isShowing()) {
                return null;
            }
            if (args.length > 0) {
                return frame.getJMenuBar().getMenu(0).getItem(2);
            }
            return (AbstractButton) AppFixture.find(frame.getRootPane(), "menuMenuTaskPane",
                    org.jdesktop.swingx.JXTaskPane.class).getContentPane().getComponent(4);
        });
        SwingUtilities.invokeLater(quit::doClick);
    }
}
