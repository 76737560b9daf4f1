package cz.zalnolia.jpvocabulary.view.components;

import cz.zalnolia.jpvocabulary.model.domain.Word;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import org.apache.log4j.Logger;
import org.jdesktop.application.ResourceMap;

/**
 * Výsledek examu je tabulky uložený v ArrayListu. Tato třída obsahuje jeho implementaci,
 * a poskytuje metody na správu dat v tomto objektu.
 * 
 * 
 */
public class ExamEvalTableModel extends AbstractTableModel {

	private ArrayList<Word> data = new ArrayList<Word>();
	/** resourceMap pro příslušné view */
	public static ResourceMap rm = null;
	private static final Logger log = Logger.getLogger(
			ExamEvalTableModel.class);
	
	public ExamEvalTableModel(ResourceMap rm) {
		// rm is static, so each new instance replaces the resource map used for the column names
		// of every instance.
		ExamEvalTableModel.rm = rm;
	}
	
	@Override
	public int getRowCount() {
		return getData().size();
	}

	@Override
	public int getColumnCount() {
		return 4;
	}

	@Override
	public String getColumnName(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return rm.getString("col0");
		case 1:
			return rm.getString("col1");
		case 2:
			return rm.getString("col2");
		case 3:
			return rm.getString("col3");
			
		}
		return "ERROR";
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		// Column 2 holds the bad-answer count as Integer so it sorts numerically. The other
		// columns are text.
		if (columnIndex == 2)
			return Integer.class;
		else return String.class;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// rowIndex must be below the row count; ArrayList throws otherwise.
		Word w = getData().get(rowIndex);

		switch (columnIndex) {
		case 0:
			return w.getLangForeign();
		case 1:
			return w.getLangNative();
		case 2:
			return w.getBadAnswerCount();
		case 3:
			// For example, 3 views with 1 bad answer give "67%" with "(2/3)" in the HTML cell.
			return VocabularyStringOutputFormatter.formSucRate(w.getTestViewCount(), w.getBadAnswerCount());

		default:
			return "error";
		}
	}

	public void removeRow(int rowIndex) {
	}
	
	/**
	 * Přidá nový řádek(1) s feedbackem u odpovědi. Pokud již řádek v tabulce existuje, tedy
	 * na slovo bylo ptáno více než jednou, opraví pouze mu odpovídající údaje.
	 * 
	 * @param w slovo, ke kterému se vztahuje
	 * @param answer správná nebo ne
	 */
	public void addRow(Word w, boolean answer) {
		boolean found = false;
		// hledá správný řádek v tabulce k úpravě
		for (Word word : data) {
			// Rows are matched by word id, not by object, so a word that is asked again updates
			// its existing row. Every id must be non-null here.
			if (word.getId().equals(w.getId())) {
				word.setTestViewCount(word.getTestViewCount() + 1);
				if (!answer)
					word.setBadAnswerCount(word.getBadAnswerCount() + 1);
				fireTableRowsUpdated(data.indexOf(word), data.indexOf(word));
				found = true;
				break;
			}
		}
		if (!found) {
			// The word passed in is itself changed: its counters are reset to this single answer,
			// so earlier statistics on it are overwritten.
			w.setTestViewCount(1);
			w.setBadAnswerCount(answer ? 0 : 1);
			data.add(w);
			fireTableRowsInserted(getRowCount()-1, getRowCount() - 1);
		}
		
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
	
	}

	public ArrayList<Word> getData() {
		return data;
	}

	public void setData(ArrayList<Word> data) {
		this.data = data;
	}

	

}
