/*
 * Tests CSV import by writing text to a temporary file, running VocabularyLoader on it and reading
 * the stored vocabulary back through VocabularyDaoImpl using the id the loader assigned. Because
 * of that reload, the assertions check what was persisted rather than the loader's in-memory
 * object. The cases cover a single-cell first line taken as the header, rows without a header,
 * rows that are skipped, priority limits, byte order marks and encodings, and the comma separator.
 * A missing file is reported as a failure, and a file written by VocabularySaver is imported back
 * unchanged.
 */
package cz.zalnolia.jpvocabulary.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cz.zalnolia.jpvocabulary.controller.VocabularyLoader.CsvSeparationType;
import cz.zalnolia.jpvocabulary.controller.VocabularyLoader.Encoding;
import cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb.VocabularyDaoImpl;
import cz.zalnolia.jpvocabulary.model.domain.Vocabulary;
import cz.zalnolia.jpvocabulary.model.domain.Word;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** VocabularyLoader's header, rows, priorities and encodings, and VocabularySaver's round trip. */
public class VocabularyLoaderTest {

    /**
     * Each test gets a fresh folder that is deleted afterwards, so a fixed name such as out.csv
     * cannot clash between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Encodes the content with the given charset, which need not match the loader's Encoding, so
     * the tests can check how bytes and reading mode interact.
     */
    Vocabulary load(String content, Charset charset, CsvSeparationType type, Encoding encoding) throws Exception {
        File f = folder.newFile();
        Files.write(f.toPath(), content.getBytes(charset));
        VocabularyLoader loader = new VocabularyLoader("Default", type, encoding);
        // Load returns false on success; unreadableFileIsReported shows that true means failure.
        assertFalse(loader.load(f.getPath()));
        return new VocabularyDaoImpl().getById(loader.getVoc().getId());
    }

    /**
     * Default case: UTF-8 bytes, semicolon-separated and read as UTF-8.
     */
    Vocabulary load(String content) throws Exception {
        return load(content, StandardCharsets.UTF_8, CsvSeparationType.SEMICOLON, Encoding.UTF8);
    }

    @Test
    public void singleCellFirstLineIsTheHeader() throws Exception {
        // The one-cell first line becomes the name, and the next line gives the foreign language,
        // native language, description and difficulty; only apple;jablko remains as a word.
        Vocabulary v = load("Fruit\nEnglish;Czech;tasty;MEDIUM\napple;jablko\n");
        assertEquals("Fruit", v.getName());
        assertEquals("English", v.getLangForeign());
        assertEquals("tasty", v.getDescription());
        assertEquals("MEDIUM", v.getDifficulty());
        assertEquals(1, v.getWords().size());
        // Empty language cells become "?", and a difficulty outside the known values ("VERY HARD"
        // here) is stored as an empty string.
        Vocabulary unknown = load("Fruit\n;;;VERY HARD\n");
        assertEquals("?", unknown.getLangForeign());
        assertEquals("", unknown.getDifficulty());
    }

    @Test
    public void withoutHeaderTheFirstLineIsAWord() throws Exception {
        // The first line has several cells, so it is read as a word: the name falls back to the
        // given default plus a suffix, the languages are "?", and the third cell becomes the
        // notice.
        Vocabulary v = load("apple;jablko;note;10\npear;hruska\n");
        assertTrue(v.getName().startsWith("Default "));
        assertEquals("?", v.getLangNative());
        assertEquals(2, v.getWords().size());
        assertEquals("note", v.getWords().get(0).getNotice());
    }

    @Test
    public void rowsWithAnEmptyWordAreSkippedAndPrioritiesOutOfRangeIgnored() throws Exception {
        // Trace: the blank line, ";jablko", "apple;" and "lonely" yield no word, and 0 and 100 are
        // kept, while 101, -1 and "high" all fall back to 50.
        Vocabulary v = load("Mixed\n\n;jablko\napple;\nlonely\nplum;svestka;;0\npear;hruska;;100\nfig;fik;;101\nkiwi;kiwi;;-1\nlime;limeta;;high\n");
        String got = "";
        for (Word w : v.getWords()) {
            got += w.getLangForeign() + "=" + w.getPriority() + " ";
        }
        // Words come back in file order, so the trailing-space string compares the whole sequence
        // at once.
        assertEquals("plum=0 pear=100 fig=50 kiwi=50 lime=50 ", got);
    }

    @Test
    public void encodingsAndTheByteOrderMark() throws Exception {
        // The leading byte order mark must not end up in the name, whether the file is read as
        // UTF8 or detected with AUTO.
        assertEquals("Čeština", load("\ufeffČeština\nA;B\n").getName());
        assertEquals("Čeština", load("\ufeffČeština\nA;B\n", StandardCharsets.UTF_8, CsvSeparationType.SEMICOLON, Encoding.AUTO).getName());
        Charset system = Charset.defaultCharset();
        // Without a mark, AUTO and SYSTEM both read bytes written in the platform's default
        // charset.
        assertEquals("Plain", load("Plain\nA;B\n", system, CsvSeparationType.SEMICOLON, Encoding.AUTO).getName());
        assertEquals("Plain", load("Plain\nA;B\n", system, CsvSeparationType.SEMICOLON, Encoding.SYSTEM).getName());
        Vocabulary comma = load("Comma\nA,B\none,jedna\n", StandardCharsets.UTF_8, CsvSeparationType.COMMA, Encoding.UTF8);
        // With COMMA, the row splits at the comma, so the second cell is the native word.
        assertEquals("jedna", comma.getWords().get(0).getLangNative());
    }

    @Test
    public void unreadableFileIsReported() {
        VocabularyLoader loader = new VocabularyLoader("Default", CsvSeparationType.SEMICOLON, Encoding.AUTO);
        // A missing file gives true, and the vocabulary never gets an id, showing nothing was
        // stored.
        assertTrue(loader.load(new File(folder.getRoot(), "missing.csv").getPath()));
        assertNull(loader.getVoc().getId());
    }

    @Test
    public void exportImportsBackTheSameVocabulary() throws Exception {
        // The description holds a comma and one word holds a quoted semicolon, so the round trip
        // depends on VocabularySaver quoting cells in a way the loader splits back correctly.
        Vocabulary v = load("Round trip\nGerman;Czech;desc, with comma;HARD\nHaus;dům;note;30\n\"a;b\";c;;70\n");
        File out = folder.newFile("out.csv");
        VocabularySaver.save(out.getPath(), v);
        VocabularyLoader loader = new VocabularyLoader("Default", CsvSeparationType.SEMICOLON, Encoding.AUTO);
        assertFalse(loader.load(out.getPath()));
        Vocabulary back = new VocabularyDaoImpl().getById(loader.getVoc().getId());
        assertEquals(v.getName(), back.getName());
        assertEquals("German", back.getLangForeign());
        assertEquals("desc, with comma", back.getDescription());
        assertEquals("HARD", back.getDifficulty());
        assertEquals(2, back.getWords().size());
        for (int i = 0; i < 2; i++) {
            Word a = v.getWords().get(i);
            Word b = back.getWords().get(i);
            // Joining the four fields compares each word's foreign text, native text, notice and
            // priority in one assertion.
            assertEquals(a.getLangForeign() + a.getLangNative() + a.getNotice() + a.getPriority(),
                    b.getLangForeign() + b.getLangNative() + b.getNotice() + b.getPriority());
        }
    }
}
