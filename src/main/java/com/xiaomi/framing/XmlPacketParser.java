/*
 * Turns an XML frame body into a ParsedPacket holding only the root element's name and attributes;
 * child elements and text are never read. One pull parser is reused, and setInput resets it for
 * each frame.
 */
package com.xiaomi.framing;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.xiaomi.smack.Connection;
import com.xiaomi.smack.packet.ParsedPacket;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class XmlPacketParser {

    private XmlPullParser parser;

    static {
        // registers the native method bodies with the hotfix loader
        fixHelper.fixfunc(new int[]{4239, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    XmlPacketParser() {
        try {
            parser = XmlPullParserFactory.newInstance().newPullParser();
            // With namespace processing on, getName and getAttributeName return local names
            // without prefixes.
            parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", true);
        } catch (XmlPullParserException e) {
        }
    }

    /** The stanza's root element with its attributes. */
    ParsedPacket parsePacket(byte[] data, Connection connection) throws XmlPullParserException, IOException {
        parser.setInput(new ByteArrayInputStream(data), "UTF-8");
        // Moves to the root start tag, skipping whitespace. nextTag throws XmlPullParserException
        // if non-whitespace text comes first.
        parser.nextTag();
        ParsedPacket packet = new ParsedPacket(parser.getName());
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            packet.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        return packet;
    }
}
