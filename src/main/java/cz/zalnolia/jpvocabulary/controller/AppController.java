/*
 * Gives the rest of the application one place to reach persistence. Each method forwards to one of
 * three DAOs built in the constructor: one for vocabularies, one for words and one for
 * configuration entries. Vocabulary and word edits pass the domain object straight through, and
 * the random word methods ask the word DAO for a sample. Each configuration getter fetches one
 * entry by a fixed key; the caller can change that entry and hand it back to saveConfig.
 */
package cz.zalnolia.jpvocabulary.controller;

import cz.zalnolia.jpvocabulary.model.dao.IConfigDao;
import cz.zalnolia.jpvocabulary.model.dao.IVocabularyDao;
import cz.zalnolia.jpvocabulary.model.dao.IWordDao;
import cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb.ConfigDaoImpl;
import cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb.VocabularyDaoImpl;
import cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb.WordDaoImpl;
import cz.zalnolia.jpvocabulary.model.domain.Config;
import cz.zalnolia.jpvocabulary.model.domain.Vocabulary;
import cz.zalnolia.jpvocabulary.model.domain.Word;

import java.util.ArrayList;
import java.util.List;

public class AppController implements IAppController{
    private IWordDao wd;
    private IVocabularyDao vd;
    private IConfigDao cd;

    public IWordDao getWd() {
        return wd;
    }

    public IVocabularyDao getVd() {
        return vd;
    }

    /**
     * Creates one DAO of each kind, and none can be passed in, so every instance works on the
     * implementations from the hibernate.hsqldb package.
     */
    public AppController() {
        wd = new WordDaoImpl();
        vd = new VocabularyDaoImpl();
        cd = new ConfigDaoImpl();
    }

    @Override
    public List<Vocabulary> getVocabularies() {
        return vd.getAll();
    }

    @Override
    public int addVocabulary(Vocabulary v) {
        return vd.add(v);
    }

    @Override
    public void updateVocabulary(Vocabulary v) {
        vd.update(v);
    }

    @Override
    public void deleteVocabulary(Vocabulary v) {
        vd.remove(v);
    }

    /**
     * Goes through the word DAO rather than the vocabulary DAO, passing only the vocabulary id.
     */
    @Override
    public void nullVocabularyStats(int vocId){
        wd.nullStats(vocId);
    }

    @Override
    public Vocabulary getVocabularyById(int vocId) {
        return vd.getById(vocId);
    }

    @Override
    public int addWord(Word w) {
        return wd.add(w);
    }

    @Override
    public void updateWord(Word w) {
        wd.update(w);
    }

    @Override
    public void deleteWord(Word w) {
        wd.remove(w);
    }

    /**
     * The DAO decides which words are chosen. Count is forwarded unchanged, and the result is cast
     * to ArrayList to match the interface.
     */
    @Override
    public ArrayList<Word> generateRandomWord(int count) {
        return (ArrayList<Word>) wd.getRandomWords(count);
    }

    @Override
    public Config getConfigLang(){
        return cd.getConfig("lang");
    }

    /**
     * Writes back a Config, typically one obtained from a getter here. The returned boolean is the
     * DAO's update result.
     */
    @Override
    public boolean saveConfig(Config config) {
        return cd.update(config);
    }

    @Override
    public Config getConfigHideTextField(){
        return cd.getConfig("examTestField");
    }

    @Override
    public Config getConfigColorIndication() {
        return cd.getConfig("examColorIndication");
    }

    @Override
    public Config getConfigShowPriority() {
        return cd.getConfig("examShowPriority");
    }

    @Override
    public Config getConfigShowPriorityThreshold() {
        return cd.getConfig("examShowPriorityThreshold");
    }

    @Override
    public Config getConfigShowNotTested() {
        return cd.getConfig("examShowNotTested");
    }

    @Override
    public Config getConfigAnswersToLearned() {
        return cd.getConfig("examAnswersToLearned");
    }

    @Override
    public Config getConfigHideDonate() {
        return cd.getConfig("key1");
    }

    @Override
    public ArrayList<Word> generateRandomWordNotAnswered(int count) {
        return (ArrayList<Word>) wd.getRandomWordsNotAnswered(count);
    }

    /**
     * sucRate is passed through as given; no range check happens at this level.
     */
    @Override
    public ArrayList<Word> generateRandomWordWithSucRateLowerYThen(int count, int sucRate) {
        return (ArrayList<Word>) wd.getRandomWordsWithSucRate(count, sucRate);
    }

    @Override
    public Config getConfigLastVersionCheck() {
        return cd.getConfig("key2");
    }
}
