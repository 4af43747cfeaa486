/*
 * Stand-in for the push client's thrift struct StatsEvent: one channel stats event, with the fields
 * the channel stats set. A field is set when its value is not null; it is written and read by field
 * id.
 */
package com.xiaomi.push.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import java.util.Arrays;

/**
 * Holds the fields in an array in enum order, so a field's id is its position plus one. Unlike
 * Thrift-generated structs, it overrides neither equals nor hashCode, so two events with the same
 * fields are not equal.
 */
public class StatsEvent implements TBase<StatsEvent, StatsEvent.F> {
  public enum F implements TFieldIdEnum {
    chid(TType.BYTE), type(TType.I32), value(TType.I32), connpt(TType.STRING), host(TType.STRING),
    subvalue(TType.I32), annotation(TType.STRING);

    final byte ttype;

    F(byte ttype) {
      this.ttype = ttype;
    }

    public short getThriftFieldId() {
      return (short) (ordinal() + 1);
    }

    public String getFieldName() {
      return name();
    }
  }

  private final Object[] values = new Object[F.values().length];

  private StatsEvent set(F field, Object value) {
    values[field.ordinal()] = value;
    return this;
  }

  public StatsEvent setChid(byte chid) { return set(F.chid, chid); }
  public StatsEvent setType(int type) { return set(F.type, type); }
  public StatsEvent setValue(int value) { return set(F.value, value); }
  public StatsEvent setHost(String host) { return set(F.host, host); }
  public StatsEvent setSubvalue(int subvalue) { return set(F.subvalue, subvalue); }
  public StatsEvent setAnnotation(String annotation) { return set(F.annotation, annotation); }
  public StatsEvent setConnpt(String connpt) { return set(F.connpt, connpt); }

  public F fieldForId(int id) {
    return id > 0 && id <= values.length ? F.values()[id - 1] : null;
  }

  public boolean isSet(F field) {
    return values[field.ordinal()] != null;
  }

  public Object getFieldValue(F field) {
    return values[field.ordinal()];
  }

  /**
   * This stores the value with no type check, unlike generated Thrift setters, which cast at once.
   * A value of the wrong type fails only later, in write, with a ClassCastException.
   */
  public void setFieldValue(F field, Object value) {
    set(field, value);
  }

  public StatsEvent deepCopy() {
    StatsEvent copy = new StatsEvent();
    System.arraycopy(values, 0, copy.values, 0, values.length);
    return copy;
  }

  public void clear() {
    Arrays.fill(values, null);
  }

  public int compareTo(StatsEvent other) {
    for (F field : F.values()) {
      int order = Boolean.compare(isSet(field), other.isSet(field));
      if (order == 0 && isSet(field)) order = TBaseHelper.compareTo(getFieldValue(field), other.getFieldValue(field));
      if (order != 0) return order;
    }
    return 0;
  }

  public void write(TProtocol out) throws TException {
    out.writeStructBegin(new TStruct("StatsEvent"));
    for (F field : F.values()) {
      Object value = values[field.ordinal()];
      if (value == null) continue;
      out.writeFieldBegin(new TField(field.name(), field.ttype, field.getThriftFieldId()));
      if (field.ttype == TType.BYTE) out.writeByte((Byte) value);
      else if (field.ttype == TType.I32) out.writeI32((Integer) value);
      else out.writeString((String) value);
      out.writeFieldEnd();
    }
    out.writeFieldStop();
    out.writeStructEnd();
  }

  public void read(TProtocol in) throws TException {
    clear();
    in.readStructBegin();
    for (TField read = in.readFieldBegin(); read.type != TType.STOP; read = in.readFieldBegin()) {
      F field = fieldForId(read.id);
      if (field == null || field.ttype != read.type) TProtocolUtil.skip(in, read.type);
      else set(field, read.type == TType.BYTE ? (Object) in.readByte() : read.type == TType.I32 ? (Object) in.readI32() : in.readString());
      in.readFieldEnd();
    }
    in.readStructEnd();
  }
}
