package cz.zalnolia.jpvocabulary.model.dao;

import cz.zalnolia.jpvocabulary.model.domain.Word;

import java.util.List;

/**
 * The random queries draw only from words of active vocabularies and return at most the requested
 * number of records.
 */
public interface IWordDao extends ISimpleDao<Word> {

    /**
     * Metoda pro vytahnuti z databaze zadany pocet nahodnych slovicek
     * z aktivnich slovniku, pro ucici ucely.
     * @param limit maximalni pocet zaznamu ktere vratit
     * @return seznam ziskanych slov
     */
    List<Word> getRandomWords(int limit);

    /**
     * Metoda pro vytahnuti z databaze zadany pocet nahodnych slovicek
     * z aktivnich slovniku, pro ucici ucely.
     * @param limit maximalni pocet zaznamu ktere vratit
     * @param successRate horni mez uspesnosti slovicek jež se mají načíst
     * @return seznam ziskanych slov
     */
    List<Word> getRandomWordsWithSucRate(int limit, int successRate);

    /**
     * Metoda pro vytahnuti z databaze zadany pocet nahodnych slovicek
     * z aktivnich slovniku, které test_view_count = 0, pro ucici ucely.
     * @param number maximalni pocet zaznamu ktere vratit
     * @return seznam ziskanych slov
     */
    List<Word> getRandomWordsNotAnswered(int number);

    /**
     * Vynuluje statistiky zadane Vocabulary - pro ucici a testovaci ucely.
     * @param vocId id Vocabulary pro kterou vynulovat statistiky.
     */
    void nullStats(int vocId);
}
