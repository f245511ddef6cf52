/*
 * Cursor-based reader over the RFC 2253 text of an X.500 distinguished name. Before use the caller
 * must set chars to the name's characters and reset pos. readKeyword then returns each attribute
 * type and leaves pos at the start of its value, and readEscapedChar and readHexPair decode
 * backslash escapes. The public index fields are shared with the caller, which writes decoded
 * value characters back into chars in place, so both sides must move pos in step. Malformed input
 * raises IllegalStateException.
 */
package tls;

import javax.security.auth.x500.X500Principal;

public final class DnParser {
    public final String name;
    public final int length;
    /**
     * Current read index into chars.
     */
    public int pos;
    /**
     * Start of the current keyword; HostnameMatcher also uses it as the start of a decoded value.
     */
    public int keywordStart;
    /**
     * Exclusive end of the keyword after readKeyword; also used as the write index for decoded
     * value characters.
     */
    public int valueEnd;
    
    /**
     * Index where the latest run of spaces began, used to cut trailing spaces from a value.
     */
    public int spaceEnd;
    
    /**
     * Working buffer for name. The constructor leaves it null, and decoded values overwrite it in
     * place.
     */
    public char[] chars;

    
    public DnParser(X500Principal principal) {
        // length is fixed from this string, so chars must later be set to the same text.
        name = principal.getName("RFC2253");
        length = name.length();
    }

    /**
     * Turns the two hex digits at chars[i] and chars[i+1] into a value from 0 to 255, high digit
     * first. For example, 'c' then '3' gives 12*16+3 = 195. The offsets 0x30, 0x57 and 0x37 map
     * '0', 'a' and 'A' to 0, 10 and 10. It does not move pos. It throws when the second digit
     * would lie past the end or when either character is not a hex digit.
     */
    public int readHexPair(int i) {
        if (i + 1 >= length) {
            throw new IllegalStateException("Malformed DN: " + name);
        }
        int b;
        char c = chars[i];
        if (c >= '0' && c <= '9') {
            b = c - 0x30;
        } else if (c >= 'a' && c <= 'f') {
            b = c - 0x57;
        } else if (c >= 'A' && c <= 'F') {
            b = c - 0x37;
        } else {
            throw new IllegalStateException("Malformed DN: " + name);
        }

        b <<= 4;
        c = chars[i + 1];
        if (c >= '0' && c <= '9') {
            b += c - 0x30;
        } else if (c >= 'a' && c <= 'f') {
            b += c - 0x57;
        } else if (c >= 'A' && c <= 'F') {
            b += c - 0x37;
        } else {
            throw new IllegalStateException("Malformed DN: " + name);
        }
        return b;
    }

    /**
     * Called with pos on a backslash. It steps past the backslash and returns the decoded
     * character, leaving pos on the last character it consumed so that the caller's pos++ moves
     * past the escape.
     */
    public char readEscapedChar() {
        if (++pos == length) {
            throw new IllegalStateException("Unexpected end of DN: " + name);
        }

        char c = chars[pos];
        // These special characters may be escaped literally, so they come back unchanged.
        switch (c) {
        case ' ':
        case '%':
        case '\\':
        case '_':
        case '"':
        case '#':
        case '*':
        case '+':
        case ',':
        case ';':
        case '<':
        case '=':
        case '>':
            return c;
        default:
            // Anything else must begin a two-digit hex escape; pos ends on its second digit.
            int res = readHexPair(pos);
            pos++;

            // Values below 128 are single ASCII bytes. Values 128 to 191 are UTF-8 continuation
            // bytes and values of 248 or more are not valid lead bytes, so both become '?'.
            if (res < 128) {
                return (char)res;
            } else if (res < 192 || res > 247) {
                return '?';
            } else {
                // decode a multi-byte UTF-8 sequence made of escaped hex pairs
                int count;
                // The lead byte decides how many continuation bytes follow: 192 to 223 means one,
                // 224 to 239 two, 240 to 247 three. The mask keeps the lead byte's payload bits.
                if (res <= 223) {
                    count = 1;
                    res = res & 0x1F;
                } else if (res <= 239) {
                    count = 2;
                    res = res & 0x0F;
                } else {
                    count = 3;
                    res = res & 0x07;
                }
                int b;
                // Each continuation byte must be another backslash and hex pair matching 10xxxxxx,
                // or '?' is returned with pos left partway. Example: \C3\A9 gives count 1 and
                // payload 0x03, then 0xA9 & 0x3F = 0x29, and (3<<6)+0x29 = 0xE9.
                for (int i = 0; i < count; i++) {
                    pos++;
                    if (pos == length || chars[pos] != '\\') {
                        return '?';
                    }
                    pos++;

                    b = readHexPair(pos);
                    pos++;
                    if ((b & 0xC0) != 0x80) {
                        return '?';
                    }

                    res = (res << 6) + (b & 0x3f);
                }
                return (char)res;
            }
        }
    }

    /**
     * Skips leading spaces and returns null at the end of input. Otherwise it reads the attribute
     * type up to '=' or a space, moves pos past '=' and any spaces to the value, and returns the
     * keyword, with keywordStart and valueEnd around it. Example: for "CN = x" with pos 0 it
     * returns "CN", sets valueEnd to 2 and leaves pos at 5.
     */
    public String readKeyword() {
        while (pos < length && chars[pos] == ' ') {            pos++;
        }

        if (pos == length) {
            return null;
        }

        keywordStart = pos;
        while (++pos < length && chars[pos] != '=' && chars[pos] != ' ') {
            ;
        }
        // A keyword that reaches the end of input with no '=' is malformed.
        if (pos >= length) {
            throw new IllegalStateException("Unexpected end of DN: " + name);
        }
        valueEnd = pos;
        if (chars[pos] == ' ') {
            while (pos < length && chars[pos] == ' ') {                pos++;
            }
            if (chars[pos] != '=' || pos == length) {
                throw new IllegalStateException("Unexpected end of DN: "                        + name);
            }
        }
        pos++; // pass '='
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }

        // replace non standard keyword variants with standard ones
        if ((valueEnd - keywordStart > 4) && (chars[keywordStart + 3] == '.')) {
            if ((chars[keywordStart] == 'O' || chars[keywordStart] == 'o')
                    && (chars[keywordStart + 1] == 'I' || chars[keywordStart + 1] == 'i')
                    && (chars[keywordStart + 2] == 'D' || chars[keywordStart + 2] == 'd')) {
                keywordStart += 4;
            }
        }
        return new String(chars, keywordStart, valueEnd - keywordStart);
    }
}
