package com.dalsaria.dangbeipaysdknew.util;

import com.example.administrator.game.constant.ServerUrls;

import java.net.URI;

/**
 * Pay server addresses, all from settings (system properties) whose defaults are the stand-in
 * server of this machine: dbpay.server (default ServerUrls.BASE) gives HOST; the backup host
 * dbpay.backup.host defaults to the same server under the other loopback name and the path
 * /backup, so that a retry there is not retried again; dbpay.report is the error report address.
 */
public class PayUrls {

    /**
     * URI.create throws IllegalArgumentException while the class initializes if dbpay.server is
     * not a valid URI.
     */
    private static final URI SERVER_URI = URI.create(System.getProperty("dbpay.server", ServerUrls.BASE));

    /**
     * getPort returns -1 when the URI names no port, and PORT is then empty. For example, port
     * 8080 gives ":8080".
     */
    private static final String PORT = SERVER_URI.getPort() < 0 ? "" : ":" + SERVER_URI.getPort();

    private static final String OTHER_HOST = "localhost".equalsIgnoreCase(SERVER_URI.getHost()) ? "127.0.0.1" : "localhost";

    /** Host name of the pay server (what PayHttpClient compares with a URL's host) */
    public static final String HOST = SERVER_URI.getHost();

    /** Scheme, host and port of the pay server */
    public static final String SERVER = SERVER_URI.getScheme() + "://" + HOST + PORT;

    /** Put in place of the host (and port) of a failed pay server URL */
    public static final String BACKUP_HOST = System.getProperty("dbpay.backup.host", OTHER_HOST + PORT + "/backup");

    /**
     * Unlike the report URL, this one always uses HOST itself.
     */
    public static final String TIMING_URL = SERVER + "/dbpay/timing";

    public static final String REPORT_URL = System.getProperty("dbpay.report",
            SERVER_URI.getScheme() + "://" + OTHER_HOST + PORT + "/dbpay/report");
}
