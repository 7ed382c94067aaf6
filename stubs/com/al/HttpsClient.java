// Stand-in for an AMap location SDK internal (its HTTPS client, readable name); only its type is
// used here.
package com.al;

public class HttpsClient {
}
