package cz.zalnolia.jpvocabulary.library;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * Trida slouzi k prochazeni kontejneru, a komponent ktere v nem vyskytuji.
 * Je pouzivna pro dynamicky rozpoznavani obsahu kontejneru.
 * Zejmena pro rozpoznavani, ktere komponenty z daneho layoutu je potreba poslat do layoutu
 * dalsiho (radioButtony atd.).
 *
 */
public class SwingContainerChildsSearcher<T extends Component> {

    private static final Logger LOG = Logger.getLogger(SwingContainerChildsSearcher.class);

    /**
     * These statics hold per-call state, so each public entry point resets indexCounter before
     * recursing.
     */
    private static Component temp;
    private static int indexCounter = 0;

    /**
     * This is an instance field that is never cleared, so repeated findAllChildsInContainer calls
     * on one searcher append to the same list.
     */
    List<T> results = new ArrayList<T>();

    /**
     * Rekurzivne vyhleda vsechny komponenty dane tridy v kontejneru.
     * @param c container k prohledani
     * @param componentClass trida hledanych komponent
     * @return seznam nalezenych komponent
     */
    public List<T> findAllChildsInContainer(Container c, Class<T> componentClass) {
        // Each child is checked before its descendants, so results come in depth-first pre-order.
        // A match that is itself a Container is both added and searched.
        Component[] cmps = c.getComponents();

        for (Component cmp : cmps) {
            if (componentClass.isInstance(cmp))
                results.add((T) cmp);
            if (cmp instanceof Container)
                findAllChildsInContainer((Container) cmp, componentClass);
        }

        return results;
    }
    
    /**
     * Metoda vraci pouze v danem editacim okne vytvorene komponenty. Rekurzivne
     * je zde porovnavan obsah vsech panelu (container) obaleny scorllbary atd.
     * @param where container k prohledani
     * @param indexNumber poradove cislo hledane komponenty
     * @return nalezena komponenta nebo null
     */
    public static Component getComponentWithoutNameByParam(final Container where, final int indexNumber) {
        // The reset is needed because the statics still hold values from the previous search.
        temp = null;
        indexCounter = 0;
        findComp(where, indexNumber);
        return temp;
    }
    
    /**
     * rekurzivni algoritmus
     * @param where container k prohledani
     * @param indexNumber poradove cislo hledane komponenty
     */
    private static void findComp(final Container where, final int indexNumber) {
        Component[] cmps = where.getComponents();

        for (Component cmp : cmps) {

            // Indexes count all descendants in depth-first pre-order: index 0 is the first direct
            // child, and index 1 is that child's first child if it has one. If indexNumber is past
            // the last component, temp stays null.
            if (indexCounter == indexNumber){
                temp = cmp;
                return;
            }
            indexCounter++;

            if (cmp instanceof Container) {
                findComp((Container) cmp, indexNumber);
                // a match found below ends the search, so no later sibling replaces it
                if (temp != null) {
                    return;
                }
            }
        }
    }

    /**
     * Metoda pro prochazeni a vypsani struktury jednotlivych komponent kontejneru
     * jejich umisteni a popis - tedy retezec pro porovnani a rozeznani.
     * @param c container k prohledani
     */
    public static List<String> showStructure(final Container c, final boolean markJPanels) {
        List<String> result = new ArrayList<String>();
        indexCounter = 0;
        showStructureImpl(c, 0, result, markJPanels);
        return result;
    }
    

    /**
     * implementacni metoda pro metodu showStructure - rekurzivni volani
     * @param c container k prohledani
     * @param level hloubka zanoreni
     * @param log priemtny seznam retezcu
     */
    private static void showStructureImpl(final Container c, final int level, final List<String> log, final boolean markJPanels) {
        Component[] cmps = c.getComponents();

        for(Component cmp:cmps) {

            StringBuilder sb = new StringBuilder();
            for(int i=0; i < level; i++){
                sb.append("  ");
            }
            // With markJPanels false, the printed index counter follows the same pre-order
            // numbering as findComp.
            sb.append(" index counter ").append(indexCounter).append(" depth ").append(level)
                    .append(", component name: ").append(cmp.getName()).append(" (").append(cmp.getClass()).append(")");
            log.add(sb.toString());

            // pro debugovaci ucely lze nastavit oznameni JPanelu
            if (markJPanels) {
                // The marker label becomes a child of this panel, so the recursion below visits
                // and logs it. The text check keeps such labels out of the count, so the numbering
                // matches the unmarked tree. Labels added here stay in the live UI, and each later
                // marked call adds another.
                if (cmp instanceof JPanel) {
                    ((JPanel)cmp).add(new JLabel("add JLabel pro komponentu " + indexCounter));
                }
            }

            // pokud jsem zrovna pridal JLabel se zpravou, nijak na to neohlizet
            // a indexCounter nenavysovat
            if (!((cmp instanceof JLabel) && ((JLabel) cmp).getText().matches("add JLabel pro komponentu.*"))) {
                indexCounter++;
            }
            if(cmp instanceof Container ){
                showStructureImpl((Container)cmp, level+1, log, markJPanels);
            }
        }
    }
}
