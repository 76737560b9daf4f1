/*
 * Builds one Hibernate SessionFactory when the class is first loaded, from the settings that
 * Configuration.configure() reads from hibernate.cfg.xml on the classpath, and hands that same
 * instance to every caller.
 */
package cz.zalnolia.jpvocabulary.model.dao.hibernate;

import org.hibernate.SessionFactory;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.Configuration;

/**
 * Drzi jedinou SessionFactory aplikace, sestavenou z hibernate.cfg.xml na classpath.
 */
public class HibernateUtil {

    /**
     * Created in the static initializer, so a configuration error fails class loading with an
     * ExceptionInInitializerError instead of surfacing on the first getSessionFactory() call.
     */
    private static final SessionFactory sessionFactory = buildSessionFactory();

    private static SessionFactory buildSessionFactory() {
        Configuration configuration = new Configuration().configure();
        // The service registry is given the same properties the configuration loaded, so both
        // parts of Hibernate use one set of settings.
        return configuration.buildSessionFactory(new StandardServiceRegistryBuilder()
                .applySettings(configuration.getProperties()).build());
    }

    public static SessionFactory getSessionFactory() {
        return sessionFactory;
    }
}
