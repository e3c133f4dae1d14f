/*
 * Tracks the XML parsers seen at their root element so a caller can tell when a new parser starts
 * while another is positioned on an include tag. Each root-level parser is pushed as a weak
 * reference, and finished or collected parsers are popped lazily whenever the active one is looked
 * up.
 */
package norterio;

import android.util.AttributeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class IncludeParserTracker {
    public final Deque parserStack = new ArrayDeque();

    /**
     * A null parser, one that throws, or one at an end tag or the end of the document all count as
     * finished.
     */
    public static boolean isAtEnd(XmlPullParser parser) {
        if (parser != null) {
            try {
                if (parser.getEventType() != XmlPullParser.END_TAG) {
                    if (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                        return false;
                    }
                }
                return true;
            } catch (XmlPullParserException unused) {
            }
        }
        return true;
    }

    /**
     * Pops finished or garbage-collected entries off the top and returns the first live parser, or
     * null once the deque is empty; it mutates the deque it is given.
     */
    public static XmlPullParser peekActiveParser(Deque parserStack2) {
        while (!parserStack2.isEmpty()) {
            XmlPullParser xmlPullParser = (XmlPullParser) ((WeakReference) parserStack2.peek()).get();
            if (!isAtEnd(xmlPullParser)) {
                return xmlPullParser;
            }
            parserStack2.pop();
        }
        return null;
    }

    public static boolean isNestedInclude(XmlPullParser parser, XmlPullParser activeParser) {
        try {
            if (activeParser != null) {
                if (parser != activeParser) {
                    if (activeParser.getEventType() == XmlPullParser.START_TAG) {
                        return "include".equals(activeParser.getName());
                    }
                }
            }
            return false;
        } catch (XmlPullParserException unused) {
            return false;
        }
    }

    public boolean shouldSkipInclude(AttributeSet attributeSet) {
        if (attributeSet instanceof XmlPullParser) {
            XmlPullParser parser = (XmlPullParser) attributeSet;
            if (parser.getDepth() == 1) {
                XmlPullParser activeParser = peekActiveParser(this.parserStack);
                // Pushed after the peek so the new parser is never compared with itself.
                this.parserStack.push(new WeakReference(parser));
                if (isNestedInclude(parser, activeParser)) {
                    return true;
                }
            }
        }
        return false;
    }
}
