/*
 * Document for a text field that ignores any insertion which would make the text longer than the
 * limit given to the constructor.
 */
package cz.zalnolia.jpvocabulary.view.components;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Dokument textoveho pole, ktery neprijme text delsi nez zadany limit.
 */
public class JTextFieldLimit extends PlainDocument {

    private int limit;

    public JTextFieldLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        // The whole insertion is dropped, not cut down: with limit 5 and three characters present,
        // inserting "abc" gives 6 > 5 and nothing is added.
        if (str != null && getLength() + str.length() <= limit) {
            super.insertString(offs, str, a);
        }
    }
}
