/*
 * Exports a vocabulary as a semicolon-separated UTF-8 file that VocabularyLoader can read back
 * with SEMICOLON and UTF8 or AUTO. The file holds a byte order mark, a row with the name alone, a
 * row of languages, description and difficulty, an empty row, and then one row per word. An
 * IOException is logged and not rethrown.
 */
package cz.zalnolia.jpvocabulary.controller;

import cz.zalnolia.jpvocabulary.model.domain.Vocabulary;
import cz.zalnolia.jpvocabulary.model.domain.Word;

import java.io.IOException;
import java.io.PrintWriter;

import org.apache.log4j.Logger;
import org.supercsv.io.CsvListWriter;
import org.supercsv.prefs.CsvPreference;

public class VocabularySaver {
    
    private static final Logger LOG = Logger.getLogger(VocabularySaver.class);
    
    /**
     * Converts nulls to empty strings, for proper saving.
     * @param s string to convert
     * @return converted string
     */
    private static String alterStringBeforeOutput(String s){
        if (s!=null){
            return s;
        } else {
            return "";
        }        
    }
    
    public static void save(String fname, Vocabulary voc) {
        try {
            PrintWriter out = new PrintWriter(fname, "UTF-8");
            out.print('\ufeff');
            CsvListWriter writer = new CsvListWriter(out, CsvPreference.EXCEL_NORTH_EUROPE_PREFERENCE);
            writer.write(new String[]{alterStringBeforeOutput(voc.getName())});
            writer.write(new String[]{alterStringBeforeOutput(voc.getLangForeign()),
                        alterStringBeforeOutput(voc.getLangNative()),
                        alterStringBeforeOutput(voc.getDescription()),
                        alterStringBeforeOutput(voc.getDifficulty())});
            // The name row has one cell, so the loader reads it as a header. This separator row
            // has fewer than two cells, so the loader skips it instead of making a word.
            writer.write(new String[]{""});
            for (Word w : voc.getWords()) {
                writer.write(new String[]{alterStringBeforeOutput(w.getLangForeign()),
                        alterStringBeforeOutput(w.getLangNative()),
                        alterStringBeforeOutput(w.getNotice()),
                        String.valueOf(w.getPriority())});
            }
            writer.close();
        } catch (IOException e) {
            LOG.error("Export failed: " + e.getLocalizedMessage(), e);
        }
    }
    
}
