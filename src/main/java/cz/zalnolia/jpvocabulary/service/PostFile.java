/*
 * Uploads a local file as a multipart HTTP POST to the upload script under
 * NewestVersionProvider.SERVER_URL, and reports failure by throwing IOException. One client is
 * created per call and shut down in a finally block, so no connection outlives the call.
 */
package cz.zalnolia.jpvocabulary.service;

import java.io.File;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

public class PostFile {

    private static final Logger LOG = Logger.getLogger(PostFile.class);

    /**
     * Odeslani souboru (exportovaneho slovniku) na server aplikace.
     * @param path cesta k odesilanemu souboru
     * @throws IOException pokud soubor nelze odeslat nebo server vrati chybovy stav
     */
    public static void postFile(String path) throws IOException {
        HttpClient httpclient = new DefaultHttpClient();
        // Forces HTTP/1.1 on every request this client sends.
        httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
        try {
            HttpPost httpPost = new HttpPost(NewestVersionProvider.SERVER_URL + "/upload.php");
            File file = new File(path);
            // The file goes in the form field "file" as text/csv in UTF-8, under its own file
            // name; its bytes are read only when execute() writes the request.
            httpPost.setEntity(MultipartEntityBuilder.create()
                    .addBinaryBody("file", file, ContentType.create("text/csv", "UTF-8"), file.getName())
                    .build());
            LOG.debug("executing request " + httpPost.getRequestLine());
            HttpResponse response = httpclient.execute(httpPost);
            LOG.debug(response.getStatusLine());
            // Consuming the response body releases the connection before the status is checked and
            // the method possibly throws.
            EntityUtils.consume(response.getEntity());
            // Any status from 300 up, redirects included, counts as a failed upload; 2xx codes
            // return normally.
            if (response.getStatusLine().getStatusCode() >= 300) {
                throw new IOException("Upload of " + file.getName() + " failed: " + response.getStatusLine());
            }
        } finally {
            // Runs on success, on the status exception, and on any exception from execute(), so
            // the connection manager is always shut down.
            httpclient.getConnectionManager().shutdown();
        }
    }
}
