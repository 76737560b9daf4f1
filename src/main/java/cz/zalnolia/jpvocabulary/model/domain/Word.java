package cz.zalnolia.jpvocabulary.model.domain;

import org.apache.log4j.LogMF;
import org.apache.log4j.Logger;

/**
 * Entita pro slovo ze slovniku.
 */
public class Word {
    
    /** Identifikacni cislo slova. */
    private Integer id;
    
    /** Slovník, do kterého slovo patří. */
    private Vocabulary vocabulary;
    
    /** Slovo (slovni spojeni) v cizím jazyce */
    private String langForeign;
    
    /** Slovo (slovni spojeni) v rodnem jazyce */
    private String langNative;
    
    /** Poznamky k danemu slovu */
    private String notice;
    
    /** Pocet zobrazeni slova ve slideshow nebo v listu s vocabularem. */
    private Integer sliderViewCount = 0;
    
    /** Pocet zobrazeni slova v testu. */
    private Integer testViewCount = 0;
    
    /** Pocet chybnych odpovedi na otazku u daneho slova. */
    private Integer badAnswerCount = 0;

    /** Defaultni pocet hodnot pro testovani, zda je slovo zvladnuto
     * (pri testu je kontrolovano 5 poslednich odpovedi). */
    private static final int DEFAULT_NUMBER_OF_CORRECT_ANSWERS = 5;
    
    /** procentualni priorita slova pro aplikaci pri zobrazovani slov v testech. */
    private Integer priority = 50;
    
    /**
     * Prubeh poslednich 5 odpovedi:
     * 0 - chybna nebo zadna
     * 1 - spravna
     * 2 - zvladnuto
     */
    private String lastFiveAnswers = "00000";
    
    /** Logger tridy Word. */
    private static final Logger log = Logger.getLogger(Word.class);
    
    /** Nastavi slovo jako zvladnute. */
    public void setWordAsDone() {
        // The leading 2 marks a word as done. Answers only ever append 0 or 1, so no answer
        // history can produce this value.
        lastFiveAnswers = "20000";
    }
    
    /** Vrati true/false podle toho, zda je slovo oznaceno jako zvladnute. */
    public boolean isWordDone() {
        // This is an exact match, so one more recorded answer shifts the 2 out and the word counts
        // as not done again.
        if ("20000".equals(lastFiveAnswers)) {
            return true;
        } else {
            return false;
        }
    }
    
    /** Prehodi zvladnute/nezvladnute (pokud je nastaveno zvladnute, prestane se zobrazovat
     * a obracene --> toggle) */
    public void switchDoneAndUndoneWord() {
        if ("20000".equals(lastFiveAnswers)) {
            unDone();
        } else {
            setWordAsDone();
        }
    }
    
    /**
     * Zpracuje odpoved uzivatele, o jeho uspechu rozhodne podle predaneho parametru.
     * @param isCorrectAnswer - true-spravna odpoved, false-chybna odpoved
     * @param numberOfCorrectAnswersToDone - pocet uspesnych odpovedi, po kterych je slovo
     * oznaceno jako zvladnute (a uz se dale nezobrazuje)
     */
    public void handleTestAnswer(boolean isCorrectAnswer, int numberOfCorrectAnswersToDone) {
        // The answer must go into the history before the done check, so the current answer is part
        // of the window that is checked.
        setLastFiveAnswerByLastAnswer(isCorrectAnswer);
        testViewCount++;
        if (!isCorrectAnswer) {
            badAnswerCount++;            
        }
        if (isCorrectAnswer) {
            // A wrong answer never changes the done state; it only adds a 0 to the history.
            setWordAsDone(numberOfCorrectAnswersToDone);
        }  
    }
    
    /**
     * @param isCorrectAnswer true/false podle toho, zda byla poslední odpoved spravna/chybna
     */
    private void setLastFiveAnswerByLastAnswer(boolean isCorrectAnswer) {
        // This drops the oldest answer and appends the newest, e.g. "00111" plus a correct answer
        // gives "01111". lastFiveAnswers must not be null or empty.
        this.lastFiveAnswers = this.lastFiveAnswers.substring(1) + ((isCorrectAnswer) ? "1" : "0"); 
    }
    
    /** Nastavi slovo jako nezvladnute. */
    public void unDone() {
        lastFiveAnswers = "00000";
    }
    
    /** Zahodi cely rank slova (opet se muze zobrazit v testu) */
    public void resetTestRanking() {
        // lastFiveAnswers and priority are left as they are.
        testViewCount=0;
        badAnswerCount=0;
    }
    
    /**
     * Nastavi slovo jako zvladnute, pokud je poslednich numberOfCorrectAnswers
     * odpovedi spravnych.
     * @param numberOfCorrectAnswers pocet uspesnych (1) poslednich odpovedi, po 
     * kterych je akceptovano slovo za 'zvladnute' (prestane se zobrazovat v testech)
     */
    private void setWordAsDone(int numberOfCorrectAnswers) {
        // A value of 0 turns off marking words as done automatically.
        if (numberOfCorrectAnswers==0) return;
        // Values outside 0 to 5 are replaced by 5 after a warning, so all five answers must then
        // be correct.
        if (numberOfCorrectAnswers < 0 
                || numberOfCorrectAnswers > DEFAULT_NUMBER_OF_CORRECT_ANSWERS) {
            LogMF.warn(log, 
                    "Wrong parameter numberOfCorrectAnswers: {0} (must be 0-5)! Parameter set to default: {1}.",
                    numberOfCorrectAnswers,
                    DEFAULT_NUMBER_OF_CORRECT_ANSWERS);
            numberOfCorrectAnswers = DEFAULT_NUMBER_OF_CORRECT_ANSWERS;
        }
        // Checks only the last n answers, e.g. n=3 and "10111" gives "111", so the word is done.
        // The check assumes a history of exactly five characters.
        if (lastFiveAnswers.substring(DEFAULT_NUMBER_OF_CORRECT_ANSWERS-numberOfCorrectAnswers).contains("0")) {
            return;
        }
        lastFiveAnswers = "20000";
        LogMF.debug(log, "Nastavuji slovo {0} - {1} jako DONE.", langForeign, langNative);
    }
    
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLangForeign() {
        return langForeign;
    }

    public void setLangForeign(String langForeign) {
        this.langForeign = langForeign;
    }

    public String getLangNative() {
        return langNative;
    }

    public void setLangNative(String langNative) {
        this.langNative = langNative;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public Integer getSliderViewCount() {
        return sliderViewCount;
    }

    public void setSliderViewCount(Integer sliderViewCount) {
        this.sliderViewCount = sliderViewCount;
    }

    public Integer getTestViewCount() {
        return testViewCount;
    }

    public void setTestViewCount(Integer testViewCount) {
        this.testViewCount = testViewCount;
    }

    public Integer getBadAnswerCount() {
        return badAnswerCount;
    }

    public void setBadAnswerCount(Integer badAnswerCount) {
        this.badAnswerCount = badAnswerCount;
    }

    public String getLastFiveAnswers() {
        return lastFiveAnswers;
    }

    public void setLastFiveAnswers(String lastFiveAnswers) {
        this.lastFiveAnswers = lastFiveAnswers;
    }
    
    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer percentage) {
        this.priority = percentage;
    }
    
    public Vocabulary getVocabulary() {
        return vocabulary;
    }

    public void setVocabulary(Vocabulary vocabulary) {
        this.vocabulary = vocabulary;
    }
    
}
