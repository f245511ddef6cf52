/*
 * Interface that takes an X509Certificate and returns a processed certificate.
 */
package tls;

import java.security.cert.X509Certificate;

public interface CertificateProcessor {
  public X509Certificate process(X509Certificate certificate);
}
