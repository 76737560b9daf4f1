package cz.zalnolia.jpvocabulary.controller;

import cz.zalnolia.jpvocabulary.model.dao.IConfigDao;
import cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb.ConfigDaoImpl;
import cz.zalnolia.jpvocabulary.library.StdOutErrLog;
import cz.zalnolia.jpvocabulary.model.domain.Config;
import cz.zalnolia.jpvocabulary.view.VocabularyApp;

import java.util.Locale;

import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public class MainController {
    /**
     * Eager singleton. The constructor opens the main window, so the first use of this class
     * starts the GUI.
     */
    private static final MainController mainController = new MainController();
    private static VocabularyApp gui;
    private IConfigDao icd;
    private Logger log;

    private MainController() {
        log = Logger.getLogger(MainController.class);
        this.icd = new ConfigDaoImpl();
        launchAppMainWindow();
    }

    public static MainController getInstance() {
        return mainController;
    }

    public static void main(String[] args) {
        StdOutErrLog.tieSystemOutAndErrToLog();
        MainController.getInstance();
    }

    private void launchAppMainWindow() {
        Config lang = icd.getConfig("lang");
        // For "auto", the JVM default locale is kept and the detected language is written back.
        // Later starts then take the locale branch.
        if (!"auto".equals(lang.getValue())) {
            Locale l = new Locale(lang.getValue());
            Locale.setDefault(l);
        } else {
            lang.setValue(System.getProperty("user.language"));
            icd.update(lang);
        }
        // Locale.setDefault does not change the user.language property, so this logs the system
        // language even when a stored locale was applied.
        log.info("launchAppMainWindow(): Language is: "+ System.getProperty("user.language"));
        VocabularyApp.launch(null);
        // launch() creates the application on the event thread. Asked for from this thread at the
        // same moment, getInstance could create a second application that is never started, so
        // it is asked for on the event thread, after the launch. The runnable keeps off this
        // class's static fields: this class is still being initialized.
        final VocabularyApp[] launched = new VocabularyApp[1];
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    launched[0] = VocabularyApp.getInstance(VocabularyApp.class);
                }
            });
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        gui = launched[0];
    }

}
