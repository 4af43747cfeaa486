/*
 * Stand-in for the push client's smack packet classes: an XML stanza read from the slim channel,
 * its element name and the attributes of that element.
 */
package com.xiaomi.smack.packet;

import java.util.HashMap;
import java.util.Map;

public class ParsedPacket {
  public final String name;
  public final Map<String, String> attributes = new HashMap<>();

  public ParsedPacket(String name) {
    this.name = name;
  }
}
