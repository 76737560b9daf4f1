/*
 * Imports one vocabulary from a CSV file into the database. load first opens the file as UTF-8,
 * then uses the chosen Encoding to either strip a byte order mark or reopen the file in the
 * platform charset. A first row with a filled first cell and no filled second cell is taken as a
 * name header. The vocabulary is stored before any word, and each later row with both word cells
 * filled becomes a Word tied to it. Failures are logged and reported through the boolean result
 * and isChyba.
 */
package cz.zalnolia.jpvocabulary.controller;

import cz.zalnolia.jpvocabulary.model.dao.IVocabularyDao;
import cz.zalnolia.jpvocabulary.model.dao.IWordDao;
import cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb.VocabularyDaoImpl;
import cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb.WordDaoImpl;
import cz.zalnolia.jpvocabulary.model.domain.Vocabulary;
import cz.zalnolia.jpvocabulary.model.domain.Word;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.apache.log4j.Logger;
import org.supercsv.io.CsvListReader;
import org.supercsv.prefs.CsvPreference;

public class VocabularyLoader {

    /**
     * AUTO keeps UTF-8 only when a byte order mark is present, UTF8 always keeps it, and SYSTEM
     * always rereads the file in the platform default charset.
     */
    public static enum Encoding {

        AUTO,
        UTF8,
        SYSTEM
    }

    /**
     * COMMA maps to Super CSV's EXCEL_PREFERENCE and SEMICOLON to EXCEL_NORTH_EUROPE_PREFERENCE,
     * which is the format VocabularySaver writes.
     */
    public static enum CsvSeparationType {

        COMMA,
        SEMICOLON
    };
    private Encoding encoding;
    private CsvSeparationType csvType;
    /**
     * load sets this to false at the start and to true on an IOException; load's return value and
     * isChyba both report it.
     */
    private boolean chyba = false;
    /**
     * Replaced on each load call, so getVoc returns the vocabulary of the latest import.
     */
    private Vocabulary voc = new Vocabulary();
    private String newVocName;
    private IVocabularyDao vd;
    private IWordDao wd;
    /**
     * VocabularySaver writes this mark as the first character. When the file is decoded as UTF-8,
     * it ends up at the start of the first cell.
     */
    public static final Character UTF8_BOM = (char) 0xFEFF;

    private static final Logger LOG = Logger.getLogger(VocabularyLoader.class);

    public VocabularyLoader(String newVocName, CsvSeparationType csvType, Encoding encoding) {
        vd = new VocabularyDaoImpl();
        wd = new WordDaoImpl();
        this.newVocName = newVocName;
        this.encoding = encoding;
        this.csvType = csvType;
    }

    public boolean load(String path) {
        final CsvPreference pref;
        switch (csvType) {
            case COMMA: {
                pref = CsvPreference.EXCEL_PREFERENCE;
                break;
            }
            case SEMICOLON: {
                pref = CsvPreference.EXCEL_NORTH_EUROPE_PREFERENCE;
                break;
            }
            default:
                pref = CsvPreference.EXCEL_PREFERENCE;
        }
        chyba = false;
        voc = new Vocabulary();
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(" dd. MM. yyyy, HH:mm:ss");
        // The name gets a timestamp suffix in the pattern " dd. MM. yyyy, HH:mm:ss", and both
        // languages start as "?". A header row overrides these values.
        voc.setName(newVocName + sdf.format(cal.getTime()));
        voc.setLangForeign("?");
        voc.setLangNative("?");
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
            CsvListReader reader = new CsvListReader(in, pref);
            boolean parseHeader = false;

            ArrayList<String> line = read(reader);
            // an empty file holds no vocabulary: it fails like a file that cannot be read
            if (line == null) {
                throw new IOException("The file " + path + " is empty");
            }

            if (encoding == Encoding.UTF8) {
                if (line.get(0).startsWith(UTF8_BOM.toString())) {
                    line.set(0, line.get(0).substring(1, line.get(0).length()));
                }
            } else if (encoding == Encoding.SYSTEM) {
                // Only the first line has been read so far. Closing and reopening the stream
                // without a charset, then rereading, restarts the file in the platform encoding.
                reader.close();
                in.close();
                in = new BufferedReader(new InputStreamReader(new FileInputStream(path)));
                reader = new CsvListReader(in, pref);
                line = read(reader);
            } else { //auto: a BOM means UTF-8 (strip it), otherwise reread in the system encoding
                if (line.get(0).startsWith(UTF8_BOM.toString())) {
                    line.set(0, line.get(0).substring(1, line.get(0).length()));
                } else {
                    reader.close();
                    in.close();
                    in = new BufferedReader(new InputStreamReader(new FileInputStream(path)));
                    reader = new CsvListReader(in, pref);
                    line = read(reader);
                }
            }

            // A row counts as a header when its first cell is filled and there is no filled second
            // cell. ["Animals"] or ["Animals", ""] names the vocabulary, while ["cat", "kočka"] is
            // the first word.
            if (line.size() > 0) {
                if (!line.get(0).isEmpty()) {
                    parseHeader = true;
                }
                if (line.size() > 1) {
                    if (!line.get(1).isEmpty()) {
                        parseHeader = false;
                    }
                }

                if (parseHeader) { //if the first line is header, parse header
                    getVoc().setName(line.get(0));
                    // The row after the name carries languages, description and difficulty. It is
                    // consumed here even when it is short or empty.
                    readHeader(read(reader));
                }
            }
            // Stored before readWord runs, so each Word added afterwards is linked to a vocabulary
            // already added.
            vd.add(voc);
            if (!parseHeader) { //The first line is not header, so it is first record
                readWord(line);
            }


            //main read loop of words
            while ((line = read(reader)) != null) {
                if (line.isEmpty()) { // Empty line
                    continue;
                }
                readWord(line);
            }

        } catch (IOException e) {
            chyba = true;
            LOG.error(e.getMessage(), e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    LOG.warn(ex.getMessage(), ex);
                }
            }
        }
        // true means the import failed; words added before the failure are not removed here.
        return chyba;

    }

    private void readHeader(ArrayList<String> line) throws IOException {
        // null: the file ends after the name line
        if (line == null || line.isEmpty()) {
            return;
        }

        if (line.size() > 0) {
            if (!line.get(0).isEmpty()) {
                getVoc().setLangForeign(line.get(0));
            }
        }

        if (line.size() > 1) {
            if (!line.get(1).isEmpty()) {
                getVoc().setLangNative(line.get(1));
            }
        }

        if (line.size() > 2) {
            if (!line.get(2).isEmpty()) {
                getVoc().setDescription(line.get(2));
            }
        }

        if (line.size() > 3) {
            if (!line.get(3).isEmpty()) {
                // Difficulty is kept only for these exact, case-sensitive values. "easy" or
                // anything else leaves the vocabulary's own value.
                if (line.get(3).equals("EASY") || line.get(3).equals("MEDIUM") || line.get(3).equals("HARD")) {
                    getVoc().setDifficulty(line.get(3));
                }
            }
        }
    }

    private void readWord(ArrayList<String> line) {
        // Rows with fewer than two cells, or with an empty first or second cell, add no word. This
        // also drops the one-cell separator row that VocabularySaver writes.
        if (line.size() < 2) {
            return;
        }
        Word w = new Word();
        w.setVocabulary(voc);

        if (line.get(0).isEmpty()) {
            return;
        }
        w.setLangForeign(line.get(0));

        if (line.get(1).isEmpty()) {
            return;
        }
        w.setLangNative(line.get(1));

        if (line.size() > 2) {
            if (line.get(2).isEmpty()) {
                w.setNotice("");
            } else {
                w.setNotice(line.get(2));
            }
        }

        // The priority must parse as an integer from 0 to 100. "40" is set, while "150" or "high"
        // leave the Word's default.
        if (line.size() > 3) {
            if (!line.get(3).isEmpty()) {
                try {
                    Integer pri = Integer.parseInt(line.get(3));
                    if (pri >= 0 && pri <= 100) {
                        w.setPriority(pri);
                    }
                } catch (Exception e) {
                    //Does nothing (no priority then). Not Number there is default value.
                }
            }
        }

        wd.add(w);
    }

    /**
     * Super CSV 2 reads an empty cell as null; the loader treats it as an empty string.
     */
    private static ArrayList<String> read(CsvListReader reader) throws IOException {
        ArrayList<String> line = (ArrayList<String>) reader.read();
        if (line != null) {
            Collections.replaceAll(line, null, "");
        }
        return line;
    }

    public boolean isChyba() {
        return chyba;
    }

    public Vocabulary getVoc() {
        return voc;
    }
}
