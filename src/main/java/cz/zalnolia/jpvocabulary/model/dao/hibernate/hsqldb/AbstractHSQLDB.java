package cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb;

import cz.zalnolia.jpvocabulary.model.dao.hibernate.HibernateUtil;

import java.util.List;

import org.apache.log4j.LogMF;
import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

/**
 * Every helper opens its own session and transaction, commits, and closes the session in finally,
 * so returned entities are detached. HibernateException is logged, not thrown.
 */
public class AbstractHSQLDB<T> {

    private static final Logger log = Logger.getLogger(AbstractHSQLDB.class);

    /**
     * Runs the query without a row limit.
     */
    protected List executeHQLQuery(final String hql) {
        return executeHQLQuery(hql, 0);
    }

    /**
     * Metoda pro vykonani libovolneho HQL (Hibernate Query Language) dotazu na databazi.
     * @param hql dotaz napsany v nativnim jazyku Hibernatu
     * @param limit omezeni maxialniho poctu zaznamu (0 = zadny limit)
     * @return vraci zadanou kolekci zaznamu
     */
    protected List executeHQLQuery(final String hql, final int limit) {

        // On HibernateException the result stays null rather than an empty list, so callers must
        // handle null.
        Session session = null;
        List resultList = null;
        
        try {
            session = HibernateUtil.getSessionFactory().openSession();
            session.beginTransaction();
            Query query = session.createQuery(hql);
            log.debug("executeHQLQuery: HQL query: " + hql);
            // Zero or a negative limit means no limit.
            if (limit > 0) {
                query.setMaxResults(limit);
                log.debug("executeHQLQuery: Nastavuji LIMIT pro dotaz na: " + limit);
            }
            resultList = query.list();
            session.getTransaction().commit();
        } catch (HibernateException he) {
            log.error(he.getMessage(), he);
        } finally {
            session.close();
        }
        return resultList;
    }

    /**
     * Runs a bulk HQL update or delete and returns the affected row count, or -1 when Hibernate
     * throws.
     */
    protected int executeUpdate(final String hql) {

        Session session = null;
        int result = -1;

        try {
            session = HibernateUtil.getSessionFactory().openSession();
            session.beginTransaction();
            Query query = session.createQuery(hql);
            result = query.executeUpdate();
            session.getTransaction().commit();
        } catch (HibernateException he) {
            log.error(he.getMessage(), he);
        } finally {
            session.close();
        }
        return result;
    }

    /**
     * Metoda pro smazani daneho objektu z databaze
     * @param o - Hibernate objekt pro smazani
     * @return true pokud uspesne
     */
    protected boolean deleteObject(final Object o) {
        Session session = null;
        // status becomes true only after commit returns, so false means the delete or commit
        // raised a HibernateException.
        boolean status = false;
        try {
            session = HibernateUtil.getSessionFactory().openSession();
            session.beginTransaction();
            session.delete(o);
            session.getTransaction().commit();
            status = true;
            LogMF.debug(log, "deleteObject: Smazan objekt tridy {0}!", o.getClass().getName());
        } catch (HibernateException he) {
            log.error(he.getMessage(), he);
        } finally {
            session.close();
        }
        return status;
    }

    /**
     * Metoda pro uložení daného objektu do databáze
     * @param o - Hibernate objekt pro vložení
     * @return vrací ID vloženého objektu do DB
     */
    protected int saveObject(final Object o) {
      Session session = null;
      int id = -1;

        try {
            session = HibernateUtil.getSessionFactory().openSession();
            session.beginTransaction();
            session.save(o);
            session.getTransaction().commit();
            // Read after the commit, so a failed commit still returns -1. The cast requires the
            // entity id to be mapped as Integer.
            id = (Integer) session.getIdentifier(o);
            LogMF.debug(log, "saveObject:Vlozen objekt tridy {0} s ID: {1}!", o.getClass().getName(), Integer.valueOf(id));
        } catch (HibernateException he) {
            log.error(he.getMessage(), he);
        }  finally {
            session.close();
        }
        return id;
    }

    /**
     * Metoda pro defaultni aktualizovani daneho Hibernate objektu
     * @param o editacni Hibernate objekt
     * @return true pokud editace probehla uspesne
     */
    protected boolean updateObject(final Object o) {
        Session session = null;
        boolean status = false;
        try {
            session = HibernateUtil.getSessionFactory().openSession();
            session.beginTransaction();
            session.update(o);
            session.getTransaction().commit();
            status = true;
            LogMF.debug(log, "updateObject: Upraven objekt tridy {0}!", o.getClass().getName());
        } catch (HibernateException he) {
            log.error(he.getMessage(), he);
        } finally {
            session.close();
        }
        return status;
    }

    /**
     * Metoda pro ziskani zaznamu urciteho tridy na zaklade jeho ID. Protoze
     * ID u Hibernate objektu je index.
     * @param clazz trida objektu pro ktery neco hledat
     * @param id ID objektu dane tridy
     * @return vraci dany objekt
     */
    public Object getById(final Class clazz, final int id) {
        // Returns the first match, or null when no row has this id or the query fails. The miss is
        // only logged at warn level.
        List list = executeHQLQuery("from " + clazz.getName() + " where id = " + id);
        Object result = null;
        if (list == null) {
            return result;
        }
        try {
            result = list.get(0);
        } catch (IndexOutOfBoundsException e) {
            LogMF.warn(log, "getById: Spatne uvedene ID: {0} - nebyl nalezen zadny dany zaznam tridy {1}!", Integer.valueOf(id), clazz.getName());
        }
        return result;
    }

    public boolean remove(final T object) {
        return deleteObject(object);
    }

    public int add(final T object) {
        return saveObject(object);
    }

    public boolean update(final T object) {
        return updateObject(object);
    }

    /**
     * Declared as Object but returns the List from executeHQLQuery, which is null on error.
     */
    public Object getAll(final Class clazz) {
        return executeHQLQuery("from " + clazz.getName());
    }


}
