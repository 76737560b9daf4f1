package cz.zalnolia.jpvocabulary.task;

import cz.zalnolia.jpvocabulary.controller.VocabularySaver;
import cz.zalnolia.jpvocabulary.model.domain.Vocabulary;
import cz.zalnolia.jpvocabulary.service.PostFile;
import cz.zalnolia.jpvocabulary.view.VocabularyApp;

import java.awt.Window;
import java.io.File;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;
import org.jdesktop.application.ResourceMap;

public class UploadVocsTask extends AbstractTask {
    
    /** adresar pro docasne soubory pred odeslanim */
    private static final String TEMP_DIR = "resources/temp";
    
    private final ResourceMap RESOURCE_MAP;
    private List<String> paths;
    private List<Vocabulary> vocs;
    
    private static final Logger logger = Logger.getLogger(UploadVocsTask.class);
    
    public UploadVocsTask(List<String> paths, List<Vocabulary> vocs, ResourceMap rm) {
        // paths and vocs are parallel: paths.get(i) is the file for vocs.get(i), so both lists
        // need the same length.
        this.paths = paths;
        this.vocs = vocs;
        this.RESOURCE_MAP = rm;
        setUserCanCancel(true);
    }

    @Override
    protected Void doInBackground() throws Exception {
        logger.trace("provadim task");
        // The blocking dialog belongs to the main window, whichever component has the focus.
        Window main = VocabularyApp.getApplication().getMainFrame();
        for (Window w : main.getOwnedWindows()) {
            // nastavuji modal message blocking dialog na stred
            if ("uploadVocabularies.BlockingDialog".equals(w.getName())) {
                w.setLocationRelativeTo(null);
            }
        }     
        // setProgress(value, min, max): here 0 of the range 0 to 1.
        setProgress(0, 0, 1);
        
        // ------------------------
        // smazani vsech souboru ve slozce temp ---------------------------
        deleteAllFoldersInTemp();
        setProgress(1, 0, 1);
        
        // ------------------------
        // export slovniku --------------------------------------------------
        int i = 0;
        // Every vocabulary is exported before any upload, so a failed export means nothing is
        // sent.
        for (Vocabulary voc : vocs) {
            VocabularySaver.save(paths.get(i), voc);
            // The message is set after saving, so it names the vocabulary just exported.
            setMessage(RESOURCE_MAP.getString("task.share.exportStep")+" \n [" + voc.getName() + "]");
            i++;
            setProgress(i, 0, vocs.size());
        }
        
        // ------------------------
        // webovske odeslani ------------------------------------------------
        i = 0;
        for (String path : paths) {
            PostFile.postFile(path);
            // The name comes from vocs by the position of the path, which relies on the two lists
            // being parallel.
            setMessage(RESOURCE_MAP.getString("task.share.uploadStep")+" \n [" + vocs.get(i).getName() + "]");            
            i++;
            setProgress(i, 0, paths.size());  
        }
   
        // The interrupted, cancelled and failed paths also clear the temp folder, so it is emptied
        // however the task ends.
        deleteAllFoldersInTemp();
        
        return null;
    }
    
    @Override
    protected void interrupted(InterruptedException e) {
        super.interrupted(e);
        deleteAllFoldersInTemp();
    }

    @Override
    protected void cancelled() {
        super.cancelled();
        // The constructor lets the user cancel; a cancelled task ends here, not in interrupted.
        deleteAllFoldersInTemp();
    }
    
    @Override
    protected void failed(Throwable cause)  {
        super.failed(cause);
        deleteAllFoldersInTemp();
        showMessageLater(RESOURCE_MAP.getString("task.share.fail"), JOptionPane.ERROR_MESSAGE);
        logger.error(cause);
    }
    
    @Override
    protected void succeeded(Void result) {
        super.succeeded(result);
        showMessageLater(RESOURCE_MAP.getString("task.share.success"), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * The message is shown once the task has ended and its blocking dialog is gone; a modal
     * message shown earlier could be covered and blocked by that dialog.
     */
    private void showMessageLater(final String message, final int messageType) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                JOptionPane.showMessageDialog(null, message, RESOURCE_MAP.getString("vocUploadButton.text"), messageType);
            }
        });
    }
    
    private void deleteAllFoldersInTemp() {
        // The path is relative to the working directory.
        File directory = new File(TEMP_DIR);
        File[] files = directory.listFiles();
        // slozka temp nemusi existovat
        if (files == null) {
            return;
        }
        for (File file : files) {
            // File.delete fails on a folder that is not empty. The failure is only logged, so the
            // other files are still deleted.
            if (! file.delete()) {
                logger.error("Soubor "+file.getName()+" neslo smazat!");
            }
        }
    }
    
}
