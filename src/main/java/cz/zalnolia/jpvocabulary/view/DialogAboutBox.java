/*
 * Modal About dialog that reads its title, labels and the application's name, version, vendor and
 * home page from the ResourceMap of VocabularyApp, lays them out as label and value pairs in a
 * two-column grid, and closes through the "close" action bound to its button.
 */
package cz.zalnolia.jpvocabulary.view;

import java.awt.GridLayout;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.swingx.JXLabel;

/**
 * Dialog o aplikaci: nazev, verze, autor a domovska stranka z prostredku aplikace.
 */
public class DialogAboutBox extends JDialog {

    public DialogAboutBox(JFrame parent) {
        // true makes the dialog modal, so setVisible(true) blocks its caller until close()
        // disposes it.
        super(parent, true);
        initComponents();
    }

    /**
     * The application framework registers this method in the ActionMap under its name, "close",
     * which is how initComponents finds it for the button.
     */
    @Action
    public void close() {
        dispose();
    }

    private void initComponents() {
        ResourceMap resourceMap = Application.getInstance(VocabularyApp.class).getContext().getResourceMap(DialogAboutBox.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("Form"); // NOI18N
        setResizable(false);

        // Zero rows with two columns lets the grid grow one row per pair; 12 and 6 are the
        // horizontal and vertical gaps in pixels.
        JPanel panel = new JPanel(new GridLayout(0, 2, 12, 6));
        panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        JXLabel appTitleLabel = new JXLabel(resourceMap.getString("Application.name"));
        appTitleLabel.setFont(appTitleLabel.getFont().deriveFont(18f));
        appTitleLabel.setName("appTitleLabel"); // NOI18N
        panel.add(appTitleLabel);
        // Empty filler for the second column of the title row, so each caption that follows starts
        // a new row beside its value.
        panel.add(new JXLabel());
        panel.add(new JXLabel(resourceMap.getString("versionLabel.text")));
        // The version is read as a Float and shown by Float.toString, so a value such as 1.2
        // appears as "1.2".
        panel.add(new JXLabel(resourceMap.getFloat("Application.version").toString()));
        panel.add(new JXLabel(resourceMap.getString("vendorLabel.text")));
        panel.add(new JXLabel(resourceMap.getString("Application.vendor")));
        panel.add(new JXLabel(resourceMap.getString("homepageLabel.text")));
        panel.add(new JXLabel(resourceMap.getString("Application.homepage")));

        ActionMap actionMap = Application.getInstance(VocabularyApp.class).getContext().getActionMap(DialogAboutBox.class, this);
        JButton closeButton = new JButton();
        closeButton.setAction(actionMap.get("close")); // NOI18N
        // Set after setAction because setAction replaces the button text with the action's own.
        closeButton.setText(resourceMap.getString("closeButton.text")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N
        // Filler keeps the close button in the right column of the last row.
        panel.add(new JXLabel());
        panel.add(closeButton);
        // Pressing Enter in the dialog triggers the close button.
        getRootPane().setDefaultButton(closeButton);

        getContentPane().add(panel);
        // Sizes the non-resizable dialog to the grid's preferred size.
        pack();
    }
}
