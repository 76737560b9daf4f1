/*
 * Offers a fixed grid of accented Latin letters, Cyrillic letters and punctuation for insertion
 * into a text component that has no direct way to type them. A caller connects the target with
 * connectWithForm and then calls showDialog. showDialog toggles the dialog for the same target or
 * moves it below a new one. Selecting a non-empty cell while the target is showing enables the
 * insert button. That button, or a double click on a cell, runs insertSymbol, which writes the
 * symbol at the caret, uppercased if the checkbox is set, and returns focus to the target. The
 * fields tf and showedFrom carry the state that links these steps.
 */
package cz.zalnolia.jpvocabulary.view;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Locale;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Logger;
import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.swingx.JXTable;

/**
 * VirtualKeyboard
 */
public class VirtualKeyboardDialog extends JDialog {

    /**
     * The target text component; it is null until connectWithForm is called, and each method
     * checks it for null before using it.
     */
    private JTextComponent tf;
    /**
     * The target at the moment of the last show; showDialog compares it with tf to tell a repeated
     * request from a request for another target.
     */
    private JTextComponent showedFrom;
    private static final Logger LOG = Logger.getLogger(VirtualKeyboardDialog.class);
    private Window parent;
    private JButton insertSymbolButton;
    private JScrollPane jScrollPane1;
    private JXTable symbolsTable;
    private JCheckBox upperCaseCheckBox;

    /**
     * Both constructors differ only in the owner type and run the same initialization.
     */
    public VirtualKeyboardDialog(Frame parent, boolean modal) {
        super(parent, modal);
        this.parent = parent;
        inicialization();
    }

    public VirtualKeyboardDialog(Dialog parent, boolean modal) {
        super(parent, modal);
        this.parent = parent;
        inicialization();
    }

    /**
     * initComponents must run first because every statement below uses the components it creates.
     */
    private void inicialization() {
        initComponents();
        // JTable applies this mode to the row and column selection models alike, so it overrides
        // the column mode set in initComponents and allows only one cell.
        symbolsTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        symbolsTable.setTableHeader(null); // no header
        // Stays disabled until the selection listener finds a usable cell.
        insertSymbolButton.setEnabled(Boolean.FALSE);
        URL url = getClass().getResource("/icons/symbol_1.png");
        Image img = new ImageIcon(url).getImage();
        setIconImage(img);
        symbolsTable.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // A double click bypasses the button's enabled state, so insertSymbol checks for a
                // null cell itself. An empty cell inserts nothing, but the key event and focus
                // change still happen.
                if (e.getClickCount() == 2 && symbolsTable.getSelectedRow() != -1) {
                    insertSymbol(); // insert symbol by double clicking to table cell
                }
            }
        });

        // global listener, fire for row and column selection in one time
        ListSelectionListener lsl = new ListSelectionListener() {

            // Registered on both the row and the column selection models, because moving within
            // one row or one column changes only one of them.
            @Override
            public void valueChanged(ListSelectionEvent e) {
                boolean result = Boolean.FALSE; // result value

                if (e.getFirstIndex() != -1 // first index of selection
                        && symbolsTable.getSelectedColumn() != -1 // column index of selection (number of cell in row)
                        && symbolsTable.getSelectedRow() != -1) { // row index of selection (number of row)

                    // Every non-null model value is a String, which makes the cast safe to
                    // evaluate. For example, with a showing target, row 0 column 0 enables the
                    // button, while row 1 column 9, which is null, or row 1 column 8, which is
                    // empty, disables it.
                    if (tf != null && tf.isShowing() && // connected text component is showing
                            symbolsTable.getModel().getValueAt(symbolsTable.getSelectedRow(), symbolsTable.getSelectedColumn()) != null // value != null
                            && !(((String) symbolsTable.getModel().getValueAt(symbolsTable.getSelectedRow(), symbolsTable.getSelectedColumn())).isEmpty())) { // value not empty
                        result = Boolean.TRUE;
                    }
                }
                // a cleared selection disables the button too
                insertSymbolButton.setEnabled(result);
            }
        };
        symbolsTable.getSelectionModel().addListSelectionListener(lsl);
        symbolsTable.getColumnModel().getSelectionModel().addListSelectionListener(lsl);
    }

    /**
     * insert concrete symbol from table of symbols
     */
    @Action
    public void insertSymbol() {
        // Reads the currently selected cell; the value may be null for the gap cells of the grid.
        String s = (String) symbolsTable.getModel().getValueAt(symbolsTable.getSelectedRow(), symbolsTable.getSelectedColumn());

        if (s != null && upperCaseCheckBox.isSelected()) {
            // Locale.ROOT keeps the case mapping independent of the default locale; for example
            // "ž" becomes "Ž".
            s = s.toUpperCase(Locale.ROOT);
        }
        if (s != null && tf != null) {
            try {
                // Inserts at the caret. If the position is rejected, the exception is logged and
                // the event and focus steps below still run.
                tf.getDocument().insertString(tf.getCaretPosition(), s, null);
            } catch (BadLocationException ex) {
                LOG.error(ex.getMessage(), ex);
            }
            // Key listeners of tf receive a release event with an undefined key after the
            // insertion.
            tf.dispatchEvent(new KeyEvent(tf, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, KeyEvent.CHAR_UNDEFINED));
            // Returns the focus to the target so typing continues there without another click.
            tf.grabFocus();
        }
    }

    /**
     * connect concrete text component with virtual keyboard
     *
     * @param tf text component receiving the inserted symbols
     */
    public void connectWithForm(JTextComponent tf) {
        // Only stores the reference. The dialog moves to the new target on the next showDialog
        // call, and insertions go there at once.
        this.tf = tf;
    }

    public void showDialog() {
        // A second request from the same target while the dialog is visible hides it, so one
        // trigger can toggle the keyboard.
        if (isVisible() && showedFrom == tf) {
            setVisible(false);
        } else {
            showedFrom = tf;
            setVisible(true);
            if (tf != null && tf.isShowing()) {
                // getLocationOnScreen requires a showing component, hence the isShowing check. The
                // dialog goes 45 pixels below the target's top-left corner; a target at (100, 200)
                // puts it at (100, 245).
                Point p = tf.getLocationOnScreen();
                p.move((int) p.getX(), (int) p.getY() + 45);
                setLocation(p);
            } else {
                // With no visible target the dialog is centred on the screen, and insertion is
                // disabled because it has nowhere to go.
                setLocationRelativeTo(null);
                insertSymbolButton.setEnabled(false);
            }
            // reselect the cell to refresh the insert button state
            if (symbolsTable.getSelectedColumn() != -1 && symbolsTable.getSelectedRow() != -1) {
                int row = symbolsTable.getSelectedRow();
                int col = symbolsTable.getSelectedColumn();
                // Moving the selection away and back fires selection events, so the listener
                // recomputes the button state for the new target.
                symbolsTable.changeSelection(0, 0, false, false);
                symbolsTable.changeSelection(row, col, false, false);
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        insertSymbolButton = new JButton();
        upperCaseCheckBox = new JCheckBox();
        jScrollPane1 = new JScrollPane();
        symbolsTable = new JXTable();

        ResourceMap resourceMap = Application.getInstance(cz.zalnolia.jpvocabulary.view.VocabularyApp.class).getContext().getResourceMap(VirtualKeyboardDialog.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        // Cleared here, then set by inicialization, which runs after this method.
        setIconImage(null);
        setName("Form"); // NOI18N
        // A fixed size keeps the ten columns as laid out, since horizontal scrolling is turned off
        // below.
        setResizable(false);

        ActionMap actionMap = Application.getInstance(cz.zalnolia.jpvocabulary.view.VocabularyApp.class).getContext().getActionMap(VirtualKeyboardDialog.class, this);
        // Bound by the name "insertSymbol", which must match the @Action method of that name.
        insertSymbolButton.setAction(actionMap.get("insertSymbol")); // NOI18N
        insertSymbolButton.setText(resourceMap.getString("insertSymbolButton.text")); // NOI18N
        insertSymbolButton.setName("insertSymbolButton"); // NOI18N

        upperCaseCheckBox.setText(resourceMap.getString("upperCaseCheckBox.text")); // NOI18N
        upperCaseCheckBox.setName("upperCaseCheckBox"); // NOI18N

        // Horizontal scrolling is disabled, so the columns must fit the width of the viewport.
        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane1.setHorizontalScrollBar(null);
        jScrollPane1.setName("jScrollPane1"); // NOI18N

        symbolsTable.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        // Nine rows of ten cells. The null and empty cells are gaps that the selection listener
        // refuses to enable insertion for.
        symbolsTable.setModel(new DefaultTableModel(
                new Object[][]{
                    {"à", "â", "ã", "ä", "ą", "å", "æ", "ć", "ç", "ĉ"},
                    {"è", "ê", "ë", "ì", "î", "ï", "ð", "ñ", "", null},
                    {"ò", "ô", "õ", "ö", "ø", "ù", "û", "ü", "ÿ", ""},
                    {"'", "¿", "¡", "«", "»", "ß", "þ", "&", "$", null},
                    {"б", "в", "г", "д", "ё", "ж", "з", "и", "й", "к"},
                    {"л", "п", "ф", "ц", "ч", "ш", "щ", "ъ", "ы", "ь"},
                    {"э", "ю", "я", "", "", "", null, null, null, null},
                    {"á", "é", "í", "ó", "ú", "ů", "ž", "š", "č", "ř"},
                    {"ď", "ť", "ň", "ě", null, null, null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4", "null", "null", "Title 7", "Title 8", "Title 9", "Title 10"
                }) {

            Class[] types = new Class[]{
                String.class, String.class, String.class, String.class, String.class, String.class, Object.class, Object.class, Object.class, Object.class
            };
            // Columns 6 to 9 report themselves editable, but setEditable(false) below keeps the
            // JXTable read-only as a whole.
            boolean[] canEdit = new boolean[]{
                false, false, false, false, false, false, true, true, true, true
            };

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        // Lets a single cell, rather than a whole row, be the selection that insertSymbol reads.
        symbolsTable.setCellSelectionEnabled(true);
        symbolsTable.setEditable(false);
        symbolsTable.setFont(new Font("Tahoma", Font.PLAIN, 16));
        symbolsTable.setName("symbolsTable"); // NOI18N
        // With 25-pixel rows and a scroll pane fixed at 106 pixels, about four of the nine rows
        // are visible at once; the rest are reached by vertical scrolling.
        symbolsTable.setRowHeight(25);
        symbolsTable.setShowGrid(true);
        symbolsTable.setTableHeader(null);
        jScrollPane1.setViewportView(symbolsTable);
        symbolsTable.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The table, checkbox and button are stacked in one column; the checkbox and button are
        // aligned right, and the button stretches to the table's width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 302, Short.MAX_VALUE)
                .addComponent(upperCaseCheckBox, Alignment.TRAILING)
                .addComponent(insertSymbolButton, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 302, Short.MAX_VALUE))
                .addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(upperCaseCheckBox)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(insertSymbolButton)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // Sizes the dialog from the fixed 106-pixel table height and the 302-pixel preferred
        // width.
        pack();
    }
}
