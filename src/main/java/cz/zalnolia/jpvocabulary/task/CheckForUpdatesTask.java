/*
 * Background check that fetches the newest published version number from the update server,
 * compares it with the running version from the resource map and shows a dialog when a newer one
 * exists. The informAboutNotNew flag decides whether the user is also told when there is no update
 * or the check fails; with the flag off, only a newer version is reported.
 */
package cz.zalnolia.jpvocabulary.task;

import cz.zalnolia.jpvocabulary.service.NewestVersionProvider;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.jdesktop.application.ResourceMap;

public class CheckForUpdatesTask extends AbstractTask {
    
    private static final Logger logger = Logger.getLogger(CheckForUpdatesTask.class);
    private final ResourceMap RESOURCE_MAP;
    private boolean informAboutNotNew; 

    public CheckForUpdatesTask(ResourceMap rm, boolean informAboutNotNew) {
        this.RESOURCE_MAP = rm;
        this.informAboutNotNew = informAboutNotNew;
    }

    @Override
    protected Void doInBackground() throws Exception {
        logger.trace("provadim task CheckForUpdatesTask");
        // A network error or a non-numeric reply throws here and ends in failed(); an empty reply
        // gives 0.0, which is never newer than a non-negative running version.
        float version = NewestVersionProvider.retreiveActualVersion();
        float actualVer = RESOURCE_MAP.getFloat("Application.version");
        // Versions compare as floats, so 1.10 parses to 1.1 and counts as newer than 1.09 but not
        // newer than 1.2.
        if (actualVer < version) {
            JOptionPane.showMessageDialog(
                    null, 
                    RESOURCE_MAP.getString("task.checkVersion.new")+" "+version+".", 
                    RESOURCE_MAP.getString("checkNewVersionMenuItem.text"), 
                    JOptionPane.INFORMATION_MESSAGE);
        } else if (informAboutNotNew) {
            JOptionPane.showMessageDialog(
                    null, 
                    RESOURCE_MAP.getString("task.checkVersion.nothing"), 
                    RESOURCE_MAP.getString("checkNewVersionMenuItem.text"), 
                    JOptionPane.INFORMATION_MESSAGE);            
        }
        return null;
    }
    
    @Override
    protected void failed(Throwable cause) {
        super.failed(cause);
        if (informAboutNotNew) {
            JOptionPane.showMessageDialog(
                null, 
                RESOURCE_MAP.getString("task.checkVersion.error"), 
                RESOURCE_MAP.getString("checkNewVersionMenuItem.text"), 
                JOptionPane.ERROR_MESSAGE);        
        }
        logger.error(cause);
    }
    

    
}
