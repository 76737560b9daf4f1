package cz.zalnolia.jpvocabulary.service;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

public class NewestVersionProvider {
    
    private static final Logger LOG = Logger.getLogger(NewestVersionProvider.class);

    /** Adresa serveru aplikace; system property jpvocabulary.server ji muze zmenit. */
    public static final String SERVER_URL = System.getProperty("jpvocabulary.server", "http://updates.example");

    /**
     * Stazeni informace o aktualne zverejnene verzi aplikace ze serveru na internetu.
     * @return cislo aktualni verze nebo 0.0f v pripade, ze server nevrati zadny obsah
     * @throws IOException
     */
    public static float retreiveActualVersion() throws IOException {
        HttpClient httpclient = new DefaultHttpClient();
        // Requests are sent with HTTP/1.1.
        httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
        HttpGet httpGet = new HttpGet(SERVER_URL + "/last-version.php");
        LOG.debug("executing request " + httpGet.getRequestLine());
        // This stays 0.0f when the response has no body, so any positive local version counts as
        // newer.
        float version = 0.0f;
        try {
            HttpResponse response = httpclient.execute(httpGet);
            HttpEntity resEntity = response.getEntity();
            LOG.debug(response.getStatusLine());
            if (resEntity != null) {
                String ver = EntityUtils.toString(resEntity);
                LOG.debug("res entity is:"+ver);
                // A body that is not a number throws NumberFormatException, which the method does
                // not declare.
                version = Float.valueOf(ver);
            }
            if (resEntity != null) {
                resEntity.consumeContent();
            }
        } finally {
            // A new client is created on every call, so its connections are released here, also
            // when the request or the body fails.
            httpclient.getConnectionManager().shutdown();
        }
        return version;
    }
    
    
}
