/*
 * Declares what the views need from the model layer. It covers create, read, update and delete for
 * vocabularies and words, three ways of drawing random words, and one getter per stored setting. A
 * single save method writes back any of those settings.
 */
package cz.zalnolia.jpvocabulary.controller;

import cz.zalnolia.jpvocabulary.model.domain.Config;
import cz.zalnolia.jpvocabulary.model.domain.Vocabulary;
import cz.zalnolia.jpvocabulary.model.domain.Word;

import java.util.ArrayList;
import java.util.List;

public interface IAppController {
    public Vocabulary getVocabularyById(int vocId);
    public List<Vocabulary> getVocabularies();
    public int addVocabulary(Vocabulary v);
    public void updateVocabulary(Vocabulary v);
    public void deleteVocabulary(Vocabulary v);
    public void nullVocabularyStats(int vocId);

    public int addWord(Word w);
    public void updateWord(Word w);
    public void deleteWord(Word w);

    /**
     * The three generators differ only in which DAO query picks the words; each takes the number
     * of words wanted.
     */
    public ArrayList<Word> generateRandomWord(int count);
    public ArrayList<Word> generateRandomWordNotAnswered(int count);
    public ArrayList<Word> generateRandomWordWithSucRateLowerYThen(int count, int sucRate);

    public Config getConfigLang();
    public Config getConfigHideTextField();
    public Config getConfigColorIndication();
    public Config getConfigShowPriority();
    public Config getConfigShowPriorityThreshold();
    public Config getConfigShowNotTested();
    public Config getConfigAnswersToLearned();
    public Config getConfigHideDonate();
    public Config getConfigLastVersionCheck();
    public boolean saveConfig(Config config);
}
