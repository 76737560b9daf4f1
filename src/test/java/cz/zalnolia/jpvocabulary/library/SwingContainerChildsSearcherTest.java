/*
 * Checks that searching a container for an unnamed component by parameter goes down into nested
 * panels.
 */
package cz.zalnolia.jpvocabulary.library;

import static org.junit.Assert.assertSame;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

public class SwingContainerChildsSearcherTest {

    @Test
    public void nestedComponentIsFoundAndNotItsParentsNextSibling() {
        JPanel root = new JPanel();
        JPanel inner = new JPanel();
        JLabel nested = new JLabel();
        inner.add(nested);
        root.add(inner);
        root.add(new JButton());
        // With parameter 1, the expected match is the label inside inner, not the button added to
        // root after inner.
        assertSame(nested, SwingContainerChildsSearcher.getComponentWithoutNameByParam(root, 1));
    }
}
