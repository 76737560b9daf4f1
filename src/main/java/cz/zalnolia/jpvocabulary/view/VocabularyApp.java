package cz.zalnolia.jpvocabulary.view;

import cz.zalnolia.jpvocabulary.controller.AppController;
import cz.zalnolia.jpvocabulary.controller.IAppController;

import java.awt.Window;

import javax.swing.UIManager;

import org.apache.log4j.Logger;
import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class VocabularyApp extends SingleFrameApplication {

    private static final Logger log = Logger.getLogger(VocabularyApp.class);
    private IAppController ac;

    public VocabularyApp() {
        // The controller is created before startup, so MainFrame and getAc share this one
        // instance.
        ac = new AppController();
    }

    public IAppController getAc() {
        return ac;
    }

    /**
     * At startup set the Look and Feel and show the main frame
     * of the application.
     */
    @Override
    protected void startup() {
        log.info("startup(): Starting main application...");
        log.info("startup(): User dir is: " + System.getProperty("user.dir"));

        //Set Nimbus Look and Feel
        try {
            // The first look and feel named Nimbus wins. If none is installed or setting it fails,
            // the current default stays in use.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (Exception e) {
            // no Nimbus, using default Java LaF
        }
        log.info("startup(): Look and Feel is: " + UIManager.getLookAndFeel().getName());
        show(new MainFrame(this, ac));
    }

    /**
     * This method is to initialize the specified window by injecting resources.
     * Windows shown in our application come fully initialized from the GUI
     * builder, so this additional configuration is not needed.
     */
    @Override
    protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     *
     * @return the instance of VocabularyApp
     */
    public static VocabularyApp getApplication() {
        return Application.getInstance(VocabularyApp.class);
    }

    /**
     * Launches the application.
     *
     * @param args command line arguments
     */
    public static void launch(String[] args) {
        launch(VocabularyApp.class, args);
    }
}
