/*
 * Downloads a URL on a new thread, using an ETag cache so that an unchanged resource is reported
 * without a body. getTargets starts one thread per call and runs fetch, which sends the cached
 * ETag as If-None-Match and maps the response status to the callback. Any Throwable from fetch is
 * logged and turned into a failure with NETWORK_ERROR.
 */
package com.zalsavo.faar.service.rest.privateapi;

import com.common.logging.ErrorLogger;
import com.common.logging.ErrorLoggerFactory;
import com.zalsavo.faar.service.ServiceCallback;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class HttpEtagGetWorker {
	public static final int NETWORK_ERROR = 10001;
	
	final EtagCache cache;
    static final ErrorLogger logger;
    
    static {
    	logger = ErrorLoggerFactory.getLogger(HttpEtagGetWorker.class);
    }
	
	/**
	 * Used only to number thread names; the third call, for example, names its thread HttpGet-3.
	 */
	private static int threadCounter = 0;

    public HttpEtagGetWorker(EtagCache cache) {
        this.cache = cache;
    }
    
    public  void getTargets(final String url, final ServiceCallback<InputStream> callback) {
    	 new Thread(new Runnable() {
             public void run() {
                 try {
                     fetch(url, callback);
                } catch (Throwable e) {
                    logger.error(e.getMessage(), e);
                    if (e.getMessage() != null) {
                        callback.failure(NETWORK_ERROR, e.getMessage());
                    } else {
                        callback.failure(NETWORK_ERROR, "Fail to get file from url:"
                                 + url);
                    }
                }
            }
        }, "HttpGet-" + (++threadCounter)).start();
    }

    /**
     * Downloads the url, sending the cached ETag and storing the new one on success.
     */
    private void fetch(String url, ServiceCallback callback) throws IOException {
        // Spaces are encoded as %20 for the request, but the cache stays keyed by the unencoded
        // url.
        URL _url = new URL(url.replaceAll(" ", "%20"));
        HttpURLConnection _httpCon = (HttpURLConnection) _url.openConnection();
        _httpCon.setDoInput(true);
        _httpCon.setRequestProperty("If-None-Match", cache.geteTag(url));
        _httpCon.connect();
        
        int statusCode = _httpCon.getResponseCode();
        if (statusCode == 200) {
            List<String> etags = _httpCon.getHeaderFields().get("ETag");
            InputStream is = _httpCon.getInputStream();
            // The ETag is stored only when the header is present and the stream is non-null, and
            // only its first value is kept.
            if (etags != null && !etags.isEmpty()) {
               if (is != null) {
                   cache.put(url, etags.get(0));
               }
           }
           callback.success(is);
       } else if (statusCode == 304) {
       	// A 304 means the cached ETag still matches, so success is called with null and a null
       	// stream signals no new content.
       	callback.success(null);
       } else {
       	 _httpCon.disconnect();
       	 callback.failure(NETWORK_ERROR, "Fail to get file from url:"
                    + _url);
       }
    }

}
