/*
 * Table model for the words of one vocabulary in the editor. It shows a learned marker, the
 * foreign and native forms, a note, a priority percentage and a success rate. Edits to the forms,
 * note and priority are written to the Word, saved through the controller's updateWord and then
 * announced as a cell update. Edits that are unchanged or invalid are dropped. The model holds its
 * own list of the vocabulary's words, so addRow affects only that list, while removeRow removes
 * from both.
 */
package cz.zalnolia.jpvocabulary.view.components;

import cz.zalnolia.jpvocabulary.controller.IAppController;
import cz.zalnolia.jpvocabulary.model.domain.Vocabulary;
import cz.zalnolia.jpvocabulary.model.domain.Word;

import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.table.AbstractTableModel;

import org.apache.log4j.Logger;
import org.jdesktop.application.ResourceMap;

/**
 * Implementace modelu pro tabulku slov vocabuláře v editoru.
 * 
 */
public class WordTableModel extends AbstractTableModel {

	private ArrayList<Word> data;
	/** resourceMap pro příslušné view */
	private ResourceMap rm;
	private static final Logger LOG = Logger
			.getLogger(WordTableModel.class);
	private IAppController controller;
	public static final String[] validStates = { "0%", "25%", "50%", "75%",
			"100%" };
	private Vocabulary v;

	public WordTableModel(Vocabulary voc, ResourceMap rm,
			IAppController controller) {
		this.v = voc;
		// This is a new list over the same Word objects, so changes to a word show in the
		// vocabulary too, but list changes do not.
		this.data = new ArrayList<Word>(v.getWords());
		this.rm = rm;
		this.controller = controller;
	}

	@Override
	public int getRowCount() {
		return getData().size();
	}

	@Override
	public int getColumnCount() {
		return 6;
	}

	@Override
	public String getColumnName(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return rm.getString("wordTable.c1");
		case 1:
			// Headers for columns 1 and 2 are the vocabulary's language names, so after setV they
			// follow the new vocabulary.
			return v.getLangForeign();
		case 2:
			return v.getLangNative();
		case 3:
			return rm.getString("wordTable.c4");
		case 4:
			return rm.getString("wordTable.c5");
		case 5:
			return rm.getString("wordTable.c6");
		}
		return "ERROR";
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return String.class;
		case 1:
			return String.class;
		case 2:
			return String.class;
		case 3:
			return String.class;
		case 4:
			// JTable picks its default renderer and editor by column class, so this class decides
			// how the priority column is handled.
			return JComboBox.class;
		case 5:
			return String.class;
		default:
			return String.class;
		}

	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {

		// Columns 0 and 5 can change only through direct setValueAt calls, never through cell
		// editing.
		if (columnIndex == 1 || columnIndex == 2 || columnIndex == 3
				|| columnIndex == 4)
			return true;
		return false;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Word w = getData().get(rowIndex);

		switch (columnIndex) {
		case 0:
			// The marker shows only when getLastFiveAnswers equals exactly "20000". Any other
			// value, including null, gives an empty cell.
			return "20000".equals(w.getLastFiveAnswers()) ? rm.getString("wordTable.learnedWord") : "";
		case 1:
			return w.getLangForeign();
		case 2:
			return w.getLangNative();
		case 3:
			return w.getNotice();
		case 4:
			// For example, priority 50 shows as "50%". setValueAt compares edited text against
			// this same form to detect no change.
			return w.getPriority() + "%";
		case 5:
			return VocabularyStringOutputFormatter.formSucRate(
					w.getTestViewCount(), w.getBadAnswerCount());
		default:
			return "error";
		}
	}

	public void removeRow(int rowIndex) {
		// The word must be looked up before it leaves data. Reversing these two lines would remove
		// a different word, or none, from the vocabulary.
		v.getWords().remove(data.get(rowIndex));
		data.remove(rowIndex);
		super.fireTableRowsDeleted(rowIndex, rowIndex);
	}

	/**
	 * Přidá do tabulky a listu model řádek ze splňujícího daná kriteria.
	 * 
	 * @param w slovo do tabulky */
	public void addRow(Word w) {
		data.add(w);
		fireTableRowsInserted(getRowCount() - 1, getRowCount() - 1);
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		// Cell edits come through here with a null extra value, which only the column 0 branch
		// reads.
		setValueAt(aValue, rowIndex, columnIndex, null);
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex,
			Object value) {
		LOG.debug("volam setValueAt");
		if (columnIndex == -1) {
			Word w = (Word) aValue;
			data.set(rowIndex, w);
			super.fireTableRowsUpdated(rowIndex, rowIndex);
		}
		// Column 0 takes the row index from aValue as an Integer and the learned flag from value.
		// rowIndex is used only for the event.
		if (columnIndex == 0) {
			Boolean learned = (Boolean) value;
			if (learned)
				data.get((Integer) aValue).setWordAsDone();
			else
				data.get((Integer) aValue).unDone();
			fireTableCellUpdated(rowIndex, columnIndex);

		}
		// A word form is rejected when it is unchanged or blank after trimming. For example, "  "
		// leaves the old text in place.
		if (columnIndex == 1
				&& !((String) aValue).equals(data.get(rowIndex)
						.getLangForeign()) && !((String) aValue).trim().isEmpty()) {
			data.get(rowIndex).setLangForeign((String) aValue);
			controller.updateWord(data.get(rowIndex));
			fireTableCellUpdated(rowIndex, columnIndex);
		}
		if (columnIndex == 2
				&& !((String) aValue).equals(data.get(rowIndex).getLangNative()) && !((String) aValue).trim().isEmpty()) {
			data.get(rowIndex).setLangNative((String) aValue);
			controller.updateWord(data.get(rowIndex));
			fireTableCellUpdated(rowIndex, columnIndex);
		}
		// Unlike the word forms, a note may be set to empty text.
		if (columnIndex == 3
				&& !((String) aValue).equals(data.get(rowIndex).getNotice())) {
			data.get(rowIndex).setNotice(((String) aValue));
			controller.updateWord(data.get(rowIndex));
			fireTableCellUpdated(rowIndex, columnIndex);
		}

		if (columnIndex == 4
				&& !((String) aValue).equals(data.get(rowIndex)
						.getPriority() + "%")) {
			// pokud uzivatel zadal procentove znamenko, pred parsovanim
			// se odstrani posledni znak
			try {
				String s = ((String) aValue);
				// The last character is dropped whenever a '%' appears anywhere. "75%" becomes 75
				// and is saved. "150" parses but falls outside 0–100, so it is skipped. "abc"
				// throws NumberFormatException, which is caught, so the priority stays as it was.
				if (s.indexOf("%") != -1)
					s = s.substring(0, s.length() - 1);

				LOG.debug("JDU PARSOVAT ToTO: " + s);
				Integer num = Integer.parseInt(s);
				if (num >= 0 && num <= 100) {
					LOG.debug("INTEGER BYL ROZPOZNAN JAKO " + num);
					data.get(rowIndex).setPriority(num);
					controller.updateWord(data.get(rowIndex));
					fireTableCellUpdated(rowIndex, columnIndex);
				}
			} catch (Exception e) {
				LOG.debug("INTEGER NEBYL ROZPOZNAN");
				// neplatny vstup se ignoruje, hodnota zustane beze zmeny
				
			}
		}
		
		// Column 5 resets the word's statistics using the row index given in aValue. With zero
		// views, the success cell then shows "-".
		if (columnIndex == 5) {
			data.get((Integer) aValue).setBadAnswerCount(0);
			data.get((Integer) aValue).setTestViewCount(0);
			fireTableCellUpdated(rowIndex, columnIndex);
		}
		
	}

	public ArrayList<Word> getData() {
		return data;
	}

	public void setData(ArrayList<Word> data) {
		this.data = data;
	}

	public void setV(Vocabulary v) {
		this.v = v;
	}
}
