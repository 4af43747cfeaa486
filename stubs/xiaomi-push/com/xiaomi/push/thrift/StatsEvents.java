/*
 * Stand-in for the push client's thrift struct StatsEvents: the list
 * of channel stats events sent together.
 */
package com.xiaomi.push.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Thrift-generated structs, this overrides neither equals nor hashCode, so two StatsEvents
 * holding the same events are not equal.
 */
public class StatsEvents implements TBase<StatsEvents, StatsEvents.F> {
  public enum F implements TFieldIdEnum {
    events;

    public short getThriftFieldId() {
      return 1;
    }

    public String getFieldName() {
      return name();
    }
  }

  public List<StatsEvent> events = new ArrayList<>();

  public F fieldForId(int id) {
    return id == 1 ? F.events : null;
  }

  public boolean isSet(F field) {
    return events != null;
  }

  public Object getFieldValue(F field) {
    return events;
  }

  @SuppressWarnings("unchecked")
  public void setFieldValue(F field, Object value) {
    events = (List<StatsEvent>) value;
  }

  public StatsEvents deepCopy() {
    StatsEvents copy = new StatsEvents();
    if (events == null) copy.events = null;
    else for (StatsEvent event : events) copy.events.add(event.deepCopy());
    return copy;
  }

  public void clear() {
    events = null;
  }

  public int compareTo(StatsEvents other) {
    int order = Boolean.compare(isSet(F.events), other.isSet(F.events));
    return order != 0 || events == null ? order : TBaseHelper.compareTo(events, other.events);
  }

  public void write(TProtocol out) throws TException {
    out.writeStructBegin(new TStruct("StatsEvents"));
    if (events != null) {
      out.writeFieldBegin(new TField("events", TType.LIST, (short) 1));
      out.writeListBegin(new TList(TType.STRUCT, events.size()));
      for (StatsEvent event : events) event.write(out);
      out.writeListEnd();
      out.writeFieldEnd();
    }
    out.writeFieldStop();
    out.writeStructEnd();
  }

  public void read(TProtocol in) throws TException {
    events = null;
    in.readStructBegin();
    for (TField read = in.readFieldBegin(); read.type != TType.STOP; read = in.readFieldBegin()) {
      if (read.id == 1 && read.type == TType.LIST) {
        TList list = in.readListBegin();
        events = new ArrayList<>(list.size);
        for (int n = 0; n < list.size; n++) {
          StatsEvent event = new StatsEvent();
          event.read(in);
          events.add(event);
        }
        in.readListEnd();
      } else {
        TProtocolUtil.skip(in, read.type);
      }
      in.readFieldEnd();
    }
    in.readStructEnd();
  }
}
