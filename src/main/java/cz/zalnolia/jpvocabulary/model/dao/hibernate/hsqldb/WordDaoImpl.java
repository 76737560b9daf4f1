/*
 * Data access for Word: CRUD delegates to AbstractHSQLDB, and three queries pick practice words
 * from active vocabularies in a weighted random order. Each query skips words whose
 * last_five_answers is '20000'. Each query also sorts by percentage plus 200*rand() plus a miss
 * score, so often-missed words tend to come first. Results are capped by the limit, where 0 or
 * less means no cap.
 */
package cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb;

import cz.zalnolia.jpvocabulary.model.dao.IWordDao;
import cz.zalnolia.jpvocabulary.model.domain.Word;

import java.util.List;

import org.apache.log4j.LogMF;
import org.apache.log4j.Logger;

public class WordDaoImpl extends AbstractHSQLDB<Word> implements IWordDao {

    private static final Logger log = Logger.getLogger(WordDaoImpl.class);

    @Override
    public Word getById(final int id) {
        return (Word) getById(Word.class, id);
    }

    @Override
    public boolean remove(final Word object) {
        return deleteObject(object);
    }

    @Override
    public int add(final Word object) {
        int id = saveObject(object);
        LogMF.info(log, "ID vlozeneho slova Word je: {0}", id);
        return id;
    }

    @Override
    public boolean update(final Word object) {
        return updateObject(object);
    }

    @Override
    public List<Word> getAll() {
        return executeHQLQuery("from " + Word.class.getName() + " as word order by word.langForeign");
    }

    @Override
    public List<Word> getRandomWords(final int limit) {
        // nahodne poradi vahovane procentem a podilem spatnych odpovedi
        String hql = "from Word where vocabulary.active = true and last_five_answers != '20000'"
                + " order by (percentage + 200 * rand() + CASE WHEN test_view_count = 0 THEN 100 "
                    + "ELSE (((bad_answer_count)/cast(test_view_count as float))*100) END) DESC";
        // Example with percentage 0: an unseen word scores 100 plus 0–200 random, and a word with
        // 3 bad answers in 10 views scores 30 plus 0–200 random.
        return executeHQLQuery(hql, limit);
    }

    @Override
    public void nullStats(final int vocId) {
        // Only rows with a nonzero view count are changed; the update count is discarded, so a
        // failure is only logged.
        String hql = "update Word set testViewCount = 0, badAnswerCount = 0 where vocabulary = " + vocId
                + " and testViewCount != 0";
        executeUpdate(hql);
    }

    @Override
    public List<Word> getRandomWordsWithSucRate(final int limit, final int successRate) {
        // The filter keeps unseen words (rate 0) and words whose correct share is below
        // successRate; for example, 10 views with 3 bad answers give 70, which is kept when
        // successRate is 80.
        String hql = "from Word where vocabulary.active = true and last_five_answers != '20000' and CASE WHEN test_view_count = 0 THEN 0 ELSE "
                + "(((test_view_count - bad_answer_count)/cast(test_view_count as float))*100) END < " + successRate + ""
                + " order by (percentage + 200 * rand() + CASE WHEN test_view_count = 0 THEN 100 "
                + "ELSE (((bad_answer_count)/cast(test_view_count as float))*100) END) DESC";
        return executeHQLQuery(hql, limit);
    }

    @Override
    public List<Word> getRandomWordsNotAnswered(int number) {
        String hql = "from Word where vocabulary.active = true and last_five_answers != '20000' and test_view_count = 0 order by (percentage + 200 * rand()) DESC";
        return executeHQLQuery(hql, number);
    }
}
