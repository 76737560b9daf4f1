/*
 * A modal Swing dialog that creates a new Vocabulary or edits an existing one. prepareToShow must
 * run before save, because it fills the fields, sets the title and icons, and chooses between add
 * and update mode. Key releases in the three one-line fields run obligatoryCheck, which enables
 * save only when all three are filled and moves focus forward on Enter. save copies the field
 * values and a difficulty string into the vocabulary, hands it to the owner's controller and
 * table, then disposes the dialog. Focus or a right click on any text component attaches one
 * shared virtual keyboard dialog to that component.
 */
package cz.zalnolia.jpvocabulary.view;

import cz.zalnolia.jpvocabulary.model.domain.Vocabulary;
import cz.zalnolia.jpvocabulary.view.components.JTextFieldLimit;

import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Logger;
import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

/**
 * Dialog for editing and adding a new vocabulary
 *
 */
public class DialogEditVocabulary extends JDialog {

    /**
     * One keyboard dialog serves all four text components, and the listeners only retarget it with
     * connectWithForm. It is created when the field initializers run, which is right after the
     * JDialog super call and before initComponents, with this dialog as its owner.
     */
    private VirtualKeyboardDialog vk = new VirtualKeyboardDialog(this, false);
    /**
     * Set only by prepareToShow: a fresh object for a new record, or the caller's own object for
     * an edit. save writes the field values straight into it, so an edited vocabulary is changed
     * in place before the controller is called.
     */
    private Vocabulary voc;
    /**
     * Supplies the controller that stores the vocabulary, and the vocAddRow and vocUpdateRow calls
     * that keep its table in step after save.
     */
    private MainFrame owner;
    /**
     * Chooses between add and update in save; it is set together with voc in prepareToShow.
     */
    private boolean isNewVoc;
    private static final Logger LOG = Logger.getLogger(DialogEditVocabulary.class);
    /**
     * Resolved once when the class loads, through the VocabularyApp application context. It
     * supplies the combo labels, the titles and the save button texts used outside initComponents.
     */
    private static final ResourceMap RESOURCE_MAP = Application.getInstance(VocabularyApp.class).getContext().getResourceMap(DialogEditVocabulary.class);

    /**
     * Creates new form DialogEditVocabulary
     *
     * @param parent parent frame
     * @param mf main frame
     */
    public DialogEditVocabulary(Frame parent, MainFrame mf) {
        // true makes the dialog modal; initComponents also sets APPLICATION_MODAL.
        super(parent, true);
        owner = mf;
        initComponents();
        // Replaces the placeholder model from initComponents. save and prepareToShow depend on the
        // order of these four entries: index 0 means no difficulty, 1 EASY, 2 MEDIUM, 3 HARD.
        diffComboBox.setModel(new DefaultComboBoxModel(
                new String[]{RESOURCE_MAP.getString("combo.notset"),
                    RESOURCE_MAP.getString("combo.easy"),
                    RESOURCE_MAP.getString("combo.medium"),
                    RESOURCE_MAP.getString("combo.hard")}));
        // Focus can enter a text component by mouse, Tab or Enter, and each time it reconnects the
        // keyboard, so an already open keyboard types into whichever field is focused.
        FocusListener focusListener = new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                if (e.getSource() instanceof JTextComponent) {
                    vk.connectWithForm((JTextComponent) e.getSource());
                }
            }
        };
        // The casts to JTextComponent hold because this listener is added only to the four text
        // components below.
        MouseListener mouseListener = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // right click opens the virtual keyboard for the clicked field
                if (e.getButton() == MouseEvent.BUTTON3) {
                    ((JTextComponent) e.getSource()).requestFocus();
                    // Focus events from requestFocus arrive later through the event queue, so the
                    // field is connected directly here before the keyboard is shown.
                    vk.connectWithForm((JTextComponent) e.getSource());
                    vk.showDialog();
                }
            }
        };
        // The same two listener instances serve every field; both work from the event source and
        // keep no per-field state.
        nameTextField.addMouseListener(mouseListener);
        nameTextField.addFocusListener(focusListener);
        fromTextField.addMouseListener(mouseListener);
        fromTextField.addFocusListener(focusListener);
        toTextField.addMouseListener(mouseListener);
        toTextField.addFocusListener(focusListener);
        descTextArea.addMouseListener(mouseListener);
        descTextArea.addFocusListener(focusListener);
    }

    /**
     * Bound to cancelButton through the action map in initComponents, and also called at the end
     * of save; nothing is written to the vocabulary on this path.
     */
    @Action
    public void close() {
        dispose();
    }

    /**
     * Bound to saveButton through the action map. Text is taken as typed, without trimming, so a
     * field holding only spaces passes obligatoryCheck and is saved as it is.
     */
    @Action
    public void save() {
        voc.setName(nameTextField.getText());
        voc.setLangForeign(fromTextField.getText());
        voc.setLangNative(toTextField.getText());
        voc.setDescription(descTextArea.getText());
        // Index 0 (not set), and any index outside 1 to 3, leaves the empty string, so a missing
        // difficulty is stored as an empty string rather than null. Example: choosing the third
        // entry gives index 2 and stores "MEDIUM".
        String diff = "";
        if (1 == diffComboBox.getSelectedIndex()) {
            diff = "EASY";
        } else if (2 == diffComboBox.getSelectedIndex()) {
            diff = "MEDIUM";
        } else if (3 == diffComboBox.getSelectedIndex()) {
            diff = "HARD";
        }
        voc.setDifficulty(diff);
        // A new vocabulary goes through the controller's add and then gets a new table row; an
        // edit goes through update and then refreshes its existing row.
        if (isNewVoc) {
            owner.getController().addVocabulary(voc);
            owner.vocAddRow(voc);
        } else {
            owner.getController().updateVocabulary(voc);
            owner.vocUpdateRow(voc);
        }
        // If the controller or the frame throws, the exception leaves save before this call, so
        // the dialog stays open with the typed values.
        close();
    }

    /**
     * Prepare dialog data to show, null means new voc
     *
     * @param voc vocabulary or null (new vocabulary)
     */
    public void prepareToShow(Vocabulary voc) {
        // Both resets clear what a previous use left behind. For an edit whose difficulty matches
        // none of the three strings, for example an empty string or null, index 0 stays selected.
        diffComboBox.setSelectedIndex(0);
        descTextArea.setText("");
        String title, save;
        ImageIcon icon;
        Image img;
        if (voc == null) { //new vocabulary
            this.voc = new Vocabulary();
            this.isNewVoc = true;
            title = RESOURCE_MAP.getString("title.new");
            save = RESOURCE_MAP.getString("save.new");
            // Loaded from the classpath; the same image becomes the window icon and, through the
            // icon, the save button's icon.
            icon = new ImageIcon(getClass().getResource("/icons/book_add.png"));
            img = icon.getImage();
            // A new record starts with all required fields empty, so save stays disabled until
            // obligatoryCheck sees the name and both languages filled.
            saveButton.setEnabled(false);
            nameTextField.setText("");
            fromTextField.setText("");
            toTextField.setText("");
            descTextArea.setCaretPosition(0);
        } else { //edit existing vocabulary
            this.voc = voc;
            this.isNewVoc = false;
            title = RESOURCE_MAP.getString("title.edit");
            save = RESOURCE_MAP.getString("save.edit");
            icon = new ImageIcon(getClass().getResource("/icons/book_edit.png"));
            img = icon.getImage();
            // An existing record is enabled at once, without waiting for a key release, since no
            // obligatoryCheck runs until a key is typed.
            saveButton.setEnabled(true);
            if ("EASY".equals(voc.getDifficulty())) {
                diffComboBox.setSelectedIndex(1);
            } else if ("MEDIUM".equals(voc.getDifficulty())) {
                diffComboBox.setSelectedIndex(2);
            } else if ("HARD".equals(voc.getDifficulty())) {
                diffComboBox.setSelectedIndex(3);
            }
            nameTextField.setText(voc.getName());
            fromTextField.setText(voc.getLangForeign());
            toTextField.setText(voc.getLangNative());
            descTextArea.setText(voc.getDescription());
            // Keeps a long description showing from its first line in the scroll pane.
            descTextArea.setCaretPosition(0);
        }
        setTitle(title);
        setIconImage(img);
        // Overrides the text and icon that initComponents gave the button, which had in turn
        // replaced the ones taken from the save action.
        saveButton.setText(save);
        saveButton.setIcon(icon);
    }

    /**
     * Generated layout: one titled panel for the name and the two languages, another for
     * difficulty and description, and below them save and cancel aligned to the right.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jXPanel1 = new JXPanel();
        jXLabel1 = new JXLabel();
        jXLabel2 = new JXLabel();
        jXLabel3 = new JXLabel();
        fromTextField = new JTextField();
        toTextField = new JTextField();
        nameTextField = new JTextField();
        jXPanel2 = new JXPanel();
        jXLabel4 = new JXLabel();
        diffComboBox = new JComboBox();
        jScrollPane1 = new JScrollPane();
        descTextArea = new JTextArea();
        jXLabel5 = new JXLabel();
        cancelButton = new JButton();
        saveButton = new JButton();

        // The window's close button disposes the dialog just as cancel does, without calling save.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        setName("Form"); // NOI18N
        setResizable(false);

        ResourceMap resourceMap = Application.getInstance(VocabularyApp.class).getContext().getResourceMap(DialogEditVocabulary.class);
        jXPanel1.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("jXPanel1.border.title"))); // NOI18N
        jXPanel1.setName("jXPanel1"); // NOI18N

        jXLabel1.setText(resourceMap.getString("jXLabel1.text")); // NOI18N
        jXLabel1.setName("jXLabel1"); // NOI18N

        jXLabel2.setText(resourceMap.getString("jXLabel2.text")); // NOI18N
        jXLabel2.setName("jXLabel2"); // NOI18N

        jXLabel3.setText(resourceMap.getString("jXLabel3.text")); // NOI18N
        jXLabel3.setName("jXLabel3"); // NOI18N

        // Each one-line field gets a JTextFieldLimit document built with its own number: 25 for
        // both languages and 60 for the name. The document is installed before setText, so the
        // initial text already goes into it.
        fromTextField.setDocument(new JTextFieldLimit(25));
        fromTextField.setText(resourceMap.getString("fromTextField.text")); // NOI18N
        fromTextField.setName("fromTextField"); // NOI18N
        // keyReleased runs after the typed key has changed the document, so obligatoryCheck sees
        // the current content.
        fromTextField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                obligatoryCheck(evt);
            }
        });

        toTextField.setDocument(new JTextFieldLimit(25));
        toTextField.setText(resourceMap.getString("toTextField.text")); // NOI18N
        toTextField.setName("toTextField"); // NOI18N
        toTextField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                obligatoryCheck(evt);
            }
        });

        nameTextField.setDocument(new JTextFieldLimit(60));
        nameTextField.setText(resourceMap.getString("nameTextField.text")); // NOI18N
        nameTextField.setName("nameTextField"); // NOI18N
        nameTextField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                obligatoryCheck(evt);
            }
        });

        GroupLayout jXPanel1Layout = new GroupLayout(jXPanel1);
        jXPanel1.setLayout(jXPanel1Layout);
        jXPanel1Layout.setHorizontalGroup(jXPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jXPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jXPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jXLabel3, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jXLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jXLabel1, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jXPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jXPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(toTextField, GroupLayout.Alignment.LEADING)
                        .addComponent(fromTextField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE))
                    .addComponent(nameTextField, GroupLayout.DEFAULT_SIZE, 267, Short.MAX_VALUE))
                .addContainerGap())
        );
        jXPanel1Layout.setVerticalGroup(jXPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jXPanel1Layout.createSequentialGroup()
                .addGroup(jXPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jXLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jXPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jXLabel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jXPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jXLabel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(toTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jXPanel2.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("jXPanel2.border.title"))); // NOI18N
        jXPanel2.setName("jXPanel2"); // NOI18N

        jXLabel4.setText(resourceMap.getString("jXLabel4.text")); // NOI18N
        jXLabel4.setName("jXLabel4"); // NOI18N

        // Placeholder entries only; the constructor swaps in the localized model right after
        // initComponents returns.
        diffComboBox.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        diffComboBox.setName("diffComboBox"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        descTextArea.setColumns(20);
        descTextArea.setFont(new Font("Monospaced", Font.PLAIN, 12));
        descTextArea.setLineWrap(true);
        // A single row is asked for, but the layout below gives the scroll pane a preferred height
        // of 91 that can grow, and long lines wrap at word boundaries.
        descTextArea.setRows(1);
        descTextArea.setWrapStyleWord(true);
        descTextArea.setName("descTextArea"); // NOI18N
        jScrollPane1.setViewportView(descTextArea);

        jXLabel5.setText(resourceMap.getString("jXLabel5.text")); // NOI18N
        jXLabel5.setName("jXLabel5"); // NOI18N

        GroupLayout jXPanel2Layout = new GroupLayout(jXPanel2);
        jXPanel2.setLayout(jXPanel2Layout);
        jXPanel2Layout.setHorizontalGroup(jXPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jXPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jXPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jXLabel5, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jXLabel4, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jXPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(diffComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 288, Short.MAX_VALUE))
                .addContainerGap())
        );
        jXPanel2Layout.setVerticalGroup(jXPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jXPanel2Layout.createSequentialGroup()
                .addGroup(jXPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jXLabel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(diffComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jXPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jXLabel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE))
                .addContainerGap())
        );

        ActionMap actionMap = Application.getInstance(VocabularyApp.class).getContext().getActionMap(DialogEditVocabulary.class, this);
        cancelButton.setAction(actionMap.get("close")); // NOI18N
        cancelButton.setText(resourceMap.getString("cancelButton.text")); // NOI18N
        cancelButton.setName("cancelButton"); // NOI18N

        // setAction copies the action's text and icon to the button, so the icon and text set
        // after it are the ones that remain.
        saveButton.setAction(actionMap.get("save")); // NOI18N
        saveButton.setIcon(null);
        saveButton.setText(resourceMap.getString("saveButton.text")); // NOI18N
        saveButton.setName("saveButton"); // NOI18N
        // Works with obligatoryCheck, which sends focus here on Enter from the native language
        // field.
        saveButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                buttonEnterKeyPressed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jXPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jXPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(saveButton)
                        .addGap(18, 18, 18)
                        .addComponent(cancelButton)))
                .addContainerGap())
        );

        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jXPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jXPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the window from the preferred sizes above; setResizable(false) keeps that size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Check for obligatory fields
     *
     * @param evt key event
     */
    private void obligatoryCheck(KeyEvent evt) {
        // Difficulty and description are optional; only these three fields decide whether save is
        // enabled. The check runs on every key release in any of them, so clearing a field with
        // Backspace disables save again.
        if ((nameTextField.getText().length() > 0)
                && (fromTextField.getText().length() > 0)
                && (toTextField.getText().length() > 0)) {
            saveButton.setEnabled(true);
        } else {
            saveButton.setEnabled(false);
        }
        // Enter walks the form. In the name or foreign field it moves focus to the next component.
        // In the native field it goes to the save button when save is enabled, and otherwise moves
        // on the same way. Example: all three filled, Enter in the native field focuses save, and
        // a second Enter there is handled by buttonEnterKeyPressed.
        switch (evt.getKeyCode()) {
            case KeyEvent.VK_ENTER:
                // Components are matched by the names set in initComponents, so changing
                // toTextField's name changes where Enter leads.
                if (evt.getComponent().getName().equals(toTextField.getName()) && saveButton.isEnabled()) {
                    saveButton.requestFocus();
                } else {
                    evt.getComponent().transferFocus();
                }
        }
    }

    /**
     * If enter was pressed invoke button click
     *
     * @param evt key event
     */
    private void buttonEnterKeyPressed(KeyEvent evt) {
        // Enter on the focused save button clicks it, so the keyboard path from the last field can
        // finish with the same key. The event is consumed so that the look and feel's own Enter
        // binding does not press the button a second time.
        switch (evt.getKeyCode()) {
            case KeyEvent.VK_ENTER:
                ((JButton) evt.getComponent()).doClick();
                evt.consume();
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton cancelButton;
    private JTextArea descTextArea;
    /**
     * The entry order comes from the constructor's model; save and prepareToShow rely on indices 0
     * to 3.
     */
    private JComboBox diffComboBox;
    private JTextField fromTextField;
    private JScrollPane jScrollPane1;
    private JXLabel jXLabel1;
    private JXLabel jXLabel2;
    private JXLabel jXLabel3;
    private JXLabel jXLabel4;
    private JXLabel jXLabel5;
    private JXPanel jXPanel1;
    private JXPanel jXPanel2;
    private JTextField nameTextField;
    private JButton saveButton;
    /**
     * Its component name "toTextField" is what obligatoryCheck compares against on Enter.
     */
    private JTextField toTextField;
    // End of variables declaration//GEN-END:variables
}
