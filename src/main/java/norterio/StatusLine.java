/*
 * Parses an HTTP response status line into a protocol, a three-digit code and a reason phrase, and
 * formats it back. Any line it cannot read makes it throw ProtocolException with the line appended
 * to a decoded message.
 */
package norterio;

import okhttp3.Protocol;

import java.net.ProtocolException;

import app.strings.NativeStringDecoder;

public final class StatusLine {
    public final int code;
    public final String message;
    public final Protocol protocol;

    public StatusLine(Protocol protocol, int i, String str) {
        this.protocol = protocol;
        this.code = i;
        this.message = str;
    }

    public static StatusLine parse(String statusLine) throws ProtocolException {
        Protocol protocol;
        int i;

        if (statusLine.startsWith(NativeStringDecoder.decrypt("H2LGx"))) {
            // This branch needs a space at index 8 and reads index 7 as the minor version digit: 0
            // gives HTTP_1_0, 1 gives HTTP_1_1, and any other character fails.
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') throw new ProtocolException(NativeStringDecoder.decrypt("H2LGh") + statusLine);
            // Subtracting 48 turns an ASCII digit into its value; for example, '1' (49) becomes 1.
            int charAt = statusLine.charAt(7) - 48;
            if (charAt == 0) {
                protocol = Protocol.HTTP_1_0;
            } else if (charAt == 1) {
                protocol = Protocol.HTTP_1_1;
            } else {
                throw new ProtocolException(NativeStringDecoder.decrypt("H2LGh") + statusLine);
            }
            i = 9;
        } else if (statusLine.startsWith(NativeStringDecoder.decrypt("H2LGU"))) {
            // The second accepted prefix always maps to HTTP_1_0, with the code starting at index
            // 4.
            protocol = Protocol.HTTP_1_0;
            i = 4;
        } else {
            throw new ProtocolException(NativeStringDecoder.decrypt("H2LGh") + statusLine);
        }

        // Parse response code
        int code;
        // The code is exactly the three characters at index i; with i = 9 it is characters 9 to
        // 11, and fewer remaining characters fail.
        if (statusLine.length() < i + 3) throw new ProtocolException(NativeStringDecoder.decrypt("H2LGh") + statusLine);
        try {
            code = Integer.parseInt(statusLine.substring(i, i + 3));
        } catch (NumberFormatException e) {
            throw new ProtocolException(NativeStringDecoder.decrypt("H2LGh") + statusLine);
        }
        // After the code, the line either ends, which gives a fixed decoded message, or must
        // continue with one space before the reason phrase.
        i = i + 3;

        String message;
        if (statusLine.length() > i) {
            if (statusLine.charAt(i) != ' ') throw new ProtocolException(NativeStringDecoder.decrypt("H2LGh") + statusLine);
            message = statusLine.substring(i + 1);
        } else {
            message = NativeStringDecoder.decrypt("H2LGN");
        }
        return new StatusLine(protocol, code, message);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Only HTTP_1_0 gets the first prefix and every other protocol prints the second one; a
        // null message is left out together with its space.
        sb.append(this.protocol == Protocol.HTTP_1_0 ? NativeStringDecoder.decrypt("H2L7X") : NativeStringDecoder.decrypt("H2L7H"));
        sb.append(' ');
        sb.append(this.code);
        if (this.message != null) {
            sb.append(' ');
            sb.append(this.message);
        }
        return sb.toString();
    }
}
