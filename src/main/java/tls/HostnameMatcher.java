/*
 * Checks that a TLS peer's leaf certificate names the requested host. verify passes the first peer
 * certificate to matchesCertificate. That method compares a host shaped like an IP address exactly
 * against IP subject alternative names, and any other host against DNS alternative names through
 * matchesDomain. Only when the certificate has no DNS alternative names does it fall back to the
 * first CN of the subject DN, which is parsed in place with DnParser. An alternative-name parsing
 * error gives an empty list, and an SSLException from the session gives false.
 */
package tls;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

public final class HostnameMatcher implements HostnameVerifier {
    
    /**
     * Shared verifier; the class has no instance state.
     */
    public static final HostnameMatcher INSTANCE = new HostnameMatcher();
    
    public static final Pattern IP_ADDRESS_PATTERN = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    /**
     * Collects every IP alternative name and then every DNS alternative name into one list sized
     * for both.
     */
    public static ArrayList<String> getHostnames(X509Certificate certificate) {
        
        List<String> ips = getSubjectAltNames(certificate, ALT_IPA_NAME);
        List<String> names = getSubjectAltNames(certificate, ALT_DNS_NAME);
        
        int size = ips.size() + names.size();
        ArrayList<String> hostnames = new ArrayList<String>(size);
        hostnames.addAll(ips);
        hostnames.addAll(names);
        return hostnames;
    }

    /**
     * Tag for dNSName entries in getSubjectAlternativeNames.
     */
    private static final int ALT_DNS_NAME = 2;

    /**
     * Tag for iPAddress entries in getSubjectAlternativeNames.
     */
    private static final int ALT_IPA_NAME = 7;

    /**
     * Returns the string values of alternative-name entries whose type tag equals type. Each entry
     * is a list holding an Integer tag and then the value. Entries shorter than two, or with a
     * null tag or a null value, are skipped. A certificate without the extension, or one that
     * fails to parse, gives an immutable empty list; otherwise the result is a new ArrayList.
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate,
            int type)  {
        List<String> result = new ArrayList<String>();
        try {
            Collection<List<?>> subjectAltNames = certificate
                    .getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> subjectAltName : subjectAltNames) {
                if (subjectAltName == null || subjectAltName.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) subjectAltName.get(0);
                if (altNameType == null) {
                    continue;
                }
                if (altNameType == type) {
                    
                    // For the DNS and IP tags the value is a String, which this cast depends on.
                    String altName = (String) subjectAltName.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    /**
     * host must be non-null, because the pattern matcher reads it directly. A malformed subject DN
     * throws IllegalStateException from the CN fallback, and verify does not catch it.
     */
    public static boolean matchesCertificate(String host, X509Certificate certificate) {
        
        if (IP_ADDRESS_PATTERN.matcher(host).matches()) {
            List<String> altNames = getSubjectAltNames(certificate, ALT_IPA_NAME);
            for (int i = 0, size = altNames.size(); i < size; ++i) {
                if (host.equalsIgnoreCase(altNames.get(i))) {
                    return true;
                }
            }
            return false;
        }

        // Lowercased with a fixed locale so that case folding does not depend on the device
        // language; matchesDomain lowercases the pattern the same way.
        host = host.toLowerCase(Locale.US);
        boolean hasDns = false;
        List<String> altNames = getSubjectAltNames(certificate, ALT_DNS_NAME);
        for (int i=0, size = altNames.size(); i < size; ++i) {
            String altName = altNames.get(i);
            // Set as soon as any DNS name exists, even if none match, and that alone turns off the
            // CN fallback below.
            hasDns = true;
            if (matchesDomain(host, altName)) {
                return true;
            }
        }
        if (!hasDns) {
            X500Principal principal = certificate.getSubjectX500Principal();
            
            // The DnParser constructor fills only name and length, so the cursor fields and the
            // chars buffer are set here before the first readKeyword.
            DnParser parser = new DnParser(principal);
            parser.pos = 0;
            parser.keywordStart = 0;
            parser.valueEnd = 0;
            parser.spaceEnd = 0;
            String dn = parser.name;
            parser.chars = dn.toCharArray();

            // Find the value of the first "cn" attribute of the subject DN
            String cn = null;
            // Walks the attribute-value pairs from left to right, decoding each value only as far
            // as needed to skip or read it. It stops at the first attribute whose type is cn in
            // any case.
            String attrType = parser.readKeyword();
            while (attrType != null) {
                int length = parser.length;
                int start = parser.pos;
                // A keyword with nothing after it ends the scan without a CN.
                if (start == length) {
                    break;
                }
                String attrValue;
                char first = parser.chars[start];
                // Quoted value: the characters up to the closing quote are copied left into chars
                // starting at keywordStart, with escapes decoded, so valueEnd minus keywordStart
                // is the decoded length. Spaces after the closing quote are skipped.
                if (first == '"') {
                    // quoted value
                    start++;
                    parser.pos = start;
                    parser.keywordStart = start;
                    parser.valueEnd = start;
                    while (true) {
                        int p = parser.pos;
                        if (p == length) {
                            // A quote that never closes is malformed.
                            throw new IllegalStateException("Unexpected end of DN: " + dn);
                        }
                        char[] chars = parser.chars;
                        char ch = chars[p];
                        if (ch == '"') {
                            parser.pos = p + 1;
                            while (parser.pos < length && parser.chars[parser.pos] == ' ') {
                                parser.pos++;
                            }
                            attrValue = new String(parser.chars, parser.keywordStart,
                                    parser.valueEnd - parser.keywordStart);
                            break;
                        }
                        if (ch == '\\') {
                            // readEscapedChar leaves pos on the last escape character, and the
                            // shared pos++ below moves past it. Writing at valueEnd never
                            // overwrites unread input, because valueEnd stays at or behind pos.
                            chars[parser.valueEnd] = parser.readEscapedChar();
                        } else {
                            chars[parser.valueEnd] = ch;
                        }
                        parser.pos++;
                        parser.valueEnd++;
                    }
                } else if (first == '#') {
                    // hex encoded value
                    if (start + 4 >= length) {
                        // The '#' form needs at least five characters from start: '#' and four hex
                        // digits.
                        throw new IllegalStateException("Unexpected end of DN: " + dn);
                    }
                    parser.keywordStart = start;
                    parser.pos = start + 1;
                    while (true) {
                        int p = parser.pos;
                        if (p == length) {
                            parser.valueEnd = p;
                            break;
                        }
                        char[] chars = parser.chars;
                        char ch = chars[p];
                        if (ch == '+' || ch == ',' || ch == ';') {
                            parser.valueEnd = p;
                            break;
                        }
                        if (ch == ' ') {
                            parser.valueEnd = p;
                            parser.pos = p + 1;
                            while (parser.pos < length && parser.chars[parser.pos] == ' ') {
                                parser.pos++;
                            }
                            break;
                        }
                        // Uppercase hex digits are lowercased in place, so the kept text is in
                        // lowercase.
                        if (ch >= 'A' && ch <= 'F') {
                            chars[p] = (char) (ch + 32);
                        }
                        parser.pos = p + 1;
                    }
                    int hexLength = parser.valueEnd - parser.keywordStart;
                    // hexLength counts the '#', so it must be odd, meaning an even number of
                    // digits, and at least 5. For example, "#0403" is 5 characters and gives 2
                    // bytes.
                    if (hexLength < 5 || (hexLength & 1) == 0) {
                        throw new IllegalStateException("Unexpected end of DN: " + dn);
                    }
                    int byteCount = hexLength / 2;
                    byte[] encoded = new byte[byteCount];
                    int hexPos = parser.keywordStart + 1;
                    for (int j = 0; j < byteCount; j++) {
                        // readHexPair checks each pair, so a character that is not a hex digit
                        // throws here.
                        encoded[j] = (byte) parser.readHexPair(hexPos);
                        hexPos += 2;
                    }
                    // The value kept is the '#'-prefixed text itself.
                    attrValue = new String(parser.chars, parser.keywordStart, hexLength);
                } else if (first != '+' && first != ',' && first != ';') {
                    // plain value, possibly with escapes
                    parser.keywordStart = start;
                    // Plain value: characters are packed into chars from keywordStart, with
                    // escapes decoded, until a separator or the end of input.
                    parser.valueEnd = start;
                    while (true) {
                        int p = parser.pos;
                        if (p >= length) {
                            attrValue = new String(parser.chars, parser.keywordStart,
                                    parser.valueEnd - parser.keywordStart);
                            break;
                        }
                        char[] chars = parser.chars;
                        char ch = chars[p];
                        if (ch == '\\') {
                            // The decoded escape character is written, then pos moves past the
                            // escape.
                            chars[parser.valueEnd++] = parser.readEscapedChar();
                            parser.pos++;
                            continue;
                        }
                        if (ch == '+' || ch == ',' || ch == ';') {
                            attrValue = new String(chars, parser.keywordStart,
                                    parser.valueEnd - parser.keywordStart);
                            break;
                        }
                        if (ch != ' ') {
                            chars[parser.valueEnd++] = ch;
                            parser.pos = p + 1;
                            continue;
                        }
                        // spaces are kept unless they trail the value
                        int end = parser.valueEnd;
                        parser.spaceEnd = end;
                        parser.pos = p + 1;
                        parser.valueEnd = end + 1;
                        chars[end] = ' ';
                        while (parser.pos < length && parser.chars[parser.pos] == ' ') {
                            parser.chars[parser.valueEnd++] = ' ';
                            parser.pos++;
                        }
                        int next = parser.pos;
                        if (next == length || parser.chars[next] == ',' || parser.chars[next] == '+'
                                || parser.chars[next] == ';') {
                            attrValue = new String(parser.chars, parser.keywordStart,
                                    parser.spaceEnd - parser.keywordStart);
                            break;
                        }
                    }
                } else {
                    // A value that starts right at a separator is empty.
                    attrValue = "";
                }
                // The first cn wins, and any later CN attribute is ignored.
                if ("cn".equalsIgnoreCase(attrType)) {
                    cn = attrValue;
                    break;
                }
                // After a value, pos must be at the end of input or on a ',' ';' or '+' separator;
                // anything else is malformed.
                int separatorPos = parser.pos;
                if (separatorPos >= length) {
                    break;
                }
                char separator = parser.chars[separatorPos];
                if (separator != ',' && separator != ';' && separator != '+') {
                    throw new IllegalStateException("Malformed DN: " + dn);
                }
                parser.pos = separatorPos + 1;
                attrType = parser.readKeyword();
                // A separator must be followed by another attribute.
                if (attrType == null) {
                    throw new IllegalStateException("Malformed DN: " + dn);
                }
            }
            // With no CN found the method falls through to false.
            if (cn != null) {
                return matchesDomain(host, cn);
            }
        }
        return false;
    }

    /**
     * Both arguments must be non-empty, must not start with '.' and must not end with "..". Each
     * gets a trailing dot so that "a.com" and "a.com." compare equal. Only the pattern is
     * lowercased here, so domain must already be lowercase, as matchesCertificate ensures.
     */
    public static boolean matchesDomain(String domain, String pattern) {
        
        if (domain == null || domain.length() == 0 || domain.startsWith(".")
                || domain.endsWith("..")) {
            
            return false;
        }
        if (pattern == null || pattern.length() == 0 || pattern.startsWith(".")
                || pattern.endsWith("..")) {
            
            return false;
        }
        
        if (!domain.endsWith(".")) domain += ".";
        
        if (!pattern.endsWith(".")) pattern += ".";
        pattern = pattern.toLowerCase(Locale.US);
        
        if (!pattern.contains("*")) {
            
            // A pattern without a wildcard must match exactly.
            return domain.equals(pattern);
        }
        // Only one leading "*." wildcard is accepted, so "f*.com" and "*.*.com" are rejected.
        if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1) {
            
            return false;
        }

        // A domain shorter than the pattern cannot cover the label that '*' stands for.
        if (domain.length() < pattern.length()) {
            
            return false;
        }

        // A bare "*." would match every single-label name, so it is refused.
        if ("*.".equals(pattern)) {
            return false;
        }

        String suffix = pattern.substring(1);
        if (!domain.endsWith(suffix)) {
            
            return false;
        }
        // The part that '*' covers must not contain a dot, so '*' spans exactly one label. For
        // pattern "*.a.com", "x.a.com." matches with prefix "x", but "y.x.a.com." fails because
        // its prefix "y.x" contains a dot.
        int prefixLength = domain.length() - suffix.length();
        if (prefixLength > 0) {
            int nextDot = domain.lastIndexOf('.', prefixLength - 1);
            if (nextDot != -1) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Uses only the first certificate of the peer chain. An SSLException from getPeerCertificates,
     * for example when the peer is unverified, gives false.
     */
    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            
            Certificate[] certs = session.getPeerCertificates();
            X509Certificate x509 = (X509Certificate) certs[0];
            return matchesCertificate(hostname, x509);
        } catch (SSLException e) {
            return false;
        }
    }
}
